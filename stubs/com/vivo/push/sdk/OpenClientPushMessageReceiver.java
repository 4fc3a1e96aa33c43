// Stand-in for vivo Push: the receiver base (action com.vivo.pushclient.action.RECEIVE); no vivo push service runs here.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    /**
     * This stub drops every intent, unlike vivo's receiver, which dispatches them to its
     * callbacks.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
