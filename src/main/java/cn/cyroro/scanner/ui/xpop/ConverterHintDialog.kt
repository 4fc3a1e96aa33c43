/*
 * Shows a centered hint popup for one file-conversion type, taking its title text and background
 * image from the type string. onCreate fills the bound views and wires the confirm and close
 * buttons to the caller's ConverterHintListener. Each button reports one of the two listener
 * methods and then dismisses the popup.
 */
package cn.cyroro.scanner.ui.xpop

import android.annotation.SuppressLint
import android.content.Context
import cn.cyroro.scanner.R
import cn.cyroro.scanner.databinding.DialogPopupConverterHintDialogBinding
import cn.cyroro.scanner.utils.ext.setOnClickNoRepeat
import com.lxj.xpopup.core.CenterPopupView

/**
 * 功能转换提示弹窗
 */
@SuppressLint("ViewConstructor")
class ConverterHintDialog(
    context: Context,
    val type: String,
    val callbark: ConverterHintListener
) : CenterPopupView(context) {

    /**
     * Bound lazily to popupImplView, so it is first read inside onCreate, after super.onCreate()
     * has run.
     */
    val mViewBind by lazy { DialogPopupConverterHintDialogBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_converter_hint_dialog
    }

    override fun onCreate() {
        super.onCreate()
        mViewBind.apply {
            llConverterBg.setBackgroundResource(bgSrc)
            tvConverterName.text = titleStr
            // The listener is called before dismiss() so the callback runs while the dialog is still
            // attached.
            tvConfirm.setOnClickNoRepeat {
                callbark.onConfirm()
                dismiss()
            }
            // Close reports onCancel instead of onConfirm, then dismisses in the same order as
            // confirm.
            ivClose.setOnClickNoRepeat {
                callbark.onCancel()
                dismiss()
            }
        }
    }

    /**
     * A getter with no backing field, so it is recomputed on every read; any type not listed gives
     * an empty title.
     */
    private val titleStr: String
        get() = when (type) {
            "application_word_to_pdf" -> context.getString(R.string.pdf_to_word_hint)
            "application_pdf_to_img" -> context.getString(R.string.pdf_to_img_hint)
            "application_pdf_to_ppt" -> context.getString(R.string.pdf_to_ppt_hint)
            "application_pdf_to_long_chart" -> context.getString(R.string.pdf_to_long_img_hint)
            "application_pdf_to_excel" -> context.getString(R.string.pdf_to_excel_hint)
            "application_pdf_to_word" -> context.getString(R.string.pdf_to_word_hint)
            else -> ""
        }

    /**
     * Uses the same type keys as titleStr; an unlisted type gives 0, and setBackgroundResource(0)
     * leaves the view with no background drawable.
     */
    private val bgSrc: Int
        get() = when (type) {
            "application_word_to_pdf" -> R.mipmap.icon_word_to_pdf_hint_bg
            "application_pdf_to_img" -> R.mipmap.icon_pdf_to_img_hint_bg
            "application_pdf_to_ppt" -> R.mipmap.icon_pdf_to_ppt_hint_bg
            "application_pdf_to_long_chart" -> R.mipmap.icon_pdf_to_long_img_hint_bg
            "application_pdf_to_excel" -> R.mipmap.icon_pdf_to_excel_hint_bg
            "application_pdf_to_word" -> R.mipmap.icon_pdf_to_word_hint_bg
            else -> 0
        }

    /**
     * Implemented by the caller; one press of either button calls exactly one of these methods,
     * just before the popup closes.
     */
    interface ConverterHintListener {
        fun onConfirm()
        fun onCancel()
    }
}
