/*
 * A banner that tells the user a conversion failed, with a tappable phrase that calls a listener
 * the caller supplies. The caller adds it to a parent and calls showFailedHint with a name to
 * quote. The close button detaches it through removeFromParent.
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
 * @Description: 转换失败的提示View
 */
class ConvertFailedHintView : RelativeLayout {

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
     * showFailedHint sets this. CONVERT_FAILED is the only value of its enum.
     */
    var syncType: ConvertTypeView = ConvertTypeView.CONVERT_FAILED
    val binding = LayoutConvertHintViewBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_convert_failed_hint_view, this)
    )


    init {
        binding.ivConvertClose.setOnDebounceClick {
            removeFromParent()
        }
    }

    fun showFailedHint(str: String, onClick: FailedHintClickListener) {
        this.syncType = ConvertTypeView.CONVERT_FAILED
        // The text is hint_1, then the quoted str with hint_2 and two spaces, then hint_3.
        // setClickSpan colours the last appended part and makes only that part clickable, so only
        // hint_3 triggers onClick. create() writes the result into the text view.
        SpanUtils.with(binding.tvConvertHintStr)
            .append(context.getString(R.string.conver_failure_hint_1))
            .append("\"${str}\"${context.getString(R.string.conver_failure_hint_2)}  ")
            .append(context.getString(R.string.conver_failure_hint_3))
            .setClickSpan(Color.parseColor("#0084FF"), true) { onClick.onClick() }
            .create()
    }

    interface FailedHintClickListener {
        fun onClick()
    }

    enum class ConvertTypeView {
        CONVERT_FAILED,
    }
}
