/*
 * Turns a file path into a content URI under one fixed authority; getFileUri is an alias of
 * getUri.
 */
package app.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * content:// URIs for the app's own files, through its FileProvider.
 */
object FileUriProvider {

    /**
     * getUriForFile throws IllegalArgumentException for a file outside the paths configured for
     * this authority.
     */
    private const val AUTHORITY = "cn.cyroro.scanner.fileprovider"

    @JvmStatic
    fun getUri(context: Context, path: String): Uri =
        FileProvider.getUriForFile(context, AUTHORITY, File(path))

    @JvmStatic
    fun getFileUri(context: Context, path: String): Uri = getUri(context, path)
}
