// Stand-in for Huawei ML Kit: the default ML application; the on-device services here need no app context or keys.
package com.huawei.hms.mlsdk.common;

import android.content.Context;
import android.os.Bundle;

public class MLApplication {
    private static final MLApplication DEFAULT = new MLApplication("[DEFAULT]");

    private final String uniqueKey;

    private MLApplication(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public static MLApplication getInstance() {
        return DEFAULT;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    /** No context is registered with the ML services here. */
    public Context getAppContext() {
        return null;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("appName", uniqueKey);
        return bundle;
    }
}
