/*
 * Centered popup that shows a refund-policy notice, with the 24-hour span highlighted in blue, and
 * closes when its confirm button is tapped.
 */
package cn.cyroro.scanner.ui.xpop

import android.content.Context
import android.graphics.Color
import cn.cyroro.scanner.R
import cn.cyroro.scanner.databinding.DialogSubTipBinding
import cn.cyroro.scanner.utils.setViewOnClickNoRepeat
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView

class SubTipDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sub_tip
    }

    override fun onCreate() {
        DialogSubTipBinding.bind(popupImplView).apply {
            SpanUtils.with(tvTipText)
                .append("同一账户首次购买，支持")
                .append("24小时").setForegroundColor(Color.parseColor("#0053FF"))
                .appendLine("内无条件退款（工作日9:00-18:00联系在线客服）").appendLine()
                .append("非首次购买或超过24小时的退款决定权在示例应用团队。")
                .create()
            // The button only closes the popup; no result is passed back to the caller.
            btnConfirm.setViewOnClickNoRepeat {
                dismiss()
            }
        }
    }
}
