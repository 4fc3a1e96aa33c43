// Stand-in for the Kuaishou ad SDK: the SDK entry point; its ads are placeholders (see KsLoadManager).
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig config) {
        // Always true here; config is ignored.
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
