/*
 * Shows a coupon purchase popup. On creation it picks old-user or new-user styling, fills in the
 * regular price, the coupon reduction and the price after the coupon, and starts a countdown that
 * dismisses the popup when time runs out. Clicks on the two payment rows switch payType, which
 * both picks the selected icon and indexes payWayEntity when the confirm button reports the chosen
 * way and coupon ids to callbark. The timer is started in onCreate and cancelled in onDismiss.
 */
package cn.cyroro.scanner.ui.xpop.sale

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import cn.cyroro.scanner.R
import cn.cyroro.scanner.databinding.DialogPopupSaleRedPacketBuyBinding
import cn.cyroro.scanner.entity.PayCoupons
import cn.cyroro.scanner.entity.PayWayEntity
import cn.cyroro.scanner.entity.ProductEntity
import cn.cyroro.scanner.entity.UserEntity
import cn.cyroro.scanner.utils.formatDuration
import cn.cyroro.scanner.utils.setViewsOnClickNoRepeat
import cn.cyroro.scanner.utils.showMessage
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView
import app.data.dao.UserStore
import app.util.BigDecimalUtils
import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("ViewConstructor")
class CouponPayBuyDialog(
    context: Context,
    val entity: PayCoupons,
    var productEntity: ProductEntity,
    val payWayEntity: List<PayWayEntity>,
    val callbark: PayCallback
) : CenterPopupView(context) {

    /**
     * Bound lazily from popupImplView; it is first used in onCreate through initView.
     */
    val mViewBind: DialogPopupSaleRedPacketBuyBinding by lazy {
        DialogPopupSaleRedPacketBuyBinding.bind(popupImplView)
    }

    /**
     * Read once from UserStore with key 1000L on first use, which is the isNewUser check in
     * initView.
     */
    private val mUserEntity: UserEntity by lazy {
        (UserStore<UserEntity>().query(1000L) as UserEntity)
    }

    /**
     * 0 means the llWxPay row is selected and 1 the llAlipay row. The value is also used as an
     * index into payWayEntity, so that list's order must match these rows.
     */
    private var payType = 0

    /**
     * Every caller passes "100" and scale 0, which turns an amount in hundredths into whole units
     * with no decimal places.
     */
    private fun divide(value1: String, value2: String, scale: Int): String {
        return BigDecimalUtils.divideStr(value1, value2, scale)
    }

    /**
     * 设置价格
     */
    private fun setPriceSpans() {
        // Both tvDayPrice views show discountPrice over 100 with the unit, so discountPrice "5800"
        // with quantity 365 gives 58元/年. tvPayPrice subtracts the coupon money before dividing, so
        // money 1000 gives 48元/年.
        SpanUtils.with(mViewBind.tvDayPrice)
            .append(divide(productEntity.discountPrice, "100", 0))
            .setForegroundColor(Color.parseColor("#333333")).setFontSize(14, true).setBold()
            .append("元/${getProductUnit()}").create()
        SpanUtils.with(mViewBind.tvDayPrice2)
            .append(divide(productEntity.discountPrice, "100", 0)).setBold()
            .setForegroundColor(Color.parseColor("#333333")).setFontSize(14, true)
            .append("元/${getProductUnit()}").create()

        //标题立减
        SpanUtils.with(mViewBind.tvSalePrice)
            .appendLine("立降").append(divide(entity.money.toString(), "100", 0)).setForegroundColor(
                Color.parseColor("#ffffff")
            ).setFontSize(28, true).setBold()
            .append("元").create()

        //现价
        SpanUtils.with(mViewBind.tvPayPrice)
            .append(divide(BigDecimalUtils.subtract(productEntity.discountPrice, entity.money.toString(), 0), "100", 0))
            .setForegroundColor(Color.parseColor("#EA3723")).setFontSize(40, true).setBold()
            .append("元/${getProductUnit()}").create()
    }

    private var countDownTimer: CountDownTimer? = null

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        // Runs for configJson.validTime2 seconds and ticks every 62 ms, so the two-digit fraction
        // visibly changes.
        countDownTimer = object : CountDownTimer(entity.configJson.validTime2 * 1000L, 62) {
            override fun onTick(millisUntilFinished: Long) {
                var millisecond = ""
                // Takes the hundreds and tens digits of the remaining milliseconds, so 12345 gives
                // ":34". At 100 ms or less the fraction is left off.
                if (millisUntilFinished > 100) {
                    val s = millisUntilFinished.toString()
                    millisecond = ":" + s.substring(s.length - 3, s.length - 1)
                }
                SpanUtils.with(mViewBind.tvDownTime).append("距离优惠结束还有：").append(
                    formatDuration(
                        millisUntilFinished / 1000, ":"
                    ) + millisecond
                ).setFontSize(15, true).setBold()
                    .setForegroundColor(Color.parseColor("#ED6D4E"))
                    .create()
            }

            override fun onFinish() {
                // When time is up the popup closes itself, and onDismiss then cancels the timer.
                dismiss()
            }
        }.start()
    }

    private fun initView() {
        showMessage("Coupon_3")
        mViewBind.apply {
            // Stores 2 under vip_couple_type for existing users and 3 for new users, then shows
            // the matching background and title row.
            if (!mUserEntity.isNewUser) {
                //老用户
                SharedPreferencesHelper.put("vip_couple_type", 2)
                llRedPacketRoot.setBackgroundResource(R.mipmap.popup_sale_red_packet_buy_old_user_bg)
                llOldUserTitle.visibility = View.VISIBLE
            } else {
                //新用户
                SharedPreferencesHelper.put("vip_couple_type", 3)
                llRedPacketRoot.setBackgroundResource(R.mipmap.popup_sale_red_packet_buy_sale_bg)
                llSaleTitle.visibility = View.VISIBLE
            }
            setViewsOnClickNoRepeat(llWxPay, llAlipay, btnComfirm, tvClose) {
                when (it) {
                    llWxPay -> {
                        // Tapping the row that is already selected does nothing.
                        if (payType != 0) {
                            setPayUI(0)
                        }
                    }
                    llAlipay -> {
                        if (payType != 1) {
                            setPayUI(1)
                        }
                    }
                    tvClose -> {
                        showMessage("Coupon_3_close")
                        // The popup is dismissed before callbark.onClose runs.
                        dismiss()
                        callbark.onClose()
                    }
                    btnComfirm -> {
                        showMessage("Coupon_3_buy")
                        // The popup stays open after the payment is reported, and payWayEntity
                        // must have an entry at index payType.
                        callbark.onPay(payWayEntity[payType].id, entity.id)
                    }
                }
            }
        }
    }

    private fun getProductUnit(): String {
        // A quantity above 365 is labelled lifetime, exactly 365 is a year, and below 365 is days,
        // so 30 gives 天.
        return when {
            productEntity.quantity > 365 -> {
                "终身"
            }
            productEntity.quantity == 365 -> {
                "年"
            }
            productEntity.quantity < 365 -> {
                "天"
            }
            else -> {
                ""
            }
        }
    }

    private fun setPayUI(type: Int) {
        payType = type
        // Any type other than 0 marks the Alipay icon as selected.
        mViewBind.ivWxSelect.setImageResource(if (payType == 0) R.mipmap.popup_sale_red_packet_buy_select else R.mipmap.popup_sale_red_packet_buy_unselect)
        mViewBind.ivAlipaySelect.setImageResource(if (payType == 0) R.mipmap.popup_sale_red_packet_buy_unselect else R.mipmap.popup_sale_red_packet_buy_select)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops ticks from updating the views after the popup is gone.
        countDownTimer?.cancel()
    }

    /**
     * initView runs first, so the background and click handlers are in place before the prices are
     * filled in and the countdown starts.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        setPriceSpans()
        startCountDown()
    }

    override fun getMaxWidth() = AutoSizeUtils.dp2px(context, 304f)

    override fun getImplLayoutId() = R.layout.dialog_popup_sale_red_packet_buy

    interface PayCallback {
        /**
         * 点击了确认支付
         */
        fun onPay(payWayId: String, entityId: String)

        /**
         * 点击了关闭
         */
        fun onClose()
    }
}
