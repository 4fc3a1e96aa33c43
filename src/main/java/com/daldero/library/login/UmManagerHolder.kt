/*
 * Wraps the Umeng SDK. It provides preInit and init, QQ and WeChat platform credentials, and
 * third-party login. init turns on logging as requested, initializes the SDK for a phone device,
 * starts an asynchronous OAID lookup whose result reaches LoginLiveData, and enables automatic
 * page collection. login asks UMShareAPI for the platform's user info with authorization forced.
 * It then converts Umeng's result map into a fixed set of keys for ShareCallbacks, while start,
 * error and cancel events pass straight through.
 */
package com.daldero.library.login

import android.app.Activity
import android.content.Context

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import app.common.library.login.ShareCallbacks

class UmManagerHolder private constructor() {
    companion object {
        val instance: UmManagerHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UmManagerHolder()
        }

        /**
         * A null OAID becomes "", so observers always receive a string. postValue allows the
         * callback to arrive on any thread.
         */
        private fun postOaid(oaid: String?) {
            LoginLiveData.instanceHolder.oaidLiveData.postValue(oaid ?: "")
        }
    }

    fun init(
        context: Context,
        umAppkey: String,
        umChannel: String?,
        pushSecret: String?,
        showLog: Boolean
    ) {
        UMConfigure.setLogEnabled(showLog)
        UMConfigure.init(
            context, umAppkey, umChannel,
            UMConfigure.DEVICE_TYPE_PHONE, pushSecret
        )
        UMConfigure.getOaid(context, ::postOaid)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    fun login(context: Activity, platform: SHARE_MEDIA, umLoginCallbacks: ShareCallbacks) {
        val config = UMShareConfig()
        // Authorization is requested on every user-info fetch, not only on the first one.
        config.isNeedAuthOnGetUserInfo(true)
        val api = UMShareAPI.get(context)
        api.setShareConfig(config)
        api.getPlatformInfo(context, platform, object : UMAuthListener {
            override fun onStart(media: SHARE_MEDIA?) {
                umLoginCallbacks.onStart(media)
            }

            override fun onError(media: SHARE_MEDIA?, action: Int, throwable: Throwable?) {
                umLoginCallbacks.onError(media, action, throwable)
            }

            override fun onComplete(
                media: SHARE_MEDIA?,
                action: Int,
                data: MutableMap<String, String>?
            ) {
                // With null data the method returns without calling umLoginCallbacks, so the
                // caller gets no completion event.
                if (data == null) {
                    return
                }
                // Gender text maps to a number: "男" gives 1, "女" gives 2, and anything else gives
                // 0. A missing key yields the string "null", which also gives 0. The other fields
                // below likewise become "null" when absent.
                val sex = when (data["gender"].toString()) {
                    "男" -> 1
                    "女" -> 2
                    else -> 0
                }
                // The platform passed to login is reported, not the media value from this
                // callback.
                umLoginCallbacks.onComplete(
                    platform, hashMapOf(
                        "openid" to data["uid"].toString(),
                        "nickName" to data["name"].toString(),
                        "sex" to sex,
                        "avatar" to data["iconurl"].toString(),
                        "city" to data["city"].toString(),
                        "province" to data["province"].toString()
                    )
                )
            }

            override fun onCancel(media: SHARE_MEDIA?, action: Int) {
                umLoginCallbacks.onCancel(media, action)
            }
        })
    }

    fun preInit(context: Context, umAppkey: String, umChannel: String) {
        UMConfigure.preInit(context, umAppkey, umChannel)
    }

    /**
     * Sets the QQ app id and key and the file provider authority used for QQ sharing.
     */
    fun configureQq(qqAppid: String, qqKey: String, qqProvide: String) {
        PlatformConfig.setQQZone(qqAppid, qqKey)
        PlatformConfig.setQQFileProvider(qqProvide)
    }

    /**
     * Sets the WeChat app id and secret key and the file provider authority used for WeChat
     * sharing.
     */
    fun configureWeixin(wxAppid: String, wxKey: String, wxProvide: String) {
        PlatformConfig.setWeixin(wxAppid, wxKey)
        PlatformConfig.setWXFileProvider(wxProvide)
    }


}
