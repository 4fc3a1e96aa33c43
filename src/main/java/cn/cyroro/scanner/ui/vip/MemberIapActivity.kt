/*
 * Member plan screen paying through the IAP checkout. Plans load into a three-column grid, and the
 * buy button creates a server order for the selected plan. showOrder launches IapHelper.purchase;
 * when the checkout returns, the order is queried, and showPayResult either finishes the screen or
 * reports an unfinished payment. The flow matches SplashSubActivity, but success stays on the
 * member path, posting event 16 and closing the screen. A reload replaces the plans instead of
 * adding to them.
 */
package cn.cyroro.scanner.ui.vip

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import cn.cyroro.scanner.R
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.common.UserModeConfig
import cn.cyroro.scanner.databinding.ActivityMemberIapBinding
import cn.cyroro.scanner.entity.EventMessage
import cn.cyroro.scanner.entity.MemberEntity
import cn.cyroro.scanner.entity.OrderEntity
import cn.cyroro.scanner.entity.PayResultEntity
import cn.cyroro.scanner.entity.ProductEntity
import cn.cyroro.scanner.http.ErrorMessage
import cn.cyroro.scanner.ui.webview.CommonH5Actvity
import cn.cyroro.scanner.utils.setViewOnClickNoRepeat
import app.user.contract.UserContracts
import app.user.contract.UserPresenter
import app.util.BigDecimalUtils
import app.util.IapHelper
import com.android.library.adapter.CommonAdapter
import com.android.library.adapter.ViewHolder
import com.android.library.utils.BeanUtils
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 会员中心（华为 IAP）: plans from getPriceByIap, paid through IapHelper; the order is checked when the
 * checkout returns, and a paid order refreshes the mode config.
 */
class MemberIapActivity : BaseVBActivity<ActivityMemberIapBinding>(), UserContracts.PayOrderView {

    /**
     * Assigned only in setPresenter, reached from the UserPresenter built in initView.
     */
    private lateinit var mPresenter: UserContracts.UserPresenterView
    /**
     * Index of the highlighted plan, 0 by default. showMember does not reset it.
     */
    private var selectedProductIndex = 0
    /**
     * Set in showOrder and cleared only on a paid result. While it is empty, checkout returns send
     * no query.
     */
    private var orderNo: String? = null
    private val productList: MutableList<ProductEntity> = ArrayList()

    /**
     * Built on first use in initView and bound to productList by reference.
     */
    private val mVipStoreAdapter by lazy {
        val adapter = object : CommonAdapter<ProductEntity>(this, R.layout.item_vip_type, productList) {
            override fun convert(holder: ViewHolder, productEntity: ProductEntity, position: Int) {
                val tvOriginalPrice = holder.getView(R.id.tv_original_price) as TextView
                tvOriginalPrice.text = productEntity.intro
                // Assigning flags replaces the paint's other flags with strike-through alone.
                tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                (holder.getView(R.id.iv_type) as TextView).text = productEntity.remark
                (holder.getView(R.id.layout_item) as View).setBackgroundResource(
                        if (position == selectedProductIndex) R.drawable.stroke_corner_green_select
                        else R.drawable.stroke_corner_green_unselect)
                holder.setText2(R.id.tv_title, productEntity.name)
                // The price is discountPrice divided by 100 to two decimals, so 1800 shows as
                // ¥18.00.
                SpanUtils.with(holder.getView(R.id.tv_price) as TextView)
                        .append("¥")
                        .setFontSize(11, true)
                        .append(BigDecimalUtils.divideStr(productEntity.discountPrice, "100", 2))
                        .create()
            }
        }
        // Redrawing every row updates both the previous and the new selection background.
        adapter.setOnItemClickListener { _, position ->
            selectedProductIndex = position
            adapter.notifyDataSetChanged()
        }
        adapter
    }

    override fun initView() {
        UserPresenter(this)
        binding.titleBar.setTitle(getString(R.string.app_name))
        binding.mVipStoreList.layoutManager = GridLayoutManager(this, 3)
        binding.mVipStoreList.adapter = mVipStoreAdapter
        binding.tvPayView.setOnClickListener {
            CommonH5Actvity.actionStart(this, "http://www.vendor.example/html/pay_scanner.html", "会员服务协议")
        }
        // payMode is read once here, so the buy button keeps the tick rule that applied when the
        // screen opened.
        val payMode = UserModeConfig.getInstance().payUrlType
        binding.llPayRoot.visibility = if (payMode == 0) View.GONE else View.VISIBLE
        if (payMode == 2) binding.cbPayView.isChecked = true
        binding.tvBuy.setViewOnClickNoRepeat {
            // No plans yet means the fetch has not arrived or failed, so tapping retries it
            // instead of ordering.
            if (BeanUtils.isEmpty(productList)) {
                mPresenter.getPriceByIap(1)
            } else if (payMode != 0 && !binding.cbPayView.isChecked) {
                ToastUtils.showLong("请先勾选会员服务协议后购买!")
            } else {
                // The order carries the plan's server id; its IAP product id is used in showOrder.
                mPresenter.createOrder(productList[selectedProductIndex].id, null, null)
            }
        }
    }

    override fun initData() {
        // The IAP environment is checked before prices are requested.
        IapHelper.checkEnv(this)
        mPresenter.getPriceByIap(1)
    }

    override fun showMember(entity: MemberEntity?) {
        if (entity != null && BeanUtils.isNotEmpty(entity.payPrices)) {
            // Clearing first makes a repeated reply replace the plans instead of doubling them.
            productList.clear()
            productList.addAll(entity.payPrices)
            mVipStoreAdapter.notifyDataSetChanged()
        }
    }

    override fun showOrder(entity: OrderEntity<*>?) {
        dismissCommonSubmiDialog()
        entity ?: return
        orderNo = entity.orderNo
        // The plan is read by the current index, so it must still be the one that was ordered.
        val product = productList[selectedProductIndex]
        // The server order number is passed into the purchase, and the result returns via
        // onActivityResult.
        IapHelper.purchase(this, product.iapProductId, entity.orderNo, product.iapType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored: any checkout return with a pending order asks the server, whose
        // status decides.
        if (requestCode == IapHelper.getPayRequestCode() && !TextUtils.isEmpty(orderNo)) {
            mPresenter.queryOrder(orderNo)
        }
    }

    override fun showPayResult(entity: PayResultEntity?) {
        dismissCommonSubmiDialog()
        // Status 1 means paid; anything else leaves the user as they were.
        if (entity?.orderStatus == 1) {
            // Clearing the order stops later checkout returns from querying it.
            orderNo = ""
            // The app config is requested again so the member state reflects the payment.
            mPresenter.getAppConfig()
            EventBus.getDefault().post(EventMessage<Any>(16))
            ToastHelper.showDefaultToast("支付成功")
            finish()
        } else {
            // A null reply counts as unfinished too. orderNo keeps its value until a new order
            // replaces it.
            ToastHelper.showDefaultToast("支付未完成")
        }
    }

    override fun setPresenter(presenter: UserContracts.UserPresenterView) {
        this.mPresenter = BeanUtils.checkNotNull(presenter)
    }

    override fun onError2(cause: ErrorMessage?) {
        // Errors only close the dialog, leaving the plans on screen for another try.
        dismissCommonSubmiDialog()
    }

    companion object {
        fun actionStart(context: Context) {
            // A plain intent with no extras; the screen loads everything itself in initData.
            context.startActivity(Intent(context, MemberIapActivity::class.java))
        }
    }
}
