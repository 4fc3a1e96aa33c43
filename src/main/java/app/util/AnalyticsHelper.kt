package app.util

import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvString

/**
 * 应用设置项，保存在 MMKV 的 app_settings 中
 */
object AnalyticsHelper : MMKVOwner("app_settings") {

    /**
     * These defaults apply until a value is written to app_settings.
     */
    var installTime by mmkvString("")
    var isNewVipIapType by mmkvBool(false)

    /**
     * Opens the app_settings store before the splash reads it.
     */
    @JvmStatic
    fun init() {
        kv
    }


}
