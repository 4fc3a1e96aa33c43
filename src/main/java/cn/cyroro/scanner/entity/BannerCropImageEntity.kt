package cn.cyroro.scanner.entity

import android.graphics.Bitmap

/**
 * 选择的广告图片实体类
 */
data class BannerCropImageEntity(
    var path: String?,
    var bitmap: Bitmap,
    var isSelect : Boolean = false)
