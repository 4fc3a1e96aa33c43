package cn.cyroro.scanner.entity

import pdf.kit.geom.PdfPageSize

/**
 * pdfOrientation and select are mutable; other fields stay fixed once the entry is built.
 */
class PDFPreviewPageSizeEntity(
    val pdfId: Int,
    val pdfSize: PdfPageSize,
    val sizeName: String,
    val sizeStr: String,
    var pdfOrientation: Int,
    var select: Boolean = false
)
