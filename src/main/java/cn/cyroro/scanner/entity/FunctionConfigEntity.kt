/*
 * Carries free-use counts per feature, filled by Gson via serialized names, passed as Parcelable.
 */
package cn.cyroro.scanner.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Counts default to 0 when constructed without arguments.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class FunctionConfigEntity(
    @SerializedName("excelFreeNum")
    var excel : Int = 0,
    @SerializedName("literacyFreeNum")
    var literacy : Int = 0,
    @SerializedName("translateFreeNum")
    var translate : Int = 0
) : Parcelable
