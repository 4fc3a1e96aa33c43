package app.analytics

/** 任务类型
 *
 */
object ApplicationTypes {
    /**文件*/
    const val FILE = "application_file"
    /**证件扫描*/
    const val CERTIFICATES = "application_certificates"
    /**老照片修复 */
    const val OLD_PHOTO = "application_old_photo"
    /**批量扫描 */
    const val BATCH = "application_batch"
    /**翻译拍照打印 */
    const val PRINT = "application_print"
    /**翻译拍照手写 */
    const val HANDWRITING = "application_handwriting"
    /**表格识别 */
    const val FORM = "application_form"
    /**翻译拍照 */
    const val PHOTO_TRANSLATION = "application_photo_translation"
    /**PDF转wrod */
    const val PDF_TO_WORD = "application_pdf_to_word"
    /**PDF转excel */
    const val PDF_TO_EXCEL = "application_pdf_to_excel"
    /**PDF转长图 */
    const val PDF_TO_LONG_CHART = "application_pdf_to_long_chart"
    /**PDF转ppt */
    const val PDF_TO_PPT = "application_pdf_to_ppt"
    /**PDF转图片 */
    const val PDF_TO_IMG = "application_pdf_to_img"
    /**wrod转pdf */
    const val WORD_TO_PDF = "application_word_to_pdf"
    /**图片转pdf */
    const val IMG_TO_PDF = "application_img_to_pdf"
    /**图片转wrod */
    const val IMG_TO_WORD = "application_img_to_word"
    /**图片转excel */
    const val IMG_TO_EXCEL = "application_img_to_excel"
    /**证件照 */
    const val ID_PHOTO = "application_id_photo"
    /**二维码 */
    const val QR_CODE = "application_qr_code"
    /**压缩为文件 */
    const val COMPRESSION_TO_FILE = "application_compression_to_file"
    /**解压缩到文件 */
    const val DECOMPRESSION_TO_FILE = "application_decompression_to_file"
    /**pdf水印 */
    const val PDF_WATERMARK = "application_pdf_watermark"
    /**pdf压缩 */
    const val PDF_COMPRESS = "application_pdf_compress"
    /**pdf合并 */
    const val PDF_MERGE = "application_pdf_merge"
    /**pdf页面重新编排 */
    const val PDF_REARRANGES = "application_pdf_rearranges"
}
