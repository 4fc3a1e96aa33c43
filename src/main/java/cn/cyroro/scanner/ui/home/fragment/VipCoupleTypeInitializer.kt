/*
 * Reads the stored "vip_couple_type" integer, using 0 when nothing is saved.
 */
package cn.cyroro.scanner.ui.home.fragment

import com.android.library.utils.SharedPreferencesHelper

object VipCoupleTypeInitializer : Function0<Int> {
    override operator fun invoke(): Int {
        return SharedPreferencesHelper.get("vip_couple_type", 0) as Int
    }
}
