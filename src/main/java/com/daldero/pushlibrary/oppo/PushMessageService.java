/*
 * Handles data messages through the HeyTap compatibility callback service, logging service
 * creation and message content.
 */
package com.daldero.pushlibrary.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

import lib.push.core.log.Logger;

public class PushMessageService extends CompatibleDataMessageCallbackService {

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log("current pushMsg onCreate");
    }

    @Override
    public void processMessage(Context context, DataMessage message) {
        // Unlike the other HeyTap service, this does not call super.processMessage; the content is
        // only logged.
        Logger.log("current pushMsg content:"+message.getContent());
    }
}
