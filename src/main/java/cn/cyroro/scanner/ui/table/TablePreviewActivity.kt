/*
 * Shows a preview screen for the table feature; its confirm button opens CameraActivity with
 * default settings. Showing the page and leaving it are each reported through showMessage.
 */
package cn.cyroro.scanner.ui.table

import android.app.Activity
import android.content.Intent

import cn.cyroro.scanner.R
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityTablePreviewBinding
import cn.cyroro.scanner.ui.other.CameraActivity
import cn.cyroro.scanner.utils.showMessage

import com.blankj.utilcode.util.ActivityUtils

class TablePreviewActivity : BaseVBActivity<ActivityTablePreviewBinding>() {

    companion object Launcher {

        fun start(activity: Activity) {
            ActivityUtils.startActivity(
                Intent(activity, TablePreviewActivity::class.java))
        }
    }
    /**
     * Runs the base closing first, then reports the return event.
     */
    override fun closeActivity() {
        super.closeActivity()
        showMessage("Form_return")
    }

    override fun initData() {}

    override fun initView() {
        showMessage("Form_effect_page")
        // The title is the camera_execl string followed by a fixed suffix.
        binding.titleBar.setTitle("${getString(R.string.camera_execl)}_2021.04.15  10:14:56")
        binding.btnComfirm.setOnClickListener {
            CameraActivity.startDefault(this)
        }
    }
}
