/*
 * Drives the coupon countdown line of a VipCouponView: every 62 ms it rewrites tvSaleDownTime with
 * a label and the remaining time, and it hides that view when time runs out.
 */
package cn.cyroro.scanner.widgets

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View

import cn.cyroro.scanner.utils.formatDuration

import com.blankj.utilcode.util.SpanUtils

/**
 * 优惠券倒计时
 */
class CouponCountdownTimer(millisInFuture: Long, private val view: VipCouponView) : CountDownTimer(
    millisInFuture,
    61L + 1
) {

    override fun onFinish() {
        view.visibility = View.GONE
    }

    override fun onTick(millisUntilFinished: Long) {
        var mill = ""
        // Above 100 ms, the hundreds and tens digits of the remaining millis are appended as a
        // two-digit fraction. For example, 5432 gives ":43". The guard also ensures the string has
        // at least three digits for the substring.
        if(millisUntilFinished > 100){
            var o = millisUntilFinished.toString()
            val m = o.substring(o.length - 3, o.length - 1)
            mill = ":$m"
        }
        val s = "优惠结束倒计时："
        SpanUtils.with(view.mViewBind.tvSaleDownTime)
            .append(s)
            .append(formatDuration(millisUntilFinished / 1000, ":") + mill)
            .setFontSize(12, true)
            .setBold()
            .setForegroundColor(Color.parseColor("#FFFB91"))
            .create()
    }

}
