/*
 * Inputs are parsed into BigDecimal, so there is no floating-point error, and a malformed string
 * throws NumberFormatException.
 */
package app.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Exact decimal arithmetic on numbers held as strings (prices in cents, sizes in bytes); results
 * are rounded half up to the given number of decimals.
 */
object BigDecimalUtils {

    @JvmStatic
    fun divide(v1: String, v2: String, scale: Int): String =
        BigDecimal(v1).divide(BigDecimal(v2), scale, RoundingMode.HALF_UP).toPlainString()

    @JvmStatic
    fun divideStr(v1: String, v2: String, scale: Int): String = divide(v1, v2, scale)

    @JvmStatic
    fun subtract(v1: String, v2: String, scale: Int): String =
        BigDecimal(v1).subtract(BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString()
}

fun String.divideStr(v2: String, scale: Int): String = BigDecimalUtils.divide(this, v2, scale)

fun String.subtractStr(v2: String, scale: Int): String = BigDecimalUtils.subtract(this, v2, scale)
