/*
 * Writes info-level messages under one fixed tag, so the module's output can be filtered together.
 */
package com.melretia.onlinelibrary.Utils;

import android.util.Log;

/** Debug log of the chat module. */
public class LogUtils {
    private static final String TAG = "OnlineChat";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
