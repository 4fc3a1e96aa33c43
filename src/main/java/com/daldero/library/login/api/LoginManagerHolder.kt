/*
 * Holds the login settings in one lazily created instance, filled by chained setters that each
 * return the holder. init hands the settings over in a fixed order: UmManagerHolder init, then its
 * two platform configs, then WxManagerHolder registration. The order runs only on the first call.
 */
package com.daldero.library.login.api

import android.content.Context

import com.daldero.library.login.LoginLiveData
import com.daldero.library.login.UmManagerHolder
import com.daldero.library.login.WxManagerHolder

/**
 * Entry to the login SDKs: the setters collect the Umeng, QQ and WeChat settings and init starts
 * them once. Umeng then posts the device id (OAID) to LoginLiveData.oaidLiveData; a later init posts
 * the known one again.
 */
class LoginManagerHolder private constructor() {
    companion object {
        /**
         * SYNCHRONIZED makes concurrent first accesses share one instance.
         */
        val instanceLazy: LoginManagerHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginManagerHolder()
        }
    }

    private var context: Context? = null
    private var umAppkey = ""
    private var umChannel: String? = null
    private var umPushSecret: String? = null
    private var qqAppid = ""
    private var qqKey = ""
    private var qqProvider = ""
    private var wxAppid = ""
    private var wxSecret = ""
    private var wxProvider = ""
    private var debug = false
    private var initialized = false

    /**
     * Only the application context is kept, so this process-long holder does not hold on to a
     * screen.
     */
    fun setContext(context: Context) = apply { this.context = context.applicationContext }

    fun setUmConfig(appKey: String, channel: String?, pushSecret: String?) = apply {
        umAppkey = appKey
        umChannel = channel
        umPushSecret = pushSecret
    }

    fun setQqConfig(appId: String, appKey: String, provider: String) = apply {
        qqAppid = appId
        qqKey = appKey
        qqProvider = provider
    }

    fun setWxConfig(appId: String, secret: String, provider: String) = apply {
        wxAppid = appId
        wxSecret = secret
        wxProvider = provider
    }

    fun setDebug(debug: Boolean) = apply { this.debug = debug }

    @Synchronized
    fun init() {
        if (initialized) {
            // A splash started again in the same process waits for the device id once more.
            LoginLiveData.instanceHolder.oaidLiveData.value?.let { LoginLiveData.instanceHolder.oaidLiveData.postValue(it) }
            return
        }
        // setContext must have been called before the first init, or this throws
        // NullPointerException.
        val context = context!!
        // The flag is set before the SDK calls, so a later init does not repeat the setup even if
        // it failed partway.
        initialized = true
        UmManagerHolder.instance.init(context, umAppkey, umChannel, umPushSecret, debug)
        UmManagerHolder.instance.configureQq(qqAppid, qqKey, qqProvider)
        UmManagerHolder.instance.configureWeixin(wxAppid, wxSecret, wxProvider)
        WxManagerHolder.instance.register(context, wxAppid)
    }

    /**
     * What the WeChat login and bind buttons call: asks WeChat for a new grant; the unionId comes
     * back through LoginLiveData.messageLiveData.
     */
    fun logout() {
        WxManagerHolder.instance.sendAuthRequest()
    }
}
