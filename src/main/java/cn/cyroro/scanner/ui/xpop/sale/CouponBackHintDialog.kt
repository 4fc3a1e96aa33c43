/*
 * Shows a coupon reminder popup with the product's original and reduced price, the coupon's intro
 * and amount, and a countdown lasting the coupon's validTime2 seconds. onCreate reports an event
 * formatted with mVipCoupleType and fills the lazily bound views. It wires the close text to
 * onClose and the confirm image to onConfirm, each followed by dismiss, and starts the timer last.
 * The timer writes hour, minute, second and fraction fields every 62 ms; onDismiss cancels it and
 * clears the reference.
 */
package cn.cyroro.scanner.ui.xpop.sale

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import cn.cyroro.scanner.R
import cn.cyroro.scanner.databinding.DialogPopupSaleBackHintBinding
import cn.cyroro.scanner.entity.PayCoupons
import cn.cyroro.scanner.entity.ProductEntity
import cn.cyroro.scanner.utils.formatDuration
import cn.cyroro.scanner.utils.setViewOnClickNoRepeat
import cn.cyroro.scanner.utils.showMessage
import app.util.divideStr
import app.util.subtractStr
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * 优惠卷离开提示
 */
class CouponBackHintDialog(
    context: Context,
    val mVipCoupleType: Int,
    val entity: PayCoupons,
    val productentity: ProductEntity,
    val callbark: Callback2
) : CenterPopupView(context) {

    val mViewBind by lazy {
        DialogPopupSaleBackHintBinding.bind(popupImplView)
    }

    private var countdown: CountDownTimer? = null

    private fun startCountdown(validTime: Long) {
        // Cancels any running timer first, so a repeated call never leaves two timers writing to
        // the same views.
        countdown?.cancel()
        countdown = CouponBackHintCountdown(validTime, this@CouponBackHintDialog).start()
    }

    /**
     * Format strings for the analytics events, with %d filled from mVipCoupleType; for example
     * AGENT_STAY_YES with 2 yields "Coupon_2_stay".
     */
    val AGENT_START = " Coupon_%d_stay"

    val AGENT_STAY_YES = "Coupon_%d_stay"
    val AGENT_STAY_NO = "Coupon_%d_stay"

    override fun onCreate() {
        super.onCreate()
        // 统计
        showMessage(String.format(AGENT_START, mVipCoupleType))

        mViewBind.let {
            SpanUtils.with(it.tvSaleInitialPrice).append(productentity.name + "  ¥")
                .append(productentity.discountPrice.divideStr("100", 0))
                .setFontSize(16, true).create()

            SpanUtils.with(it.tvSaleDiscountPrice).append(productentity.name + "  ¥")
                .append(
                    productentity.discountPrice.subtractStr(entity.money.toString(), 0)
                        .divideStr("100", 0)
                )
                .setFontSize(16, true).create()

            it.tvSaleName.text = entity.configJson.intro

            it.tvSalePrice.text = entity.money.toString().divideStr("100", 0)

            // 关闭
            it.tvClose.setViewOnClickNoRepeat() {
                // 统计
                val event = String.format(AGENT_STAY_NO, mVipCoupleType)
                showMessage(event)
                callbark.onClose()
                dismiss()
            }

            // 领取
            it.ivConfirm.setViewOnClickNoRepeat {
                // 统计
                val event = String.format(AGENT_STAY_YES, mVipCoupleType)
                showMessage(event)
                callbark.onConfirm()
                dismiss()
            }

            // validTime2 is multiplied by 1000L to get milliseconds in Long arithmetic, e.g. 600
            // gives 600000.
            startCountdown(entity.configJson.validTime2 * 1000L)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_popup_sale_back_hint

    override fun onDismiss() {
        super.onDismiss()
        countdown?.cancel()
        countdown = null
    }

    interface Callback2 {
        fun onConfirm()
        fun onClose()
    }

    private class CouponBackHintCountdown(millisInFuture: Long, private val dialog: CouponBackHintDialog) :
        CountDownTimer(millisInFuture, 62) {
        override fun onFinish() {
            // Only hides the view; the popup stays undismissed and no callback fires.
            dialog.visibility = View.GONE
        }

        override fun onTick(millisUntilFinished: Long) {
            val miss = if (millisUntilFinished > 100) {
                val milliseconds = millisUntilFinished.toString()
                milliseconds.substring(milliseconds.length - 3, milliseconds.length - 1)
            } else ""
            try {
                // formatDuration receives whole seconds, and its result is split on ":" into three
                // fields. Any exception here, such as fewer than three parts, is swallowed, and
                // the views keep their previous text.
                val split = formatDuration(millisUntilFinished / 1000, ":").split(":")
                dialog.mViewBind.let {
                    it.tvSaleTimeHour.text = split[0]
                    it.tvSaleTimeMinute.text = split[1]
                    it.tvSaleTimeSecond.text = split[2]
                    it.tvSaleTimeMillisecond.text = miss
                }
            } catch (e: Exception) {
            }
        }
    }
}
