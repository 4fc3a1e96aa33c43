/*
 * Loads one TT full-screen video ad for data.adCodeId and shows it as soon as the SDK reports it
 * cached. loadAd creates a TTAdNative from the TT manager and passes it to loadFullScreenAd. That
 * method builds a slot for a single ad at the accepted express size and registers the load
 * listener. Load errors reach onFail with the SDK's code. The cached callback wires show, click,
 * close and completion events to AdCallbacks, then shows the ad in the holder's Activity. The ad
 * object is kept until onDestroyX drops it.
 */
package com.daldero.library.ad.view.newinteraction

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.view.BaseAdHolder
import com.blankj.utilcode.util.ObjectUtils
import ad.config.AdConfig
import adlib.sdk.support.core.TTAdManagerHolder

/**
 *  模板 新插屏广告
 */
class AdNewInteractionToutiaoHolder(
    context: Activity,
    private val data: AdContentData,
    private var adCallbacks: AdCallbacks
) : BaseAdHolder(context) {
    private var fullScreenVideoAd: TTFullScreenVideoAd? = null

    private var shown = false

    /**
     * loadAd calls this with the defaults, so the accepted size is 300 by 450.
     */
    private fun loadFullScreenAd(
        ttan: TTAdNative?, expressViewWidth: Float = 300f, expressViewHeight: Float = 450f

    ) {
        val adSlot: AdSlot =
            AdSlot.Builder().setCodeId(data.adCodeId)
                .setAdCount(1).setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight).build()
        // With a null ttan nothing loads and no callback of any kind fires.
        ttan?.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                adCallbacks.onFail(data.adLogId, message, code)
            }

            // Nothing happens at load; showing waits for the cached callback that carries the ad.
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                // A null ad is reported as a failure with AdConfig.idThird and the no-ad message,
                // and nothing is shown.
                if (ObjectUtils.isEmpty(ad)) {
                    adCallbacks.onFail(
                        data.adLogId, context.getString(R.string.lib_ad_error_no_ad),
                        AdConfig.idThird
                    )
                    return
                }
                ad?.setFullScreenVideoAdInteractionListener(object :
                    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {
                        adCallbacks.onAdShow(data.adLogId)
                    }

                    override fun onAdVideoBarClick() {
                        adCallbacks.onClick(data.adLogId)
                    }

                    override fun onAdClose() {
                        adCallbacks.onClose()
                    }

                    override fun onVideoComplete() {
                        adCallbacks.onVideoComplete()
                    }

                    override fun onSkippedVideo() {
                    }
                })
                // The ad is shown under the GAME_GIFT_BONUS scene, with null as the third
                // argument.
                ad?.showFullScreenVideoAd(
                    context, TTAdConstant.RitScenes.GAME_GIFT_BONUS,
                    null
                )
                // The reference is stored only after the show call, and onDestroyX later releases
                // it.
                fullScreenVideoAd = ad
            }

            // The argument-less cached overload is ignored.
            override fun onFullScreenVideoCached() {
            }

        })
    }

    fun loadAd() {
        val ttan: TTAdNative = TTAdManagerHolder.getAdManager().createAdNative(context)
        loadFullScreenAd(ttan)
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        if (fullScreenVideoAd != null) fullScreenVideoAd = null

    }

}
