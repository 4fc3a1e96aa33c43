/*
 * Requests a Toutiao full-screen video and attaches the interaction and download listeners once it
 * loads. It shows the video only after the no-argument cached callback fires. loadAd gets the ad
 * manager, creates a TTAdNative for this context and hands it to requestAd, where all further
 * results arrive asynchronously. The two nested listener classes are static, so each one takes the
 * holder explicitly and uses its public contentData, callbacks and downloading. onDestroyX only
 * drops the stored ad reference.
 */
package com.daldero.library.ad.view.fullvideo

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.BaseAdHolder

import adlib.sdk.support.core.TTAdManagerHolder

/**
 * 全屏视频.头条
 */
class AdFullVideoToutiaoHolder(activity: Activity, val contentData: AdContentData, var callbacks: AdCallbacks) : BaseAdHolder(activity) {

    /**
     * Set in onFullScreenVideoAdLoad, read by the cached callback to show the ad, and cleared in
     * onDestroyX.
     */
    private var fullScreenAd: TTFullScreenVideoAd? = null

    /**
     * Becomes true on the first onDownloadActive and returns to false on onIdle. Only
     * DownloadListener writes it.
     */
    private var downloading = false

    /**
     * If ttan is null, no request is made and no callback ever fires.
     */
    private fun requestAd(ttan: TTAdNative?) {
        val adSlot = AdSlot.Builder()
                .setCodeId(contentData.adCodeId)
                .setExpressViewAcceptedSize(500f, 500f)
                .build()
        ttan?.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                callbacks.onFail(contentData.adLogId, message, code)
            }

            // The ad is stored and wired here but not shown. Showing waits for
            // onFullScreenVideoCached.
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                fullScreenAd = ad
                fullScreenAd?.setFullScreenVideoAdInteractionListener(FullScreenVideoInteractionListener(this@AdFullVideoToutiaoHolder))
                fullScreenAd?.setDownloadListener(DownloadListener(this@AdFullVideoToutiaoHolder))
            }

            // This overload is ignored; only the no-argument overload below shows the ad.
            override fun onFullScreenVideoCached(cachedAd: TTFullScreenVideoAd?) {}

            override fun onFullScreenVideoCached() {
                // Shows the ad only if the load callback has already stored it, so a cache event
                // with no stored ad does nothing.
                if (fullScreenAd != null) fullScreenAd?.showFullScreenVideoAd(context)
            }
        })
    }

    /**
     * Passes show, bar-click, close and completion to callbacks using the holder's adLogId.
     * Skipping reports nothing.
     */
    class FullScreenVideoInteractionListener(private val holder: AdFullVideoToutiaoHolder) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

        override fun onAdShow() {
            holder.callbacks.onAdShow(holder.contentData.adLogId)
        }

        override fun onAdVideoBarClick() {
            holder.callbacks.onClick(holder.contentData.adLogId)
        }

        override fun onAdClose() {
            holder.callbacks.onClose()
        }

        override fun onSkippedVideo() {
        }

        override fun onVideoComplete() {
            holder.callbacks.onVideoComplete()
        }

    }

    /**
     * Of these callbacks, only onIdle and onDownloadActive change holder state, through
     * downloading.
     */
    class DownloadListener(private val holder: AdFullVideoToutiaoHolder) : TTAppDownloadListener {

        override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
            val message = "onDownloadFinished==totalBytes=$totalBytes,fileName=$fileName,appName=$appName"
        }

        override fun onIdle() {
            holder.downloading = false
        }

        override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
            val message = "onDownloadPaused===totalBytes=$totalBytes,currBytes=$currBytes,fileName=$fileName,appName=$appName"
        }

        override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
            val message = "onDownloadFailed==totalBytes=$totalBytes,currBytes=$currBytes,fileName=$fileName,appName=$appName"
        }

        override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
            val message = "onDownloadActive==totalBytes=$totalBytes,currBytes=$currBytes,fileName=$fileName,appName=$appName"
            // Only the first active report changes the flag. Later progress calls leave it true
            // until onIdle.
            if (!holder.downloading) {
                holder.downloading = true
            }
        }

        override fun onInstalled(fileName: String?, appName: String?) {
            val message = "onInstalled==,fileName=$fileName,appName=$appName"
        }
    }

    fun loadAd() {
        val res = TTAdManagerHolder.getAdManager()
        // Each call creates a new TTAdNative and starts a new request.
        requestAd(res.createAdNative(context))
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // Only drops the reference so the ad can no longer be shown. No SDK release call is made
        // here.
        if (fullScreenAd != null) fullScreenAd = null
    }
}
