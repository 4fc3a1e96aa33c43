/*
 * Shows a flash-sale offer from an ActivityListEntity: its title, intro, user count and pay
 * coupons, with a three-hour countdown that dismisses the dialog when it ends. initView binds the
 * views that initData then fills, relying on the base class call order. Building the data stores a
 * flag per activity id in shared preferences and logs a display event with tag. The confirm button
 * and any coupon row call onConfirm without dismissing. The close icon calls onClose, logs and
 * dismisses. dismiss stops both the timer and the button animation.
 */
package cn.cyroro.scanner.widgets.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.FlashSaleAdapter
import cn.cyroro.scanner.entity.ActivityListEntity
import cn.cyroro.scanner.utils.formatDuration
import cn.cyroro.scanner.utils.setOnClick
import cn.cyroro.scanner.utils.showMessage
import cn.cyroro.scanner.utils.showViewDelayed
import cn.cyroro.scanner.utils.startScaleXWithDuration

import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter

import com.chad.library.adapter.base.listener.OnItemClickListener

import me.jessyan.autosize.utils.AutoSizeUtils

class PopupFlashSaleDialog(
    context: Context,
    val mData: ActivityListEntity,
    val tag: String,
    val proxyClick: FlashSaleDialogListener,
) : BaseCenterPopupView(context), OnItemClickListener {

    /**
     * Created at most once; the null check in initData keeps a repeated call from starting a
     * second timer.
     */
    var mCountDownTimer: CountDownTimer? = null
    var mCountTime: Long = 0
    /**
     * Held so dismiss can cancel the confirm button's scale animation.
     */
    var animatorScaleX: ObjectAnimator? = null

    lateinit var tv_description: TextView
    lateinit var tv_number: TextView
    lateinit var tv_count_down: TextView
    lateinit var rl_list: RecyclerView
    lateinit var iv_close: ImageView
    lateinit var btn_confirm: Button
    lateinit var tv_title: TextView

    override val layoutId: Int
        get() = R.layout.dialog_flash_sale

    /**
     * Rebuilds the whole countdown text: a fixed label, then the time in 17 dp bold red.
     */
    private fun setDownTime(time: String) {
        SpanUtils.with(tv_count_down).append("优惠结束倒计时：").append(time).setFontSize(17, true).setBold()
            .setForegroundColor(Color.parseColor("#FC3838")).create()
    }

    override fun initData() {
        val activityListEntity = mData
        tv_title.text = activityListEntity.title
        tv_description.text = activityListEntity.intro
        tv_number.text = "已有" + activityListEntity.peopleNumber + "人使用"
        rl_list.layoutManager = LinearLayoutManager(context)

        val adapter = FlashSaleAdapter()
        adapter.setList(activityListEntity.payCoupons)
        adapter.setOnItemClickListener(this)

        rl_list.adapter = adapter
        // Stores true under "flash_sale" plus the activity id, e.g. id 7 gives key "flash_sale7".
        SharedPreferencesHelper.put("flash_sale" + activityListEntity.id, true)

        // Passes 5000 ms to showViewDelayed for the close icon.
        iv_close.showViewDelayed(5000)
        if (mCountDownTimer == null) {
            // Always starts from 3 × 60 × 60 × 1000 = 10,800,000 ms, whatever the entity holds,
            // ticking every 64 ms.
            mCountDownTimer = object : CountDownTimer((3 * 60 * 60 * 1000).toLong(), 64) {
                override fun onTick(millisUntilFinished: Long) {
                    // Takes the hundreds and tens digits of the remaining milliseconds as
                    // two-digit centiseconds. For example, 10,799,936 gives substring(5, 7) =
                    // "93". Below 100 ms this part is dropped.
                    val s = millisUntilFinished.toString()
                    val msStr =
                        if (millisUntilFinished > 100) {
                            ":" + s.substring(s.length - 3, s.length - 1)
                        } else ""
                    // Whole seconds go to formatDuration with ":" as separator, and the
                    // centisecond digits are appended.
                    setDownTime(formatDuration(millisUntilFinished / 1000, ":") + msStr)
                }

                override fun onFinish() {
                    dismiss()
                }
            }
            mCountDownTimer?.start()
        }

        showMessage("${tag}_display")
        animatorScaleX = startScaleXWithDuration(btn_confirm, 1000)
        btn_confirm.setOnClick {
            proxyClick.onConfirm()
        }
        // Only this path dismisses the dialog; confirm leaves it open for the listener to handle.
        iv_close.setOnClick {
            proxyClick.onClose()
            showMessage("${tag}_close")
            dismiss()
        }
    }

    override fun initView() {
        tv_title = findViewById<TextView>(R.id.tv_title)
        tv_description = findViewById<TextView>(R.id.tv_description)
        tv_number = findViewById<TextView>(R.id.tv_number)
        tv_count_down = findViewById<TextView>(R.id.tv_count_down)
        rl_list = findViewById<RecyclerView>(R.id.rl_list)
        iv_close = findViewById<ImageView>(R.id.iv_close)
        btn_confirm = findViewById<Button>(R.id.btn_confirm)
    }

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 340f)
    }

    /**
     * Null-safe calls cover a dismiss before initData has created the timer or animator.
     */
    override fun dismiss() {
        super.dismiss()
        mCountDownTimer?.cancel()
        animatorScaleX?.cancel()
    }

    /**
     * Every coupon row acts like the confirm button; the position is ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        proxyClick.onConfirm()
    }

    interface FlashSaleDialogListener {
        fun onClose()
        fun onConfirm()
    }


}
