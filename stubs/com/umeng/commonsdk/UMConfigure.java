// Stand-in for Umeng common SDK: records nothing; getOaid delivers the device's ANDROID_ID on the main thread.
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
        AnalyticsConfig.channel = channel;
    }

    /**
     * Only the channel is kept, unlike Umeng, whose init also starts its SDK with the app key.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        AnalyticsConfig.channel = channel;
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(id));
    }
}
