/*
 * Shows and edits the PDF preview settings held in PDFConstants.instance. The margin switch writes
 * its value straight away, the page-size row opens PDFPreviewPageSizeActivity, and the orientation
 * row opens a popup dialog. The summary texts are read back from PDFConstants in onResume, so a
 * size picked in the other screen shows on return. They are also refreshed when the orientation
 * dialog confirms, because a popup does not resume the activity.
 */
package cn.cyroro.scanner.ui.pdf

import android.app.Activity
import android.content.Intent
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.common.PDFConstants
import cn.cyroro.scanner.databinding.ActivityPdfPreviewSettingBinding
import cn.cyroro.scanner.ui.xpop.PDFPreviewOrientationDialog
import cn.cyroro.scanner.utils.setViewsOnClickNoRepeat
import cn.cyroro.scanner.utils.showPopup
import com.suke.widget.SwitchButton
import com.blankj.utilcode.util.ActivityUtils

class PDFPreviewSettingActivity : BaseVBActivity<ActivityPdfPreviewSettingBinding>(),
    SwitchButton.OnCheckedChangeListener {

    companion object Launcher {

        fun start(activity: Activity) {
            Intent(activity, PDFPreviewSettingActivity::class.java).also {
                ActivityUtils.startActivity(it)
            }
        }
    }

    private fun updateSummaryText() {
        val pdfPageSize = PDFConstants.instance.selectedPageSize
        // Joins the size name and the size string with two spaces into one label.
        mViewBind.tvPdfPageSize.text = "${pdfPageSize.sizeName}  ${pdfPageSize.sizeStr}"
        val orientation = PDFConstants.instance.selectedOrientation
        mViewBind.tvPdfPageOrientation.text = orientation.nameStr
    }

    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        PDFConstants.instance.setPageMargin(isChecked)
    }

    override fun initData() {
    }

    override fun initView() {
        // The stored value is set before the listener is attached, so loading it does not write it
        // back through onCheckedChanged.
        mViewBind.switchView.isChecked = PDFConstants.instance.isPageMargin
        mViewBind.switchView.setOnCheckedChangeListener(this)
        setViewsOnClickNoRepeat(arrayOf(mViewBind.rlLayoutPageSize, mViewBind.rlLayoutOrientation)) {
            when {
                it == mViewBind.rlLayoutPageSize -> {
                    PDFPreviewPageSizeActivity.start(this)
                }

                it == mViewBind.rlLayoutOrientation -> {
                    showPopup(
                        this, PDFPreviewOrientationDialog(this,
                            object : PDFPreviewOrientationDialog.OrientationCallback {
                                override fun onConfirm() {
                                    // Needed here because closing the popup does not trigger
                                    // onResume, so the orientation label would otherwise stay
                                    // stale.
                                    updateSummaryText()
                                }
                            })
                    )
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        updateSummaryText()
    }
}
