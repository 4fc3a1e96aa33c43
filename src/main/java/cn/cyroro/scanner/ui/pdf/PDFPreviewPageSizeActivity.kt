/*
 * Lists the page sizes held by PDFConstants and lets a tap mark one of them. When the screen is
 * left through closeActivity, the marked entry's pdfId is stored as the page size. The choice
 * lives in two places: the select flags on the shared entries, and selectedIndex, which starts at
 * the first entry flagged select.
 */
package cn.cyroro.scanner.ui.pdf

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.cyroro.scanner.adapter.PDFPreviewPageSizeAdapter
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.common.PDFConstants
import cn.cyroro.scanner.databinding.ActivityPdfPreviewPageSizeBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.ActivityUtils

class PDFPreviewPageSizeActivity : BaseVBActivity<ActivityPdfPreviewPageSizeBinding>() {
    override fun closeActivity() {
        // Saves the size at selectedIndex, which starts at the stored size, so backing out without
        // a tap keeps it.
        PDFConstants.instance.setPageSize(pageSizes[selectedIndex].pdfId)
        finish()
    }

    companion object {
        fun start(activity: Activity) {
            ActivityUtils.startActivity(
                Intent(
                    activity,
                    PDFPreviewPageSizeActivity::class.java
                )
            )
        }
    }

    /**
     * The adapter holds the same entry objects, so setSelect changes here show after
     * notifyDataSetChanged.
     */
    private val pageSizes = PDFConstants.instance.pageSizeList
    /**
     * This is the position of the first flagged entry when the screen opens.
     */
    private var selectedIndex = pageSizes.indexOfFirst { it.select }
    private val adapter by lazy {
        PDFPreviewPageSizeAdapter().apply {
            setList(pageSizes)
            setOnItemClickListener { adapter, view, position ->
                onPageSizeClick(this, adapter, view, position)
            }
        }
    }

    override fun initData() {

    }

    override fun initView() {
        mViewBind.rlvList.let {
            it.layoutManager = LinearLayoutManager(this@PDFPreviewPageSizeActivity)
            it.adapter = adapter
        }
    }

    private fun onPageSizeClick(thisApply: PDFPreviewPageSizeAdapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every flag is cleared before the tapped one is set, so only one entry remains selected.
        // For example, tapping position 2 after position 0 leaves only entry 2 flagged.
        pageSizes.forEach {
            it.select = false
        }
        selectedIndex = position
        pageSizes[selectedIndex].select = true
        // The whole list is redrawn because both the old and the new row change.
        thisApply.notifyDataSetChanged()
    }
}
