/*
 * Selectable option; it is not a data class, so equality is by identity.
 */
package cn.cyroro.scanner.entity

class PDFPreviewOrientationEntity(
    val id: Int,
    val nameStr: String,
    var select: Boolean = false
)
