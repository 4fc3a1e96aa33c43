/*
 * Dialog that asks whether to close a flash sale. Each of its two buttons reports to the given
 * listener and then dismisses the dialog.
 */
package cn.cyroro.scanner.widgets.dialog

import android.content.Context
import android.widget.TextView

import cn.cyroro.scanner.R
import cn.cyroro.scanner.utils.setOnClick

class PopupFlashSaleCloseDialog(context: Context, var proxyClick: CloseDialogListener) : BaseCenterPopupView(context) {
    override fun initView() {
        // The listener is called before dismiss(), for both the cancel and confirm buttons.
        findViewById<TextView>(R.id.tv_cancle).setOnClick {
            proxyClick.onCancel()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClick {
            proxyClick.onConfirm()
            dismiss()
        }
    }

    override fun initData() {
    }

    override val layoutId: Int
        get() = R.layout.dialog_flash_sale_close

    /**
     * One callback per button; the dialog dismisses itself after either one.
     */
    interface CloseDialogListener {
        fun onCancel()
        fun onConfirm()
    }
}
