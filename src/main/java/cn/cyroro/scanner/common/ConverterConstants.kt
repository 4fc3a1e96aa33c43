/*
 * Shared string keys, a prefix and integer type codes 1 to 4; the lazy types list holds only 0.
 */
package cn.cyroro.scanner.common

object ConverterConstants {

    val types by lazy {
        listOf(0)
    }
    val typeKey = "converter_type"
    val prefix = "scaner_converter_"
    val pathTypeKey = "converter_path_type"
    val typeOne = 1
    val typeTwo = 2
    val typeThree = 3
    val typeFour = 4
}
