/*
 * Shows the newest entry of App.newFileEntities in a crop view, lets the user adjust or reset its
 * four corners, then crops, saves and filters the image and writes the new paths and points back
 * into that same entry. initView sizes the view and registers this activity for crop-view
 * callbacks, and initData loads the bitmap. onImageFindPoint and onMoreUp keep the entry's auto
 * points and the cbSelect checkbox in step with the view. The Next button runs nextSave on a
 * background dispatcher. popOnFinish decides whether finish discards the entry (cancel) or keeps
 * it for the next screen (success). The companion's openDetailsNext flag, set by startWithDocId,
 * picks where a successful save goes.
 */
package cn.cyroro.scanner.ui.other

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.transition.Transition
import android.view.ViewGroup
import androidx.lifecycle.rxLifeScope
import cn.cyroro.scanner.App
import cn.cyroro.scanner.R
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityCropPreviewBinding
import cn.cyroro.scanner.utils.FilterManagerHolder
import cn.cyroro.scanner.utils.convertWithGson
import cn.cyroro.scanner.utils.ext.setOnClickNoRepeatAll
import cn.cyroro.scanner.utils.showMessage
import cn.cyroro.scanner.widgets.TitleBarView
import com.android.library.utils.BeanUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import cn.cyroro.scanner.widgets.cropImageView.CropImageView
import app.analytics.ImageEnhancer
import app.util.StatusBarUtils
import app.util.AppFileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements CropImageView.MoreTouchEvent so the crop view can report detected points and finished
 * drags back to this screen.
 */
class CropPreviewActivity : BaseVBActivity<ActivityCropPreviewBinding>(), CropImageView.MoreTouchEvent {

    /**
     * The entry being cropped is always the last one in App.newFileEntities; last() throws if the
     * list is empty, so callers must add an entry before starting this screen.
     */
    private val fileData by lazy { App.newFileEntities.last() }
    /**
     * Built on first use inside nextSave's background block; SYNCHRONIZED makes that first
     * creation thread-safe.
     */
    private val mFilterManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { FilterManagerHolder() }
    private val ivCropImage by lazy { binding.layoutCropImage.mCropImageView }

    private var docId = 0L//档案id
    /**
     * When true, finish removes the last entry of App.newFileEntities, which is the one fileData
     * points at; nextSave sets it false so the cropped entry survives.
     */
    private var popOnFinish = true

    override fun initStatusBar() {
        StatusBarUtils.setColor(this, Color.parseColor("#191819"), 0)
        StatusBarUtils.setStatusBarLightIcon(this)
    }

    /**
     * A cancelled screen leaves the list as it was before this screen opened, while a successful
     * save keeps the entry and closes with the fade animation.
     */
    override fun finish() {
        if (popOnFinish) {
            App.newFileEntities.removeAt(App.newFileEntities.size - 1)
            super.finish()
        } else {
            super.finish()
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        }
    }

    fun finishWithFlag(popOnFinish: Boolean = true) {
        this.popOnFinish = popOnFinish
        finish()
    }

    override fun initData() {
        if (fileData == null) return
        // Defaults to 0 when the launcher passed no id; it is only forwarded to
        // CropDetailsActivity.
        docId = intent.getLongExtra("docId", 0)

        binding.apply {

            // Decodes the entry's file on the main thread and hands the bitmap to the crop view.
            if (fileData.filePath.contains("scanner_docs_splash")) {
                val bitmap = ImageUtils.getBitmap(fileData.filePath)
                ivCropImage.setImageAndPoint(bitmap)
            } else {
                val bitmap = ImageUtils.getBitmap(fileData.filePath)
                ivCropImage.setImageAndPoint(bitmap)
            }

        }
    }

    override fun initEvent() {
        binding.apply {
            // One lambda handles all three views; it is the clicked view.
            setOnClickNoRepeatAll(btnNext, tvReset, cbSelect) {
                when (it) {
                    btnNext -> {
                        // Posting waits for layout before the crop animation starts; nextSave
                        // fires at transition start, so saving runs while the animation plays.
                        llBottomRoot.post {
                            layoutCropImage.setCropAnimationStart(object : Transition.TransitionListener {
                                override fun onTransitionStart(transition: Transition?) {
                                    nextSave()
                                }
                                override fun onTransitionPause(transition: Transition?) {}
                                override fun onTransitionResume(transition: Transition?) {}
                                override fun onTransitionEnd(transition: Transition?) {}
                                override fun onTransitionCancel(transition: Transition?) {}
                            })
                        }
                    }
                    tvReset -> {
                        showMessage("Document_scan_preview_all")
                        // Finishes with popOnFinish true, so the entry is dropped.
                        finishWithFlag()
                    }
                    cbSelect -> {
                        // The click has already toggled cbSelect, so resetCropArea reads the new
                        // checked state.
                        resetCropArea()
                    }
                }
            }
        }
    }

