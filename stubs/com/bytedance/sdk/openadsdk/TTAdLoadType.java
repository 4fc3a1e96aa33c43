// Stand-in for Pangle (CSJ): how an ad request is loaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
