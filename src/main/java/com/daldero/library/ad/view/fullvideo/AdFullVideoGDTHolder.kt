/*
 * Loads a GDT full-screen interstitial video and shows it as soon as it is received, passing
 * exposure, click, close, video-complete and failure events to callbacks tagged with
 * contentData.adLogId. loadAd builds the ad with an ad-level listener, adds a media listener, and
 * only then calls loadFullScreenAD, so both listeners are in place before the request starts.
 * onDestroyX releases the SDK object.
 */
package com.daldero.library.ad.view.fullvideo

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder

import ad.config.AdConfig

import adlib.sdk.support.core.download.DownloadConfirmHelper

/**
 * 全屏视频.广点通
 */
class AdFullVideoGDTHolder(activity: Activity, private val contentData: AdContentData, private var callbacks: AdCallbacks) : BaseAdHolder(activity) {

    /**
     * Stays null until loadAd runs. The listener callbacks read it back through this field because
     * they are created inside the constructor call that produces it, which is why every use goes
     * through ?.
     */
    private var interstitialAd: UnifiedInterstitialAD? = null

    fun loadAd() {
        interstitialAd = UnifiedInterstitialAD(context, contentData.adCodeId, object : UnifiedInterstitialADListener {
            override fun onADReceive() {
                // The download-confirmation listener is attached only when
                // AdManagerHolder.needDownloadConfirm() is true. Showing happens right on receipt,
                // so onVideoCached has nothing left to do.
                if (AdManagerHolder.needDownloadConfirm()) interstitialAd?.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER)
                interstitialAd?.showFullScreenAD(context)
            }

            override fun onVideoCached() {}

            override fun onNoAD(adError: AdError) {
                callbacks.onFail(contentData.adLogId, adError.errorMsg, adError.errorCode)
            }

            override fun onRenderSuccess() {
            }

            override fun onRenderFail() {
                // A render failure carries no SDK error, so the message comes from a string
                // resource and the code is AdConfig.idSecond.
                val errorMessage = context.getString(R.string.lib_ad_error_null)
                callbacks.onFail(contentData.adLogId, errorMessage, AdConfig.idSecond)
            }

            override fun onADExposure() {
                callbacks.onAdShow(contentData.adLogId)
            }

            override fun onADClicked() {
                callbacks.onClick(contentData.adLogId)
            }

            override fun onADLeftApplication() {}

            override fun onADOpened() {}

            override fun onADClosed() {
                callbacks.onClose()
            }

        })
        // Of the media events, only completion and errors reach callbacks.
        interstitialAd?.setMediaListener(object : UnifiedInterstitialMediaListener {
            override fun onVideoInit() {}

            override fun onVideoLoading() {}

            override fun onVideoReady(videoDuration: Long) {}

            override fun onVideoStart() {}

            override fun onVideoPause() {}

            override fun onVideoComplete() {
                callbacks.onVideoComplete()
            }

            override fun onVideoError(adError: AdError) {
                // Playback errors use the same onFail as load and render failures. A single ad can
                // therefore report failure from onNoAD, onRenderFail or here.
                callbacks.onFail(contentData.adLogId, adError.errorMsg, adError.errorCode)
            }

            override fun onVideoPageOpen() {}

            override fun onVideoPageClose() {}

        })
        // The result arrives later, in onADReceive or onNoAD.
        interstitialAd?.loadFullScreenAD()
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // Runs after the base cleanup and does nothing if loadAd was never called.
        interstitialAd?.destroy()
    }

}
