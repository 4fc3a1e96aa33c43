/*
 * Shows a coupon popup for returning or renewing users, with a title and analytics event that
 * depend on type, the coupon amount, and a countdown of validTime2 seconds. onCreate sets the
 * title and price, starts the timer, registers one click handler for the close and confirm views,
 * then reports the opening event. The timer rewrites the countdown line every 62 ms and dismisses
 * the popup when it ends. onDismiss cancels the timer, so each dismissal path stops the ticks.
 */
package cn.cyroro.scanner.ui.xpop.sale

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import cn.cyroro.scanner.R
import cn.cyroro.scanner.databinding.DialogPopupOldUserSaleRedPacketBinding
import cn.cyroro.scanner.entity.PayCoupons
import cn.cyroro.scanner.utils.formatDuration
import cn.cyroro.scanner.utils.setViewsOnClickNoRepeat
import cn.cyroro.scanner.utils.showMessage
import app.util.divideStr
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 优惠卷老用户
 */
class CouponOldUserRedDialog(
    context: Context,
    val entity: PayCoupons,
    val type: Int,//1=回归欢迎\2=专属优惠即将过期\3=续费专享优惠卷\4=续费专享优惠卷即将过期
    val callbark: Callback2
) : CenterPopupView(context) {

    val mViewBind by lazy {
        DialogPopupOldUserSaleRedPacketBinding.bind(popupImplView)
    }

    private var countDownTimer: CountDownTimer? = null

    /**
     * Values accepted in type. The title and event choices compare against these, and any other
     * number falls to the default branches.
     */
    companion object TypeCodes {
        val typeWelcome = 1

        val typeExpiring = 2

        val typeMemberExpired = 3

        val typeRenewalExpiring = 4
    }


    private fun startCountdown() {
        // 1000.toLong() binds before the multiplication, so validTime2 seconds become milliseconds
        // in Long arithmetic, e.g. 300 gives 300000.
        countDownTimer = object : CountDownTimer((entity.configJson.validTime2 * 1000.toLong()), 62) {
            override fun onFinish() {
                dismiss()
            }

            override fun onTick(millisUntilFinished: Long) {
                // The fraction is the hundreds and tens digits with a leading colon: 65432 gives
                // ":43". At 100 ms or less nothing is appended.
                val miss = if (millisUntilFinished > 100) {
                    val milliseconds = millisUntilFinished.toString()
                    ":${milliseconds.substring(milliseconds.length - 3, milliseconds.length - 1)}"
                } else ""
                SpanUtils.with(mViewBind.tvDownTime).append("结束倒计时：")
                    .append(formatDuration(millisUntilFinished / 1000, ":") + miss)
                    .setFontSize(15, true).setBold()
                    .setForegroundColor(Color.parseColor("#ffffff"))
                    .create()
            }
        }.start()
    }

    private fun getTitleStr(): String {
        return if (type == typeWelcome) {
            "欢迎回来\n送您限时专享优惠券"
        } else if (type == typeExpiring) {
            "您的限时专享优惠券\n即将过期"
        } else if (type == typeMemberExpired) {
            "续费专享优惠券\n您的会员已过期"
        } else if (type == typeRenewalExpiring) {
            "您的续费专享优惠券\n即将过期"
        } else {
            "优惠券"
        }
    }


    override fun onCreate() {
        super.onCreate()
        mViewBind.let {

            it.tvTitle.text = getTitleStr()

            it.tvPrice.text = entity.money.toString().divideStr("100", 0).toString()
            // Reuses the text just set on tvPrice, so that assignment must come first.
            it.tvMoneyOff.text = "--满80元立减${it.tvPrice.text}元--"

            startCountdown()

            // Inside this lambda, it is the clicked view, not the binding; the binding is reached
            // through mViewBind. Either view leads to dismiss after its event and callback.
            val onClick: ((v: View) -> Unit) = {
                if (it == mViewBind.ivClose) {
                    val event = if (type == typeWelcome || type == typeExpiring) {
                        "Coupon_5_close"
                    } else if (type == typeMemberExpired || type == typeRenewalExpiring) {
                        "Coupon_6_close"
                    } else ""
                    showMessage(event)
                    callbark.onClose()
                } else if (it == mViewBind.tvConfirm) {
                    val event = if (type == typeWelcome || type == typeExpiring) {
                        "Coupon_5_receive"
                    } else if (type == typeMemberExpired || type == typeRenewalExpiring) {
                        "Coupon_6_receive"
                    } else ""
                    showMessage(event)
                    callbark.onConfirm()
                }
                dismiss()
            }

            setViewsOnClickNoRepeat(it.ivClose, it.tvConfirm, onClick = onClick)

            // Types 1 and 2 report Coupon_5, and types 3 and 4 report Coupon_6; any other type
            // reports an empty string.
            val event = when (type) {
                typeWelcome, typeExpiring -> {
                    "Coupon_5"
                }
                typeMemberExpired, typeRenewalExpiring -> {
                    "Coupon_6"
                }
                else -> ""
            }
            showMessage(event)

        }
    }

    override fun onDismiss() {
        super.onDismiss()
        countDownTimer?.cancel()
    }

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 284f)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_popup_old_user_sale_red_packet

    interface Callback2 {
        fun onConfirm()
        fun onClose()
    }
}
