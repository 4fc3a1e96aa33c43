/*
 * Suspend block that makes each entity's filtered image its file path, then saves all entities
 * into the activity's document, returning the Long from saveFilesInternal.
 */
package cn.cyroro.scanner.ui.other

import app.util.saveFilesInternal
import kotlinx.coroutines.CoroutineScope

class CropDetailsActivitySaveFileDocSaveDocFileClosure1x1(
    private val activity: CropDetailsActivity
) : suspend (CoroutineScope) -> Long {

    override suspend fun invoke(scope: CoroutineScope): Long {
        for (newFileEntity in activity.mData) {
            newFileEntity.setFilePath(newFileEntity.getFilterPath())
        }
        return saveFilesInternal(true, activity.docId, null, true)
    }
}
