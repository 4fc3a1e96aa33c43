/*
 * A bottom sheet that shows a file conversion in progress: a source icon set on the left and a
 * target icon set on the right, both chosen from the type string, a count of items, a percentage
 * pushed in by the caller, and cancel and complete buttons. onCreate runs initView, which fills
 * the count and icons, and then initData, which wires the buttons. Each button calls its
 * ProxyClick method and then dismisses the popup. The caller updates the progress text through
 * setProgress.
 */
package cn.cyroro.scanner.ui.xpop

import android.content.Context
import android.view.View
import cn.cyroro.scanner.R
import cn.cyroro.scanner.databinding.DialogPdfConversionBinding
import cn.cyroro.scanner.utils.setViewsOnClickNoRepeat
import cn.cyroro.scanner.utils.showMessage
import com.lxj.xpopup.core.BottomPopupView
import app.imageloader.ImageLoader

/**
 * 转化文件弹窗
 */
class FileConversionDialog(
    context: Context,
    var type: String,
    var count: Int,
    var proxyClick: ProxyClick
    ) : BottomPopupView(context) {

    /**
     * Bound lazily to popupImplView, which holds the layout named by getImplLayoutId; its first
     * use is in onCreate.
     */
    val mViewBind: DialogPdfConversionBinding by lazy {
        DialogPdfConversionBinding.bind(popupImplView)
    }

    /**
     * 小图列表
     */
    private val mSmallIcons = arrayListOf(
        R.mipmap.ic_word_small,
        R.mipmap.ic_excel_small,
        R.mipmap.ic_lpic_small,
        R.mipmap.ic_pic_small,
        R.mipmap.ic_pdf_small,
        R.mipmap.ic_ppt_small)

    /**
     * 进度中图列表
     */
    private val mInIcons = arrayListOf(
        R.mipmap.ic_word_in,
        R.mipmap.ic_excel_in,
        R.mipmap.ic_lpic_in,
        R.mipmap.ic_pic_in,
        R.mipmap.ic_pdf_in,
        R.mipmap.ic_ppt_in)

    /**
     * 大图列表
     */
    private val mBigIcons = arrayListOf(
        R.mipmap.ic_word_big,
        R.mipmap.ic_excel_big,
        R.mipmap.ic_lpic_big,
        R.mipmap.ic_pic_big,
        R.mipmap.ic_pdf_big,
        R.mipmap.ic_ppt_big)

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }

    /**
     * Picks one index for the source (left) and one for the target (right), then applies each to
     * all three icon lists. The lists share one order: 0 word, 1 excel, 2 long picture, 3 picture,
     * 4 pdf, 5 ppt. Example: "application_pdf_to_excel" gives left 4 and right 1, so PDF icons sit
     * on the left and Excel icons on the right.
     */
    private fun updateIcons() {
        var leftPosition = 0
        var rightPosition = 4
        when(type){
            "application_pdf_to_img" -> {
                leftPosition = 4
                rightPosition = 3
            }
            "application_pdf_to_ppt" -> {
                leftPosition = 4
                rightPosition = 5
            }
            "application_pdf_to_long_chart" -> {
                leftPosition = 4
                rightPosition = 2
            }
            "application_pdf_to_excel" -> {
                leftPosition = 4
                rightPosition = 1
            }
            "application_pdf_to_word" -> {
                leftPosition = 4
                rightPosition = 0
            }
            "application_word_to_pdf" -> {
                leftPosition = 0
                rightPosition = 4
            }
            else -> {
                // Any other type leaves left at 0 and sets right to 0, so both sides show the Word
                // icons.
                rightPosition = 0
            }
        }
        mViewBind.ivLeftSmall.setImageResource(mSmallIcons[leftPosition])
        mViewBind.ivLeftIn.setImageResource(mInIcons[leftPosition])
        mViewBind.ivLeftBig.setImageResource(mBigIcons[leftPosition])
        mViewBind.ivRightSmall.setImageResource(mSmallIcons[rightPosition])
        mViewBind.ivRightIn.setImageResource(mInIcons[rightPosition])
        mViewBind.ivRightBig.setImageResource(mBigIcons[rightPosition])
        // Loads the animation drawable that sits between the two icon sets through ImageLoader.
        ImageLoader.loadResource(context, R.drawable.convert_animation, mViewBind.ivConvertAnimation)
    }



    /**
     * One handler serves both buttons and tells them apart by comparing the clicked view. Each
     * branch calls proxyClick before dismiss, so the callback runs while the dialog is still open.
     */
    fun initData() {
        showMessage("Conversion_popups")
        setViewsOnClickNoRepeat(arrayOf<View>(mViewBind.tvTransformationCancel, mViewBind.tvTransformationComplete)) {
            when (it) {
                mViewBind.tvTransformationCancel -> {
                    showMessage("Conversion_cancel")
                    proxyClick.onCancel()
                    dismiss()
                }
                mViewBind.tvTransformationComplete -> {
                    showMessage("Conversion_remind")
                    proxyClick.onConfirm()
                    dismiss()
                }
            }
        }
    }

    fun initView() {
        // Shows count minus one, floored at 0: a count of 5 shows 4, and a count of 0 or below
        // shows 0.
        mViewBind.tvTransformationNum.text = String.format(context.getString(R.string.common_conversion_format_num), if (count > 0) count - 1 else 0)
        updateIcons()
    }

    fun setProgress(dialogProgress: Int) {
        // Written as given with a percent sign, so 42 shows "42%"; values outside 0..100 are not
        // clamped.
        mViewBind.tvTransformationProgress.text = "$dialogProgress%"
    }

    /**
     * Receives the dialog's button clicks: each method is called once per click, just before the
     * dialog dismisses.
     */
    interface ProxyClick{

        fun onConfirm()

        fun onCancel()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_pdf_conversion
}
