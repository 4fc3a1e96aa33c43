/*
 * A java.io.FileFilter, for use with listFiles, that selects regular files by their extension.
 */
package zfile.filter

import java.io.File

/**
 * Accepts the files whose extension is one of filterArray (case ignored); with acceptAll every
 * file is taken. Directories are never taken.
 */
class FileFilter(private val filterArray: Array<String>, private val acceptAll: Boolean) : java.io.FileFilter {
    override fun accept(file: File): Boolean {
        if (!file.isFile) return false
        // file.extension is the text after the last dot, and the match ignores case, so "a.PDF"
        // matches "pdf".
        return acceptAll || filterArray.any { it.equals(file.extension, true) }
    }
}
