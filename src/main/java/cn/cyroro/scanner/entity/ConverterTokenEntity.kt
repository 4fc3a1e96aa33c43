/*
 * Holds a token together with the converter type it is used for.
 */
package cn.cyroro.scanner.entity

data class ConverterTokenEntity(
    val token: String,
    val converterType: String
)
