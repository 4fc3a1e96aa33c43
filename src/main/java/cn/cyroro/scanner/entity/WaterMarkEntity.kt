package cn.cyroro.scanner.entity

/**
 *    desc   : 水印
 */
class WaterMarkEntity(val waterStr: String,
                      val colorStr: String,
                      val waterSize: Int,
                      val waterAlpha: Int)
