/*
 * Handles data messages from the HeyTap push service, logging when the service is created and
 * logging each message's content after the base class has processed it.
 */
package com.daldero.pushlibrary.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

import lib.push.core.log.Logger;

public class AppPushMessageService extends DataMessageCallbackService {

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log("current pushAppMsg onCreate");
    }

    @Override
    public void processMessage(Context context, DataMessage message) {
        // Base processing runs before the content is logged.
        super.processMessage(context, message);
        Logger.log("current pushAppMsg content:"+message.getContent());
    }
}
