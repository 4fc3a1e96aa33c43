package cn.cyroro.scanner.ui.home.fragment

import app.analytics.Navigator
import cn.cyroro.scanner.ui.xpop.sale.CouponOldUserRedDialog
import f.d.a.c.a_2

class CouponRedDialogListener: CouponOldUserRedDialog.Callback {
    /**
     * Confirm opens the member center; close takes no action here.
     */
    override fun onConfirm() {
        Navigator.openMemberCenter(
            a_2.P()
        )
    }

    override fun onClose() {
    }
}
