/*
 * Bottom sheet for buying a fixed count package. It fills two two-column grids from the
 * MemberEntity, one of products and one of pay ways. It preselects the first entry of each and
 * shows the first product's price. Taps on a grid move its single select flag and update
 * productEntity or payWayEntity, and a product tap also updates the price text. Confirm sends both
 * ids to createOrder: an empty payUrl in the response hands payParam to the WeChat SDK, otherwise
 * PaymentWebActivity opens payUrl. The PayCallback is told when to show and hide loading, and it
 * receives the order number.
 */
package cn.cyroro.scanner.ui.xpop

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.CommonBuyTypePayAdapter
import cn.cyroro.scanner.adapter.CommonBuyTypeStoreAdapter
import cn.cyroro.scanner.common.UserModeConfig
import cn.cyroro.scanner.databinding.DialogPopupCommonBuyTypeCountBinding
import cn.cyroro.scanner.entity.MemberEntity
import cn.cyroro.scanner.entity.OrderEntity
import cn.cyroro.scanner.entity.PayWayEntity
import cn.cyroro.scanner.entity.ProductEntity
import cn.cyroro.scanner.http.BaseResponse
import cn.cyroro.scanner.http.ErrorMessage
import cn.cyroro.scanner.http.RetrofitServiceManager
import cn.cyroro.scanner.http.RxSubcriber
import cn.cyroro.scanner.http.RxjavaHelper
import cn.cyroro.scanner.ui.vip.PaymentWebActivity
import cn.cyroro.scanner.utils.checkVip
import cn.cyroro.scanner.utils.setViewOnClickNoRepeat
import cn.cyroro.scanner.utils.showMessage
import cn.cyroro.scanner.widgets.decoration.GridSpaceItemDecoration
import com.android.library.utils.BeanUtils
import com.android.library.utils.ToastHelper
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.util.ActivityHelper
import me.jessyan.autosize.utils.AutoSizeUtils
import scanner.api.ScannerApi
import app.analytics.Navigator
import app.util.BigDecimalUtils

/**
 * 固定档次购买
 */
