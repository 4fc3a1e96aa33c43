/*
 * Popup callback that calls showMessage with "Coupon_7" each time the coupon popup is shown.
 */
package cn.cyroro.scanner.ui.home.fragment

import cn.cyroro.scanner.utils.showMessage
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class CouponPopupCallback: SimpleCallback() {
    override fun onShow(popupView: BasePopupView?) {
        showMessage("Coupon_7")
    }
}
