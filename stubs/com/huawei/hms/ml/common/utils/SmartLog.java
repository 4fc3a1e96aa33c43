// Stand-in for Huawei ML Kit: its logger, on android.util.Log.
package com.huawei.hms.ml.common.utils;

import android.util.Log;

public final class SmartLog {
    private SmartLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
