/*
 * Singleton that holds the WeChat open SDK IWXAPI. register creates the API, registers the app id,
 * and installs a receiver that registers again whenever WeChat sends its refresh broadcast.
 * sendAuthRequest sends a user-info login request and does nothing until register has set api.
 */
package com.daldero.library.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WxManagerHolder private constructor() {
    companion object {
        val instance: WxManagerHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WxManagerHolder()
        }
    }

    /**
     * Kept in a field so the receivers read the most recently registered app id.
     */
    private var appId = ""
    var api: IWXAPI? = null

    fun sendAuthRequest() {
        if (api == null) return
        val authReq = SendAuth.Req()
        authReq.scope = "snsapi_userinfo"
        // This fixed state string is sent with the request and returned in WeChat's response.
        authReq.state = "zj_sdk"
        api!!.sendReq(authReq)
    }

    fun register(context: Context, appId: String) {
        this.appId = appId
        val api = WXAPIFactory.createWXAPI(context, appId, true)
        api.registerApp(this.appId)
        // re-register whenever WeChat broadcasts that its app data was refreshed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    api.registerApp(this@WxManagerHolder.appId)
                }
            }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    api.registerApp(this@WxManagerHolder.appId)
                }
            }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
        }
        // api is published only after registration; until then sendAuthRequest returns early.
        this.api = api
    }
}
