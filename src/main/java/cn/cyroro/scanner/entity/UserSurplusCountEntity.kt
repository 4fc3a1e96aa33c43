/*
 * Parcelable holder, mapped by Gson, for three remaining-count fields; getUserCount adds them into
 * one total.
 */
package cn.cyroro.scanner.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.cyroro.scanner.utils.checkVip
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 *    desc   : 用户剩余数量
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class UserSurplusCountEntity(

    /**
     * 充值次数
     */
    @SerializedName("rechargeCount")
    val rechargeCount: Int,
    /**
     * 免费次数
     */
    @SerializedName("freeCount")
    val freeCount: Int,
    /**
     * VIP赠送剩余次数
     */
    @SerializedName("vipCount")
    val vipCount: Int

) : Parcelable {
    /**
     * Always adds the recharge and free counts, and adds vipCount only when checkVip(false)
     * returns true. With recharge 3, free 5 and vip 10, the total is 18 when the check passes and
     * 8 when it fails.
     */
    fun getUserCount(): Int {
        var count = 0
        if (checkVip(false)) {
            count += vipCount
        }
        count += rechargeCount
        count += freeCount
        return count
    }
}
