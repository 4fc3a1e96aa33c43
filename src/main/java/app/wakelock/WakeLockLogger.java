/*
 * Singleton entry point for logging wake-lock, intent and service events. getInstance returns one
 * instance created when the class loads, and every log method has an empty body, so calls accept
 * their arguments and return without recording anything or touching the context or lists.
 */
package app.wakelock;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.List;

@Deprecated
@KeepForSdk
public class WakeLockLogger {

    /**
     * Created in the static initializer, so getInstance needs no locking and never returns null.
     */
    private static WakeLockLogger instance = new WakeLockLogger();

    @KeepForSdk
    @RecentlyNonNull
    public static WakeLockLogger getInstance() {
        return instance;
    }

    @KeepForSdk
    public void logIntentEvent(@RecentlyNonNull Context context, @RecentlyNonNull Intent intent, @RecentlyNonNull String str2, @RecentlyNonNull String str3, @RecentlyNonNull String str4, int i, @RecentlyNonNull String str5) {

    }

    @KeepForSdk
    public void logAcquireEvent(@RecentlyNonNull Context context, @RecentlyNonNull String str2, @RecentlyNonNull String str3, @RecentlyNonNull String str4, int i, @RecentlyNonNull List<String> list, boolean z, long j) {

    }

    @KeepForSdk
    public void logReleaseEvent(@RecentlyNonNull Context context, @RecentlyNonNull String str2, int i, @RecentlyNonNull String str3, @RecentlyNonNull String str4, @RecentlyNonNull String str5, int i2, @RecentlyNonNull List<String> list) {

    }

    @KeepForSdk
    public void logTimedReleaseEvent(@RecentlyNonNull Context context, @RecentlyNonNull String str2, int i, @RecentlyNonNull String str3, @RecentlyNonNull String str4, @RecentlyNonNull String str5, int i2, @RecentlyNonNull List<String> list, long j) {

    }

    @KeepForSdk
    public void logServiceEvent(@RecentlyNonNull Context context, @RecentlyNonNull Intent intent) {
    }

}
