/*
 * Shows a centered popup with an image, a message and cancel/confirm buttons that close it and
 * then notify the listener. Here the views are looked up in initData rather than initView, so
 * initData must run before initListener touches the lateinit buttons.
 */
package cn.cyroro.scanner.widgets.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import cn.cyroro.scanner.R
import cn.cyroro.scanner.utils.clickDebounced

class PopupIconHintDialog(
    context: Context,
    var icon: Int,
    var content: String,
    var leftStr: String = "取消",
    var rightStr: String = "确定",
    val proxyClick: ClickListener,
) : BaseCenterPopupView(context) {

    lateinit var describe: TextView
    lateinit var cancel: TextView
    lateinit var confirm: TextView
    lateinit var iv_icon: ImageView

    override val layoutId: Int get() {
        return R.layout.layout_popup_icon_hint
    }

    override fun initView() {
    }

    /**
     * The icon must be a drawable resource id, because it is passed straight to setImageResource.
     */
    override fun initData() {
        describe = findViewById(R.id.describe)
        cancel = findViewById(R.id.cancel)
        confirm = findViewById(R.id.confirm)
        iv_icon = findViewById(R.id.iv_icon)

        describe.text = content
        cancel.text = leftStr
        confirm.text = rightStr

        iv_icon.setImageResource(icon)
    }

    override fun initListener() {
        // Each button first dismisses the popup, then calls exactly one of the two listener
        // methods.
        cancel.clickDebounced {
            dismiss()
            proxyClick.cancel()
        }
        confirm.clickDebounced {
            dismiss()
            proxyClick.confirm()
        }
    }

    interface ClickListener {
        fun cancel()
        fun confirm()
    }
}
