// Stand-in for Tencent GDT ads: the SDK entry point; its ads are placeholders and need no set-up.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
    }
}
