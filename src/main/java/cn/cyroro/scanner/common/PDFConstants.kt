/*
 * Singleton holding PDF page settings: five fixed page sizes and three orientations, with the
 * chosen index of each and a margin flag kept in SharedPreferences. The getters read the stored
 * values again on each access. The list getters reset the select flags on the shared entity
 * objects, so a list handed out earlier also changes on the next call. The setters only write
 * preferences, and a change shows up on the next read.
 */
package cn.cyroro.scanner.common

import cn.cyroro.scanner.R
import cn.cyroro.scanner.entity.PDFPreviewOrientationEntity
import cn.cyroro.scanner.entity.PDFPreviewPageSizeEntity
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.StringUtils
import com.itextpdf.text.PageSize
import kotlin.LazyThreadSafetyMode

class PDFConstants private constructor() {

    private val mPageSize by lazy {
        listOf(
            PDFPreviewPageSizeEntity(0, PageSize.A3, "A3", "29.7cm x 42.0cm", 0),
            PDFPreviewPageSizeEntity(1, PageSize.A4, "A4", "21.0cm x 29.7cm", 0),
            PDFPreviewPageSizeEntity(2, PageSize.A5, "A5", "14.8cm x 21.0cm", 0),
            PDFPreviewPageSizeEntity(3, PageSize.B4, "B4", "25.0cm x 35.3cm", 0),
            PDFPreviewPageSizeEntity(4, PageSize.B5, "B5", "17.6cm x 25.0cm", 0),
        )
    }

    private val mPageOrientation by lazy {
        listOf(
            PDFPreviewOrientationEntity(0, StringUtils.getString(R.string.pdf_page_direction_auto_adjust),true),
            PDFPreviewOrientationEntity(1, StringUtils.getString(R.string.pdf_page_direction_vertical)),
            PDFPreviewOrientationEntity(2, StringUtils.getString(R.string.pdf_page_direction_horizontal)),
        )
    }

    private val orientationIndex: Int get() = SharedPreferencesHelper.get("pdf_page_orientation", 0) as Int
    /**
     * The defaults are orientation 0 (auto adjust) and page size 1 (A4). The getters index the
     * lists directly, so stored values must stay within 0..2 and 0..4.
     */
    private val pageSizeIndex: Int get() = SharedPreferencesHelper.get("pdf_page_size", 1) as Int

    val isPageMargin: Boolean get() = SharedPreferencesHelper.get("pdf_page_margin", true) as Boolean

    val selectedOrientation get() = mPageOrientation[orientationIndex]

    val orientationList: List<PDFPreviewOrientationEntity>
        get() {
            val index = orientationIndex
            // For example, a stored index of 2 clears entries 0 and 1, including entry 0's initial
            // true, and marks only the horizontal entry.
            mPageOrientation.forEach { orientationEntity -> orientationEntity.select = false }
            mPageOrientation[index].select = true
            return mPageOrientation
        }

    val selectedPageSize get() = mPageSize[pageSizeIndex]

    val pageSizeList: List<PDFPreviewPageSizeEntity>
        get() {
            val index = pageSizeIndex
            mPageSize.forEach { pageSizeEntity -> pageSizeEntity.select = false }
            mPageSize[index].select = true
            return mPageSize
        }

    fun setPageMargin(isPageMargin: Boolean) {
        SharedPreferencesHelper.put("pdf_page_margin", isPageMargin)
    }

    fun setPageOrientation(index: Int) {
        SharedPreferencesHelper.put("pdf_page_orientation", index)
    }

    fun setPageSize(index: Int) {
        SharedPreferencesHelper.put("pdf_page_size", index)
    }

    companion object {
        /**
         * SYNCHRONIZED mode means concurrent first accesses still create only one instance.
         */
        val instance by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            PDFConstants()
        }
    }
}
