/*
 * A named, typed flag with a default value. Static factories create the Float, Integer, Long,
 * String and Boolean subclasses. getValue returns the cached value when one is set; otherwise it
 * asks the subclass's loadValue for the flag's name. It allows disk reads under StrictMode for
 * that lookup and retries once with the caller's identity cleared after a SecurityException.
 * setCachedValue and resetCache are the only writers of the cache, and isOverrideEnabled always
 * reports false.
 */
package app.flags;

import android.os.Binder;
import android.os.StrictMode;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.VisibleForTesting;

@KeepForSdk
public abstract class Flag<T> {
    @RecentlyNonNull
    public final T defaultValue;
    @RecentlyNonNull
    public final String name;
    private static final Object lock = new Object();
    @Nullable
    private T cachedValue = null;

    @KeepForSdk
    public static boolean isOverrideEnabled() {
        synchronized (lock) {
            return false;
        }
    }

    @RecentlyNonNull
    @KeepForSdk
    public static Flag<Float> floatFlag(@RecentlyNonNull String str, @RecentlyNonNull Float f) {
        return new FloatFlag(str, f);
    }

    @RecentlyNonNull
    @KeepForSdk
    public static Flag<Integer> intFlag(@RecentlyNonNull String str, @RecentlyNonNull Integer num) {
        return new IntegerFlag(str, num);
    }

    @RecentlyNonNull
    @KeepForSdk
    public static Flag<Long> longFlag(@RecentlyNonNull String str, @RecentlyNonNull Long l) {
        return new LongFlag(str, l);
    }

    @RecentlyNonNull
    @KeepForSdk
    public static Flag<String> stringFlag(@RecentlyNonNull String str, @RecentlyNonNull String str2) {
        return new StringFlag(str, str2);
    }

    @RecentlyNonNull
    @KeepForSdk
    public static Flag<Boolean> booleanFlag(@RecentlyNonNull String str, boolean z) {
        // The primitive is boxed because the constructor takes the type parameter T.
        return new BooleanFlag(str, Boolean.valueOf(z));
    }

    @RecentlyNonNull
    public abstract T loadValue(@RecentlyNonNull String str);

    @RecentlyNonNull
    @KeepForSdk
    public final T getValue() {
        T value = this.cachedValue;
        if (value != null) {
            return value;
        }
        // allowThreadDiskReads returns the previous policy, which the outer finally puts back on
        // success, on retry and on any exception.
        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        // Empty blocks: the lock is only acquired and released.
        synchronized (lock) {
        }
        synchronized (lock) {
        }
        try {
            return loadValue(this.name);
        } catch (SecurityException unused) {
            // The retry runs once; a second SecurityException, or any other exception, propagates
            // to the caller.
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                return loadValue(this.name);
            } finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        } finally {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
    }

    @Deprecated
    @RecentlyNonNull
    @KeepForSdk
    public final T getValueCompat() {
        return getValue();
    }

    @KeepForSdk
    @VisibleForTesting
    public void setCachedValue(@RecentlyNonNull T t) {
        // Once set, every getValue call returns this value without calling loadValue.
        this.cachedValue = t;
        Object obj = lock;
        synchronized (obj) {
            synchronized (obj) {
            }
        }
    }

    public Flag(@RecentlyNonNull String str, @RecentlyNonNull T t) {
        this.name = str;
        this.defaultValue = t;
    }

    @KeepForSdk
    @VisibleForTesting
    public void resetCache() {
        // After a reset, the next getValue goes back to loadValue.
        this.cachedValue = null;
    }
}
