/*
 * Describes one entry of an ApplicationEntity list by its resId, title and type, mapped by Gson
 * and made parcelable through Parcelize.
 */
package cn.cyroro.scanner.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ApplicationList(
    @SerializedName("resId")
    val resId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String
) : Parcelable
