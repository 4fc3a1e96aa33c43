/*
 * Passes an event id unchanged to Umeng's MobclickAgent, which counts it under that id.
 */
package app.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Counts a named user action in the analytics service.
 */
public class Analytics {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
