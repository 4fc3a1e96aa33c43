/*
 * Shows a bottom sheet listing four fixed export options and reports the tapped row's position to
 * DocDetailsExportListener before closing. The adapter is built lazily with its rows and click
 * handler, then attached to the list in onCreate. The cancel button only closes the sheet and
 * calls no listener method.
 */
package cn.cyroro.scanner.ui.xpop

import android.annotation.SuppressLint
import android.content.Context
import app.util.ext.setupList
import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.DocDetailsExportAdapter
import cn.cyroro.scanner.databinding.DialogPopupDocDetailsExportBinding
import cn.cyroro.scanner.entity.DocDetailsExportItemData
import cn.cyroro.scanner.utils.ext.setOnClickNoRepeat
import com.lxj.xpopup.core.BottomPopupView

/**
 * 扫描详情导出功能列表弹窗
 */
@SuppressLint("ViewConstructor")
class DocDetailsExportDialog(context: Context,
                             val callback: DocDetailsExportListener
) : BottomPopupView(context) {

    val mViewBind by lazy { DialogPopupDocDetailsExportBinding.bind(popupImplView) }
    val mAdapter by lazy { DocDetailsExportAdapter().apply {
        // Row order fixes the meaning of the position passed to onExportSelected: 0 is a single
        // PDF, 1 is one PDF per image, 2 is images and 3 is a long image, so reordering these rows
        // changes what callers receive.
        setList(listOf(
            DocDetailsExportItemData(R.mipmap.popop_doc_details_exprot_pdf, "PDF的形式导出"),
            DocDetailsExportItemData(R.mipmap.popop_doc_details_exprot_pdfs, "每张图为单独的PDF导出"),
            DocDetailsExportItemData(R.mipmap.popop_doc_details_exprot_img, "图片的形式导出"),
            DocDetailsExportItemData(R.mipmap.popop_doc_details_exprot_long_img, "长图的形式导出"),
        ))
        setOnItemClickListener { _, _, position ->
            callback.onExportSelected(position)
            // dismiss() is qualified with the dialog, because inside apply a bare dismiss() would resolve
            // against the adapter first.
            this@DocDetailsExportDialog.dismiss()
        }
    } }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_doc_details_export
    }

    override fun onCreate() {
        super.onCreate()
        mViewBind.apply {
            btnCancel.setOnClickNoRepeat { dismiss() }
            rlvList.setupList()
            rlvList.adapter = mAdapter
        }
    }

    interface DocDetailsExportListener {
        fun onExportSelected(position: Int)
    }
}
