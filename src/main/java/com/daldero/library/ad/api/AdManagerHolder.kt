/*
 * Sets up to three ad SDKs (GDT, KsAdSDK and the TouTiao initializer), then loads one ad described
 * by an AdContentData and hands it to a loader chosen by its type. A Builder fills per-instance
 * app ids and flags. initSDK copies the download-hint flag into the companion and initializes each
 * SDK whose app id is non-empty. The init flags and application context live in the companion, so
 * every holder shares them. Every loadAdAndShow overload funnels into the four-argument one, which
 * refuses channels whose SDK is not initialized, so initSDK must run first.
 */
package com.daldero.library.ad.api

import android.app.Application
import android.content.Context
import android.widget.FrameLayout

import com.blankj.utilcode.util.LogUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.qq.e.comm.managers.GDTAdSdk
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import core.adsdk.library.ad.AdErrors
import core.adsdk.library.ad.TouTiaoInitializer
import core.adsdk.library.ad.log.AdLogger
import ad.banner.BannerAdLoader
import ad.fullvideo.FullVideoAdLoader
import app.ad.interaction.InteractionAdLoader
import app.ad.nativeexpress.NativeExpressAdLoader
import app.ad.newinteraction.NewInteractionAdLoader
import app.ad.rewardvideo.RewardVideoAdLoader
import core.adsdk.library.ad.format.splash.SplashAd

class AdManagerHolder {

    private var isDebug = false
    private var gdtAppid = ""
    private var ttAppid = ""
    private var ksAppid = ""
    private var isShowDownload = true

    /**
     * Companion state outlives any single holder: once a channel's flag is set, later initSDK
     * calls from any instance skip that SDK.
     */
    companion object {
        /**
         * Set only through Builder.setApplication; reading it before then throws
         * UninitializedPropertyAccessException, so setApplication must precede initSDK.
         */
        lateinit var context: Application
        private var initGDT = false
        private var initKS = false
        private var initTouTiao = false
        var isShowDownloadHint = true
        var widthPx = ""

        fun builder(): Builder = Builder()

        fun needDownloadConfirm() = isShowDownloadHint
    }

    class Builder {
        /**
         * One holder per Builder: each setter writes into it, and build returns that same instance
         * every time.
         */
        private val adManagerHolder = AdManagerHolder()
        fun build() = adManagerHolder

        fun setApplication(context: Application): Builder {
            AdManagerHolder.context = context
            return this
        }

        fun setIsDebug(isDebug: Boolean): Builder {
            adManagerHolder.isDebug = isDebug
            return this
        }

        fun setGDTAppid(gdtAppid: String): Builder {
            adManagerHolder.gdtAppid = gdtAppid
            return this
        }

        fun setTtAppid(ttAppid: String): Builder {
            adManagerHolder.ttAppid = ttAppid
            return this
        }

        fun setKsAppid(ksAppid: String): Builder {
            adManagerHolder.ksAppid = ksAppid
            return this
        }

        fun setShowDownload(isShowDownloadHint: Boolean): Builder {
            adManagerHolder.isShowDownload = isShowDownloadHint
            return this
        }
    }

    @Synchronized
    private fun initADGDT(context: Context, appid: String) {
        // Skips the SDK call once an earlier call has set initGDT.
        if (initGDT) return
        //初始化广告SDK
        GDTAdSdk.init(
            context,
            appid
        )
        // The flag is set only after init returns, so if GDTAdSdk.init throws, a later initSDK
        // call tries again.
        initGDT = true
    }

    @Synchronized
    private fun initADKS(context: Context, appid: String, boolean: Boolean) {
        if (initKS) return
        // The app name comes from the app_name string resource, and the download notification bar
        // is always enabled.
        val config = SdkConfig.Builder()
            .appId(appid) // AppId，必填
            .appName(context.getString(R.string.app_name)) // 应用名称，必填
            .showNotification(true) // 是否展示下载通知条
            .debug(boolean) // 是否开启sdk调试日志，可选
            .build()
        KsAdSDK.init(context, config)
        initKS = true
    }

    @Synchronized
    private fun initADTouTiao(context: Context, appid: String) {
        if (initTouTiao) return
        TouTiaoInitializer.init(context, appid, isDebug)
        initTouTiao = true
    }

    fun initSDK() {
        context?.let { context ->
            isShowDownloadHint = isShowDownload
            // An empty app id means that channel is left alone. The !initGDT check here is
            // repeated inside the synchronized initializer.
            if (gdtAppid.isNotEmpty() && !initGDT) {
                initADGDT(context, gdtAppid)
            }
            if (ttAppid.isNotEmpty() && !initTouTiao) {
                initADTouTiao(context, ttAppid)
            }
            if (ksAppid.isNotEmpty() && !initKS) {
                initADKS(context, ksAppid, isDebug)
            }
            //初始化打印日志
            LogUtils.getConfig().setLogSwitch(isDebug)
            // The summary reports a channel as initialized whenever its app id is non-empty,
            // including when an earlier call had already initialized it.
            AdLogger.log(
                """
                广点通SDK              =${if (gdtAppid.isEmpty()) " 没有初始化" else "初始化成功 appid=$gdtAppid"}
                穿山甲SDK              =${if (ttAppid.isEmpty()) "没有初始化" else "初始化成功 appid=$ttAppid"}
                快手SDK                =${if (ksAppid.isEmpty()) "没有初始化" else "初始化成功= appid$ksAppid"}  
                是否显示下载弹窗        = $isShowDownloadHint 
                是否开启日志            =$isDebug
                """.trimIndent()
            )
        }
    }

