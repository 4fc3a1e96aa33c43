/*
 * Loads one full-screen video ad through KsAdSDK and plays it as soon as it arrives, turning the
 * SDK's load and playback events into AdCallbacks calls. load keeps the first returned ad in ksAd
 * and calls show. show attaches the event listener before showing the ad. ksAd is the only state
 * the two methods share.
 */
package ad.fullvideo

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData

class KsFullVideoLoader(
    private val context: Activity, private val data: AdContentData,
    private var adCallbacks: AdCallbacks
) {
    private var ksAd: KsFullScreenVideoAd? = null

    fun load() {
        // The scene is keyed by data.adCodeId converted to Long, and no other scene option is set.
        val scene = KsScene.Builder(data.adCodeId.toLong())
            .build()
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(
            scene,
            object : KsLoadManager.FullScreenVideoAdListener {
                override fun onError(code: Int, msg: String) {
                    adCallbacks.onFail(data.adLogId, msg, code)
                }

                //视频加载结果回调
                override fun onFullScreenVideoResult(list: List<KsFullScreenVideoAd>?) {

                }

                //视频数据加载成功的回调
                override fun onFullScreenVideoAdLoad(list: List<KsFullScreenVideoAd>?) {
                    // A null or empty result is reported to onFail.
                    if (list.isNullOrEmpty()) {
                        adCallbacks.onFail(data.adLogId, "no ad", -1)
                        return
                    }
                    // Only the first ad in the list is kept, and show gets a null play config.
                    ksAd = list[0]
                    show(null)
                }
            })
    }

    fun show(config: KsVideoPlayConfig?) {
        ksAd?.let {
            // Play start reports onAdShow, which also closes the loading popup when the callbacks
            // come wrapped by LoadingDialogHelper.dismissOn. Play end and skip both report
            // onVideoComplete. A play error reports onFail with bssCode's digits as the message
            // and code as the code. Page dismiss reports onClose.
            it.setFullScreenVideoAdInteractionListener(object : KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                // 广告点击回调
                override fun onAdClicked() {
                    adCallbacks.onClick(data.adLogId)
                }

                // 视频播放完成回调
                override fun onVideoPlayEnd() {
                    adCallbacks.onVideoComplete()
                }

                // 视频开始播放回调
                override fun onVideoPlayStart() {
                    adCallbacks.onAdShow(data.adLogId)
                }

                // 视频播放错误回调
                override fun onVideoPlayError(code: Int, bssCode: Int) {
                    adCallbacks.onFail(data.adLogId, bssCode.toString(), code)
                }

                // 视频播放关闭回调
                override fun onPageDismiss() {
                    adCallbacks.onClose()
                }

                // 跳过视频回调
                override fun onSkippedVideo() {
                    adCallbacks.onVideoComplete()
                }
            })
            it.showFullScreenVideoAd(context, config)
        } ?: run {
            // Reached when show runs before any ad is stored; only a toast appears and no callback
            // fires.
            ToastUtils.showLong("暂无可用全屏视频广告，请等待缓存加载或者重新刷新")
        }
    }
}
