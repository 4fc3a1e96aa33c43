/*
 * Building a SplashAd is what shows the ad. The init block picks a holder by data.adChannel and
 * calls its showSplashAd with the activity, the entry, the container and the callbacks.
 */
package core.adsdk.library.ad.format.splash

import android.app.Activity
import android.widget.FrameLayout
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.splash.AdSplashGDTHolder
import com.daldero.library.ad.view.splash.AdSplashToutiaoHolder

/**
 * Shows the splash ad of the entry's channel in the container; Toutiao and GDT have splash ads,
 * any other channel shows nothing.
 */
class SplashAd(context: Activity, data: AdContentData, frameLayout: FrameLayout, adCallbacks: AdCallbacks) {
    init {
        // The channel constants are read from data itself. A channel that matches neither branch
        // creates no holder, so no callback is ever called.
        when (data.adChannel) {
            data.CHANNEL_TOUTIAO -> AdSplashToutiaoHolder(context, data, frameLayout, adCallbacks).showSplashAd()
            data.CHANNEL_GDT -> AdSplashGDTHolder(context, data, frameLayout, adCallbacks).showSplashAd()
        }
    }
}