    override fun initView() {

        showMessage("Document_scan_preview")

        SpanUtils.with(binding.tvDescribe)
            .append(getString(R.string.gallery_crop_hint_1) + " ")
            .appendImage(R.mipmap.icon_crop_preview, 2)
            .append(" " + getString(R.string.gallery_crop_hint_2))
            .create()

        binding.apply {
            //跟随宽度获取4:3图片
            val screenWidth = ScreenUtils.getScreenWidth()
            val layoutParams: ViewGroup.LayoutParams = ivCropImage.layoutParams
            // Height is width times 4/3, e.g. a 1080 px wide screen gives a 1440 px tall crop
            // view.
            layoutParams.height = (screenWidth / 3.0 * 4).toInt()
            ivCropImage.layoutParams = layoutParams

            titleBar.setTitleBarClickListener(object : TitleBarView.TitleBarClickListener {
                override fun leftClick() {
                    finishWithFlag()
                }

                override fun rightClick() {
                }
            })

            ivCropImage.apply {
                // With no entries the listener is never registered, so the checkbox and auto
                // points are not updated.
                if (BeanUtils.isEmpty(App.newFileEntities)) return@apply
                setMoreTouchEvent(this@CropPreviewActivity)
            }
        }
    }

    /**
     * 重置选区
     */
    private fun resetCropArea() {
        // Unchecked restores the detected corners when isAutoPoints is 1 (null counts as -1,
        // giving the full image); checked selects the full image unless it is already selected.
        if (!binding.cbSelect.isChecked) {
            if ((fileData.isAutoPoints ?: -1) == 1)
                ivCropImage.setCropPoints(fileData.autoPoints.convertWithGson(Array<Point>::class.java))
            else
                ivCropImage.setFullImgCrop()
        } else {
            if (!ivCropImage.isMaxPoints) ivCropImage.setFullImgCrop()
        }
    }


    /**
     * 切割保存
     */
    fun nextSave() {
        if (fileData.filePath.contains("scanner_docs_splash")) {
            showMessage("Document_try_continue")
        } else {
            showMessage("Document_scan_preview_continue")
        }

        var path = ""

        rxLifeScope.launch {
            showCommonSubmitDialog("")
            withContext(Dispatchers.Default) {
                // A full-image selection skips cropping and reuses the existing file; any other
                // selection is cropped to cropPoints and saved as a new file.
                if (!ivCropImage.isMaxPoints) {
                    path = AppFileManager.saveBitmapWithTimestamp(
                        ImageEnhancer.cropBitmapRecycle(false, ivCropImage.bitmap, ivCropImage.cropPoints), true)
                } else {
                    path = fileData.filePath
                }
                val tt1 = System.currentTimeMillis()
                // Filters are produced from the final path, cropped or original.
                mFilterManager.saveAllFilters(this@CropPreviewActivity, path)
                val tt2 = System.currentTimeMillis() - tt1
                val filterTimeText = "滤镜完成时间=$tt2"
                // originalFilePath keeps the pre-crop path and indexPoints keeps the corners used,
                // so later screens can see both.
                fileData.apply {
                    originalFilePath = fileData.filePath
                    filePath = path
                    indexPoints = ivCropImage.cropPoints
                }
            }
            dismissCommonSubmiDialog()
            // openDetailsNext was set by the last startWithDocId call: true opens the details
            // screen, false returns resultCode to a caller that started this for a result.
            if (openDetailsNext) {
                CropDetailsActivity.start(this@CropPreviewActivity, docId)
                finishWithFlag(false)
            } else {
                setResult(resultCode)
                finishWithFlag(false)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        popOnFinish = true
    }

    /**
     * Marks the entry as having auto points and stores them as converted Point arrays, which
     * resetCropArea restores when the checkbox is cleared.
     */
    override fun onImageFindPoint() {
        binding.cbSelect.isChecked = ivCropImage.isMaxPoints
        fileData.apply {
            isAutoPoints = 1
            autoPoints = ivCropImage.cropPoints.convertWithGson(Array<Point>::class.java)
        }
    }

    override fun onShow() {}
    override fun onDismiss() {}
    /**
     * After a drag the selection may again cover the whole image, so the checkbox is re-synced.
     */
    override fun onMoreUp(mCropPoints: Array<Point>?) {
        //移动后 可能是最点点
        binding.cbSelect.isChecked = ivCropImage.isMaxPoints
    }

    /**
     * openDetailsNext is static, so it is shared by every instance and the most recent launch sets
     * it.
     */
    companion object Launcher {

        private const val requestCode = 523500
        fun getRequestCode() = requestCode
        private const val resultCode = 523501
        fun getResultCode() = resultCode
        private var openDetailsNext = true

        @JvmOverloads
        fun startWithDocId(
            activity: Activity, withFlag: Boolean = true, docId: Long = 0L
        ) {
            openDetailsNext = withFlag
            val intent = Intent(activity, CropPreviewActivity::class.java)
            intent.putExtra("docId", docId)

            // Without the flag the screen starts for a result with requestCode, and nextSave
            // replies with resultCode.
            if (withFlag) {
                ActivityUtils.startActivity(intent)
            } else {
                ActivityUtils.startActivityForResult(activity, intent, getRequestCode())
            }

            activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        }
    }
}
