/*
 * Data class holding one actionType string, with generated equality and copy.
 */
package cn.cyroro.scanner.entity

data class PushEntity(
    val actionType : String
)
