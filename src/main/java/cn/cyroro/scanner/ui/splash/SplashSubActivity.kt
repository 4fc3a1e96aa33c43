/*
 * Shows subscription plans on first launch and runs a purchase through IapHelper. getPriceByIap
 * fills the plan grid, and confirm creates a server order for the selected plan. showOrder hands
 * that order to the IAP checkout; when the checkout returns, the order is queried and the answer
 * opens a pay-result dialog. The presenter, order number and selected index are shared across
 * these callbacks. Paying, cancelling or closing all end in finishToMain.
 */
package cn.cyroro.scanner.ui.splash

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import cn.cyroro.scanner.R
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.common.UserModeConfig
import cn.cyroro.scanner.databinding.ActivitySplashSubBinding
import cn.cyroro.scanner.entity.MemberEntity
import cn.cyroro.scanner.entity.OrderEntity
import cn.cyroro.scanner.entity.PayResultEntity
import cn.cyroro.scanner.entity.ProductEntity
import cn.cyroro.scanner.http.ErrorMessage
import cn.cyroro.scanner.ui.home.MainActivity
import cn.cyroro.scanner.ui.webview.CommonH5Actvity
import cn.cyroro.scanner.ui.xpop.PayStoreCountDialog
import cn.cyroro.scanner.utils.setViewsOnClickNoRepeat
import cn.cyroro.scanner.utils.showPopup
import app.user.contract.UserContracts
import app.user.contract.UserPresenter
import app.util.ActivityHelper
import app.util.BigDecimalUtils
import app.util.IapHelper
import app.util.StatusBarUtils
import com.android.library.adapter.CommonAdapter
import com.android.library.adapter.ViewHolder
import com.android.library.utils.BeanUtils
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * 初次启动引导订阅页面（华为 IAP）: the Huawei-channel counterpart of SplashVipActivity, paying through
 * IapHelper; closing it goes on to the main screen.
 */
class SplashSubActivity : BaseVBActivity<ActivitySplashSubBinding>(), UserContracts.PayOrderView {

    /**
     * Assigned only in setPresenter. Calls made before that throw, since it is lateinit.
     */
    private lateinit var mPresenter: UserContracts.UserPresenterView

    /**
     * Index into productList of the highlighted plan. It starts at 0, so the first plan is
     * preselected.
     */
    private var selectedProductIndex = 0
    /**
     * The order being paid. Set in showOrder and cleared to empty on success or when the result
     * dialog is dismissed; while it is empty or null, no query is sent.
     */
    private var orderNo: String? = null
    /**
     * Filled only by showMember, which appends without clearing first, unlike MemberIapActivity.
     */
    private val productList: MutableList<ProductEntity> = ArrayList()

    /**
     * Built on first use in initView. It shares productList by reference, so notifying is enough
     * after the list changes.
     */
    private val mVipStoreAdapter by lazy {
        val adapter = object : CommonAdapter<ProductEntity>(this, R.layout.item_splash_sub_type, productList) {
            override fun convert(holder: ViewHolder, productEntity: ProductEntity, position: Int) {
                val tvOriginalPrice = holder.getView(R.id.tv_original_price) as TextView
                tvOriginalPrice.text = productEntity.intro
                // Assigning flags replaces all paint flags with strike-through alone, which is why
                // anti-aliasing is turned back on next.
                tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                tvOriginalPrice.paint.isAntiAlias = true
                (holder.getView(R.id.iv_type) as TextView).visibility = if (position == 0) View.VISIBLE else View.GONE
                (holder.getView(R.id.layout_item) as View).setBackgroundResource(
                        if (position == selectedProductIndex) R.drawable.stroke_corner_green_select
                        else R.drawable.stroke_corner_green_unselect)
                holder.setText2(R.id.tv_sale, productEntity.remark)
                        .setText2(R.id.tv_title, productEntity.name)
                // The price is discountPrice divided by 100 to two decimals, so 1800 shows as
                // ¥18.00, with the ¥ drawn smaller.
                SpanUtils.with(holder.getView(R.id.tv_price) as TextView)
                        .append("¥")
                        .setFontSize(11, true)
                        .append(BigDecimalUtils.divideStr(productEntity.discountPrice, "100", 2))
                        .create()
            }
        }
        // Tapping moves the selection and redraws every row, so both the old and the new
        // backgrounds update.
        adapter.setOnItemClickListener { _, position ->
            selectedProductIndex = position
            adapter.notifyDataSetChanged()
        }
        adapter
    }

