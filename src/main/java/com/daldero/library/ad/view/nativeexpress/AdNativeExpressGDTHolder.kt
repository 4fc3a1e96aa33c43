/*
 * Loads adCount native express ads sized full width by automatic height. Each returned view is
 * wrapped in a BaseAdNativeExpressView and the list is handed to callbacks. One listener serves
 * the whole batch, so failure, render failure, exposure, click and close are reported with
 * adData.adLogId whichever view raised them. onDestroyX clears the held list when the owning
 * lifecycle ends.
 */
package com.daldero.library.ad.view.nativeexpress

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.BaseAdHolder
import core.adsdk.library.ad.log.AdLogger
import com.blankj.utilcode.util.CollectionUtils

class AdNativeExpressGDTHolder(
    context: Activity,
    private val adData: AdContentData,
    private var callbacks: AdCallbacks,
    private var adCount: Int
) : BaseAdHolder(context) {
    private var nativeExpressAd: NativeExpressAD? = null
    private var expressView: NativeExpressADView? = null

    /**
     * Grows across loads: every onADLoaded appends to it, and nothing else removes items before
     * onDestroyX.
     */
    private val expressViews: MutableList<BaseAdNativeExpressView> = ArrayList()

    fun loadAd() {
        nativeExpressAd = NativeExpressAD(
            context, ADSize(
                ADSize.FULL_WIDTH,
                ADSize.AUTO_HEIGHT
            ), adData.adCodeId, object : NativeExpressAD.NativeExpressADListener {
                override fun onNoAD(adError: AdError) {
                    callbacks.onFail(
                        adData.adLogId,
                        adError.errorMsg,
                        adError.errorCode
                    )
                }

                override fun onADLoaded(list: List<NativeExpressADView>) {
                    // An empty or null list is only logged, so callbacks get neither a success nor
                    // a failure for that load.
                    if (CollectionUtils.isEmpty(list)) {
                        AdLogger.log("GDT NativeExpressADView Null")
                        return
                    }
                    list.map {
                        BaseAdNativeExpressView(callbacks).apply { setExpressADView(it) }
                    }.let {
                        expressViews.addAll(it)
                    }
                    // The whole accumulated list is passed, not just this batch; for example, two
                    // loads of 3 ads give callbacks 6 views on the second call.
                    callbacks.onAdNativeExpress(expressViews)
                }

                override fun onRenderFail(nativeExpressADView: NativeExpressADView) {
                    // Render failure uses a fixed message and code -1 instead of an SDK error.
                    callbacks.onFail(adData.adLogId, "onRenderFail", -1)
                }

                override fun onADExposure(nativeExpressADView: NativeExpressADView) {
                    callbacks.onAdShow(adData.adLogId)
                }

                override fun onADClicked(nativeExpressADView: NativeExpressADView) {
                    callbacks.onClick(adData.adLogId)
                }

                override fun onRenderSuccess(nativeExpressADView: NativeExpressADView) {

                }

                override fun onADClosed(nativeExpressADView: NativeExpressADView) {
                    callbacks.onClose()
                }

                override fun onADLeftApplication(nativeExpressADView: NativeExpressADView) {

                }
            })
        // adCount is passed to the SDK as the number of ads to request.
        nativeExpressAd?.loadAD(adCount)
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        expressView?.destroy()
        // The same list object was given to callbacks, so a reference kept there is emptied too.
        expressViews.clear()
    }
}
