/*
 * Receives Xiaomi MiPush callbacks and keeps the latest command results and message details in
 * instance fields. A successful registration, whether it arrives through onCommandResult or
 * onReceiveRegisterResult, stores the registration ID. Only onCommandResult also logs that ID and
 * passes it to PushClient as the token. Notification arrivals, notification clicks and
 * pass-through messages each record the content plus one of topic, alias or user account, and
 * pass-through messages are also logged.
 */
package com.daldero.pushlibrary.xiaomi;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import lib.push.core.PushClient;
import lib.push.core.log.Logger;

import java.util.List;

public class DemoMessageReceiver extends PushMessageReceiver {

    /**
     * Each field holds only the most recent value for this receiver instance, and every callback
     * overwrites what came before.
     */
    private String regId;
    private String pushId;
    private String title;
    private String content;
    private String topic;
    private String alias;
    private String userAccount;
    private String mStartTime;
    private String mEndTime;
    private long mLastTimestamp = -1;

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Arguments are read by position, with a guard against a null or short list, e.g. with one
        // argument cmdArg1 is that value and cmdArg2 is null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each branch changes its fields only when getResultCode() is 0, so a failed command
        // leaves the earlier values in place.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
               regId = cmdArg1;
               Logger.log("current regId:"+regId);
               PushClient.getInstance().setToken(regId);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                alias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                // alias ends up holding the argument of the last successful alias command, whether
                // it set or unset the alias; topic behaves the same way for topic commands.
                alias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                topic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                topic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0) {
                // The accept-time result carries two arguments, the start and the end, which are
                // kept as the returned strings.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        this.content=message.getContent();
        // Only the first non-empty value among topic, alias and user account is stored, in that
        // order; e.g. a message with both a topic and an alias updates topic and leaves alias at
        // its earlier value.
        if (!TextUtils.isEmpty(message.getTopic())) {
            this.topic=message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            this.alias=message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            this.userAccount=message.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        this.content=message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            this.topic=message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            this.alias=message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            this.userAccount=message.getUserAccount();
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        this.content=message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            this.topic=message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            this.alias=message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            this.userAccount=message.getUserAccount();
        }
        // The log shows the stored content followed by the message's full toString() form.
        Logger.log("current throghMsg:"+this.content+" all"+message.toString());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // This stores regId only; unlike the register branch of onCommandResult, it neither logs
        // the ID nor calls PushClient.setToken.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                this.regId=cmdArg1;
            }
        }
    }
}
