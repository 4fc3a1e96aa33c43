/*
 * Error callback for rotation that ignores any Throwable, doing nothing.
 */
package cn.cyroro.scanner.ui.other

object CropDetailsActivityRotatePhotoClosure2 : (Throwable) -> Unit {

    // 旋转失败时不做处理
    override fun invoke(it: Throwable) {
    }
}
