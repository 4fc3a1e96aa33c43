/*
 * Turns a millisecond timestamp and a byte count into short display text.
 */
package zfile.scan

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Display forms of a file's time and size for the WeChat/QQ file lists. */
object DocRepository {
    /**
     * A new SimpleDateFormat is made on every call, so no instance is shared between threads. The
     * result is in the default time zone.
     */
    fun formatDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))

    fun formatSize(size: Long): String = when {
        // Each unit step is 1024, so 1536 gives "1.50 KB". Locale.US keeps a dot as the decimal
        // sign.
        size < 1024 -> "$size B"
        size < 1024 * 1024 -> String.format(Locale.US, "%.2f KB", size / 1024.0)
        size < 1024L * 1024 * 1024 -> String.format(Locale.US, "%.2f MB", size / 1048576.0)
        else -> String.format(Locale.US, "%.2f GB", size / 1073741824.0)
    }
}
