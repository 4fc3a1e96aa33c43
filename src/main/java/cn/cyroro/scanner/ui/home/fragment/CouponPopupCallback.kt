package cn.cyroro.scanner.ui.home.fragment

import cn.cyroro.scanner.utils.showMessage
import com.lxj.xpopup.core.BasePopupView
import f.w.b.f.i_2

class CouponPopupCallback: i_2() {
    /**
     * The only reaction is showing "Coupon_7"; the popup view is not used.
     */
    override fun c(popupView: BasePopupView?) {
        showMessage("Coupon_7")
    }
}
