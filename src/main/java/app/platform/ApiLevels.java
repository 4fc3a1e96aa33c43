/*
 * Tells whether the device runs Android 7.0 (API 24) or newer.
 */
package app.platform;

import android.os.Build;

public final class ApiLevels {

    private ApiLevels() {
    }

    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
