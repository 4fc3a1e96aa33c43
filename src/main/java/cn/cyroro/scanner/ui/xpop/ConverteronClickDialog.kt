/*
 * Shows a centered popup, capped at 280 dp wide, titled with the given name and offering open and
 * share actions. One click handler serves both buttons, tells the listener which one was pressed
 * and then dismisses the popup.
 */
package cn.cyroro.scanner.ui.xpop

import android.annotation.SuppressLint
import android.content.Context
import cn.cyroro.scanner.R
import cn.cyroro.scanner.databinding.DialogPopupConverterOnclickBinding
import cn.cyroro.scanner.utils.setViewsOnClickNoRepeat
import com.lxj.xpopup.core.CenterPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 转换文件打开或分享操作弹窗
 */
@SuppressLint("ViewConstructor")
class ConverteronClickDialog(
    context: Context,
    val name: String,
    val callbark: ConverteronClickListener
) : CenterPopupView(context) {

    val mViewBind by lazy { DialogPopupConverterOnclickBinding.bind(popupImplView) }

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context,280f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_converter_onclick
    }

    override fun onCreate() {
        super.onCreate()
        mViewBind.apply {
            tvTitle.text = name
            // The handler gets the clicked view and compares it with each button to choose between
            // onOpen and onShare; it dismisses in either case.
            setViewsOnClickNoRepeat(tvOpen, tvShare) {
                if (it == tvOpen) {
                    callbark.onOpen()
                } else if (it == tvShare) {
                    callbark.onShare()
                }
                dismiss()
            }
        }
    }

    interface ConverteronClickListener {
        fun onOpen()
        fun onShare()
    }
}
