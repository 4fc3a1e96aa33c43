/*
 * Requests a batch of feed ads through KsAdSDK and wraps each returned ad in a
 * BaseAdNativeExpressView that shares the caller's callbacks. All wrapped views are handed over
 * together through onAdNativeExpress. A load error goes to onFail, tagged with adData.adLogId.
 */
package app.ad.nativeexpress

import android.app.Activity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView
import ad.util.logString

class KsNativeExpressAdLoader(
    private val activity: Activity,
    private val adData: AdContentData,
    private var callbacks: AdCallbacks,
    private var adCount: Int,
) {
    /**
     * This list lives as long as the loader. A second loadAds call would append its views after
     * the earlier ones and report both sets together.
     */
    private val views: MutableList<BaseAdNativeExpressView> = mutableListOf()

    fun loadAds() {
        // adCodeId must parse as a Long, or toLong throws before any request is made. adCount sets
        // how many ads are asked for.
        val ks = KsScene.Builder(adData.adCodeId.toLong())
            .adNum(adCount)
            .build()
        KsAdSDK.getLoadManager().loadConfigFeedAd(ks, object : KsLoadManager.FeedAdListener {
            override fun onError(code: Int, msg: String) {
                callbacks.onFail(
                    adData.adLogId, msg, code
                )

            }

            override fun onFeedAdLoad(list: List<KsFeedAd>?) {
                // A null or empty result is only logged, and no callback fires for it.
                if (list.isNullOrEmpty()) {
                    logString("KS NativeExpressADView Null")
                    return
                }
                for (model in list) {
                    views.add(BaseAdNativeExpressView(callbacks).apply {
                        setExpressADView(model, adData.adLogId)
                    })
                }
                callbacks.onAdNativeExpress(views)


            }


        })


    }


}
