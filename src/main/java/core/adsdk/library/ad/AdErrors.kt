/*
 * Returns the error codes for an invalid parameter and for a missing context, both read from
 * AdConfig.
 */
package core.adsdk.library.ad

import ad.config.AdConfig

/**
 * Error codes the ad manager reports before any SDK is asked.
 */
object AdErrors {
    fun getInvalidParam() = AdConfig.idFourth

    fun getNoContext() = AdConfig.idFifth
}
