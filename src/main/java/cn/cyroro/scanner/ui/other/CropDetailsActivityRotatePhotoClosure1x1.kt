/*
 * Suspend block that turns the current entity a further quarter turn, re-renders it from its
 * original file and re-crops it.
 */
package cn.cyroro.scanner.ui.other

import app.util.AppFileManager
import com.blankj.utilcode.util.ImageUtils
import kotlinx.coroutines.CoroutineScope

class CropDetailsActivityRotatePhotoClosure1x1(
    private val activity: CropDetailsActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val newFileEntity = activity.mData[activity.currentIndex]
        // Rotation cycles 0, 90, 180, 270, then any value of 270 or more wraps to 0.
        if (newFileEntity.rotate >= 270) {
            newFileEntity.rotate = 0
        } else {
            newFileEntity.rotate = newFileEntity.rotate + 90
        }
        // Rotating the original by the total angle keeps turns from stacking on an already rotated
        // copy.
        val bitmap = ImageUtils.getBitmap(newFileEntity.getOriginalFilePath())
        val b = ImageUtils.rotate(
            bitmap, newFileEntity.rotate,
            bitmap.width / 2f,
            bitmap.height / 2f, true
        )
        newFileEntity.setFilePath(AppFileManager.saveBitmapWithTimestamp(b, true))
        activity.cropPhoto(newFileEntity)
    }
}
