/*
 * Supplies the directories, titles and extension filters for four categories keyed 0 to 3, and
 * lists the matching files for one category. Each load function returns the value from
 * getZFileConfig().qwData when it is set, and built-in defaults otherwise. listFiles gathers the
 * direct children that pass FileFilter, drops hidden ones, wraps each in a ZFileBean and sorts
 * them by originalDate, largest first.
 */
package zfile.scan

import android.content.Context
import androidx.collection.ArrayMap
import com.zp.z_file.R
import com.zp.z_file.content.toFile
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.ZFileException
import com.zp.z_file.content.getStringById
import com.zp.z_file.content.getZFileConfig
import zfile.filter.FileFilter
import java.io.File

object QwFileScanner {
    fun loadWechatPaths(): ArrayMap<Int, List<String>> {
        // A configured map is used as it stands, whatever its key count. Only a null or empty one
        // falls back to the defaults, where keys 0 and 1 share one directory and keys 2 and 3
        // share another.
        return getZFileConfig().qwData.wechatFilePathArrayMap.takeIf { !it.isNullOrEmpty() } ?: ArrayMap<Int, List<String>>().apply {
            put(0, listOf("/storage/emulated/0/tencent/MicroMsg/WeiXin/"))
            put(1, listOf("/storage/emulated/0/tencent/MicroMsg/WeiXin/"))
            put(2, listOf("/storage/emulated/0/tencent/MicroMsg/Download/"))
            put(3, listOf("/storage/emulated/0/tencent/MicroMsg/Download/"))
        }
    }

    fun loadQqPaths(): ArrayMap<Int, List<String>> {
        // Same fallback rule as loadWechatPaths. A key may list two directories, and listFiles
        // scans each in turn.
        return getZFileConfig().qwData.qqFilePathArrayMap.takeIf { !it.isNullOrEmpty() } ?: ArrayMap<Int, List<String>>().apply {
            put(0, listOf("/storage/emulated/0/tencent/QQ_Images/", "/storage/emulated/0/Pictures/QQ/"))
            put(1, listOf("/storage/emulated/0/Pictures/QQ/"))
            put(2, listOf("/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/", "/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQ_business/"))
            put(3, listOf("/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/", "/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQ_business/"))
        }
    }

    fun loadTitles(context: Context): Array<String> {
        val data = getZFileConfig().qwData
        // The default titles follow the order pic, video, txt, other, lining up with the default
        // filter keys 0 to 3.
        if (data.titles.isNullOrEmpty()) {
            return arrayOf(
                context.getStringById(R.string.zfile_pic),
                context.getStringById(R.string.zfile_video),
                context.getStringById(R.string.zfile_txt),
                context.getStringById(R.string.zfile_other)
            )
        } else if (data.titles!!.size != 4) {
            // A non-empty configured array of any length but four throws, and one of length four
            // is returned unchanged.
            throw ZFileException("ZFileQWData.titles size must be 4")
        }
        return data.titles!!
    }

    fun loadFilterMap(): ArrayMap<Int, Array<String>> {
        val data = getZFileConfig().qwData
        if (data.filterArrayMap.isNullOrEmpty()) {
            return ArrayMap<Int, Array<String>>().apply {
                put(0, arrayOf("png", "jpeg", "jpg", "gif"))
                put(1, arrayOf("mp4", "3gp"))
                put(2, arrayOf("txt", "json", "xml", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf"))
                put(3, arrayOf(""))
            }
        } else if (data.filterArrayMap!!.size != 4) {
            // As with titles, a non-empty configured map must hold exactly four entries, or this
            // throws.
            throw ZFileException("ZFileQWData.filterArrayMap size must be 4")
        }
        return data.filterArrayMap!!
    }

    fun listFiles(type: Int, filePathArray: List<String>, filterArray: Array<String>): List<ZFileBean> {
        val fileList = ArrayList<File>()
        for (s in filePathArray) {
            val l = s.toFile()
            if (l.exists()) {
                // Only direct children are read. A null result, as for a path that is not a
                // directory, is skipped like an empty one. Only type 3 passes true as FileFilter's
                // second argument.
                val files = l.listFiles(FileFilter(filterArray, type == 3))
                if (!files.isNullOrEmpty()) {
                    fileList.addAll(files)
                }
            }
        }

        val fileBeanList = ArrayList<ZFileBean>()
        for (file in fileList) {
            // Hidden files are dropped after listing, whatever the extension filter accepted.
            if (!file.isHidden) {
                fileBeanList.add(
                    ZFileBean(
                        file.name, file.isFile, file.path, DocRepository.formatDate(file.lastModified()),
                        file.lastModified().toString(),
                        DocRepository.formatSize(file.length()), file.length()
                    )
                )
            }
        }

        if (fileBeanList.isNotEmpty() && fileBeanList.size > 1) {
            fileBeanList.sortWith(DateDescComparator())
        }

        return fileBeanList
    }

    private class DateDescComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // Swapping the arguments, o2 before o1, puts larger originalDate values first. A null,
            // which compareValues ranks below any non-null value, therefore lands last.
            return compareValues((o2 as ZFileBean).originalDate, (o1 as ZFileBean).originalDate)
        }
    }
}
