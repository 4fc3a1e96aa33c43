/*
 * Requests one vertical full-screen video ad and plays it on the holder's activity once the SDK
 * reports the video cached. requestAd builds the slot and a native loader, and initListeners
 * creates both listeners. The load listener stores the ad, then showAd attaches the interaction
 * listener and starts playback. Load errors, show, bar click and close go to callbacks under
 * adData.adLogId.
 */
package com.daldero.library.ad.view.interaction

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.BaseAdHolder

class AdInteractionToutiaoHolder(
    context: Activity,
    private val adData: AdContentData,
    private var callbacks: AdCallbacks
) : BaseAdHolder(context) {
    /**
     * Set by the load callbacks and read by showAd; if loading fails it stays null and showAd does
     * nothing.
     */
    private var fullScreenVideoAd: TTFullScreenVideoAd? = null
    private var fullScreenVideoAdListener: TTAdNative.FullScreenVideoAdListener? = null
    private var interactionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener? =
        null

    /**
     * Must run before loadFullScreenVideoAd, because the load listener field is passed to that
     * call and would otherwise still be null.
     */
    private fun initListeners() {
        fullScreenVideoAdListener = object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                callbacks.onFail(adData.adLogId, message, code)
            }

            // Here the loaded ad is only stored; playback starts only from the cached callback
            // that receives the ad.
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                fullScreenVideoAd = ad
            }

            // Only the overload that carries the ad triggers showing; this one does nothing.
            override fun onFullScreenVideoCached() {
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                fullScreenVideoAd = ad
                showAd(context)
            }
        }

        // Only show, bar click and close are forwarded; skip and completion are not reported to
        // callbacks.
        interactionListener = object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                callbacks.onAdShow(adData.adLogId)
            }

            override fun onAdVideoBarClick() {
                callbacks.onClick(adData.adLogId)
            }

            override fun onAdClose() {
                callbacks.onClose()
            }

            override fun onSkippedVideo() {

            }

            override fun onVideoComplete() {

            }
        }
    }

    private fun loadAd() {
        val adm = MediationAdSlot.Builder()
            .setMuted(true)
            .setVolume(0.7f)
            .setBidNotify(true)
            .build()
        // The mediation slot built above (muted, volume 0.7, bid notify on) is attached to a
        // vertical slot for this code id.
        val adSlot = AdSlot.Builder()
            .setCodeId(adData.adCodeId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(adm)
            .build()

        val ttan = TTAdSdk.getAdManager().createAdNative(context)
        initListeners()
        ttan.loadFullScreenVideoAd(adSlot, fullScreenVideoAdListener)
    }

    private fun showAd(activity: Activity) {
        // apply on a null ad skips both steps, so showing without a loaded ad does nothing. The
        // interaction listener is set before playback starts, so the show event is received.
        fullScreenVideoAd?.apply {
            setFullScreenVideoAdInteractionListener(interactionListener)
            showFullScreenVideoAd(activity)
        }
    }

    /**
     * Each call creates fresh listeners and sends a new load request.
     */
    fun requestAd() {
        loadAd()
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)

    }
}
