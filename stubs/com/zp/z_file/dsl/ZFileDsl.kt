// Replacement for ZFileManager's DSL (com.zp.z_file.dsl): zfile { config { ... }; result { ... } } picks files with the platform's document picker.
package com.zp.z_file.dsl

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zp.z_file.async.ZFileStipulateAsync
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.ZFileConfiguration
import com.zp.z_file.content.getZFileConfig
import java.io.File

class ZFileDsl internal constructor() {
    internal var config: (() -> ZFileConfiguration)? = null
    internal var result: ((MutableList<ZFileBean>?) -> Unit)? = null
}

fun ZFileDsl.config(block: () -> ZFileConfiguration) {
    config = block
}

fun ZFileDsl.result(block: (MutableList<ZFileBean>?) -> Unit) {
    result = block
}

/** Opens the picker; the result block gets the chosen files (null when cancelled). */
fun FragmentActivity.zfile(block: ZFileDsl.() -> Unit) {
    val dsl = ZFileDsl().apply(block)
    val picker = ZFilePickFragment()
    picker.configuration = dsl.config?.invoke() ?: getZFileConfig()
    picker.result = dsl.result
    supportFragmentManager.beginTransaction().add(picker, "ZFilePickFragment").commitNowAllowingStateLoss()
    picker.pick()
}

/** Headless fragment that asks the document picker for files and hands them back as ZFileBeans. */
class ZFilePickFragment : Fragment() {
    internal lateinit var configuration: ZFileConfiguration
    internal var result: ((MutableList<ZFileBean>?) -> Unit)? = null

    @Suppress("DEPRECATION")
    internal fun pick() {
        // The platform document picker is used here, unlike ZFileManager, which opens its own
        // file-browsing activity.
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, configuration.maxLength > 1)
        startActivityForResult(intent, REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE) return
        val uris = ArrayList<Uri>()
        if (resultCode == Activity.RESULT_OK && data != null) {
            data.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
            if (uris.isEmpty()) data.data?.let { uris.add(it) }
        }
        val filter = configuration.fileFilterArray?.map { it.lowercase() }
        val files = uris.mapNotNull { toFile(it) }
            .filter { filter.isNullOrEmpty() || it.extension.lowercase() in filter }
            .filter { it.length() <= configuration.maxSize * 1024L * 1024L }
        if (files.size > configuration.maxLength && configuration.maxLengthStr.isNotEmpty()) {
            Toast.makeText(requireContext(), configuration.maxLengthStr, Toast.LENGTH_SHORT).show()
        }
        val beans = files.take(configuration.maxLength).map { ZFileStipulateAsync.toBean(it) }
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        result?.invoke(if (beans.isEmpty()) null else beans.toMutableList())
    }

    /** A file:// Uri is the file itself; a content:// one is copied into the cache under its display name. */
    private fun toFile(uri: Uri): File? {
        if (uri.scheme == "file") return uri.path?.let { File(it) }
        val resolver = requireContext().contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment?.substringAfterLast('/') ?: return null
        val file = File(File(requireContext().cacheDir, "zfile").apply { mkdirs() }, name)
        val input = resolver.openInputStream(uri) ?: return null
        input.use { i -> file.outputStream().use { i.copyTo(it) } }
        return file
    }

    companion object {
        private const val REQUEST_CODE = 0x2f11
    }
}
