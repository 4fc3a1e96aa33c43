package cn.cyroro.scanner.entity

/**
 * des ： 模板拼图
 */
class PuzzleModeData(
        val icon: Int,
        val name: String,
        var select: Boolean = false
)
