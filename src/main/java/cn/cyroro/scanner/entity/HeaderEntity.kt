/*
 * Collects header values about the app and device through one shared, lazily created instance.
 */
package cn.cyroro.scanner.entity

import android.text.TextUtils
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.DeviceUtils

class HeaderEntity
{
    // zuid
    var zuid: String = ""
        get() = field.ifEmpty { "" }
    
    companion object
    {
        // The instance is created on first access and then reused.
        val instance by lazy { HeaderEntity() }
    }
    
    // 当前版本号
    val version: String by lazy {
        "1.3.5"
    }
    
    // 系统版本
    val system: String by lazy {
        "Android_" + DeviceUtils.getSDKVersionName()
    }
    
    // Android ID
    val adrid: String by lazy {
        val androidid = DeviceUtils.getUniqueDeviceId()
        // An empty device ID falls back to an empty string, cached after the first computation.
        if (TextUtils.isEmpty(androidid))
            ""
        else
            androidid
    }
    
    // 型号
    val model: String by lazy {
        val devicemodel = DeviceUtils.getModel()
        if (TextUtils.isEmpty(devicemodel))
            ""
        else
            devicemodel
    }
    
    // 语言
    val lang: String by lazy {
        "zh"
    }
    
    val sessionid: String
        get() {
            // Not lazy: this reads the stored cookie on every access, so updates to it show up.
            val cookie = SharedPreferencesHelper.getString("scanner_cookie")
            return if (TextUtils.isEmpty(cookie)) "" else cookie
    }

}
