/*
 * Supplies the IO block for doSearch. It searches from the activity's SD card root for files
 * matching the trimmed keyword, restricted to the suffixes of the current converter type.
 */
package cn.cyroro.scanner.ui.converter

import app.util.getSuffixes
import app.util.searchFiles
import cn.cyroro.scanner.entity.AddFileInfo
import kotlinx.coroutines.CoroutineScope

class SearchFileDetailActivitySearchFileListClosure1x1x1(
    private val activity: SearchFileDetailActivity,
    private val trim: String
) : suspend (CoroutineScope) -> List<AddFileInfo> {

    override suspend fun invoke(scope: CoroutineScope): List<AddFileInfo> {
        return searchFiles(activity.cacheKey, trim, 10, *activity.converterType.getSuffixes())
    }
}
