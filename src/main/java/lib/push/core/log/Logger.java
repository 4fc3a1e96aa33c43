/*
 * Writes push messages as debug lines under the lib-push tag.
 */
package lib.push.core.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "lib-push";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