    // 显示banner和splash 只能选在mFrameLayout
    fun loadAdAndShow(
        data: List<AdContentData>,
    ) {
        // adCount defaults to 1 in every overload that omits it. Passing no layout makes splash
        // and banner requests fail.
        loadAdAndShow(data, null, object : AdCallbacks() {}, 1)
    }

    // 显示banner和splash 只能选在mFrameLayout
    fun loadAdAndShow(
        data: List<AdContentData>,
        mFrameLayout: FrameLayout,
    ) {
        loadAdAndShow(data, mFrameLayout, object : AdCallbacks() {}, 1)
    }

    // 显示banner和splash 只能选在mFrameLayout
    fun loadAdAndShow(
        data: List<AdContentData>,
        adCallbacks: AdCallbacks,
    ) {
        loadAdAndShow(data, null, adCallbacks,1)
    }

    // 显示banner和splash 只能选在mFrameLayout
    fun loadAdAndShow(
        data: List<AdContentData>,
        mFrameLayout: FrameLayout?,
        adCallbacks: AdCallbacks,
    ) {
        loadAdAndShow(data, mFrameLayout, adCallbacks,1)
    }

    // 显示banner和splash 只能选在mFrameLayout
    fun loadAdAndShow(
        data: List<AdContentData>,
        adCallbacks: AdCallbacks,
        adCount: Int,
    ) {
        loadAdAndShow(data, null, adCallbacks, adCount)
    }

    // 显示banner和splash 只能选在mFrameLayout
    fun loadAdAndShow(
        listData: List<AdContentData>,
        mFrameLayout: FrameLayout?,
        adCallbacks: AdCallbacks,
        adCount: Int,
    ) {
        // Logs the whole list, although only its first element is used below.
        AdLogger.logData(listData)
        if (ObjectUtils.isEmpty(listData)) {
            // An empty list reports code -999 instead of an adLogId, since there is no entry to
            // take one from.
            adCallbacks.onFail(
                -999,
                "list is NULL",
                AdErrors.getInvalidParam()
            )
            return
        }
        val data = listData[0]
        // For an uninitialized channel this only logs and returns; adCallbacks receives neither
        // onFail nor any other call.
        if (data.adChannel == data.CHANNEL_TOUTIAO && !initTouTiao) {
            AdLogger.log("${data.CHANNEL_TOUTIAO}没有初始化")
            return
        }
        if (data.adChannel == data.CHANNEL_GDT && !initGDT) {
            AdLogger.log("${data.CHANNEL_GDT}没有初始化")
            return
        }
        if (data.adChannel == data.CHANNEL_KS && !initKS) {
            AdLogger.log("${data.CHANNEL_KS}没有初始化")
            return
        }
        // Fails with the no-context error when ActivityUtils.getTopActivity() returns null, before any ad is built.
        if (ActivityUtils.getTopActivity() == null) {
            adCallbacks.onFail(
                data.adLogId,
                " context is not NULL",
                AdErrors.getNoContext()
            )
            return
        }
        // Dispatches on the type constants of the same entry. A type that matches no branch loads
        // nothing and calls no callback.
        when (data.adType) {
            data.TYPE_SPLASH -> {
                // Splash and banner render into the supplied layout, so a null one fails with an
                // invalid-param error before any loader is created.
                if (mFrameLayout == null) {
                    adCallbacks.onFail(
                        data.adLogId,
                        "layout is not NULL",
                        AdErrors.getInvalidParam()
                    )
                    return
                }
                SplashAd(ActivityUtils.getTopActivity(), data, mFrameLayout, adCallbacks)
            }

            data.TYPE_BANNER -> {
                if (mFrameLayout == null) {
                    adCallbacks.onFail(
                        data.adLogId,
                        "layout is not NULL",
                        AdErrors.getInvalidParam()
                    )
                    return
                }
                BannerAdLoader(ActivityUtils.getTopActivity(), data, mFrameLayout, adCallbacks)
            }

            // Full video, rewarded and interstitial types take no layout, so mFrameLayout is
            // ignored for them.
            data.TYPE_VIDEO -> {
                FullVideoAdLoader(
                    ActivityUtils.getTopActivity(),
                    data,
                    adCallbacks
                )
            }

            data.TYPE_REWARDED -> {
                RewardVideoAdLoader(ActivityUtils.getTopActivity(), data, adCallbacks)
            }

            data.TYPE_INTERSTITIAL -> {
                InteractionAdLoader(ActivityUtils.getTopActivity(), data, adCallbacks)
            }

            data.TYPE_NEWINTERSTITIAL -> {
                NewInteractionAdLoader(ActivityUtils.getTopActivity(), data, adCallbacks)
            }

            // Feed and draw share one loader that receives adCount and the layout, which may be
            // null here.
            data.TYPE_FEED, data.TYPE_DRAW -> NativeExpressAdLoader(
                ActivityUtils.getTopActivity(),
                data,
                adCallbacks,
                adCount,
                mFrameLayout
            )
        }
    }
}
