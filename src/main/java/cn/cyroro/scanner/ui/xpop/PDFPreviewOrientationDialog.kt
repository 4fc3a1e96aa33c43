/*
 * A centered popup that lists the page orientation choices from PDFConstants and lets the user
 * pick one. mData is read once when the dialog is built, and its select flags drive both the list
 * rows and the starting position. A tap moves the flag and selectPosition together. Confirm saves
 * the chosen entry's id through setPageOrientation, dismisses the popup and then calls the
 * callback.
 */
package cn.cyroro.scanner.ui.xpop

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.PDFPreviewOrientationAdapter
import cn.cyroro.scanner.common.PDFConstants
import cn.cyroro.scanner.databinding.DialogPopupPdfPreviewOrientationBinding
import cn.cyroro.scanner.entity.PDFPreviewOrientationEntity
import cn.cyroro.scanner.utils.setViewOnClickNoRepeat
import com.lxj.xpopup.core.CenterPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

class PDFPreviewOrientationDialog(context: Context, val callbark: OrientationCallback) : CenterPopupView(context) {

    val mViewBind: DialogPopupPdfPreviewOrientationBinding by lazy {
        DialogPopupPdfPreviewOrientationBinding.bind(popupImplView)
    }

    /**
     * 弹窗最大宽度
     */
    override fun getMaxWidth(): Int {
        // Caps the popup width at 270 dp, converted to pixels for the current screen.
        return AutoSizeUtils.dp2px(getContext(), 270F)
    }

    val mData: List<PDFPreviewOrientationEntity> = PDFConstants.instance.orientationList

    /**
     * Starts at the entry already marked selected, or 0 if none is, so confirming without a tap
     * saves the shown choice.
     */
    var selectPosition = mData.indexOfFirst { it.select }.coerceAtLeast(0)

    /**
     * A tap clears every select flag, sets the tapped one and redraws the whole list, so exactly
     * one row is marked. It also moves selectPosition so that confirm reads the same row.
     */
    val mAdapter: PDFPreviewOrientationAdapter by lazy {
        val adapter = PDFPreviewOrientationAdapter()
        adapter.setList(mData)
        adapter.setOnItemClickListener { _, _, position ->
            mData.forEach {
                it.select = false
            }
            selectPosition = position
            mData[position].select = true
            adapter.notifyDataSetChanged()
        }
        adapter
    }

    override fun onCreate() {
        super.onCreate()
        mViewBind.rlvList.apply {
            layoutManager = LinearLayoutManager(this@PDFPreviewOrientationDialog.context)
            adapter = mAdapter
        }
        mViewBind.btnComfirm.setViewOnClickNoRepeat {
            // The orientation is saved by the entity's id, not by its index. Saving comes before
            // dismiss and onConfirm, so the callback already sees the new orientation.
            PDFConstants.instance.setPageOrientation(mData[selectPosition].id)
            dismiss()
            callbark.onConfirm()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_popup_pdf_preview_orientation

    interface OrientationCallback {
        fun onConfirm()
    }
}
