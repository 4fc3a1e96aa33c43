/*
 * Holds the excel and preview strings of one result, which Gson reads from JSON and which can be
 * passed as a Parcelable.
 */
package cn.cyroro.scanner.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class OcrToExcelEntity(
    @SerializedName("excel")
    val excel: String,
    @SerializedName("preview")
    val preview: String
) : Parcelable
