/*
 * Shows a red-packet popup with open and close buttons. Each button reports the choice through
 * callbark and then dismisses the popup, and the popup holds no other state.
 */
package cn.cyroro.scanner.ui.xpop.sale

import android.annotation.SuppressLint
import android.content.Context
import cn.cyroro.scanner.R
import cn.cyroro.scanner.databinding.DialogPopupSaleRedPacketBinding
import cn.cyroro.scanner.utils.setViewsOnClickNoRepeat
import com.lxj.xpopup.core.CenterPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 红包弹窗
 */
@SuppressLint("ViewConstructor")
class CouponRedDialog(
    context: Context,
    val callbark: RedPacketCallback
) : CenterPopupView(context) {
    val mViewBind: DialogPopupSaleRedPacketBinding by lazy {
        DialogPopupSaleRedPacketBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        mViewBind.apply {
            // Each handler calls the callback before dismiss, so the callback runs while the popup
            // is still showing.
            setViewsOnClickNoRepeat(ivClose, ivOpen) {
                when (it) {
                    ivClose -> {
                        callbark.onClose()
                        dismiss()
                    }
                    ivOpen -> {
                        callbark.onOpen()
                        dismiss()
                    }
                }
            }
        }
    }

    override fun getMaxWidth() = AutoSizeUtils.dp2px(context, 296f)

    override fun getImplLayoutId() = R.layout.dialog_popup_sale_red_packet

    interface RedPacketCallback {

        /**
         * 点击了打开红包
         */
        fun onOpen()

        /**
         * 点击了关闭
         */
        fun onClose()
    }
}
