package cn.cyroro.scanner.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 优惠券
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CouponsEntity(
    @SerializedName("payCoupons")
    val payCoupons: List<PayCoupons>
) : Parcelable
