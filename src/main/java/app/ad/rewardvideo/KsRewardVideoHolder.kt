/*
 * Loads one reward video ad through KsAdSDK and plays it as soon as it arrives. loadAd fills
 * rewardVideoAd, which showAd reads. showAd then routes the ad's events to AdCallbacks and starts
 * playback on activity. Load errors, an empty result and playback errors all end in onFail with
 * adData.adLogId. Closing and completion call onClose and onVideoComplete, which take no id.
 */
package app.ad.rewardvideo

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData

class KsRewardVideoHolder(
    private val activity: Activity,
    val adData: AdContentData,
    var callbacks: AdCallbacks
) {
    /**
     * This stays null until a load succeeds, and showAd checks it before playing.
     */
    var rewardVideoAd: KsRewardVideoAd? = null

    fun loadAd() {
        // adCodeId must parse as a Long, or toLong throws before any request is made.
        val ks = KsScene.Builder(adData.adCodeId.toLong())
            .build()
        KsAdSDK.getLoadManager().loadRewardVideoAd(ks, object : KsLoadManager.RewardVideoAdListener {
            override fun onError(code: Int, msg: String) {
                callbacks.onFail(
                    adData.adLogId, msg, code
                )
            }

            // Only the first ad is kept, and it is shown at once with a null play config. A null
            // or empty list is reported to onFail.
            override fun onRewardVideoAdLoad(adList: MutableList<KsRewardVideoAd>?) {
                if (adList.isNullOrEmpty()) {
                    // An empty result uses the fixed message "no ad" and code -1.
                    callbacks.onFail(adData.adLogId, "no ad", -1)
                    return
                }
                rewardVideoAd = adList[0]
                showAd(null)
            }

            override fun onRewardVideoResult(adList: MutableList<KsRewardVideoAd>?) {

            }
        })


    }

    fun getContext(): Activity {
        return activity
    }

    fun showAd(videoConfig: KsVideoPlayConfig?) {
        // Called with no loaded ad, it only shows a long toast and returns without any callback.
        if (rewardVideoAd == null) {
            ToastUtils.showLong("暂无可用全屏视频广告，请等待缓存加载或者重新刷新")
            return
        }
        rewardVideoAd?.run {
            // The listener is set before showRewardVideoAd is called.
            rewardVideoAd?.setRewardAdInteractionListener(object :
                KsRewardVideoAd.RewardAdInteractionListener {
                // Both onRewardVerify overloads report the same reward, and the params map is
                // ignored.
                override fun onRewardVerify(params: MutableMap<String, Any>?) {
                    callbacks.onRewardVerify(adData.adLogId)
                }

                override fun onRewardVerify() {
                    callbacks.onRewardVerify(adData.adLogId)

                }

                override fun onExtraRewardVerify(extraRewardType: Int) {
                }


                override fun onAdClicked() {
                    callbacks.onClick(adData.adLogId)

                }

                override fun onPageDismiss() {
                    callbacks.onClose()

                }

                override fun onVideoPlayError(code: Int, extra: Int) {
                    // The SDK's extra value becomes the message. For example, code 2 with extra 5
                    // gives onFail(adLogId, "5", 2).
                    callbacks.onFail(adData.adLogId, extra.toString(), code)


                }

                override fun onVideoPlayEnd() {
                    callbacks.onVideoComplete()
                }

                override fun onVideoPlayStart() {
                    // The start of playback is what gets reported as the ad being shown.
                    callbacks.onAdShow(adData.adLogId)

                }

                override fun onVideoSkipToEnd(playDuration: Long) {
                }

                override fun onRewardStepVerify(stepType: Int, stepStatus: Int) {
                }

            })

            // This runs on the receiver of run, the loaded ad, with the caller's config; the load
            // path passes null.
            showRewardVideoAd(activity, videoConfig)

        }

    }

}
