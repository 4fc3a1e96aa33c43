// Stand-in for Huawei Push Kit: the service base that receives tokens and messages (action com.huawei.push.action.MESSAGING_EVENT).
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        deliver(intent != null ? intent.getExtras() : null);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Hands a delivered event on: extra "token" is a new token, anything else a message. */
    void deliver(Bundle extras) {
        if (extras != null) {
            String token = extras.getString("token");
            if (token != null) {
                onNewToken(token);
                onNewToken(token, extras);
            } else {
                onMessageReceived(new RemoteMessage(extras));
            }
        }
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    /**
     * Nothing here calls it; in Push Kit it reports a sent upstream message.
     */
    public void onMessageSent(String msgId) {
    }

    public void onNewToken(String token) {
    }

    public void onNewToken(String token, Bundle bundle) {
    }
}
