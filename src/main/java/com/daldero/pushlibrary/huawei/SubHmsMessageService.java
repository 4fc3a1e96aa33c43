/*
 * Receives Huawei HMS push callbacks: it logs incoming message IDs, and it logs each new token and
 * hands it to the shared PushClient.
 */
package com.daldero.pushlibrary.huawei;

import android.os.Bundle;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import lib.push.core.log.Logger;
import lib.push.core.PushClient;

public class SubHmsMessageService extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Logger.log("current msgId:"+message.getMessageId());
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.log("current onNewToken "+token);
        PushClient.getInstance().setToken(token);
    }

    /**
     * This overload only defers to the base class, so a token arriving here is neither logged nor
     * stored in PushClient.
     */
    @Override
    public void onNewToken(String s, Bundle bundle) {
        super.onNewToken(s, bundle);

    }
}
