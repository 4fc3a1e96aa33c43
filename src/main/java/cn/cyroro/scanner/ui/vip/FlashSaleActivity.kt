/*
 * Loads the sale campaign's web page in AgentWeb and exposes a JsBridge named "android", through
 * which the page sends pay data or asks to close. Pay data becomes a server order. showOrder then
 * either opens a payment web page or sends a WeChat pay request. Each onResume queries the pending
 * order until a paid status ends the screen.
 */
package cn.cyroro.scanner.ui.vip

import android.app.Activity
import android.text.TextUtils
import android.widget.LinearLayout
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.common.UserModeConfig
import cn.cyroro.scanner.databinding.ActivityFlashSaleBinding
import cn.cyroro.scanner.entity.FlashSalePayEntity
import cn.cyroro.scanner.entity.OrderEntity
import cn.cyroro.scanner.entity.PayResultEntity
import cn.cyroro.scanner.http.ErrorMessage
import cn.cyroro.scanner.utils.showMessage
import app.flashsale.FlashSaleRepository
import app.user.contract.UserContracts
import app.user.contract.UserPresenter
import app.util.ActivityHelper
import app.web.bridge.JsBridge
import com.android.library.utils.BeanUtils
import com.android.library.utils.ToastHelper
import com.just.agentweb.AgentWeb
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import cn.cyroro.scanner.entity.EventMessage

/**
 * 限时活动页面: the campaign's H5 page (activityListEntity.url); the page's pay data becomes an order,
 * paid like on the member page, and the order is checked on resume.
 */
class FlashSaleActivity : BaseVBActivity<ActivityFlashSaleBinding>(), UserContracts.OrderView {

    /**
     * Assigned only in setPresenter; it is lateinit, so earlier use throws.
     */
    private lateinit var mPresenter: UserContracts.UserPresenterView
    /**
     * Non-empty while an order waits for payment, and each resume queries it.
     */
    private var orderNo: String? = null

    override fun initView() {
        UserPresenter(this)
    }

    override fun initData() {
        // -1 by -1 is MATCH_PARENT in both directions, so the web view fills llRoot.
        val agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.llRoot, LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(FlashSaleRepository.activityListEntity?.url)
        // Page scripts reach the bridge under the name "android". runOnUiThread below moves the
        // order request onto the main thread, whatever thread the bridge calls from.
        agentWeb.webCreator.webView.addJavascriptInterface(JsBridge(agentWeb, this, object : JsBridge.JsListener {
            override fun onPayData(flashSalePayEntity: FlashSalePayEntity) {
                runOnUiThread {
                    // When the page supplies appMobclick, it is shown to the user before the order
                    // is created.
                    flashSalePayEntity.appMobclick?.let { showMessage(it) }
                    // Unlike the IAP screens, the page's pay channel and coupon ids are passed
                    // along with the plan id.
                    mPresenter.createOrder(flashSalePayEntity.vipId, flashSalePayEntity.payId, flashSalePayEntity.payCouponId)
                }
            }

            override fun onSignData(str: String, tag: String) {
            }

            override fun onClose() {
                finish()
            }
        }), "android")
    }

    override fun showOrder(entity: OrderEntity<*>?) {
        entity ?: return
        orderNo = entity.orderNo
        // A payUrl means a web checkout. Otherwise payParam must carry the WeChat fields read
        // below.
        if (entity.payUrl != null) {
            PaymentWebActivity.actionStart(this, entity.payUrl)
        } else {
            val appId = entity.payParam.appid
            UserModeConfig.getInstance().wxAppId = appId
            val iwxapi = WXAPIFactory.createWXAPI(this, appId)
            // The app id is registered with the WeChat API before the request is sent.
            iwxapi.registerApp(appId)
            val req = PayReq()
            req.appId = appId
            req.partnerId = entity.payParam.partnerid
            req.prepayId = entity.payParam.prepayid
            req.packageValue = entity.payParam.paypackage
            req.nonceStr = entity.payParam.noncestr
            req.timeStamp = entity.payParam.timestamp
            req.sign = entity.payParam.sign
            // No callback here reports the outcome. It is learned only when onResume queries the
            // order.
            iwxapi.sendReq(req)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, the first start included, but queries only while an order is
        // pending.
        if (!TextUtils.isEmpty(orderNo)) mPresenter.queryOrder(orderNo)
    }

    /**
     * A null reply or any status other than 1 is ignored. orderNo stays set, so the next resume
     * asks again.
     */
    override fun showPayResult(entity: PayResultEntity?) {
        // Order status 1 is paid: the mode config is fetched anew so the VIP state updates.
        if (entity?.orderStatus == 1) {
            // Clearing the order stops later resumes from querying it.
            orderNo = ""
            ToastHelper.showDefaultToast("支付成功")
            mPresenter.getAppConfig()
            EventBus.getDefault().post(EventMessage<Any>(16))
            // The screen closes after the event is posted and the config refresh is requested.
            finish()
        }
    }

    override fun setPresenter(presenter: UserContracts.UserPresenterView) {
        this.mPresenter = BeanUtils.checkNotNull(presenter)
    }

    override fun onError2(cause: ErrorMessage?) {
    }

    companion object {
        fun start(activity: Activity) {
            ActivityHelper.startActivity(activity, FlashSaleActivity::class.java)
        }
    }
}
