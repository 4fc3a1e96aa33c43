/*
 * Loads a GDT reward video for data.adCodeId and shows it the moment it loads. loadAd builds a
 * RewardVideoAD with a listener, stores it in rewardVideoAd and only then calls loadAD. The
 * onADLoad callback reads the stored field, so the order of assigning the field before loading
 * matters. Exposure, reward, click, completion, close and error events are each forwarded to
 * AdCallbacks with data.adLogId where the callback takes one. onDestroyX drops the reference.
 */
package com.daldero.library.ad.view.rewardvideo

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder
import adlib.sdk.support.core.download.DownloadConfirmHelper

/**
 *  GDT 激励视频
 */
class AdRewardVideoGDTHolder(
    context: Activity,
    private val data: AdContentData,
    private var adCallbacks: AdCallbacks
) : BaseAdHolder(context) {
    private var rewardVideoAd: RewardVideoAD? = null

    fun loadAd() {
        // The field is assigned here, before loadAD starts the load, so the listener's reads of
        // rewardVideoAd find the object.
        rewardVideoAd =
            RewardVideoAD(context, data.adCodeId, object : RewardVideoADListener {
                override fun onADLoad() {

                    // The download-confirm listener is attached only when AdManagerHolder asks for
                    // it, just before showing.
                    if (AdManagerHolder.needDownloadConfirm()) {
                        rewardVideoAd?.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER)
                    }
                    rewardVideoAd?.showAD(context)
                }

                override fun onVideoCached() {

                }

                // A show is counted at exposure below, not at this callback.
                override fun onADShow() {

                }

                override fun onADExpose() {
                    adCallbacks.onAdShow(data.adLogId)
                }

                // The reward info map is ignored; only the log id is reported.
                override fun onReward(info: MutableMap<String, Any>?) {
                    adCallbacks.onRewardVerify(data.adLogId)
                }

                override fun onADClick() {
                    adCallbacks.onClick(data.adLogId)
                }

                override fun onVideoComplete() {
                    adCallbacks.onVideoComplete()
                }

                override fun onADClose() {
                    adCallbacks.onClose()
                }

                override fun onError(adError: AdError) {
                    adCallbacks.onFail(
                        data.adLogId, adError.errorMsg,
                        adError.errorCode
                    )
                }

            })
        rewardVideoAd?.loadAD()
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        if (rewardVideoAd != null) {
            rewardVideoAd = null
        }
    }
}
