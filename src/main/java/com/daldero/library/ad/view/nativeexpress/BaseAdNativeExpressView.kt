/*
 * Places an ad from one of three SDK types (GDT, TT or KS) into a caller's FrameLayout and routes
 * its events to AdCallbacks. A setter must run first: it stores the ad, plus an Activity and log
 * id for TT, or a log id for KS. renderAD then handles each non-null slot in the order GDT, TT,
 * KS. Each branch empties the container before adding its view, so if several slots are set, a
 * later one replaces an earlier one. adLogId is shared by the TT and KS setters, so whichever ran
 * last decides the id reported.
 */
package com.daldero.library.ad.view.nativeexpress

import android.app.Activity
import android.view.ViewParent
import android.widget.FrameLayout
import app.ad.nativeexpress.TTNativeExpressAdHolder
import ad.util.logString
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.kwad.sdk.api.KsFeedAd
import com.qq.e.ads.nativ.NativeExpressADView
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.api.AdManagerHolder
import adlib.sdk.support.core.download.DownloadConfirmHelper

class BaseAdNativeExpressView(private val adCallbacks: AdCallbacks) {
    /**
     * Setters never clear the other slots, so an ad stored earlier is rendered again on every
     * later renderAD call.
     */
    private var expressADView: NativeExpressADView? = null
    private var ttExpressAd: TTNativeExpressAd? = null
    private var ksFeedAd: KsFeedAd? = null

    private var activity: Activity? = null
    /**
     * Stays 0 until a TT or KS setter runs; the GDT branch never reads it.
     */
    private var adLogId = 0
    /**
     * Returns null when no GDT ad is set or its view is not attached anywhere.
     */
    fun getGDTParent(): ViewParent? {
        return expressADView?.parent
    }

    fun renderAD(view: FrameLayout) {
        // Only the first non-null type is logged, although the later blocks still run for any
        // other set slots.
        if (expressADView != null) {
            logString("信息流GDT开始渲染")
        } else if (ttExpressAd != null) {
            logString("信息流TT开始渲染")
        } else if (ksFeedAd != null) {
            logString("信息流KS开始渲染")
        }

        expressADView?.let {
            if (AdManagerHolder.needDownloadConfirm()) {
                it.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER)
            }
            // Clearing first detaches the view if it already sits in this container, so it is
            // re-added and rendered again. If it sits in another container, its parent stays
            // non-null, nothing is added, and this container is left empty.
            view.removeAllViews()
            if (it.parent == null) {
                view.addView(it)
                it.render()
            }
        }

        ttExpressAd?.let {
            // A TT ad is drawn only if an Activity was supplied. The KS setter never sets one, so
            // getFeedView below uses an Activity an earlier TT call left, else the container's context.
            if (activity != null) {
                // Passes 30 * 1000, that is 30000, to the SDK's slide interval.
                it.setSlideIntervalTime(30 * 1000)
                // The holder receives the container, log id and callbacks before the ad's own view
                // is taken and attached.
                TTNativeExpressAdHolder(view, adLogId, adCallbacks).showAd(it)
                val adView = it.expressAdView
                if (adView != null) {
                    view.removeAllViews()
                    if (adView.parent == null) {
                        view.addView(adView)
                    }
                }
            }
        }

        ksFeedAd?.let {
            // The listener is replaced on every renderAD call; a dislike reports a close and
            // empties the container.
            it.setAdInteractionListener(object : KsFeedAd.AdInteractionListener {
                override fun onAdClicked() {
                    adCallbacks.onClick(adLogId);
                }

                override fun onDownloadTipsDialogDismiss() {
                }

                override fun onDownloadTipsDialogShow() {
                }

                override fun onAdShow() {
                    adCallbacks.onAdShow(adLogId)
                }

                override fun onDislikeClicked() {
                    adCallbacks.onClose()
                    view.removeAllViews()
                }
            })
            val feedView = it.getFeedView(activity ?: view.context)
            feedView?.let { feed ->
                if (feed.parent != null) return@let
                view.removeAllViews()
                view.addView(feed)
            }
        }
    }

    fun setExpressADView(nativeExpressAD: NativeExpressADView) {
        expressADView = nativeExpressAD
    }

    fun setExpressADView(
        nativeExpressAD: TTNativeExpressAd,
        context: Activity,
        adLogId: Int
    ) {
        ttExpressAd = nativeExpressAD
        activity = context
        this.adLogId = adLogId
    }

    fun setExpressADView(nativeExpressAD: KsFeedAd, adLogId: Int) {
        ksFeedAd = nativeExpressAD
        this.adLogId = adLogId
    }


}