    private fun finishToMain() {
        // The welcome flag is saved before leaving, and finish takes this screen off the back
        // stack.
        SharedPreferencesHelper.put("welcome_splash", true)
        MainActivity.start3(this)
        finish()
    }

    override fun initView() {
        UserPresenter(this)
        // Plans are laid out three to a row.
        binding.mVipStoreList.layoutManager = GridLayoutManager(this, 3)
        binding.mVipStoreList.adapter = mVipStoreAdapter
        binding.tvPayView.setOnClickListener {
            CommonH5Actvity.actionStart(this, "http://www.vendor.example/html/pay_scanner.html", "会员服务协议")
        }
        val payMode = UserModeConfig.getInstance().payUrlType
        // payUrlType 0 hides the agreement row and skips the tick check on confirm. 2 shows it
        // already ticked, and any other value shows it unticked.
        binding.llPayRoot.visibility = if (payMode == 0) View.GONE else View.VISIBLE
        if (payMode == 2) binding.cbPayView.isChecked = true
    }

    override fun initStatusBar() {
        StatusBarUtils.setTranslucent(this, Color.TRANSPARENT, null)
    }

    override fun initData() {
        // The IAP environment is checked before the first price request.
        IapHelper.checkEnv(this)
        mPresenter.getPriceByIap(1)
    }

    override fun initEvent() = binding.run {
        // Cancel and close both fall to the else branch. The no-repeat helper keeps quick double
        // taps from ordering twice.
        setViewsOnClickNoRepeat(tvConfirm, tvCancle, btnClose) {
            when (it) {
                tvConfirm -> {
                    // An empty list means the prices have not arrived or the fetch failed, so
                    // confirm retries the fetch instead of ordering.
                    if (BeanUtils.isEmpty(productList)) {
                        mPresenter.getPriceByIap(1)
                    } else if (UserModeConfig.getInstance().payUrlType != 0 && !cbPayView.isChecked) {
                        ToastUtils.showLong("请先勾选会员服务协议后购买!")
                    } else {
                        // The order uses the plan's server id. The IAP product id and type are
                        // read later, in showOrder.
                        mPresenter.createOrder(productList[selectedProductIndex].id, null, null)
                    }
                }
                else -> finishToMain()
            }
        }
    }

    override fun showMember(entity: MemberEntity?) {
        // A null reply or one without prices leaves the grid as it was.
        if (entity != null && BeanUtils.isNotEmpty(entity.payPrices)) {
            productList.addAll(entity.payPrices)
            mVipStoreAdapter.notifyDataSetChanged()
        }
    }

    override fun showOrder(entity: OrderEntity<*>?) {
        dismissCommonSubmiDialog()
        entity?.let {
            orderNo = it.orderNo
            // The plan is looked up by the current index, so the selection must not change between
            // ordering and this reply.
            val product = productList[selectedProductIndex]
            // The server order number goes into the purchase, and the checkout's outcome comes
            // back through onActivityResult.
            IapHelper.purchase(this, product.iapProductId, it.orderNo, product.iapType)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the checkout, paid or cancelled, triggers a query while an order is
        // pending. resultCode is ignored, so the server's status decides.
        if (requestCode == IapHelper.getPayRequestCode() && !TextUtils.isEmpty(orderNo)) {
            mPresenter.queryOrder(orderNo)
        }
    }

    override fun showPayResult(entity: PayResultEntity?) {
        dismissCommonSubmiDialog()
        // A null result shows nothing; the user can confirm again.
        if (entity == null) return
        showPopup(this, PayStoreCountDialog(this, entity, object : PayStoreCountDialog.PayCallback {
            override fun onPaySuccess() {
                // Clearing the order stops onRefresh and later checkout returns from querying a
                // settled order.
                orderNo = ""
                // VIP is marked locally at once, so the main screen sees it right away.
                UserModeConfig.getInstance().vipIsValid = 1
                finishToMain()
            }

            override fun onDismiss() {
                orderNo = ""
            }

            override fun onRefresh() {
                // Refresh re-queries only while the order is still pending.
                if (!TextUtils.isEmpty(orderNo)) mPresenter.queryOrder(orderNo)
            }
        }, null))
    }

    override fun setPresenter(presenter: UserContracts.UserPresenterView) {
        // The presenter comes in here and is rejected if null.
        this.mPresenter = BeanUtils.checkNotNull(presenter)
    }

    override fun onError2(cause: ErrorMessage?) {
        // Errors only close the dialog; the user stays on the plan screen.
        dismissCommonSubmiDialog()
    }

    companion object {
        fun start(activity: Activity) {
            ActivityHelper.startActivity(activity, SplashSubActivity::class.java)
        }
    }
}
