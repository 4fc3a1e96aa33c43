/*
 * Provides null-safe text emptiness checks and a plain-text clipboard copy.
 */
package com.android.library.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * Puts text on the clipboard; false when there is no clipboard service.
     */
    public static boolean copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null, and then nothing is copied.
        if (cm == null) return false;
        // setPrimaryClip replaces whatever was on the clipboard before.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }
}
