/*
 * Suspend block that re-crops every entity in the activity's mData whose getIndexPoints() is null,
 * keeping the original; entities that already have points stay untouched.
 */
package cn.cyroro.scanner.ui.other

import kotlinx.coroutines.CoroutineScope

class CropDetailsActivityInitAutoPhotoClosure1x1(
    private val activity: CropDetailsActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (newFileEntity in activity.mData) {
            // 没有角点的数据重新保存
            if (newFileEntity.getIndexPoints() == null) {
                activity.cropPhoto(newFileEntity, saveOriginal = true)
            }
        }
    }
}
