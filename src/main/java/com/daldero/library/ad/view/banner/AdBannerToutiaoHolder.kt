/*
 * Requests one banner express ad through TTAdNative and wires the ad's interaction, dislike and,
 * for download ads, download listeners. It then renders the ad; on a successful render the ad view
 * replaces whatever the container holds. Control flows from loadAd, which creates the loader, to
 * loadExpressAd, which issues the request. The load callback then binds the listeners, stamps
 * renderTime, calls render and stores the ad so onDestroyX can destroy it. All results reach
 * callbacks keyed by contentData.adLogId.
 */
package com.daldero.library.ad.view.banner

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.view.BaseAdHolder
import ad.config.AdConfig
import adlib.sdk.support.core.TTAdManagerHolder
import app.ad.DislikeDialog
import com.blankj.utilcode.util.ObjectUtils

class AdBannerToutiaoHolder(
        context: Activity,
        val contentData: AdContentData,
        val frameLayout: FrameLayout,
        var callbacks: AdCallbacks
) : BaseAdHolder(context) {

    private var expressAd: TTNativeExpressAd? = null
    /**
     * Flips to true on the first download-progress report and stays true after that.
     */
    private var downloadActive: Boolean = false
    /**
     * Holds the wall-clock time in milliseconds taken just before render() is called, and stays 0
     * until an ad has loaded.
     */
    private var renderTime = 0L

    /**
     * Called before render() in onNativeExpressAdLoad, so the interaction listener is already in
     * place when render success or failure is reported.
     */
    private fun bindExpressAd(ad: TTNativeExpressAd) {

        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                callbacks.onClick(contentData.adLogId)
            }

            override fun onAdShow(view: View, type: Int) {
                callbacks.onAdShow(contentData.adLogId)
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                callbacks.onFail(contentData.adLogId, msg, code)
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // The container is cleared first, so a newly rendered ad replaces the previous
                // view instead of sitting beside it.
                frameLayout.removeAllViews()
                frameLayout.addView(view)
            }
        })

        // Passing false selects the SDK dislike callback rather than the custom DislikeDialog
        // branch.
        setupDislike(ad, false)

        // Only ads whose interaction type is download get a download listener; every other ad
        // returns here.
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD)
            return
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
            }

            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
            }

            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
            }

            override fun onInstalled(fileName: String?, appName: String?) {
            }

            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                if (!downloadActive) {
                    downloadActive = true
                }
            }

        })
    }

    /**
     * When native is true, a custom DislikeDialog built from the ad's dislike info is installed;
     * when false, the SDK dislike callback is registered. In both cases, picking a reason empties
     * the container, which removes the ad view.
     */
    private fun setupDislike(ad: TTNativeExpressAd, native: Boolean) {
        if (native) {
            val dislikeInfo = ad.dislikeInfo
            // Null dislike info, null filter words or an empty filter-word list all return without
            // installing a dialog.
            if (dislikeInfo?.filterWords == null || dislikeInfo.filterWords.isEmpty()) return
            val dislikeDialog = DislikeDialog(getContext(), dislikeInfo)
            dislikeDialog.setFilterWordListener { frameLayout.removeAllViews() }
            ad.setDislikeDialog(dislikeDialog)
            return
        }
        ad.setDislikeCallback(getContext(), object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
            }

            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                frameLayout.removeAllViews()
            }

            override fun onCancel() {
            }

        })
    }

    private fun loadExpressAd(ttAdNative: TTAdNative) {
        // The request asks for a single ad with an accepted render size of 360 by 60.
        ttAdNative.loadBannerExpressAd(AdSlot.Builder()
                // 广告位id
                .setCodeId(contentData.adCodeId)
                .setAdCount(1)
                /*
                * 设置期望的模板渲染广告尺寸
                * */
                .setExpressViewAcceptedSize(360f, 60f)
                .build(), object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                callbacks.onFail(contentData.adLogId, message, code)
                // Clearing the container on error also removes any banner left over from an
                // earlier load.
                frameLayout.removeAllViews()
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty result is reported as a failure, and nothing is bound or rendered.
                if (ObjectUtils.isEmpty(ads)) {
                    // This failure uses a string resource as the message and
                    // AdConfig.idThird as the error code.
                    callbacks.onFail(contentData.adLogId, getContext().getString(R.string.lib_ad_error_no_ad), AdConfig.idThird)
                    return
                }
                // Only the first returned ad is used, which matches the ad count of 1 in the
                // request.
                val ttNativeExpressAd = ads[0]
                // 设置广告轮播时间30s
                ttNativeExpressAd.setSlideIntervalTime(30 * 1000)
                bindExpressAd(ttNativeExpressAd)
                renderTime = System.currentTimeMillis()
                // 调用render开始渲染广告
                ttNativeExpressAd.render()
                // The ad is stored only after render() is requested, so onDestroyX has something
                // to release.
                expressAd = ttNativeExpressAd
            }
        })
    }

    /**
     * A new TTAdNative is created from the shared ad manager on every call, bound to the holder's
     * Activity.
     */
    fun loadAd() {
        // 创建TTAdNative对象
        val ttAdNative = TTAdManagerHolder.getAdManager().createAdNative(getContext())
        // 加载广告
        loadExpressAd(ttAdNative)
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // Only the most recently loaded ad is destroyed; if no ad has loaded yet, this does
        // nothing.
        expressAd?.destroy()
    }
}
