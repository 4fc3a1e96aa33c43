/*
 * A banner reporting that a conversion succeeded, with a tappable "open" phrase that calls a
 * listener the caller supplies. The caller adds it to a parent and calls showSucceedHint with a
 * name to quote. The close button detaches it through removeFromParent.
 */
package cn.cyroro.scanner.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import cn.cyroro.scanner.R
import cn.cyroro.scanner.databinding.LayoutConvertHintViewBinding
import cn.cyroro.scanner.utils.setOnDebounceClick
import com.blankj.utilcode.util.SpanUtils
import app.util.removeFromParent

/**
 *
 * @Description: 转换成功的提示View
 */
class ConvertSucceedHintView : RelativeLayout {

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

    /**
     * showSucceedHint sets this. CONVERT_SUCCEED is the only value of its enum.
     */
    var syncType: ConvertTypeView = ConvertTypeView.CONVERT_SUCCEED
    val binding = LayoutConvertHintViewBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_convert_hint_view, this)
    )


    init {
        binding.ivConvertClose.setOnDebounceClick {
            removeFromParent()
        }
    }

    fun showSucceedHint(str: String, onClick: SucceedHintClickListener) {
        this.syncType = ConvertTypeView.CONVERT_SUCCEED
        // The text is the quoted str plus conver_succeed_hint and two spaces, then
        // common_now_open. setClickSpan applies only to that last part, so tapping it calls
        // onClick. For example, str report.pdf gives "report.pdf" and the hint, followed by the
        // clickable phrase in the colour #0084FF.
        SpanUtils.with(binding.tvConvertHintStr)
            .append("\"${str}\"${context.getString(R.string.conver_succeed_hint)}  ")
            .append(context.getString(R.string.common_now_open))
            .setClickSpan(Color.parseColor("#0084FF"), true) { onClick.onClick() }
            .create()
    }

    interface SucceedHintClickListener {
        fun onClick()
    }

    enum class ConvertTypeView {
        CONVERT_SUCCEED,
    }
}