class CommonCountPayDialog(
    context: Context,
    val data: MemberEntity,
    val callbark: PayCallback,
    val mobAgent: String
) : BottomPopupView(context) {

    /**
     * Bound lazily to popupImplView, so it is only valid once the popup has inflated the layout
     * from getImplLayoutId; onCreate is the first place it is touched.
     */
    val mViewBind: DialogPopupCommonBuyTypeCountBinding by lazy {
        DialogPopupCommonBuyTypeCountBinding.bind(popupImplView)
    }

    /**
     * Index of the selected item in each grid, starting at 0 because initData marks index 0
     * selected; it must stay in step with the select flags, or the next tap clears the wrong item.
     */
    var oldStorePosition: Int = 0
    var oldPayPosition: Int = 0

    // 当前选中的商品
    var productEntity: ProductEntity? = null

    // 当前选中的支付方式
    var payWayEntity: PayWayEntity? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_common_buy_type_count
    }

    /**
     * Single selection: a tap on the selected index is ignored; otherwise the old item's flag is
     * cleared, the new one set, both rows redrawn and the price label rebuilt.
     */
    private val mCommonBuyTypeStoreAdapter: CommonBuyTypeStoreAdapter by lazy {
        CommonBuyTypeStoreAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (oldStorePosition == position) {
                    return@setOnItemClickListener
                }
                mCommonBuyTypeStoreAdapter.let {
                    it.data[oldStorePosition].select = false
                    it.data[position].select = true
                    productEntity = it.data[position]
                    it.notifyItemChanged(oldStorePosition)
                    it.notifyItemChanged(position)
                    // The label is built from discountPrice passed to divideStr with divisor "100"
                    // and scale 2, then formatted into the count unit string.
                    mViewBind.tvPrice.text = String.format(
                        context.getString(
                            R.string.common_buy_count_unit,
                            BigDecimalUtils.divideStr(
                                it.data[position].discountPrice,
                                "100",
                                2
                            )
                        )
                    )
                    // Stored last so the next tap clears this index.
                    oldStorePosition = position
                }
            }
        }
    }

    /**
     * Same single selection rule as the product grid, but with no price to update.
     */
    private val mCommonBuyTypePayAdapter: CommonBuyTypePayAdapter by lazy {
        CommonBuyTypePayAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (oldPayPosition == position) {
                    return@setOnItemClickListener
                }
                mCommonBuyTypePayAdapter.let {
                    it.data[oldPayPosition].select = false
                    it.data[position].select = true
                    payWayEntity = it.data[position]
                    it.notifyItemChanged(oldPayPosition)
                    it.notifyItemChanged(position)
                    oldPayPosition = position
                }
            }
        }
    }


    /**
     * initListeners attaches both adapters to their grids, then initData gives them their lists.
     */
    override fun onCreate() {
        super.onCreate()
        initListeners()
        initData()
        // Reports the mobAgent prefix plus "numble" each time the dialog is created.
        showMessage(mobAgent + "numble")
    }

    private fun initData() {
        // Only for the "Oldphoto_" entry and only when checkVip(false) is false: the count title
        // is swapped for a VIP title that opens the member center.
        if (mobAgent == "Oldphoto_") {
            if (!checkVip(false)) {
                mViewBind.apply {
                    llCountTitle.visibility = View.GONE
                    llVipTitle.visibility = View.VISIBLE
                    llVipTitle.setViewOnClickNoRepeat {
                        Navigator.openMemberCenter(ActivityHelper.getTopActivity())
                    }
                }
            }
        }

        // With an empty price list, productEntity stays null and confirm only shows the error
        // toast.
        if (data.payPrices.size > 0) {
            // The flag is set on the list before the adapter gets it, so row 0 draws selected and
            // matches oldStorePosition = 0.
            data.payPrices[0].select = true
            productEntity = data.payPrices[0]
            mViewBind.tvPrice.text = String.format(
                context.getString(
                    R.string.common_buy_count_unit,
                    BigDecimalUtils.divideStr(
                        productEntity!!.discountPrice,
                        "100",
                        2
                    )
                )
            )
            mCommonBuyTypeStoreAdapter.setNewInstance(data.payPrices)
        }

        // Same rule as the price list: an empty pay way list leaves payWayEntity null.
        if (data.payWays.size > 0) {
            data.payWays[0].select = true
            payWayEntity = data.payWays[0]
            mCommonBuyTypePayAdapter.setNewInstance(data.payWays)
        }
    }

    private fun initListeners() {
        initStoreList()
        initPayList()

        mViewBind.apply {
            ivClose.setViewOnClickNoRepeat {
                dismiss()
            }
            btnConfirm.setViewOnClickNoRepeat {
                showMessage("${mobAgent}numble_buy")
                // Both a product and a pay way are needed; otherwise a toast is shown and no
                // request is sent.
                if (productEntity == null || payWayEntity == null) {
                    ToastHelper.showDefaultToast(context.getString(R.string.vip_order_error))
                } else {
                    callbark.showLoading()
                    submitOrder(productEntity!!.id, payWayEntity!!.id)
                }
            }
        }
    }

    /**
     * 支付下单
     */
    private fun submitOrder(payPriceId: String, payWayId: String) {

        // Request body holding the two selected ids.
        val params: HashMap<String, Any> = LinkedHashMap()
        params["payPriceId"] = payPriceId
        params["payWayId"] = payWayId
        RetrofitServiceManager.getInstance().creat(ScannerApi::class.java)
            .createOrder(params)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(object : RxSubcriber<BaseResponse<OrderEntity<*>>?>() {

                override fun onSuccess(t: BaseResponse<OrderEntity<*>>?) {
                    // Loading is dismissed first on every success path, including when the data is
                    // empty and nothing else happens.
                    callbark.dismissLoading()
                    t?.let {
                        it.data?.let { orderEntity ->
                            if (BeanUtils.isEmpty(orderEntity)) return
                            // The order number is reported before payment starts, so the caller
                            // has it even if payment is never completed.
                            callbark.onOrderCreated(t.data.orderNo)

                            // 支付方式
                            if (TextUtils.isEmpty(orderEntity.payUrl)) {
                                // An empty payUrl selects native WeChat payment: the appid is
                                // stored in UserModeConfig and registered, and each payParam field
                                // is copied into a PayReq.
                                val appid = orderEntity.payParam.appid
                                UserModeConfig.getInstance().wxAppId = appid

                                // 将该app注册到微信
                                val msgApi = WXAPIFactory.createWXAPI(ActivityHelper.getTopActivity(), appid)
                                msgApi.registerApp(appid)
                                val paymentRequest = PayReq()
                                paymentRequest.appId = orderEntity.payParam.appid
                                paymentRequest.partnerId = orderEntity.payParam.partnerid
                                paymentRequest.prepayId = orderEntity.payParam.prepayid
                                paymentRequest.packageValue = orderEntity.payParam.paypackage
                                paymentRequest.nonceStr = orderEntity.payParam.noncestr
                                paymentRequest.timeStamp = orderEntity.payParam.timestamp
                                paymentRequest.sign = orderEntity.payParam.sign
                                msgApi.sendReq(paymentRequest)
                            } else {
                                // Otherwise payment goes on in a web page at payUrl.
                                PaymentWebActivity.actionStart(
                                    ActivityHelper.getTopActivity(),
                                    orderEntity.payUrl
                                )
                            }


                        }
                    }
                }

                // Errors only dismiss loading; no message is shown here.
                override fun onError(error: ErrorMessage) {
                    callbark.dismissLoading()
                }
            })
    }

    fun initStoreList() {
        mViewBind.rlStoreList.apply {
            // Two columns with 10dp item spacing.
            layoutManager = GridLayoutManager(context, 2)
            adapter = mCommonBuyTypeStoreAdapter
            addItemDecoration(GridSpaceItemDecoration(AutoSizeUtils.dp2px(context, 10f), false).setSkippedItems(0, 0))
        }
    }

    fun initPayList() {
        mViewBind.rlPayList.apply {
            // Two columns with wider 40dp spacing.
            layoutManager = GridLayoutManager(context, 2)
            adapter = mCommonBuyTypePayAdapter
            addItemDecoration(GridSpaceItemDecoration(AutoSizeUtils.dp2px(context, 40f), false).setSkippedItems(0, 0))
        }
    }

    /**
     * Implemented by the host: showLoading is called on confirm, dismissLoading when the order
     * call returns, and onOrderCreated with the new order number.
     */
    interface PayCallback {
        fun showLoading()
        fun dismissLoading()
        fun onOrderCreated(orderNo: String)
    }
}
