// Stand-in for the Kuaishou ad SDK: the SDK's settings (none matter to placeholder ads).
package com.kwad.sdk.api;

public class SdkConfig {
    private SdkConfig() {
    }

    /**
     * Every setter ignores its argument and build() returns an empty config, where the Kuaishou
     * SDK keeps these settings.
     */
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig();
        }
    }
}
