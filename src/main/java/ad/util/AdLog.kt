package ad.util

import com.blankj.utilcode.util.LogUtils
import ad.config.AdConfig

inline fun logString(string: String) {
    // Nothing is logged here; only the tag is read.
    AdConfig.tag
}
inline fun logInt(i: Int) {
    // Nothing is logged here; only the tag is read.
    AdConfig.tag
}

/**
 * Only logObject forwards to LogUtils, under the lib-ad tag.
 */
inline fun logObject(any: Any) {
    LogUtils.json(AdConfig.tag, any)
}
