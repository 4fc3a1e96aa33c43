/*
 * Shows a centered popup asking whether to quit the app, with the app's name taken from the
 * app_name string. Taps on either button go to a ConfirmListener supplied by the caller, and the
 * popup closes after either choice.
 */
package cn.cyroro.scanner.ui.xpop

import android.content.Context
import android.view.View

import cn.cyroro.scanner.R
import cn.cyroro.scanner.databinding.DialogAppOutBinding
import cn.cyroro.scanner.utils.setViewsOnClickNoRepeat

import com.lxj.xpopup.core.CenterPopupView

import me.jessyan.autosize.utils.AutoSizeUtils

class AppOutHintDialog(context: Context, val listener: ConfirmListener) : CenterPopupView(context) {
    /**
     * Bound lazily to popupImplView, so it is first read in onCreate, after the layout from
     * getImplLayoutId has been inflated.
     */
    val mViewBind by lazy {
        DialogAppOutBinding.bind(popupImplView)
    }

    override fun onCreate() {
        val mViewBind = mViewBind
        mViewBind.tvDescribe.text = "是否确认退出${context.getString(R.string.app_name)}？"
        // Notify the listener for the pressed button, then close the popup
        arrayOf<View>(
            mViewBind.btnConfirm,
            mViewBind.btnCancel
        ).setViewsOnClickNoRepeat {
            when (it) {
                mViewBind.btnCancel -> {
                    listener.doCancel()
                }

                mViewBind.btnConfirm -> {
                    listener.doConfirm()
                }
            }
            // Runs after either listener call, so the popup closes whichever button was pressed.
            dismiss()
        }

    }

    /**
     * Caps the popup width at 288 dp, converted to pixels for the current context.
     */
    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 288F)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_app_out
    }

    interface ConfirmListener {
        fun doCancel()

        fun doConfirm()
    }
}
