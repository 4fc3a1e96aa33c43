/*
 * Builds string keys from identity hash codes, putting one value in the upper 32 bits of a long
 * and another in the lower 32.
 */
package app.wakelock;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@Deprecated
@KeepForSdk
public class WakeLockKeys {

    @KeepForSdk
    @RecentlyNonNull
    public static String getIdentityKey(@RecentlyNonNull Context context, @RecentlyNonNull Intent intent) {
        long ctxHc = (long) System.identityHashCode(context);
        // Example: context hash 1 and intent hash 5 give (1 << 32) | 5, written as "4294967301".
        return String.valueOf(System.identityHashCode(intent) | (ctxHc << 32));
    }

    @KeepForSdk
    @RecentlyNonNull
    public static String getWakeLockKey(@RecentlyNonNull PowerManager.WakeLock wakeLock,
            @RecentlyNonNull String tag) {
        String identityKey;
        String pid = String.valueOf((long) Process.myPid());
        int wakeLockHc = System.identityHashCode(wakeLock);
        // The process id fills the high half and a non-empty tag is appended. Example: pid 100,
        // hash 7 and tag "sync" give "429496729607sync".
        long lhc = ((long) wakeLockHc) | (Long.parseLong(pid) << 32);
        String key = String.valueOf(lhc);
        String customKey = TextUtils.isEmpty(tag) ? "" : tag;
        if (customKey.length() != 0) {
            identityKey = key.concat(customKey);
        } else {
            identityKey = new String(key);
        }
        return identityKey;
    }
}
