/*
 * Returns the ad SDK's TTAdManager, fetched from TTAdSdk on every call.
 */
package adlib.sdk.support.core

import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

object TTAdManagerHolder {
    fun getAdManager(): TTAdManager = TTAdSdk.getAdManager()
}
