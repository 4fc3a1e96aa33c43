/*
 * Null and blank checks for strings: nullIfEmpty maps null or "" to null but keeps whitespace-only
 * text, while isBlank also treats whitespace-only text as blank.
 */
package app.util2;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.regex.Pattern;

@KeepForSdk
@VisibleForTesting
public class StringUtils2 {

    private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\$\\{(.*?)\\}");

    @KeepForSdk
    @RecentlyNullable
    public static String nullIfEmpty(@Nullable String str) {
        return TextUtils.isEmpty(str) ? null : str;
    }

    @KeepForSdk
    public static boolean isBlank(@Nullable String str) {
        // trim strips characters up to U+0020, so tabs and newlines count as blank.
        return str == null || str.trim().isEmpty();
    }

    private StringUtils2() {
    }
}
