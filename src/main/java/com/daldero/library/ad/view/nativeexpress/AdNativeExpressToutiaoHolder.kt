/*
 * Requests adCount express ads through the SDK's native loader, choosing feed or draw loading by
 * adData.adType. Each returned ad is wrapped in a BaseAdNativeExpressView bound to the activity
 * and the log id, and the list is passed to callbacks. requestAd creates the loader and loadAd
 * builds the slot. Any other ad type sends no request and produces no callback. Empty results are
 * reported as failures with a library string and DatabaseManager's no-ad code, and onDestroyX
 * clears the held list.
 */
package com.daldero.library.ad.view.nativeexpress

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.view.BaseAdHolder
import lib.ad.sdk.core.DatabaseManager
import adlib.sdk.support.core.TTAdManagerHolder
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils

class AdNativeExpressToutiaoHolder(
    context: Activity,
    private val adData: AdContentData,
    private val callbacks: AdCallbacks,
    private var adCount: Int,
    private val rootView: View?
) : BaseAdHolder(context) {
    private var nativeExpressAd: TTNativeExpressAd? = null

    private var hasLoaded = false
    /**
     * Reassigned to a fresh list on each successful load, so it holds only the latest batch; that
     * same list object is what callbacks receive.
     */
    private var expressViews: MutableList<BaseAdNativeExpressView> = ArrayList()

    private fun loadAd(ttan: TTAdNative) {
        // The type constants are read from adData itself; a type that matches neither branch falls
        // through without a request.
        if (adData.adType == adData.TYPE_FEED) {
            if (rootView != null) {
                val width = rootView.width
                val message = "width=${width.toFloat()}" + "dp=${ConvertUtils.px2dp(width.toFloat())}"
            }
            val adSlot = AdSlot.Builder()
                .setCodeId(adData.adCodeId)
                .setAdCount(adCount)
                .setExpressViewAcceptedSize(
                    rootView?.width?.let { ConvertUtils.px2dp(it.toFloat()).toFloat() } ?: 640f,
                    0f
                ) //期望模板广告view的size,单位dp
                .build()

            ttan.loadNativeExpressAd(
                adSlot,
                object : TTAdNative.NativeExpressAdListener {
                    override fun onError(code: Int, message: String) {
                        callbacks.onFail(adData.adLogId, message, code)
                    }

                    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                        // An empty or null result becomes a failure, so the caller still hears
                        // back when the SDK returns no ads.
                        if (CollectionUtils.isEmpty(ads)) {
                            callbacks.onFail(
                                adData.adLogId,
                                context.getString(R.string.lib_ad_error_no_ad),
                                DatabaseManager.noAdCode()
                            )
                            return
                        }
                        // Replacing the list rather than clearing it leaves any list already
                        // handed to callbacks untouched.
                        expressViews = ArrayList()
                        ads.forEach {
                            expressViews.add(BaseAdNativeExpressView(callbacks).apply {
                                setExpressADView(it, context, adData.adLogId)
                            })
                        }
                        callbacks.onAdNativeExpress(expressViews)
                    }
                }
            )
        } else if (adData.adType == adData.TYPE_DRAW) {
            // Draw ads take their accepted size from the screen width and height in ScreenUtils
            // and ask for 1080 by 1920 images.
            val adSlot = AdSlot.Builder()
                .setCodeId(adData.adCodeId)
                //模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
                .setAdCount(adCount)
                .setExpressViewAcceptedSize(
                    ScreenUtils.getScreenWidth().toFloat(),
                    ScreenUtils.getScreenHeight().toFloat()
                )
                .setImageAcceptedSize(1080, 1920)
                .build()
            // Uses the draw feed loader, but the listener handles results exactly like the feed
            // branch.
            ttan.loadExpressDrawFeedAd(
                adSlot,
                object : TTAdNative.NativeExpressAdListener {
                    override fun onError(code: Int, message: String) {
                        callbacks.onFail(adData.adLogId, message, code)
                    }

                    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                        // Same empty-result rule as the feed branch: no ads is reported as a
                        // failure with the no-ad code.
                        if (CollectionUtils.isEmpty(ads)) {
                            callbacks.onFail(
                                adData.adLogId,
                                context.getString(R.string.lib_ad_error_no_ad),
                                DatabaseManager.noAdCode()
                            )
                            return
                        }
                        // A fresh list per batch again, so an earlier list passed to callbacks is
                        // not changed.
                        expressViews = ArrayList()
                        ads.forEach {
                            expressViews.add(BaseAdNativeExpressView(callbacks).apply {
                                setExpressADView(it, context, adData.adLogId)
                            })
                        }
                        callbacks.onAdNativeExpress(expressViews)
                    }
                }
            )
        }

    }

    fun requestAd() {
        // Each request creates a new native loader from TTAdManagerHolder, bound to the holder's
        // activity.
        val ttan = TTAdManagerHolder.getAdManager().createAdNative(context)
        loadAd(ttan)
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        nativeExpressAd?.destroy()
        // Empties only the latest batch's list, which is the same object callbacks received.
        expressViews.clear()
    }
}
