/*
 * Holds one activity record that Gson maps from the annotated JSON keys and that can be passed
 * between Android components as a Parcelable. The downCount getter turns remainingTime into a live
 * local countdown, measured from currentTime.
 */
package cn.cyroro.scanner.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ActivityListEntity(
    @SerializedName("appId")
    val appId: Int,//适用的APP Json的Key
    @SerializedName("duration")
    val duration: Int,//活动时长（分钟）
    @SerializedName("id")
    val id: Int,//活动id
    @SerializedName("intro")
    val intro: String,//简介
    @SerializedName("payCoupons")
    val payCoupons: List<PayCoupon>,//抵扣金额
    @SerializedName("payPrices")
    val payPrices: String,//原价
    @SerializedName("peopleNumber")
    val peopleNumber: Int,//竞拍人数
    @SerializedName("prompt")
    val prompt: String,//活动相关提示语
    @SerializedName("remainingTime")
    var remainingTime: Int,//距离开始剩余时间（单位秒）
    @SerializedName("status")
    val status: Int,//1生效中，0待上架
    @SerializedName("takeIn")
    var takeIn: Boolean,//是否已参加过该活动: true已参与
    @SerializedName("title")
    val title: String,//标题
    @SerializedName("url")
    val url: String,//活动地址
    var currentTime: Long //当前时间
) : Parcelable {
    /**
     * Milliseconds left: remainingTime in ms minus the time elapsed since currentTime. For
     * example, remainingTime 60 with currentTime 15000 ms ago gives 60000 - 15000 = 45000. The
     * value goes negative once the start has passed.
     */
    val downCount: Long get() {
        //本地计时
        return remainingTime * 1000 - (System.currentTimeMillis() - currentTime)
    }
}
