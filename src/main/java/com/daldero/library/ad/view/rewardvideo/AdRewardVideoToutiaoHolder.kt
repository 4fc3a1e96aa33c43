/*
 * Loads a TT reward video for data.adCodeId and shows it once the SDK reports it cached. loadAd
 * creates a TTAdNative and calls loadRewardVideoAd, which requests the ad with a 500 by 500
 * accepted size. onRewardVideoAdLoad stores the ad and attaches an interaction listener, which
 * forwards show, click, verified reward, video error, completion and close to AdCallbacks. It also
 * attaches a download listener that only toggles the downloading flag. The argument-less cached
 * callback shows the stored ad and clears the field, so display depends on the load callback
 * arriving before the cached one. If the cached callback comes first, the field is still null and
 * nothing is shown.
 */
package com.daldero.library.ad.view.rewardvideo

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.view.BaseAdHolder
import ad.config.AdConfig
import adlib.sdk.support.core.TTAdManagerHolder

/**
 *  头条 激励视频
 */
class AdRewardVideoToutiaoHolder(
    context: Activity,
    private val data: AdContentData,
    private var adCallbacks: AdCallbacks
) : BaseAdHolder(context) {
    /**
     * Set when the ad loads, and cleared right after it is shown or on destroy.
     */
    private var rewardVideoAd: TTRewardVideoAd? = null
    /**
     * Becomes true on the first active-download progress report, and false again when the SDK
     * reports idle.
     */
    private var downloading = false


    private fun loadRewardVideoAd(
        ttan: TTAdNative?
    ) {
        // No ad count is set on this slot, unlike the full-screen holder.
        val adSlot = AdSlot.Builder().setCodeId(data.adCodeId)
            .setExpressViewAcceptedSize(500f, 500f).build()
        // A null ttan means no request is made and no callback fires.
        ttan?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                adCallbacks.onFail(data.adLogId, message, code)
            }

            // This is the overload that triggers showing; the overload with an ad argument below
            // is ignored.
            override fun onRewardVideoCached() {
                // The ad is shown only when a loaded ad and a context are both present.
                if (rewardVideoAd != null && context != null) {
                    rewardVideoAd?.showRewardVideoAd(context)
                    // Clearing the field means a repeated cached callback cannot show the same ad
                    // twice; the listeners stay attached to the ad object.
                    rewardVideoAd = null
                }
            }

            // The ad passed here is ignored; the one stored from onRewardVideoAdLoad is used
            // instead.
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                rewardVideoAd = ad
                rewardVideoAd?.setRewardAdInteractionListener(object :
                    TTRewardVideoAd.RewardAdInteractionListener {
                    // This reward callback is ignored; the reward is reported only through
                    // onRewardVerify.
                    override fun onRewardArrived(
                        isRewardValid: Boolean,
                        rewardType: Int,
                        extraInfo: Bundle?
                    ) {
                    }

                    override fun onAdShow() {
                        adCallbacks.onAdShow(data.adLogId)
                    }

                    override fun onSkippedVideo() {
                    }

                    override fun onAdVideoBarClick() {
                        adCallbacks.onClick(data.adLogId)
                    }

                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String,
                        errorCode: Int,
                        errorMsg: String
                    ) {
                        // The reward is reported only when verified with no error code.
                        if (rewardVerify && errorCode == 0) {
                            adCallbacks.onRewardVerify(data.adLogId)
                        }
                    }

                    // A playback error is reported as a failure with AdConfig.idSecond and the
                    // null-error message.
                    override fun onVideoError() {
                        adCallbacks.onFail(
                            data.adLogId,
                            context.getString(R.string.lib_ad_error_null),
                            AdConfig.idSecond
                        )
                    }

                    override fun onVideoComplete() {
                        adCallbacks.onVideoComplete()
                    }

                    override fun onAdClose() {
                        adCallbacks.onClose()
                    }
                })
                // Download progress changes only the downloading flag; paused, finished, failed
                // and installed events are ignored.
                rewardVideoAd?.setDownloadListener(object : TTAppDownloadListener {
                    override fun onIdle() {
                        downloading = false
                    }

                    override fun onDownloadPaused(
                        totalBytes: Long,
                        currBytes: Long,
                        fileName: String?,
                        appName: String?
                    ) {
                    }

                    override fun onDownloadFinished(
                        totalBytes: Long,
                        fileName: String?,
                        appName: String?
                    ) {
                    }

                    override fun onDownloadFailed(
                        totalBytes: Long,
                        currBytes: Long,
                        fileName: String?,
                        appName: String?
                    ) {
                    }

                    override fun onInstalled(fileName: String?, appName: String?) {
                    }

                    override fun onDownloadActive(
                        totalBytes: Long,
                        currBytes: Long,
                        fileName: String?,
                        appName: String?
                    ) {
                        val text =
                            "onDownloadActive==totalBytes=$totalBytes,currBytes=$currBytes,fileName=$fileName,appName=$appName"
                        // The flag is set once, so later progress reports leave it unchanged until
                        // an idle report resets it.
                        if (!downloading) {
                            downloading = true
                        }
                    }
                })
            }

        })
    }

    fun loadAd() {
        val ttan: TTAdNative = TTAdManagerHolder.getAdManager().createAdNative(context)
        loadRewardVideoAd(ttan)
    }

    /**
     * Dropping the reference means a cached callback arriving after destroy finds null and shows
     * nothing.
     */
    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        if (rewardVideoAd != null) rewardVideoAd = null
    }
}
