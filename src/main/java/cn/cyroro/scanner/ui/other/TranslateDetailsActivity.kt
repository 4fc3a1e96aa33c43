/*
 * Shows the OCR text of the first entry in App.newFileEntities in an editable field, lets the user
 * fold a sample photo of that entry in and out, and on confirm writes the edited text back into
 * the entry before opening TranslateActivity. initView binds the views and click handlers, and
 * initData loads the entry and calls onPullToggle once, so with an entry the screen opens with the
 * photo shown. The entry is shared state: this screen reads it from App and edits the same object
 * in place. The TranslateView callbacks for results and ads do nothing here.
 */
package cn.cyroro.scanner.ui.other

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import cn.cyroro.scanner.App
import cn.cyroro.scanner.R
import cn.cyroro.scanner.base.BaseActivity
import cn.cyroro.scanner.databinding.ActivityTranslateDetailsBinding
import cn.cyroro.scanner.db.NewFileEntity
import cn.cyroro.scanner.entity.AdContentEntity
import cn.cyroro.scanner.entity.BaiduFanyiEntity
import cn.cyroro.scanner.http.ErrorMessage
import cn.cyroro.scanner.utils.setViewOnClickNoRepeat
import cn.cyroro.scanner.utils.showMessage

import com.android.library.utils.BeanUtils
import com.android.library.utils.ToastHelper

import app.feature.contract.FeaturePresenter
import app.feature.contract.ViewContracts
import app.util.ImageLoader

import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide

class TranslateDetailsActivity : BaseActivity<ActivityTranslateDetailsBinding>(), ViewContracts.TranslateView {

    private var presenter: ViewContracts.PdfView? = null

    private var fileEntity: NewFileEntity? = null

    /**
     * 展开或收起样张图片
     */
    private fun onPullToggle() {
        // Without an entry there is no sample photo to show, so the toggle does nothing.
        if (fileEntity == null) return
        // Despite its name, expanded being true means the photos are currently hidden, so this
        // branch shows them; for example, the first call from initData takes this branch and
        // leaves expanded false.
        if (expanded) {
            llSamplePhotos.visibility = View.VISIBLE
            ivPullUp.visibility = View.GONE
            ivPullDown.visibility = View.VISIBLE
            // Relies on initData having set fileEntity; the check above returns when it has not.
            val photoUrl = fileEntity!!.preferredPath
            // Any path containing "http" goes through ImageLoader with localId; everything
            // else is treated as a local path.
            if (photoUrl.contains("http")) {
                ImageLoader.loadBitmapSimple(
                    this,
                    fileEntity!!.preferredPath,
                    ivSamplePhotos,
                    fileEntity!!.localId,
                    null)
            } else {
                Glide.with(this)
                    .load(fileEntity!!.preferredPath)
                    .into(ivSamplePhotos)
            }
            expanded = false
        } else {
            llSamplePhotos.visibility = View.GONE
            ivPullDown.visibility = View.GONE
            ivPullUp.visibility = View.VISIBLE
            expanded = true
        }
    }

    override fun initData() {
        // Only index 0 is used. An empty list shows an error toast and leaves fileEntity null,
        // which turns later toggles into no-ops and makes the next button's write-back do nothing.
        if (App.newFileEntities.size == 0) {
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure))
            return
        }
        fileEntity = App.newFileEntities[0]
        val rawText = fileEntity?.ocrResult
        if (!TextUtils.isEmpty(rawText)) {
            // tvContent is assigned in initView, so initView must have run before this or the
            // lateinit access throws; setSelection(0) places the cursor at the start of the text.
            tvContent.setText(rawText)
            tvContent.setSelection(0)
        }
        onPullToggle()
    }

    override fun initView() {
        FeaturePresenter(this)

        rlPullUpDown = findViewById(R.id.rl_pull_up_down)
        btnNext = findViewById(R.id.btn_next)
        tvContent = findViewById(R.id.tv_content)
        llSamplePhotos = findViewById(R.id.ll_sample_photos)
        ivPullUp = findViewById(R.id.iv_pull_up)
        ivPullDown = findViewById(R.id.iv_pull_down)
        ivSamplePhotos = findViewById(R.id.iv_sample_photos)

        rlPullUpDown.setViewOnClickNoRepeat {
            onPullToggle()
        }
        btnNext.setViewOnClickNoRepeat {
            showMessage("Translation_photo_start")
            if (TextUtils.isEmpty(tvContent.text.toString())) {
                ToastHelper.showDefaultToast("")
                return@setViewOnClickNoRepeat
            }
            // fileEntity is the same object as App.newFileEntities[0], so the edited text replaces
            // its ocrResult in place before the next screen opens.
            fileEntity?.ocrResult = tvContent.text.toString()
            TranslateActivity.startCreate(this)
        }
    }

    companion object {
        /**
         * Intent 入口
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, TranslateDetailsActivity::class.java)
            ActivityUtils.startActivity(intent)
        }
    }


    override fun setPresenter(presenter: ViewContracts.PdfView?) {
        this.presenter = BeanUtils.checkNotNull<ViewContracts.PdfView>(presenter)
    }


    override fun onError2(errorMessage: ErrorMessage?) {
        handleError(errorMessage)
    }

    override fun showFanyiResult(result: BaiduFanyiEntity?) {

    }

    override fun showAds(adContentEntities: List<AdContentEntity>?, position: String?) {

    }

    /**
     * Toggle state read by onPullToggle; it starts true so the first toggle shows the photo, then
     * flips on every call.
     */
    private var expanded = true
    lateinit var rlPullUpDown: RelativeLayout
    lateinit var btnNext: Button
    lateinit var tvContent: EditText
    lateinit var llSamplePhotos: LinearLayout
    lateinit var ivPullUp: ImageView
    lateinit var ivPullDown: ImageView
    lateinit var ivSamplePhotos: ImageView
    override fun getLayoutId(): Int {
        return R.layout.activity_translate_details
    }
}
