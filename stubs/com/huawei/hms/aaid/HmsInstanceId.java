// Stand-in for Huawei HMS Core (AAID): the app's push token, issued on the first request and kept for the install.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String tokenScope) throws ApiException {
        synchronized (HmsInstanceId.class) {
            SharedPreferences prefs = context.getSharedPreferences("hms_push_token", Context.MODE_PRIVATE);
            String token = prefs.getString("token", null);
            if (token == null) {
                // A random local token; the library obtains the token from the Push Kit servers.
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("token", token).apply();
            }
            return token;
        }
    }
}
