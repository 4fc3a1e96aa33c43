/*
 * Loads one full-screen splash ad through the GDT SplashAD SDK and forwards its click, exposure,
 * dismiss and no-ad events to the supplied AdCallbacks, tagging them with the ad's log id.
 * showSplashAd creates the ad together with its listener and then only fetches it. Display happens
 * later, inside onADLoaded, which shows the ad in the container. onDestroyX drops the ad
 * reference, so any load callback that arrives after destruction does nothing.
 */
package com.daldero.library.ad.view.splash

import android.app.Activity
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder

import adlib.sdk.support.core.download.DownloadConfirmHelper

class AdSplashGDTHolder(
    context: Activity,
    data: AdContentData,
    mFrameLayout: FrameLayout,
    adCallbacks: AdCallbacks,
) : BaseAdHolder(context) {

    private val adData = data
    private val container = mFrameLayout
    private var callbacks = adCallbacks

    /**
     * Set in showSplashAd and cleared in onDestroyX; the listener reaches the ad only through this
     * field with safe calls.
     */
    private var splashAd: SplashAD? = null

    fun showSplashAd() {
        splashAd = SplashAD(context, adData.adCodeId, object : SplashADListener {
            override fun onADClicked() {
                callbacks.onClick(adData.adLogId)
            }

            override fun onADDismissed() {
                callbacks.onClose()
            }

            override fun onADExposure() {
                callbacks.onAdShow(adData.adLogId)
            }

            // The download-confirm listener can only be attached once the ad object exists, so it
            // is set here on load rather than at construction. The ad is shown once it has loaded.
            override fun onADLoaded(expireTimestamp: Long) {
                if (AdManagerHolder.needDownloadConfirm()) {
                    splashAd?.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER)
                }
                splashAd?.showFullScreenAd(container)
            }

            // Presentation and countdown ticks are not reported; the show event comes from
            // onADExposure instead.
            override fun onADPresent() {
            }

            override fun onADTick(millisUntilFinished: Long) {
            }

            // The SDK's own message and code are passed through unchanged.
            override fun onNoAD(adError: AdError) {
                callbacks.onFail(
                    adData.adLogId,
                    adError.errorMsg,
                    adError.errorCode
                )
            }
        })
        // This only loads the ad. splashAd is already assigned at this point, so the onADLoaded
        // callback can find it.
        splashAd?.fetchFullScreenAdOnly()
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        splashAd = null
    }
}
