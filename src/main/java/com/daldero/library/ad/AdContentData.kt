/*
 * Mutable, Parcelable model of one ad's settings and content, with a Gson key for each field.
 * Defaults of empty strings and zeros give every field a value when it is absent. Channel and ad
 * type names are open instance properties.
 */
package com.daldero.library.ad

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each SerializedName repeats its property name, so a property can be renamed without changing the
 * JSON key while the annotation stays as is.
 */
@Parcelize
@SuppressLint("ParcelCreator")
open class AdContentData(

    @SerializedName("adAppId")
    var adAppId: String = "",
    @SerializedName("adChannel")
    var adChannel: String = "",
    @SerializedName("adClickUrl")
    var adClickUrl: String = "",
    @SerializedName("adCodeId")
    var adCodeId: String = "",
    @SerializedName("adCount")
    var adCount: Int = 0,
    @SerializedName("adDescription")
    var adDescription: String = "",
    @SerializedName("adIconUrl")
    var adIconUrl: String = "",
    @SerializedName("adImageUrl")
    var adImageUrl: String = "",
    @SerializedName("adKey")
    var adKey: String = "",
    @SerializedName("adLogId")
    var adLogId: Int = 0,
    @SerializedName("adTitle")
    var adTitle: String = "",
    @SerializedName("adType")
    var adType: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("isJump")
    var isJump: Int = 0,
    @SerializedName("isWebview")
    var isWebview: Int = 0,
    @SerializedName("templateId")
    var templateId: String = ""
) : Parcelable {
    /**
     * Parcelize writes only primary constructor properties, so these names are not parcelled. They
     * are read from an instance, and a subclass may override them.
     */
    open val CHANNEL_TOUTIAO = "TOUTIAO"
    open val CHANNEL_GDT = "GDT"
    open val CHANNEL_KS = "KS"

    //开屏
    open val TYPE_SPLASH = "splash"

    //banner
    open val TYPE_BANNER = "banner"

    //视频
    open val TYPE_VIDEO = "video"

    //激励视频
    open val TYPE_REWARDED = "rewarded"

    //插屏
    open val TYPE_INTERSTITIAL = "interstitial"

    //全屏插屏
    open val TYPE_NEWINTERSTITIAL = "newInterstitial"

    //信息流
    open val TYPE_FEED = "feed"

    open val TYPE_DRAW = "draw"

}
