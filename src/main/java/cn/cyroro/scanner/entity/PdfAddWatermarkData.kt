package cn.cyroro.scanner.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 *    desc   : pdf 添加水印返回数据
 */
@Parcelize
data class PdfAddWatermarkData(

    @SerializedName("token")
    val token: String,

    ) :
    Parcelable
