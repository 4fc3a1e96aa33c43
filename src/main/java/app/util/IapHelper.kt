/*
 * Wraps the Iap client for in-app purchases and environment checks. Both calls run asynchronously
 * and, when the returned status has a resolution, launch the system UI with
 * startResolutionForResult. The hosting Activity receives the outcome in its activity result under
 * REQUEST_CODE_PAY or REQUEST_CODE_LOGIN. The two getters expose those codes so the Activity can
 * tell the flows apart.
 */
package app.util

import android.app.Activity
import android.content.IntentSender
import com.blankj.utilcode.util.ToastUtils
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.blankj.utilcode.util.GsonUtils

object IapHelper {
    // startResolutionForResult 使用的请求码
    private const val REQUEST_CODE_PAY = 5555
    /**
     * Used both by purchase and by checkEnv, so a login result arrives under the same code from
     * either flow.
     */
    private const val REQUEST_CODE_LOGIN = 6666

    /**
     * orderId travels as developerPayload, so it comes back with the purchase data to match the
     * payment to the order. priceType defaults to 2.
     */
    fun purchase(activity: Activity, iapProductId: String, orderId: String, priceType: Int = 2) {
        val createPurchaseIntentReq = PurchaseIntentReq()
        createPurchaseIntentReq.productId = iapProductId
        createPurchaseIntentReq.priceType = priceType
        createPurchaseIntentReq.developerPayload = orderId
        Iap.getIapClient(activity).createPurchaseIntent(createPurchaseIntentReq)
            .addOnSuccessListener { result ->
                val status = result.status
                // Without a resolution the success branch does nothing visible.
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(activity, REQUEST_CODE_PAY)
                    } catch (exp: IntentSender.SendIntentException) {
                        ToastUtils.showLong("启动付款失败，请检查华为支付!")
                        "启动IAP返回的收银台页面失败=${GsonUtils.toJson(exp)}"
                    }
                }
            }
            .addOnFailureListener { e ->
                GsonUtils.toJson(e)
                if (e is IapApiException) {
                    val status = e.status
                    val returnCode = e.statusCode
                    // Only these status codes start the login flow, and 60054 only shows a toast.
                    // Other failures, and errors that are not IapApiException, end silently.
                    if (status.statusCode == 60050 || status.statusCode == 60055) {
                        if (status.hasResolution()) {
                            try {
                                status.startResolutionForResult(activity, REQUEST_CODE_LOGIN)
                            } catch (e: IntentSender.SendIntentException) {
                                ToastUtils.showLong("需要登录后才能购买!")
                            }
                        }
                    } else if (status.statusCode == 60054) {
                        ToastUtils.showLong("您所在的服务不支持结算!")
                    }
                }
            }
    }

    /**
     * Every failure first shows a generic toast. A status code of 60050 or 60054 then adds a
     * specific message or login flow, and non-Iap errors add a second generic toast.
     */
    fun checkEnv(activity: Activity) {
        Iap.getIapClient(activity).isEnvReady()
            .addOnSuccessListener {
                val carrierId = it.carrierId
            }
            .addOnFailureListener { e ->
                ToastUtils.showLong("IPA准备失败")
                if (e is IapApiException) {
                    val status = e.status
                    if (status.statusCode == 60050) {
                        // HMS未登录 引导登录
                        if (status.hasResolution()) {
                            try {
                                status.startResolutionForResult(activity, REQUEST_CODE_LOGIN)
                            } catch (e: IntentSender.SendIntentException) {
                                ToastUtils.showLong("需要登录后才能购买!")
                            }
                        }
                    } else if (status.statusCode == 60054) {
                        // 所在服务地不支持购买
                        ToastUtils.showLong("您所在的服务不支持结算!")
                    }
                } else {
                    ToastUtils.showLong("支付错误!")
                }
            }
    }

    /**
     * Lets an Activity compare requestCode in its activity-result handling against the login flow.
     */
    fun getLoginRequestCode(): Int {
        return REQUEST_CODE_LOGIN
    }

    fun getPayRequestCode(): Int {
        return REQUEST_CODE_PAY
    }
}
