/*
 * A centered popup that reports the result of a pay-per-use purchase. onCreate sets the title,
 * button text and message from entity.getOrderStatus(). The submit button reads the same status
 * again and routes to a PayCallback method. Status 1 (success) hides the close icon and calls
 * onPaySuccess on submit. Status 0 (failure) calls onRefresh. Status 2 shows a no-record message,
 * and its submit only closes the dialog.
 */
package cn.cyroro.scanner.ui.xpop

import android.content.Context
import android.view.View
import cn.cyroro.scanner.R
import cn.cyroro.scanner.databinding.DialogPopupPayStoreCountBinding
import cn.cyroro.scanner.entity.PayResultEntity
import cn.cyroro.scanner.utils.setViewOnClickNoRepeatAction
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * 计次版
 * @param entity 支付结果 [PayResultEntity.getOrderStatus]
 */
class PayStoreCountDialog(context: Context,
                          val entity: PayResultEntity,
                          val callbark: PayCallback,
                          val mobAgent: String?) : CenterPopupView(context){

    val mViewBind: DialogPopupPayStoreCountBinding by lazy {
        DialogPopupPayStoreCountBinding.bind(popupImplView)
    }

    /**
     * These codes are compared with entity.getOrderStatus(). Any other value leaves the layout's
     * own texts in place and makes submit call no callback before dismissing.
     */
    val PAY_FAILE = 0
    val PAY_SUCCESS = 1
    val PAY_ERRROR = 2

    override fun onCreate() {
        super.onCreate()
        val context = getContext()
        when(entity.getOrderStatus()) {
            PAY_SUCCESS -> {
                mViewBind.tvTitle.text = context.getString(R.string.vip_payment_success)
                mViewBind.tvSubmit.text = context.getString(R.string.vip_go)
                // With the close icon hidden on success, submit is the only visible button, so
                // onPaySuccess is called rather than onDismiss.
                mViewBind.ivDelete.visibility = View.GONE
                SpanUtils.with(mViewBind.tvContent)
                    .append(context.getString(R.string.pay_count_buy_success))
                    .create()
            }
            PAY_FAILE -> {
                mViewBind.tvTitle.text = context.getString(R.string.vip_payment_failed)
                mViewBind.tvSubmit.text = context.getString(R.string.vip_refresh)
                mViewBind.tvContent.text = context.getString(R.string.vip_payment_failed_hint)
            }
            PAY_ERRROR -> {
                mViewBind.tvTitle.text = context.getString(R.string.vip_search)
                mViewBind.tvSubmit.text = context.getString(R.string.vip_confirm)
                mViewBind.tvContent.text = "查无付费成功记录，有疑问请联系：客服"
            }
        }
        // Status is read again at click time rather than cached. Every branch dismisses after its
        // callback, and status 2 calls no callback at all.
        mViewBind.tvSubmit.setViewOnClickNoRepeatAction {
            when (entity.getOrderStatus()) {
                PAY_SUCCESS -> callbark.onPaySuccess()
                PAY_FAILE -> callbark.onRefresh()
                PAY_ERRROR -> {}
            }
            dismiss()
        }
        // The close icon reports onDismiss before closing; it is visible only when the status is
        // not success.
        mViewBind.ivDelete.setViewOnClickNoRepeatAction {
            callbark.onDismiss()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_popup_pay_store_count

    interface PayCallback {

        /**
         * 支付成功
         */
        fun onPaySuccess()

        /**
         * 支付失败
         */
        fun onRefresh()

        /**
         * 点击关闭弹窗
         */
        fun onDismiss()
    }
}
