/*
 * Coupon card that stays hidden until showRedPacketPrice binds a PayCoupons, fills in its text and
 * action image, and starts one CouponCountdownTimer. That timer writes the remaining time into
 * mViewBind.tvSaleDownTime and hides the card at zero. Taps on the type-4 button reach
 * clickListener.
 */
package cn.cyroro.scanner.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import cn.cyroro.scanner.R
import cn.cyroro.scanner.common.UserModeConfig
import cn.cyroro.scanner.databinding.LayoutVipCouponViewBinding
import cn.cyroro.scanner.entity.PayCoupons
import cn.cyroro.scanner.utils.ext.setOnClickNoRepeat

import app.util.BigDecimalUtils

import com.android.library.utils.SharedPreferencesHelper

/**
 *  VIP会员优惠券
 */
class VipCouponView : RelativeLayout {

    val mViewBind: LayoutVipCouponViewBinding =
        LayoutVipCouponViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_vip_coupon_view, this))
    /**
     * Set when the first timer starts and never reset, so later binds keep the first countdown.
     */
    private var countDownStarted = false
    var clickListener: OnCouponClickListener? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    init {
        visibility = View.GONE
    }


    /**
     * Takes milliseconds. showRedPacketPrice passes validTime2 times 1000, so validTime2 is read
     * as seconds; for example, 90 gives a 90000 ms countdown. Later calls return early, whatever
     * their duration.
     */
    private fun startCountdown(millis: Long) {
        if (countDownStarted) {
            return
        }
        CouponCountdownTimer(millis, this).start()
        countDownStarted = true
    }


    /**
     * 绑定优惠券
     */
    fun showRedPacketPrice(coupons: PayCoupons?, index: Int, type: Int, select: Boolean) {
        // A null coupon or a VIP user leaves the card as it was, which is hidden on first use.
        if (coupons == null) {
            return
        }
        if (UserModeConfig.getInstance().isVipUser()) {
            return
        }

        visibility = View.VISIBLE
        mViewBind.apply {
            tvSaleName.text = coupons.configJson.intro
            tvSaleRemark.text = coupons.configJson.remark
            tvSalePrice.text = BigDecimalUtils.divideStr("${coupons.money}", "100", 2)
            when (type) {
                4 -> {
                    ivSaleBtn.setImageResource(
                        if (select) {
                            R.mipmap.icon_vip_member_couple4_select
                        } else {
                            R.mipmap.icon_vip_member_couple4_unselect
                        }
                    )
                    // Only an unselected type-4 button gets a tap handler. The tap saves the
                    // vip_couple4_type preference as true, shows the selected image and calls
                    // clickListener.onClick.
                    if (!select) {
                        ivSaleBtn.setOnClickNoRepeat {
                            SharedPreferencesHelper.put(
                                "vip_couple4_type",
                                true
                            )
                            ivSaleBtn.setImageResource(R.mipmap.icon_vip_member_couple4_select)
                            clickListener?.onClick()
                        }
                    }
                }

                else -> {
                    ivSaleBtn.setImageResource(
                        if (index > 1) {
                            R.mipmap.icon_vip_member_flash_sale_unselect
                        } else {
                            R.mipmap.icon_vip_member_flash_sale_select
                        }
                    )
                }
            }
            //开始倒计时
            startCountdown(coupons.configJson.validTime2 * 1000)
        }
    }

    fun setCouponClickListener(listener: OnCouponClickListener) {
        this.clickListener = listener
    }

    interface OnCouponClickListener {
        fun onClick()
        /**
         * Has an empty default body, so implementers need only onClick; nothing in this class
         * calls it.
         */
        fun onClick2() {

        }
    }


}
