/*
 * Pairs a camera size with its aspect ratio and with VIP and selection flags.
 */
package cn.cyroro.scanner.entity

import com.otaliastudios.cameraview.size.Size

data class CameraHDData(
    var size: Size,
    val aspect_W: Int,
    val aspect_H: Int,
    var isVip: Boolean = false,
    var select: Boolean = false
) {
    /**
     * Returns false only when the ratio is 3:4 and true for every other ratio.
     */
    fun isMinHeight(): Boolean {
        if (aspect_W == 3 && aspect_H == 4
            && !(aspect_W == 2 && aspect_H == 3)) return false
        return true
    }
}
