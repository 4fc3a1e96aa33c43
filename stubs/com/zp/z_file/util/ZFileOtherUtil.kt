// Replacement for ZFileManager's file-type helper (com.zp.z_file.util): a path's extension in lower case.
package com.zp.z_file.util

object ZFileOtherUtil {
    @JvmStatic
    fun getFileType(filePath: String): String {
        val name = filePath.substringAfterLast('/')
        return if (name.contains('.')) name.substringAfterLast('.').lowercase() else ""
    }
}
