// Stand-in for Huawei Push Kit: a delivered push message.
package com.huawei.hms.push;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    public String getMessageId() {
        return data.getString("message_id");
    }
}
