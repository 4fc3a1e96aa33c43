/*
 * Reports whether the running device's API level is at least KitKat, or at least Oreo. The private
 * constructor keeps the class from being instantiated.
 */
package app.util2;

import android.os.Build;

public final class PlatformVersion {

    private PlatformVersion() {
    }

    public static boolean isAtLeastKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
