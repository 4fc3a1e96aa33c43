/*
 * Shows a coupon popup with the coupon amount and a fixed 30-minute countdown split into hour,
 * minute, second and fraction views. SaleCountDownTimer holds the dialog and writes to its binding
 * on every tick. The dialog starts the timer at the end of onCreate and cancels and drops it in
 * onDismiss. Either button reports to callbark and then dismisses the popup.
 */
package cn.cyroro.scanner.ui.xpop.sale

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import cn.cyroro.scanner.R
import cn.cyroro.scanner.databinding.DialogPopupSaleRedPacketCoupons4Binding
import cn.cyroro.scanner.entity.PayCoupons
import cn.cyroro.scanner.utils.formatDuration
import cn.cyroro.scanner.utils.setViewsOnClickNoRepeat
import com.lxj.xpopup.core.CenterPopupView
import app.util.BigDecimalUtils

@SuppressLint("ViewConstructor")
class Coupons4Dialog(
    context: Context,
    val entity: PayCoupons,
    val callbark: CouponCallback
) : CenterPopupView(context) {

    val mViewBind: DialogPopupSaleRedPacketCoupons4Binding by lazy {
        DialogPopupSaleRedPacketCoupons4Binding.bind(popupImplView)
    }

    class SaleCountDownTimer(
        millisInFuture: Long,
        val dialog: Coupons4Dialog
    ) : CountDownTimer(millisInFuture, 62) {
        override fun onFinish() {
            // When time runs out the popup view is only hidden. Dismiss is not called, so no
            // callback fires here.
            dialog.visibility = View.GONE
        }

        override fun onTick(millisUntilFinished: Long) {
            var millisecond = ""
            // Same fraction as in the pay dialog but without a leading colon, so 12345 ms gives
            // "34".
            if (millisUntilFinished > 100) {
                val s = millisUntilFinished.toString()
                millisecond = s.substring(s.length - 3, s.length - 1)
            }
            // The split text must have at least three parts. Any exception, such as one from a
            // shorter string, is swallowed, and the rest of that tick's view updates are skipped.
            try {
                val split = formatDuration(millisUntilFinished / 1000, ":").split(":")
                dialog.mViewBind.tvSaleTimeHour.text = split[0]
                dialog.mViewBind.tvSaleTimeMinute.text = split[1]
                dialog.mViewBind.tvSaleTimeSecond.text = split[2]
                dialog.mViewBind.tvSaleTimeMillisecond.text = millisecond
            } catch (e: Exception) {
            }
        }
    }

    private var saleTimer: SaleCountDownTimer? = null

    private fun startSaleCountDown(millis: Long) {
        saleTimer = SaleCountDownTimer(millis, this)
        saleTimer?.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        saleTimer?.cancel()
        // Cleared so the timer and its reference to this dialog are dropped.
        saleTimer = null
    }

    override fun onCreate() {
        super.onCreate()
        mViewBind.apply {
            tvPrice.text = BigDecimalUtils.divideStr(entity.money.toString(), "100", 0).toString()
            // Reuses the amount just written to tvPrice, so money 1000 shows 10.
            tvMoneyOff.text = "--满80元立减${tvPrice.text}元--"
            setViewsOnClickNoRepeat(ivClose, tvConfirm) {
                if (it == ivClose) {
                    callbark.onClose()
                } else if (it == tvConfirm) {
                    callbark.onConfirm()
                }
                // Runs after the callback of either button.
                dismiss()
            }
        }
        // 1000 × 60 × 30 = 1,800,000 ms, which is thirty minutes.
        startSaleCountDown(1000L * 60 * 30)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_sale_red_packet_coupons4
    }

    interface CouponCallback {
        /**
         * 点击了确认
         */
        fun onConfirm()

        /**
         * 点击了关闭
         */
        fun onClose()
    }
}
