/*
 * Writes ad messages as debug lines, and objects as JSON, under AdConfig.tag through LogUtils.
 */
package core.adsdk.library.ad.log

import ad.config.AdConfig
import com.blankj.utilcode.util.LogUtils

/**
 * Ad log lines under the lib-ad tag; written only while LogUtils logging is switched on.
 */
object AdLogger {
    fun log(msg: String) {
        LogUtils.dTag(AdConfig.tag, msg)
    }

    fun logData(data: Any) {
        LogUtils.json(AdConfig.tag, data)
    }
}
