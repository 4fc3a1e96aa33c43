/*
 * Holds one banner item that Gson parses from JSON and that Android components can pass to each
 * other as a Parcelable.
 */
package cn.cyroro.scanner.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * SerializedName fixes each JSON key; extend is the only field with a default, so Kotlin callers
 * may leave it out.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class MainBannerEntity(
    @SerializedName("iconPath")
    val iconPath: String,
    @SerializedName("iconName")
    val iconName: String,
    @SerializedName("urlType")
    val urlType: Int,
    @SerializedName("url")
    val url: String,
    @SerializedName("extend") val extend: String = "",
) : Parcelable
