// Stand-in for Umeng share: the platform keys (kept nowhere: no share or sign-in runs here).
package com.umeng.socialize;

public final class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }
}
