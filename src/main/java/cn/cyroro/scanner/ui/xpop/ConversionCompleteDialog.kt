/*
 * Bottom sheet shown after a document conversion. It picks a result icon from the DocEntity type
 * code and forwards taps on close, open and share to the ConversionCallback, dismissing itself
 * only on close.
 */
package cn.cyroro.scanner.ui.xpop

import android.content.Context
import cn.cyroro.scanner.R
import cn.cyroro.scanner.databinding.DialogConversionCompleteBinding
import cn.cyroro.scanner.db.DocEntity
import cn.cyroro.scanner.utils.setViewsOnClickNoRepeat
import com.lxj.xpopup.core.BottomPopupView

/**
 * 转换完成
 */
class ConversionCompleteDialog(context: Context, var docEntity: DocEntity, var proxyClick: ConversionCallback) : BottomPopupView(context) {

    /**
     * Valid only after popupImplView has been inflated, so it is first used in onCreate.
     */
    val mViewBind: DialogConversionCompleteBinding by lazy {
        DialogConversionCompleteBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_conversion_complete
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initFormatIcon()
    }

    fun initFormatIcon() {
        // 按输出文档类型选择图标
        mViewBind.ivFormat.setImageResource(
            when (docEntity.type) {
                // Type codes 30 to 35 each map to one icon; any other code falls back to the Word
                // icon, the same as 30.
                30 -> R.mipmap.ic_word_finish
                31 -> R.mipmap.ic_excel_finish
                35 -> R.mipmap.ic_pdf_finish
                33 -> R.mipmap.ic_lpic_finish
                34 -> R.mipmap.ic_pic_finish
                32 -> R.mipmap.ic_ppt_finish
                else -> R.mipmap.ic_word_finish
            }
        )
    }

    fun initView() {
        mViewBind.apply {
            // Open and share leave the dialog showing; close calls onClose before dismissing.
            setViewsOnClickNoRepeat(arrayOf(ivClose, tvOpen, tvShare)) {
                when (it) {
                    ivClose -> {
                        proxyClick.onClose()
                        dismiss()
                    }
                    tvOpen -> {
                        proxyClick.onOpen()
                    }
                    tvShare -> {
                        proxyClick.onShare()
                    }
                }
            }
        }
    }

    /**
     * The host decides what open and share do.
     */
    interface ConversionCallback {
        fun onClose()
        fun onOpen()
        fun onShare()
    }
}
