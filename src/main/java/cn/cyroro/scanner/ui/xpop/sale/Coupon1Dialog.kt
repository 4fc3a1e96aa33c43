/*
 * Shows a centered coupon popup with the product's original price, its coupon-reduced price, the
 * coupon's intro and amount, and a 30-minute countdown. onCreate fills the views through the
 * lazily bound layout. It wires both buttons to report an event, call the Callback2 and dismiss,
 * then starts a Coupon1Countdown. Every 62 ms that countdown writes hours, minutes, seconds and a
 * two-digit fraction into the same binding. onDismiss cancels the timer so ticks stop touching the
 * views once the popup closes.
 */
package cn.cyroro.scanner.ui.xpop.sale

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import cn.cyroro.scanner.R
import cn.cyroro.scanner.databinding.DialogPopupSaleRedPacketPriceBinding
import cn.cyroro.scanner.entity.PayCoupons
import cn.cyroro.scanner.entity.ProductEntity
import cn.cyroro.scanner.utils.formatDuration
import cn.cyroro.scanner.utils.setViewOnClickNoRepeat
import cn.cyroro.scanner.utils.showMessage
import app.util.divideStr
import app.util.subtractStr
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 优惠卷类型1
 */
class Coupon1Dialog(
    context: Context,
    val entity: PayCoupons,
    val productentity: ProductEntity,
    val callbark: Callback2
) : CenterPopupView(context) {

    /**
     * Bound lazily because popupImplView exists only after the layout from getImplLayoutId has
     * been inflated. It is first touched in onCreate and later by every countdown tick.
     */
    val mViewBind by lazy {
        DialogPopupSaleRedPacketPriceBinding.bind(popupImplView)
    }

    private var countdown: Coupon1Countdown? = null

    private fun startCountdown(validTime: Long) {
        countdown = Coupon1Countdown(validTime, this@Coupon1Dialog).also { it.start() }
    }

    override fun onDismiss() {
        super.onDismiss()
        countdown?.cancel()
    }

    override fun onCreate() {
        super.onCreate()
        // 统计
        showMessage("Coupon_1")
        mViewBind.let {
            SpanUtils.with(it.tvSaleInitialPrice).append(productentity.name + "  ¥")
                .append(productentity.discountPrice.divideStr("100", 0))
                .setFontSize(16, true).create()

            // The coupon money is subtracted from discountPrice before the division by 100, so the
            // scaling is applied once, to the difference.
            SpanUtils.with(it.tvSaleDiscountPrice).append(productentity.name + "  ¥")
                .append(
                    productentity.discountPrice.subtractStr(entity.money.toString(), 0)
                        .divideStr("100", 0)
                )
                .setFontSize(16, true).create()

            it.tvSaleName.text = entity.configJson.intro

            it.tvSalePrice.text = entity.money.toString().divideStr("100", 0)

            // 关闭
            it.ivClose.setViewOnClickNoRepeat {
                // 统计
                showMessage("Coupon_1_close")
                callbark.onConfirm()
                dismiss()
            }

            // 领取
            it.ivConfirm.setViewOnClickNoRepeat {
                // 统计
                showMessage("Coupon_1_recieve")
                callbark.onConfirm()
                dismiss()
            }

            // 30 分钟倒计时
            startCountdown(30 * 60 * 1000L)
        }
    }

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 351f)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_popup_sale_red_packet_price

    interface Callback2 {
        fun onConfirm()
        fun onClose()
    }

    private class Coupon1Countdown(millisInFuture: Long, private val dialog: Coupon1Dialog) :
        CountDownTimer(millisInFuture, 62) {
        override fun onFinish() {
            // Hides the popup view rather than dismissing it, so neither callback is called when
            // time runs out.
            dialog.visibility = View.GONE
        }

        override fun onTick(millisUntilFinished: Long) {
            // Takes the hundreds and tens digits of the remaining milliseconds: 1799876 becomes
            // "1799876" and substring(4, 6) gives "87". At 100 ms or less the fraction is blank,
            // and the guard keeps the string at least three characters long.
            val miss = if (millisUntilFinished > 100) {
                val milliseconds = millisUntilFinished.toString()
                milliseconds.substring(milliseconds.length - 3, milliseconds.length - 1)
            } else ""
            try {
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
