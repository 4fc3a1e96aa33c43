/*
 * Builds a UnifiedBannerView for the configured code id, adds it to the optional container and
 * starts loading it. Failure, exposure, close and click events are forwarded to AdCallbacks, keyed
 * by contentData.adLogId. The lifecycle destroy hook releases the current view.
 */
package com.daldero.library.ad.view.banner

import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder
import adlib.sdk.support.core.download.DownloadConfirmHelper

class AdBannerGDTHolder(
        context: Activity,
        val contentData: AdContentData,
        val frameLayout: FrameLayout?,
        val callbacks: AdCallbacks
) : BaseAdHolder(context) {

    private var bannerView: UnifiedBannerView? = null

    /**
     * Each call replaces the previous banner, so repeated calls do not stack views. The old view
     * is detached from the container and destroyed before a new one is created.
     */
    fun loadBanner() {
        if (bannerView != null) {
            frameLayout?.removeView(bannerView)
            bannerView?.destroy()
        }
        bannerView = UnifiedBannerView(getContext(), contentData.adCodeId, object : UnifiedBannerADListener {
            override fun onNoAD(adError: AdError) {
                callbacks.onFail(contentData.adLogId, adError.errorMsg, adError.errorCode)
            }

            override fun onADReceive() {
                // Download confirmation is attached only after an ad has been received, and only
                // when AdManagerHolder asks for it.
                if (AdManagerHolder.needDownloadConfirm()) bannerView?.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER)
            }

            override fun onADExposure() {
                callbacks.onAdShow(contentData.adLogId)
            }

            override fun onADClosed() {
                callbacks.onClose()
            }

            override fun onADLeftApplication() {

            }

            override fun onADClicked() {
                callbacks.onClick(contentData.adLogId)
            }
        })
        // With a null container, the banner is still created and loaded, but this class attaches
        // it nowhere.
        frameLayout?.addView(bannerView)
        bannerView?.loadAD()
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        bannerView?.destroy()
    }

}
