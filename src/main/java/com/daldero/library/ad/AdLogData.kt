/*
 * Immutable, Parcelable log entry of an ad id, a status code and an error text, which AdCallbacks
 * builds for show, click and failure events.
 */
package com.daldero.library.ad

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class AdLogData(
    @SerializedName("logId")
    val logId: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("errMsg")
    val errMsg: String
) : Parcelable
