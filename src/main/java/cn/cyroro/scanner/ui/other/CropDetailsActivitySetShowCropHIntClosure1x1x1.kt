/*
 * Suspend block that does nothing but suspend for five seconds, acting as a timed pause.
 */
package cn.cyroro.scanner.ui.other

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CropDetailsActivitySetShowCropHIntClosure1x1x1 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(5000L)
    }
}
