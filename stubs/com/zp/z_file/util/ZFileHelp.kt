// Replacement for ZFileManager's file-type helper (com.zp.z_file.util.ZFileHelp): a path's extension in lower case.
package com.zp.z_file.util

object ZFileHelp {
    @JvmStatic
    fun getFileTypeBySuffix(filePath: String): String {
        val name = filePath.substringAfterLast('/')
        return if (name.contains('.')) name.substringAfterLast('.').lowercase() else ""
    }
}
