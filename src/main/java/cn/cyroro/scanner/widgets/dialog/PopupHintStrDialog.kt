/*
 * Shows a centered popup with a message, an optional title and a cancel/confirm button pair, with
 * texts taken from the constructor. initView binds the four text views, initData copies the
 * strings into them and hides the empty parts, and initListener wires both buttons to close the
 * popup and then notify the listener. initData and the color setters read the lateinit views, so
 * they work only after initView has run.
 */
package cn.cyroro.scanner.widgets.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import cn.cyroro.scanner.R
import cn.cyroro.scanner.utils.clickDebounced

class PopupHintStrDialog @JvmOverloads constructor(
    context: Context,
    var content: String = "",
    var leftStr: String = "取消",
    var rightStr: String = "确定",
    var titleStr: String = "",
    var proxyClick: ClickListener,
) : BaseCenterPopupView(context) {

    lateinit var describe: TextView
    lateinit var cancel: TextView
    lateinit var confirm: TextView
    lateinit var title: TextView

    override val layoutId: Int get() {
        return R.layout.layout_popup_hint_str
    }

    override fun initView() {
        describe = findViewById(R.id.describe)
        cancel = findViewById(R.id.cancel)
        confirm = findViewById(R.id.confirm)
        title = findViewById(R.id.title)
    }

    /**
     * Relies on initView having bound the views already; reading an unassigned lateinit field
     * throws.
     */
    override fun initData() {
        describe.text = content
        cancel.text = leftStr
        confirm.text = rightStr

        // The cancel button is hidden when it has no text
        cancel.visibility = if (TextUtils.isEmpty(cancel.text)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // A blank titleStr, including the default, sets the title to GONE so it takes no space in
        // the layout.
        if(!TextUtils.isEmpty(titleStr)){
            title.text = titleStr
            title.visibility = View.VISIBLE
        } else {
            title.visibility = View.GONE
        }
    }

    override fun initListener() {
        // The popup is dismissed before the listener runs, so the callback fires while the popup
        // is already closing.
        cancel.clickDebounced {
            dismiss()
            proxyClick?.let {
                it.cancel()
            }
        }
        confirm.clickDebounced {
            dismiss()
            proxyClick?.let {
                it.confirm()
            }
        }
    }

    /**
     * Takes a color resource id and resolves it through ContextCompat; it can be called only after
     * initView has bound cancel.
     */
    fun setLeftColor(@ColorRes color : Int) {
        cancel.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setRightColor(@ColorRes color : Int) {
        confirm.setTextColor(ContextCompat.getColor(context, color))
    }

    interface ClickListener {
        fun cancel()
        fun confirm()
    }
}
