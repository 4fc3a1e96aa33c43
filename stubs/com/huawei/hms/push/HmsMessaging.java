// Stand-in for Huawei Push Kit: turning automatic initialisation on applies for the token (HmsInstanceId) and hands it to the app's HmsMessageService, the service the manifest declares for com.huawei.push.action.MESSAGING_EVENT.
package com.huawei.hms.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

public class HmsMessaging {
    private final Context context;

    private HmsMessaging(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    /** On: the token is applied for off the main thread and delivered on it, as onNewToken. */
    public void setAutoInitEnabled(boolean enable) {
        // Off changes nothing here; in Push Kit it stops automatic token application.
        if (!enable) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String token = HmsInstanceId.getInstance(context).getToken(null, "HCM");
                main.post(() -> deliverToken(token));
            } catch (ApiException e) {
                // no token: nothing is delivered
            }
        }).start();
    }

    private void deliverToken(String token) {
        Intent event = new Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(context.getPackageName());
        Bundle extras = new Bundle();
        extras.putString("token", token);
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(event, 0)) {
            // Built by reflection and called directly, the service gets no Context or onCreate,
            // unlike one the system starts.
            try {
                ((HmsMessageService) Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance()).deliver(extras);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot start " + info.serviceInfo.name, e);
            }
        }
    }
}
