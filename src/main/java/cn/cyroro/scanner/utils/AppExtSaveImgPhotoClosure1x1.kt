/*
 * Runs as a suspend block taking a CoroutineScope: a non-null bitmap is saved to the gallery,
 * after which the listener's onStart is called, while a null bitmap does nothing.
 */
package cn.cyroro.scanner.utils

import android.graphics.Bitmap

import androidx.appcompat.app.AppCompatActivity

import app.listener.StateListener
import app.util.ImageUtils2

import kotlinx.coroutines.CoroutineScope

class AppExtSaveImgPhotoClosure1x1(
    private val bitmap: Bitmap?,
    private val activity: AppCompatActivity,
    private val saveCallback: StateListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if(bitmap!=null){
            // The saved file name is the epoch milliseconds at save time.
            ImageUtils2.saveBitmapToGallery(activity, bitmap, "${System.currentTimeMillis()}")
            if(bitmap.isRecycled)
                bitmap.recycle()
            saveCallback?.onStart()
        }
    }
}
