package app.util

import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.b
import com.dylanc.mmkv.q

/**
 * 应用设置项，保存在 MMKV 的 app_settings 中
 */
object AnalyticsHelper : MMKVOwner("app_settings") {

    /**
     * These defaults apply until a value is written to app_settings.
     */
    var installTime by q("")
    var isNewVipIapType by b(false)


}
