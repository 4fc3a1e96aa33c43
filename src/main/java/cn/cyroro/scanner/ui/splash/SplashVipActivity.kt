/*
 * Shows a first-launch membership purchase screen and walks the user from choosing a plan to
 * paying for it. initView creates a UserPresenter, which hands itself back through setPresenter,
 * and builds the plan and payment-method grids; initData then requests prices, and showMember
 * fills both lists. Confirm creates an order for the two selected indexes; showOrder either opens
 * a payment web page or sends a WeChat PayReq. While orderNo is non-empty, each onResume queries
 * the order, and showPayResult opens a dialog whose callbacks clear the order, re-query it or
 * finish to the main screen.
 */
package cn.cyroro.scanner.ui.splash

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import cn.cyroro.scanner.R
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.common.UserModeConfig
import cn.cyroro.scanner.databinding.ActivitySplashVipBinding
import cn.cyroro.scanner.entity.MemberEntity
import cn.cyroro.scanner.entity.OrderEntity
import cn.cyroro.scanner.entity.PayResultEntity
import cn.cyroro.scanner.entity.PayWayEntity
import cn.cyroro.scanner.entity.ProductEntity
import cn.cyroro.scanner.http.ErrorMessage
import cn.cyroro.scanner.ui.home.MainActivity
import cn.cyroro.scanner.ui.vip.PaymentWebActivity
import cn.cyroro.scanner.ui.webview.CommonH5Actvity
import cn.cyroro.scanner.ui.xpop.PayStoreCountDialog
import cn.cyroro.scanner.utils.setViewsOnClickNoRepeat
import cn.cyroro.scanner.utils.showPopup
import cn.cyroro.scanner.widgets.decoration.GridSpaceItemDecoration
import app.user.contract.UserContracts
import app.user.contract.UserPresenter
import app.util.BigDecimalUtils
import com.android.library.adapter.CommonAdapter
import com.android.library.adapter.ViewHolder
import com.android.library.utils.BeanUtils
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.util.ActivityHelper
import app.util.StatusBarUtils
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 初次启动引导页面
 */
class SplashVipActivity : BaseVBActivity<ActivitySplashVipBinding>(), UserContracts.PayOrderView {

    /**
     * Assigned only in setPresenter, so any call made before the presenter registers itself
     * throws.
     */
    private lateinit var mPresenter: UserContracts.UserPresenterView

    /**
     * Index into productList; confirm checks that the list is non-empty before using it, and it is
     * not reset when the lists are filled again.
     */
    private var selectedProductIndex = 0  // 商品机型索引，默认0
    private var selectedPayWayIndex = 0  // 支付选择方式索引，默认0

    /**
     * Set by showOrder and cleared to "" by the pay dialog callbacks; queryOrderStatus sends
     * nothing while it is null or empty.
     */
    private var orderNo: String? = null
    private var payUrl: String? = null

    // 会员套餐
    private val productList: MutableList<ProductEntity> = ArrayList()

    /**
     * 会员套餐处理
     */
    private val mVipStoreAdapter by lazy {
        // Binds one plan cell: struck-through intro text, a badge on the first cell only, a
        // selection border and a price label from formatPriceLabel.
        val adapter = object : CommonAdapter<ProductEntity>(this, R.layout.item_splash_vip_type, productList) {
            override fun convert(holder: ViewHolder, productEntity: ProductEntity, position: Int) {
                val tvOriginalPrice = holder.getView(R.id.tv_original_price) as TextView
                tvOriginalPrice.text = productEntity.intro
                // Assigning flags replaces every paint flag, anti-aliasing included, so the next
                // line turns it back on.
                tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
                tvOriginalPrice.paint.isAntiAlias = true                  //抗锯齿

                val iv_type = holder.getView(R.id.iv_type) as TextView
                when (position) {
                    0 -> {
                        iv_type.visibility = View.VISIBLE
                        iv_type.text = "仅限当前页"
                    }
                    1 -> iv_type.visibility = View.GONE
                    else -> iv_type.visibility = View.GONE

                }

                // 选中
                val layoutItem: LinearLayout = holder.getView(R.id.layout_item) as LinearLayout
                // The highlight comes only from selectedProductIndex, so a click must redraw every
                // cell to move it.
                if (position == selectedProductIndex) {
                    layoutItem.setBackgroundResource(R.drawable.stroke_corner_green_select)
                } else {
                    layoutItem.setBackgroundResource(R.drawable.stroke_corner_green_unselect)
                }

                holder.setText2(R.id.tv_sale, productEntity.remark)
                        .setText2(R.id.tv_title, productEntity.name)

                //月分场价格
                val tvPrice: TextView = holder.getView(R.id.tv_price) as TextView
                SpanUtils.with(tvPrice)
                        .append("¥")
                        .setFontSize(11, true)
                        .append(formatPriceLabel(productEntity))
                        .create()
            }
        }
        // Redraws the whole list so the previously selected cell loses its border.
        adapter.setOnItemClickListener { _, position ->
            selectedProductIndex = position
            adapter.notifyDataSetChanged()
        }
        adapter
    }

