/*
 * On confirm, this coupon dialog callback opens the member centre from the top activity, and
 * closing does nothing.
 */
package cn.cyroro.scanner.ui.home.fragment

import app.analytics.Navigator
import cn.cyroro.scanner.ui.xpop.sale.CouponOldUserRedDialog
import com.blankj.utilcode.util.ActivityUtils

class CouponRedDialogListener: CouponOldUserRedDialog.Callback2 {
    override fun onConfirm() {
        Navigator.openMemberCenter(
            ActivityUtils.getTopActivity()
        )
    }

    override fun onClose() {
    }
}
