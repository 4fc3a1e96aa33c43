/*
 * Wraps one file URL, filled by Gson from the fileUrl key and passable as Parcelable.
 */
package cn.cyroro.scanner.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ImageToColour(
    @SerializedName("fileUrl")
    val fileUrl : String
) : Parcelable
