/*
 * Selectable page size around an iText Rectangle; pdfOrientation and select change in place.
 */
package cn.cyroro.scanner.entity

import com.itextpdf.text.Rectangle

class PDFPreviewPageSizeEntity(
    val pdfId: Int,
    val pdfSize: Rectangle,
    val sizeName: String,
    val sizeStr: String,
    var pdfOrientation: Int,
    var select: Boolean = false
)
