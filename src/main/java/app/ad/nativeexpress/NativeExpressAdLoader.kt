/*
 * Picks a native express ad loader by adData.adChannel and starts it from init, so construction
 * alone triggers the request. Toutiao and GDT go to library holders, and KS goes to
 * KsNativeExpressAdLoader. Every branch receives the same activity, adData, callbacks and adCount.
 */
package app.ad.nativeexpress

import android.app.Activity
import android.view.View
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.nativeexpress.AdNativeExpressGDTHolder
import com.daldero.library.ad.view.nativeexpress.AdNativeExpressToutiaoHolder

class NativeExpressAdLoader(
    private val activity: Activity,
    private val adData: AdContentData,
    private var callbacks: AdCallbacks,
    adCount: Int,
    root: View?
) {


    init {
        // An unmatched channel starts nothing and reports nothing.
        when (adData.adChannel) {
            adData.CHANNEL_TOUTIAO -> {
                // Only this branch receives root; the GDT and KS loaders take just adCount.
                AdNativeExpressToutiaoHolder(
                    activity,
                    adData,
                    callbacks,
                    adCount,
                    root
                ).requestAd()

            }
            adData.CHANNEL_GDT -> {
                AdNativeExpressGDTHolder(
                    activity,
                    adData,
                    callbacks,
                    adCount,
                ).loadAd()


            }
            adData.CHANNEL_KS -> {
                KsNativeExpressAdLoader(activity, adData, callbacks, adCount).loadAds()
            }
        }
    }

}
