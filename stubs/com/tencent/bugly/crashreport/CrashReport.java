// Stand-in for Tencent Bugly crash reporting: records and sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    }

    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        /**
         * Channel ignored here; Bugly attaches it to reports.
         */
        public UserStrategy setAppChannel(String appChannel) {
            return this;
        }
    }
}
