/*
 * Counts down a coupon offer and updates the fragment's minute, second and sub-second views about
 * every 62 ms. When the countdown ends, the coupon area is hidden.
 */
package cn.cyroro.scanner.ui.home.fragment

import android.os.CountDownTimer
import android.view.View
import cn.cyroro.scanner.utils.formatDuration

class CouponCountdownTimer(
    millisInFuture: Long,
    val fragment: MainFragment,
    ): CountDownTimer(millisInFuture, 62) {

    override fun onTick(millisUntilFinished: Long) {
        // Takes the hundreds and tens digits of the remaining milliseconds: 65432 gives "43". At
        // 100 ms or less the field is blank.
        val millisString = if (millisUntilFinished > 100) {
            val str = millisUntilFinished.toString()
            str.substring(str.length - 3, str.length - 1)
        } else ""

        try {
            val millis = 1000
            // The whole seconds are formatted, and fields 1 and 2 of the result go to the minute
            // and second views. Errors from a short result are ignored.
            val array = formatDuration(millisUntilFinished / millis, ":").split(":")
            val binding = fragment.binding
            binding.tvSaleTimeMinute.text = array[1]
            binding.tvSaleTimeSecond.text = array[2]
            binding.tvSaleTimeMillisecond.text = millisString
        } catch (e: Exception) {
        }
    }

    override fun onFinish() {
        val binding = fragment.binding
        binding.rlMainCouponRoot.visibility = View.GONE
    }
}
