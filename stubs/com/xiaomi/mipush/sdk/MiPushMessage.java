// Stand-in for Xiaomi MiPush: a push message (notification or pass-through).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private final String content;
    private final String topic;
    private final String alias;
    private final String userAccount;
    private final boolean notified;

    public MiPushMessage(String content, String topic, String alias, String userAccount, boolean notified) {
        this.content = content;
        this.topic = topic;
        this.alias = alias;
        this.userAccount = userAccount;
        this.notified = notified;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public boolean isNotified() {
        return notified;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + ", topic=" + topic + ", alias=" + alias
                + ", userAccount=" + userAccount + ", notified=" + notified + "}";
    }
}