    /**
     * Divides discountPrice by 100 to zero decimal places, then spreads it over the term. For
     * example, quantity 365 with "24000" gives 240, then 240/12 = "20/月"; quantity 90 with "9000"
     * gives 90/3 = "30/月"; quantity 730 with "36500" gives 365/730 = "0.50/天"; any other quantity
     * shows the whole amount per month.
     */
    private fun formatPriceLabel(entity: ProductEntity): String {
        return when {
            entity.quantity > 365 ->
                "${BigDecimalUtils.divideStr(BigDecimalUtils.divideStr(entity.discountPrice, "100", 0),
                        entity.quantity.toString(), 2)}/天"

            entity.quantity == 365 ->
                "${BigDecimalUtils.divideStr(BigDecimalUtils.divideStr(entity.discountPrice, "100", 0), "12", 0)}/月"

            entity.quantity == 90 ->
                "${BigDecimalUtils.divideStr(BigDecimalUtils.divideStr(entity.discountPrice, "100", 0), "3", 0)}/月"

            else -> "${BigDecimalUtils.divideStr(entity.discountPrice, "100", 0)}/月"
        }
    }

    /**
     * 会员请求包装（用户、会员相关接口）
     */
    private fun requestMemberInfo() {
        // Asks for price type 1 under the "Guidepayment" scheme; the answer arrives through
        // showMember.
        mPresenter.getPrice(hashMapOf("priceType" to 1, "scheme" to "Guidepayment"))
        // 引导界面类型，如”Guidepayment“/ 无缝切换会员界面
    }

    /**
     * 会员支付方式
     */
    private val payWayList: MutableList<PayWayEntity> = ArrayList()
    /**
     * Binds one payment method: its name, its remote icon, and a green circle when it is the
     * selected one.
     */
    private val mPayWayAdapter by lazy {
        val adapter = object : CommonAdapter<PayWayEntity>(this, R.layout.item_member_payway, payWayList) {
            override fun convert(holder: ViewHolder, payWayEntity: PayWayEntity, position: Int) {
                val tvContent = holder.getView(R.id.tv_content) as TextView
                tvContent.text = payWayEntity.name
                val iv_state = holder.getView(R.id.iv_state) as ImageView

                holder.setImageUrlFit(R.id.iv_pay_type, payWayEntity.image)

                if (selectedPayWayIndex == position) {
                    iv_state.setImageResource(R.mipmap.icon_circler_green)
                } else {
                    iv_state.setImageResource(R.mipmap.icon_coupon_unselect)
                }
            }
        }
        // Redraws only when the choice actually changes.
        adapter.setOnItemClickListener { _, position ->
            if (selectedPayWayIndex != position) {
                selectedPayWayIndex = position
                adapter.notifyDataSetChanged()
            }
        }
        adapter
    }

    /**
     * Stores true under "welcome_splash" before opening the main screen and closing this one.
     */
    private fun finishToMain() {
        SharedPreferencesHelper.put("welcome_splash", true)  // 标识是否显示过启动页
        MainActivity.start3(this)
        finish()
    }

    /**
     * 支付view
     */
    private var payRootLayout: LinearLayout? = null
    private var payAgreementCheck: CheckBox? = null
    private var payView: TextView? = null

    /**
     * 支付代码初始
     */
    private fun initPayViews() {
        // These views are looked up by id rather than through mViewBind, so they are nullable and
        // dereferenced with !!.
        payRootLayout = findViewById(R.id.ll_pay_root)
        payAgreementCheck = findViewById(R.id.cb_pay_view)
        payView = findViewById(R.id.tv_pay_view)
        payView!!.setOnClickListener { CommonH5Actvity.actionStart(this@SplashVipActivity, "http://www.vendor.example/html/pay_scanner.html", "会员服务协议") }
        // Mode 0 hides the agreement row, and isPayAgreementChecked then skips the check. Mode 2
        // shows the row pre-checked. Any other non-zero mode shows it unchecked.
        val payMode = UserModeConfig.getInstance().payUrlType
        if (payMode == 0) {
            payRootLayout!!.visibility = View.GONE
        } else {
            payRootLayout!!.visibility = View.VISIBLE
            if (payMode == 2) payAgreementCheck!!.isChecked = true  // 模式2默认勾选协议
        }
    }

    /**
     * 支付方式列表
     */
    private fun initPayWayList() {
        // Two columns of payment methods inside a non-scrolling list, so the enclosing layout does
        // the scrolling.
        mViewBind.mPayWayList.setHasFixedSize(true)
        mViewBind.mPayWayList.isNestedScrollingEnabled = false
        mViewBind.mPayWayList.layoutManager = GridLayoutManager(this, 2)
        mViewBind.mPayWayList.adapter = mPayWayAdapter
    }

    private fun initVipStoreList() {
        mViewBind.mVipStoreList.setHasFixedSize(true)
        mViewBind.mVipStoreList.isNestedScrollingEnabled = false
        mViewBind.mVipStoreList.layoutManager = GridLayoutManager(this, 3)
        mViewBind.mVipStoreList.adapter = mVipStoreAdapter
        // Three plan columns with 10dp spacing, converted to pixels for the current screen.
        mViewBind.mVipStoreList.addItemDecoration(GridSpaceItemDecoration(AutoSizeUtils.dp2px(this, 10f), false).setSkippedItems(0, 0))
    }

    /**
     * Appends rather than replaces, so each successful response adds its items after any already
     * shown.
     */
    override fun showMember(entity: MemberEntity?) {
        entity?.let {
            // 价格
            if (BeanUtils.isNotEmpty(it.payPrices)) {
                productList.addAll(it.payPrices)
                mVipStoreAdapter.notifyDataSetChanged()
            }

            // 支付方式
            if (BeanUtils.isNotEmpty(it.payWays)) {
                payWayList.addAll(it.payWays)
                mPayWayAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        requestMemberInfo()
    }

    override fun initEvent() = mViewBind.run {
        setViewsOnClickNoRepeat(tvConfirm, tvCancle) {
            when (it) {
                tvConfirm -> {
                    // If either list is still empty, confirm retries the price request instead of
                    // ordering.
                    if (BeanUtils.isEmpty(payWayList) || BeanUtils.isEmpty(productList)) {
                        requestMemberInfo()
                    } else {
                        // Clears the manual-refresh flag so the first result for this order is
                        // shown unchanged.
                        refreshing = false
                        if (isPayAgreementChecked()) {  // 已勾选支付协议
                            // Passes null as the third argument; the order result arrives through
                            // showOrder.
                            mPresenter.createOrder(productList[selectedProductIndex].id, payWayList[selectedPayWayIndex].id, null)
                        }
                    }
                }
                tvCancle -> {
                    // 退出启动页
                    finishToMain()
                }
            }
        }
    }

    /**
     * Relies on initPayViews having assigned payAgreementCheck; with a non-zero mode and the box
     * unticked, it shows a toast and returns false.
     */
    private fun isPayAgreementChecked(): Boolean {  //是否选中支付协议
        if (UserModeConfig.getInstance().payUrlType != 0) {
            if (!payAgreementCheck!!.isChecked) {
                ToastUtils.showLong("请先勾选会员服务协议后购买!")
                return false
            }
        }
        return true
    }

    override fun initView() {
        // The presenter is delivered back through setPresenter. It must arrive before initData uses
        // mPresenter, or the lateinit access throws.
        UserPresenter(this)
        // The lists are wired before initData runs, so showMember can notify adapters that are
        // already attached.
        initVipStoreList()
        initPayWayList()
        initPayViews()
    }

    override fun initStatusBar() {
        // 全透明状态栏
        StatusBarUtils.setTranslucent(this, Color.TRANSPARENT, null)
    }

    /**
     * A non-null payUrl goes to the web payment page; otherwise the payParam fields are copied
     * one-to-one into a WeChat PayReq.
     */
    override fun showOrder(entity: OrderEntity<*>?) {
        dismissCommonSubmiDialog()
        entity?.let {
            orderNo = it.orderNo
            payUrl = it.payUrl
            if (payUrl != null) {
                PaymentWebActivity.actionStart(this, it.payUrl)  //支付网页支付
            } else {
                val appId = it.payParam.appid
                // Stores the app id from this order in UserModeConfig before registering with it.
                UserModeConfig.getInstance().wxAppId = appId
                val iwxapi = WXAPIFactory.createWXAPI(this, appId)
                iwxapi.registerApp(appId)
                val req = PayReq()
                req.appId = it.payParam.appid
                req.partnerId = it.payParam.partnerid
                req.prepayId = it.payParam.prepayid
                req.packageValue = it.payParam.paypackage
                req.nonceStr = it.payParam.noncestr
                req.timeStamp = it.payParam.timestamp
                req.sign = it.payParam.sign
                iwxapi.sendReq(req)
            }
        }
    }

    /**
     * 会员发起刷新
     */
    var refreshing = false

    /**
     * 支付状态
     */
    override fun showPayResult(entity: PayResultEntity?) {
        // Status 0 is rewritten to 2 only when the user pressed refresh; any other status is
        // passed to the dialog unchanged.
        dismissCommonSubmiDialog()
        if (BeanUtils.isNotEmpty(entity)) {
            // 手动刷新状态，其它状态不变
            if (entity?.orderStatus == 0 && refreshing) {
                entity.orderStatus = 2
            }

            // Success marks the member valid and leaves for the main screen. Dismiss only forgets
            // the order, which stops later onResume queries.
            val callback: PayStoreCountDialog.PayCallback = object : PayStoreCountDialog.PayCallback {

                override fun onPaySuccess() {
                    orderNo = ""
                    // 标记会员有效
                    UserModeConfig.getInstance().vipIsValid = 1
                    finishToMain()
                }

                override fun onDismiss() {
                    orderNo = ""
                }

                // Sets refreshing before querying, so the next showPayResult can apply the 0 to 2
                // rewrite.
                override fun onRefresh() {
                    refreshing = true
                    queryOrderStatus()
                }
            }
            val pay4Popup = PayStoreCountDialog(this, entity!!, callback, null)
            showPopup(this, pay4Popup)
        }
    }

    /**
     * 查询订单状态
     */
    private fun queryOrderStatus() {
        // Skips the query when there is no order, or once the dialog has cleared it to "".
        if (TextUtils.isEmpty(orderNo)) return

        mPresenter.queryOrder(orderNo)
    }

    override fun onResume() {
        super.onResume()
        // Returning from the payment web page or from WeChat resumes this screen, and that
        // triggers the status check.
        queryOrderStatus()
    }

    override fun setPresenter(presenter: UserContracts.UserPresenterView) {
        // Called by the presenter built in initView; checkNotNull guards the assignment.
        this.mPresenter = BeanUtils.checkNotNull(presenter)
    }

    override fun onError2(cause: ErrorMessage?) {

    }

    companion object {
        /**
         * Opens this screen from the given activity.
         */
        fun start(activity: Activity) {
            ActivityHelper.startActivity(activity, SplashVipActivity::class.java)
        }
    }
}
