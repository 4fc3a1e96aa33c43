package cn.cyroro.scanner.entity

/**
 *    desc   : 水印颜色
 */
class WaterMarkColorEntity(val srcIcon: Int,
                           val colorStr: String,
                           var select: Boolean = false)
