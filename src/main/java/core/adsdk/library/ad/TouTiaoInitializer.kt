/*
 * Initializes the Toutiao ad SDK with the given app id, the app's name from string resources, and
 * the debug switch.
 */
package core.adsdk.library.ad

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.daldero.library.ad.R

object TouTiaoInitializer {
    fun init(context: Context, appId: String, debug: Boolean) {
        TTAdSdk.init(
            context, TTAdConfig.Builder()
                .appId(appId)
                .appName(context.getString(R.string.app_name))
                .debug(debug)
                .build()
        )
    }
}
