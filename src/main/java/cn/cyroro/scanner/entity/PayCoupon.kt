/*
 * One coupon's id, money and name, which Gson reads and which can be passed as a Parcelable.
 */
package cn.cyroro.scanner.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates CREATOR, so the lint check for it is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class PayCoupon(
    @SerializedName("id")
    val id: Int,
    @SerializedName("money")
    val money: Int,
    @SerializedName("name")
    val name: String
) : Parcelable
