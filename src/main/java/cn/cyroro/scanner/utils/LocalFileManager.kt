/*
 * Looks up files matching filterArray through ZFileStipulateAsync and hands the caller only those
 * whose path contains one of the given paths, ignoring case. The filter removes items from the
 * given list itself and returns that same list.
 */
package cn.cyroro.scanner.utils

import android.content.Context

import com.zp.z_file.content.ZFileBean

import com.zp.z_file.async.ZFileStipulateAsync

object LocalFileManager {

    /**
     * 查询文档
     */
    fun queryStipulateAsync(context: Context,filterArray: Array<String>,paths: ArrayList<String>?,result:(List<ZFileBean>?)->Unit) {
        // The callback receives the filtered list, which is the same list ZFileStipulateAsync produced, now
        // changed in place.
        val instance = ZFileStipulateAsync(context) { value ->
            result(filterFilesByPaths(value,paths))
        }
        instance.start(filterArray)
    }

    /**
     * 筛选，只保留路径包含指定路径之一的文件
     */
    fun filterFilesByPaths(originalList: MutableList<ZFileBean>?, paths: ArrayList<String>?): List<ZFileBean>? {
        // A null list, an empty list or null paths return the input untouched, while an empty
        // paths list removes every item.
        if (originalList != null && originalList.size>0 && paths!=null) {
            for (i in originalList.size - 1 downTo 0) { //反向遍历，删除元素时不影响未遍历的下标
                val item = originalList[i]

                val valueFlag: Boolean = true
                var isValueFlag: Boolean = valueFlag

                for (path in paths) {
                    if (isValueFlag && item.filePath.contains(path,true)) {
                        // False means keep, because at least one path matched.
                        isValueFlag = false
                    }
                }

                if (isValueFlag) {
                    originalList.removeAt(i)
                }
            }
        }

        return originalList
    }
}
