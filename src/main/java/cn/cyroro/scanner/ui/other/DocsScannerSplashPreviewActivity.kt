/*
 * Shows a sample-scan screen whose take button writes a bundled sample image to a file, makes it
 * the only entry in App.newFileEntities with auto-crop on, opens CropPreviewActivity and closes
 * itself. CropPreviewActivity tells these sample files apart by the "scanner_docs_splash" name
 * used to build the path.
 */
package cn.cyroro.scanner.ui.other

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import cn.cyroro.scanner.App
import cn.cyroro.scanner.R
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityDocsScannerSplashPreviewBinding
import cn.cyroro.scanner.utils.createImageFileEntity
import cn.cyroro.scanner.utils.setViewOnClickNoRepeat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import app.util.StatusBarUtils
import app.util.AppFileManager

class DocsScannerSplashPreviewActivity :
    BaseVBActivity<ActivityDocsScannerSplashPreviewBinding>() {

    override fun initStatusBar() {
        StatusBarUtils.setColor(this, Color.parseColor("#191819"), 0)
        StatusBarUtils.setStatusBarLightIcon(this)
    }

    override fun initView() {
        binding.ivLottieTake.setViewOnClickNoRepeat {
            val imgPath = AppFileManager.saveBitmapToFile(ImageUtils.getBitmap(R.mipmap.icon_docs_scanner_splash_sample),
                AppFileManager.getUseFilePath("scanner_docs_splash", ".jpg"))
            // Clearing first makes the sample the only and last entry, which CropPreviewActivity
            // reads with last(); the size passed is therefore 0.
            App.newFileEntities.clear()
            App.newFileEntities.add(createImageFileEntity(imgPath, 0, App.newFileEntities.size).apply { isAutoCrop = true })
            // Default withFlag is true, so a saved crop goes on to the details screen.
            CropPreviewActivity.startWithDocId(activity = this@DocsScannerSplashPreviewActivity)
            finish()
        }
    }

    override fun initData() {

    }

    companion object Starter {
        fun start(activity: Activity) {
            ActivityUtils.startActivity(
                Intent(
                    activity,
                    DocsScannerSplashPreviewActivity::class.java
                )
            )
        }
    }
}
