/*
 * Carries a validity time, creation time, intro and remark. Gson maps it from JSON, and it can be
 * passed between Android components as a Parcelable.
 */
package cn.cyroro.scanner.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ConfigJson(
    @SerializedName("validTime")
    var validTime: Long,
    var createTime: Long,
    var intro: String,
    var remark: String
) : Parcelable {
    /**
     * Computed again on each read as validTime modulo 1800, so a validTime of 3700 gives 100.
     */
    val validTime2: Long
        get() = validTime % 1800
}
