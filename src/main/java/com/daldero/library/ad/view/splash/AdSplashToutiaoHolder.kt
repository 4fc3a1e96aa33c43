/*
 * Loads a CSJ (bytedance openadsdk) splash ad and puts its rendered view into the given container,
 * forwarding show, click, close and failure events to AdCallbacks. showSplashAd gets the shared
 * TTAdManager, creates a TTAdNative for the activity and calls loadSplashAd with the default
 * 1080x1920 size. Nothing happens on load success. The ad is handled only after it renders: the
 * event listener is attached, the container and activity are checked, and the view replaces the
 * container's contents. Every load or render failure becomes onFail with DatabaseManager's default
 * error code rather than an SDK code.
 */
package com.daldero.library.ad.view.splash

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.BaseAdHolder

import adlib.sdk.support.core.TTAdManagerHolder
import lib.ad.sdk.core.DatabaseManager

class AdSplashToutiaoHolder(
    context: Activity,
    data: AdContentData,
    mFrameLayout: FrameLayout?,
    adCallbacks: AdCallbacks
) : BaseAdHolder(context) {

    private val adData = data
    private val container = mFrameLayout
    private var callbacks = adCallbacks

    private val timeoutMillis = 5000

    /**
     * The same width and height are used for both the image size and the express view size.
     */
    private fun loadSplashAd(ttan: TTAdNative?, width: Int = 1080, height: Int = 1920) {
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(adData.adCodeId) //开屏广告位ID
            .setSupportDeepLink(true)
            .setImageAcceptedSize(width, height)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setExpressViewAcceptedSize(width.toFloat(), height.toFloat())
            .build()

        // If ttan is null, no request is made and no callback fires.
        ttan?.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            // Left empty on purpose; the ad is used only once onSplashRenderSuccess delivers it.
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {

            }

            // When the SDK gives no error or message, the fixed text after ?: is reported instead.
            override fun onSplashLoadFail(error: CSJAdError?) {
                callbacks.onFail(
                    adData.adLogId, error?.msg
                        ?: "onSplashRenderFail", DatabaseManager.defaultErrorCode()
                )
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                callbacks.onFail(
                    adData.adLogId, error?.msg
                        ?: "onSplashRenderFail", DatabaseManager.defaultErrorCode()
                )
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                // A null ad is reported as a failure, and the method returns through the Unit
                // result of onFail.
                ad ?: return callbacks.onFail(
                    adData.adLogId, "ad is null", DatabaseManager.defaultErrorCode()
                )
                // The listener is attached before the view enters the container, so the show event
                // reaches the callbacks.
                ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(shownAd: CSJSplashAd?) {
                        callbacks.onAdShow(adData.adLogId)
                    }

                    override fun onSplashAdClick(clickedAd: CSJSplashAd?) {
                        callbacks.onClick(adData.adLogId)
                    }

                    override fun onSplashAdClose(closedAd: CSJSplashAd?, closeType: Int) {
                        callbacks.onClose()
                    }
                })

                // A null container or a finishing activity reports failure instead of adding the
                // view.
                if (container == null || context.isFinishing) {
                    return callbacks.onFail(
                        adData.adLogId, "ad is null", DatabaseManager.defaultErrorCode()
                    )
                }
                val splashView: View = ad.splashView
                // Clearing the container first leaves the splash view as its only child.
                container.removeAllViews()
                container.addView(splashView)
            }
        }, 10000)
    }

    fun showSplashAd() {
        val ttAdManager = TTAdManagerHolder.getAdManager()
        val ttan = ttAdManager.createAdNative(context)
        loadSplashAd(ttan)
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // Removes the splash view from the container when the owner is destroyed.
        container?.removeAllViews()
    }
}
