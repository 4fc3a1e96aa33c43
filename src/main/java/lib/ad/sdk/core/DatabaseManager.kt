/*
 * Passes event messages through to AdLogger and returns three fixed failure codes from AdConfig:
 * the default one, a render failure and no ad.
 */
package lib.ad.sdk.core

import ad.config.AdConfig
import core.adsdk.library.ad.log.AdLogger

/**
 * Ad event log and the codes of failures the SDKs report without a code of their own.
 */
object DatabaseManager {
    fun log(msg: String) = AdLogger.log(msg)

    fun defaultErrorCode() = AdConfig.idMain

    fun renderFailCode() = AdConfig.idSecond

    fun noAdCode() = AdConfig.idThird
}
