/*
 * Picks a banner holder by data.adChannel and starts its load during construction, passing on the
 * activity, the frame layout and the callbacks; the object keeps no other state.
 */
package ad.banner

import android.app.Activity
import android.widget.FrameLayout
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.banner.AdBannerGDTHolder
import com.daldero.library.ad.view.banner.AdBannerToutiaoHolder

class BannerAdLoader(val context: Activity, val data: AdContentData, val mFrameLayout: FrameLayout,
                     var adCallbacks: AdCallbacks
) {
    init {
        // Any channel other than these two leaves the banner unloaded and fires no callback.
        when (data.adChannel) {
            data.CHANNEL_TOUTIAO -> {
                AdBannerToutiaoHolder(context, data, mFrameLayout, adCallbacks).loadAd()
            }
            data.CHANNEL_GDT -> {
                AdBannerGDTHolder(context, data, mFrameLayout, adCallbacks).loadBanner()
            }
        }
    }
}
