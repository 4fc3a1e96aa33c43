/*
 * Confirms whether the user gives up the current flash sale, showing the coupons held by
 * FlashSaleRepository and counting down its remaining downCount milliseconds. If the repository
 * has no entity, the list stays empty and no timer runs. Both buttons go through onClick, which
 * notifies the listener, logs a button-specific event and dismisses. The timer's end also
 * dismisses, and dismiss cancels the timer.
 */
package cn.cyroro.scanner.widgets.dialog

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.flashsale.FlashSaleRepository
import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.FlashSaleAdapter
import cn.cyroro.scanner.utils.formatDuration
import cn.cyroro.scanner.utils.showMessage

import com.blankj.utilcode.util.SpanUtils

import me.jessyan.autosize.utils.AutoSizeUtils

class PopupFlashSaleHintDialog(context: Context, val proxyClick: HintDialogListener) : BaseCenterPopupView(context), View.OnClickListener {
    /**
     * Nullable because findViewById returns null when the layout lacks the id; each use checks
     * first.
     */
    var rl_list: RecyclerView? = null
    var btn_cancel: Button? = null
    var btn_confirm: Button? = null
    var tv_count_down: TextView? = null
    var mCountDownTimer: CountDownTimer? = null

    override fun initData() {
        val flashSaleEntity = FlashSaleRepository.activityListEntity

        if (flashSaleEntity != null) {
            if (rl_list != null) {
                rl_list!!.layoutManager = LinearLayoutManager(context)
            }
            if (rl_list != null) {
                val adapter = FlashSaleAdapter()
                adapter.setList(flashSaleEntity.payCoupons)
                rl_list!!.adapter = adapter
            }

            // A timer starts only when none exists and downCount is positive. With zero or less,
            // no countdown text is ever set.
            if (mCountDownTimer == null && flashSaleEntity.downCount > 0) {
                mCountDownTimer = object : CountDownTimer(
                    flashSaleEntity.downCount, 62
                ) {
                    override fun onTick(t: Long) {
                        // Same centisecond digits as the main dialog, e.g. t = 4,567 gives
                        // substring(1, 3) = "56".
                        val s = t.toString()
                        val msStr =
                            if (t > 100) ":" + s.substring(s.length - 3, s.length - 1) else ""
                        // Ticks every 62 ms, so the shown centiseconds change nearly every frame.
                        setDownTime(formatDuration(t / 1000, ":") + msStr)
                    }

                    override fun onFinish() {
                        dismiss()
                    }
                }
                mCountDownTimer?.start()
            }
        }
    }

    override fun initListener() {
        if (btn_cancel != null) {
            btn_cancel!!.setOnClickListener(this)
        }
        if (btn_confirm != null) {
            btn_confirm!!.setOnClickListener(this)
        }
    }

    override fun initView() {
        rl_list = findViewById(R.id.rl_list)
        btn_cancel = findViewById(R.id.btn_cancel)
        btn_confirm = findViewById(R.id.btn_confirm)
        tv_count_down = findViewById(R.id.tv_count_down)
    }

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 340f)
    }

    override val layoutId: Int
        get() = R.layout.dialog_flash_sale_hint

    private fun setDownTime(time: String) {
        SpanUtils.with(tv_count_down).append("优惠结束倒计时：").append(time).setFontSize(17, true).setBold()
            .setForegroundColor(Color.parseColor("#FC3838")).create()
    }

    override fun dismiss() {
        super.dismiss()
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
    }

    /**
     * Views are compared by reference. dismiss() runs after either button and also when v matches
     * neither.
     */
    override fun onClick(v: View?) {
        if (v == btn_cancel) {
            proxyClick.onCancel()
            showMessage("Coupons_confirm_abandon")
        } else if (v == btn_confirm) {
            proxyClick.onConfirm()
            showMessage("Coupons_confirm_ensure")
        }
        dismiss()
    }

    interface HintDialogListener {
        fun onCancel()
        fun onConfirm()
    }
}
