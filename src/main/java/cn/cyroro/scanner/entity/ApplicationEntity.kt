/*
 * Groups a titled list of ApplicationList items, mapped by Gson from the title and applicationList
 * keys, and parcelable for passing between components.
 */
package cn.cyroro.scanner.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ApplicationEntity(
    @SerializedName("title")
    val title: String,
    @SerializedName("applicationList")
    val applicationList: List<ApplicationList>
) : Parcelable
