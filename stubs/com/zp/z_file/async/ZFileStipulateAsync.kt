// Replacement for ZFileManager's async.ZFileStipulateAsync: finds the files with the given extensions on external storage, off the main thread.
package com.zp.z_file.async

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.zp.z_file.content.ZFileBean
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ZFileStipulateAsync(private val context: Context, private val block: (MutableList<ZFileBean>?) -> Unit) {

    /** Calls back on the main thread with every file whose extension is in filterArray, newest first. */
    fun start(filterArray: Array<String>) {
        Thread {
            val list = ArrayList<ZFileBean>()
            scan(Environment.getExternalStorageDirectory(), filterArray.map { it.lowercase() }, list)
            list.sortByDescending { it.originalDate.toLong() }
            Handler(Looper.getMainLooper()).post { block(list) }
        }.start()
    }

    private fun scan(dir: File, extensions: List<String>, list: MutableList<ZFileBean>) {
        for (file in dir.listFiles() ?: return) {
            if (file.isHidden) continue
            if (file.isDirectory) {
                scan(file, extensions, list)
            } else if (file.extension.lowercase() in extensions) {
                list.add(toBean(file))
            }
        }
    }

    companion object {
        internal fun toBean(file: File) = ZFileBean(
            file.name, true, file.path,
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(file.lastModified())),
            file.lastModified().toString(), formatSize(file.length()), file.length()
        )

        private fun formatSize(size: Long) = when {
            size < 1024 -> "$size B"
            size < 1024 * 1024 -> String.format(Locale.US, "%.2f KB", size / 1024.0)
            else -> String.format(Locale.US, "%.2f MB", size / 1048576.0)
        }
    }
}
