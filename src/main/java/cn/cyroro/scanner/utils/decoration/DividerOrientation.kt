package cn.cyroro.scanner.utils.decoration

/**
 * Only the linear cases are read by the shown code; GRID has no handling here.
 */
enum class DividerOrientation {
    VERTICAL, //上下
    HORIZONTAL, //左右
    GRID //网格
}
