/*
 * A dismissible intro overlay for a camera mode, chosen by an integer doc type. The host registers
 * a CameraSplashListener through setProxyCall and then calls showSplash, which checks a per-type
 * preference and the splashRes table before showing anything. The confirm and close buttons act on
 * mDocType, hide the inner root and report onHide. mDocType is the state that showSplash shares
 * with both click handlers, so showSplash must run before either button is used.
 */
package cn.cyroro.scanner.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import cn.cyroro.scanner.R
import cn.cyroro.scanner.databinding.LayoutCameraSplashViewBinding
import cn.cyroro.scanner.ui.oldphoto.OldPhotoSplashPreview1Activity
import cn.cyroro.scanner.ui.other.DocsScannerSplashPreviewActivity
import cn.cyroro.scanner.ui.table.TableSplashPreviewActivity
import cn.cyroro.scanner.utils.setOnDebounceClick
import cn.cyroro.scanner.utils.showMessage
import com.android.library.utils.SharedPreferencesHelper
import app.util.ActivityHelper.getTopActivity

/**
 *
 * @Description: Splash 页面的控制View
 */
class CameraSplashView : RelativeLayout {
    /**
     * Current mode. Only showSplash sets it, and both button handlers read it, so a click before
     * any showSplash call acts as type 0.
     */
    var mDocType = 0
    /**
     * Background image per doc type. A type with no entry here makes showSplash hide the view:
     * showSplash(2) hides it and calls onHide.
     */
    val splashRes = mapOf(
        0 to R.mipmap.splash_camera_scan_file_bg,//文档扫描
        1 to R.mipmap.splash_camera_picture_reading_bg,//照片阅读
        3 to R.mipmap.splash_camera_photo_translate_bg,//照片翻译
        16 to R.mipmap.splash_camera_photo_old_repair,//旧照片修复
        14 to R.mipmap.splash_camera_table_bg,//表格纠偏
        4 to R.mipmap.splash_camera_qr_code_bg,//二维码
    )
    /**
     * Uses the same keys as splashRes. The strings are resolved once, when the view is built, from
     * the constructor's context.
     */
    val splashHint = mapOf(
        0 to context.getString(R.string.camera_splash_doc_content),
        1 to context.getString(R.string.camera_splash_ocr_content),
        3 to context.getString(R.string.camera_splash_translate_content),
        16 to context.getString(R.string.camera_splash_old_repair),
        14 to context.getString(R.string.camera_splash_table),
        4 to context.getString(R.string.camera_splash_qr_code),
    )
    /**
     * Optional host callback. While it is null, the view still shows and hides but notifies no
     * one.
     */
    private var proxyCall: CameraSplashListener? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    )

    var binding: LayoutCameraSplashViewBinding

    init {
        // Inflates the layout with this view as parent, then binds the resulting hierarchy.
        binding = LayoutCameraSplashViewBinding.bind(
            View.inflate(context, R.layout.layout_camera_splash_view, this)
        )
        binding.apply {
            // The confirm action depends on mDocType. Types 1 and 3 show a message and write the
            // preference. Types 16, 14 and 0 open a preview screen on the top activity. Type 4
            // only hides.
            tvSplashCameraConfirm.setOnDebounceClick {
                when (mDocType) {
                    1 -> {
                        showMessage("Word_photo_experience")
                        // Writes the camera_splash_<type> key that showSplash reads, for example
                        // camera_splash_1. Only types 1 and 3 write it anywhere in this view.
                        SharedPreferencesHelper.setBooleanValue(
                            "camera_splash_${mDocType}",
                            true,
                            false
                        )
                    }

                    3 -> {
                        showMessage("Translation_experience")
                        SharedPreferencesHelper.setBooleanValue(
                            "camera_splash_${mDocType}",
                            true,
                            false
                        )
                    }

                    16 -> {
                        OldPhotoSplashPreview1Activity.start(getTopActivity())
                    }

                    14 -> {
                        TableSplashPreviewActivity.start(getTopActivity())
                    }

                    0 -> {
                        //文档扫描单独处理
                        DocsScannerSplashPreviewActivity.start(getTopActivity())
                    }
                }
                // This hides the inner root, not this view itself. showSplash sets this view's own
                // visibility.
                rlSplashCameraRoot.visibility = View.GONE
                proxyCall?.onHide()
            }
            // Close shows a message only for types 14 and 0. For every type it hides the root and
            // reports onHide without writing the preference.
            ivSplashClose.setOnDebounceClick {
                when (mDocType) {
                    14 -> {
                        showMessage("Form_experience")
                    }

                    0 -> {
                        showMessage("Document_scan_experience")
                    }
                }
                rlSplashCameraRoot.visibility = View.GONE
                proxyCall?.onHide()
            }
        }
        // Consumes taps on the overlay background so they do not reach views underneath.
        binding.rlSplashCameraRoot.setOnClickListener {
            /*停止事件传递*/
        }
    }

    /**
     * The overlay is skipped if the key camera_splash_<docType> holds false or splashRes has no
     * entry for docType. The key is read with default true, so an unset key counts as not yet
     * seen. Both skip cases hide this view and call onHide.
     */
    fun showSplash(docType: Int) {
        this.mDocType = docType
        if (!(SharedPreferencesHelper.get(
                "camera_splash_${this.mDocType}",
                true
            ) as Boolean)
        ) {
            //已经体验过了
            visibility = View.GONE
            proxyCall?.onHide()
        } else {
            if (splashRes[this.mDocType] == null) {
                visibility = View.GONE
                proxyCall?.onHide()
                return
            }
            // onShow fires before the view becomes visible.
            proxyCall?.onShow()
            visibility = View.VISIBLE
            // This is non-null here because the missing-entry case returned above.
            val resId = splashRes[this.mDocType]!!
            binding.apply {
                ivSplashCameraBg.setBackgroundResource(resId)
                    // Types 14, 16 and 0 get the sample-photo label and show ivSplashCameraNoFile.
                    // Types 1, 3 and 4 get the common_try_now label with that image hidden. For
                    // example, showSplash(4) sets the QR hint and common_try_now.
                    when (this@CameraSplashView.mDocType) {
                    14 -> {
                        tvSplashCameraName.text = splashHint[this@CameraSplashView.mDocType]
                        tvSplashCameraConfirm.text = context.getString(R.string.camera_splash_phtot_sample)
                        ivSplashCameraNoFile.visibility = View.VISIBLE
                    }
                    16 -> {
                        tvSplashCameraName.text = splashHint[this@CameraSplashView.mDocType]
                        tvSplashCameraConfirm.text = context.getString(R.string.camera_splash_phtot_sample)
                        ivSplashCameraNoFile.visibility = View.VISIBLE
                    }
                    0 -> {
                        tvSplashCameraName.text = splashHint[this@CameraSplashView.mDocType]
                        tvSplashCameraConfirm.text = context.getString(R.string.camera_splash_phtot_sample)
                        ivSplashCameraNoFile.visibility = View.VISIBLE
                    }

                    else -> {
                        tvSplashCameraName.text = splashHint[this@CameraSplashView.mDocType]
                        tvSplashCameraConfirm.text = context.getString(R.string.common_try_now)
                        ivSplashCameraNoFile.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Hides only the inner root and does not notify the listener, unlike the button handlers.
     */
    fun hideRoot() {
        if (binding.rlSplashCameraRoot.visibility == View.VISIBLE) {
            binding.rlSplashCameraRoot.visibility = View.GONE
        }
    }

    fun setProxyCall(proxyCall: CameraSplashListener?) {
        this.proxyCall = proxyCall
    }


    /**
     * onShow comes from showSplash. onHide comes from both skip paths in showSplash and from both
     * buttons.
     */
    interface CameraSplashListener {
        fun onShow()
        fun onHide()
    }
}
