// Stand-in for OPPO/HeyTap Push: the service base that receives data messages (intent extra "content").
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("content")) {
            processMessage(this, new DataMessage(intent.getStringExtra("content")));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
