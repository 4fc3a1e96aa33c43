// Replacement for ZFileManager (com.zp.z_file.content): the file bean, the picker configuration and the helpers the app calls.
package com.zp.z_file.content

import android.content.Context
import androidx.collection.ArrayMap
import java.io.File

/** One file; date and size are for display, originalDate is lastModified as a string. */
data class ZFileBean(
    var fileName: String = "",
    var isFile: Boolean = true,
    var filePath: String = "",
    var date: String = "",
    var originalDate: String = "",
    var size: String = "",
    var originalSize: Long = 0L
)

/** The picker's settings; maxSize is in MB, maxLength the most files one pick returns. */
class ZFileConfiguration {
    var boxStyle = 1
    var maxLength = 9
    var maxSize = 10
    var maxLengthStr = ""
    var clickAndAutoSelected = false
    var needTwiceClick = true
    var fileFilterArray: Array<String>? = null
    var titleGravity = 0
    var authority = ""
    var qwData = ZFileQWData()
}

/** WeChat/QQ folders, tab titles and filters; null means the caller's defaults. */
class ZFileQWData {
    var wechatFilePathArrayMap: ArrayMap<Int, List<String>>? = null
    var qqFilePathArrayMap: ArrayMap<Int, List<String>>? = null
    var titles: Array<String>? = null
    var filterArrayMap: ArrayMap<Int, Array<String>>? = null
}

class ZFileException(message: String) : RuntimeException(message)

private val configuration = ZFileConfiguration()

fun getZFileConfig(): ZFileConfiguration = configuration

fun Context.getStringById(id: Int): String = getString(id)

fun String.toFile() = File(this)
