/*
 * Holds one store purchase option's text and whether it is selected.
 */
package cn.cyroro.scanner.entity

data class CommonBuyTypeStoreData(var text: String = "", var select: Boolean = false)
