/*
 * Shows a popup attached to an anchor view, capped at 351 dp wide, holding a ViewFlipper that
 * cycles through tip views. onCreate clears the flipper and adds the views built by flipperView in
 * order. It then sets a 3000 ms interval with left-in and left-out animations and starts flipping
 * at once.
 */
package cn.cyroro.scanner.ui.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import cn.cyroro.scanner.R
import cn.cyroro.scanner.databinding.DialogPopupDocDetailsTipBinding
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.AttachPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 扫描详情提示弹窗
 */
@SuppressLint("ViewConstructor")
class DocDetailsTipDialog(context: Context) : AttachPopupView(context) {

    val mViewBind by lazy { DialogPopupDocDetailsTipBinding.bind(popupImplView) }

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 351f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_doc_details_tip
    }

    override fun onCreate() {
        super.onCreate()
        mViewBind.apply {
            // Cleared first so the flipper holds only the views added below.
            tipLeftFlipper.removeAllViews()
            // Read once into a local, because each read of the getter inflates a new set of views.
            val flipperView = flipperView
            for (i in flipperView.indices) {
                val view = flipperView[i]
                tipLeftFlipper.addView(view)
            }
            tipLeftFlipper.setFlipInterval(3000)
            tipLeftFlipper.inAnimation = AnimationUtils.loadAnimation(context, R.anim.tip_left_in)
            tipLeftFlipper.outAnimation = AnimationUtils.loadAnimation(context, R.anim.tip_left_out)
            tipLeftFlipper.startFlipping()
        }
    }

    /**
     * 提示文案
     */
    private val flipperView: MutableList<View>
        get() {
            // Builds two pages from the same item layout. The first is added as inflated. The
            // second must have a TextView as its root, because its text is replaced with a span
            // whose last part is clickable.
            val data: MutableList<View> = ArrayList()
            val view = View.inflate(context, R.layout.item_viewflipper_tip_1, null)
            data.add(view)
            val tipTv = View.inflate(context, R.layout.item_viewflipper_tip_1, null) as TextView
            SpanUtils.with(tipTv)
                .append("多张图片可随意拼接在一张纸上   ")
                .append("立即体验")
                .setClickSpan(Color.parseColor("#5B86E5"), true, ToastOnClickListener())
                .create()
            data.add(tipTv)
            return data
        }

    /**
     * Click target of the span on the second tip page; it only shows a short toast.
     */
    class ToastOnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ToastUtils.showShort("jah")
        }
    }
}
