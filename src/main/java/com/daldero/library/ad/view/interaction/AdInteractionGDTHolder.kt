/*
 * Loads one interstitial ad for adData.adCodeId and shows it as soon as the SDK reports it
 * received. Failures, exposure, clicks and close are passed to callbacks under adData.adLogId.
 * Nothing happens until loadAd is called; after that the anonymous listener drives every step.
 * onDestroyX destroys the ad when the owning lifecycle ends.
 */
package com.daldero.library.ad.view.interaction

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder
import lib.ad.sdk.core.DatabaseManager
import adlib.sdk.support.core.download.DownloadConfirmHelper

class AdInteractionGDTHolder(
    context: Activity,
    val adData: AdContentData,
    var callbacks: AdCallbacks
) : BaseAdHolder(context) {
    /**
     * Holds the ad created in loadAd, which the listener reads back through this field; it is null
     * until loadAd runs.
     */
    private var interstitialAd: UnifiedInterstitialAD? = null

    fun loadAd() {
        interstitialAd =
            UnifiedInterstitialAD(context, adData.adCodeId, object : UnifiedInterstitialADListener {
                override fun onNoAD(adError: AdError) {
                    // No-fill and load errors pass the SDK's own message and code through
                    // unchanged.
                    callbacks.onFail(adData.adLogId, adError.errorMsg, adError.errorCode)
                }

                override fun onRenderSuccess() {

                }

                // The interstitial is shown as soon as it has been received.
                override fun onADReceive() {
                    // The download confirm listener is attached before show() so that it is
                    // already in place when the ad is displayed.
                    if (AdManagerHolder.needDownloadConfirm()) {
                        interstitialAd?.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER)
                    }
                    interstitialAd?.show()
                }

                override fun onVideoCached() {

                }

                override fun onADExposure() {
                    callbacks.onAdShow(adData.adLogId)
                }

                override fun onADClicked() {
                    callbacks.onClick(adData.adLogId)
                }

                override fun onADLeftApplication() {

                }

                override fun onADOpened() {

                }

                override fun onADClosed() {
                    callbacks.onClose()
                }

                override fun onRenderFail() {
                    // Render failure carries no SDK error, so a library string and
                    // DatabaseManager's render fail code are reported in its place.
                    callbacks.onFail(
                        adData.adLogId,
                        context.getString(R.string.lib_ad_error_null),
                        DatabaseManager.renderFailCode()
                    )
                }

            })
        // Starts the request; each result arrives later on the listener above, and a successful
        // one leads to show() in onADReceive.
        interstitialAd?.loadAD()
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // The SDK ad is destroyed after the base holder's own teardown has run.
        interstitialAd?.destroy()
    }
}
