/*
 * Like a single coupon, but with a String id and a nested ConfigJson object read from the
 * configJson key.
 */
package cn.cyroro.scanner.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Gson fills all four fields by their fixed keys.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class PayCoupons(
    @SerializedName("configJson")
    val configJson: ConfigJson,
    @SerializedName("id")
    val id: String,
    @SerializedName("money")
    val money: Int,
    @SerializedName("name")
    val name: String
) : Parcelable
