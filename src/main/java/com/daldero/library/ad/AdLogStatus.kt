/*
 * Codes for ad events, each carrying the integer status reported for it.
 */
package com.daldero.library.ad

enum class AdLogStatus(val status: Int) {
    AD_SHOW(1),
    AD_CLICK(2),
    AD_ERROR(3)
}
