/*
 * Lets the user pick files with the system content picker and copies each one into a cache folder.
 * It then opens FileLoadingActivity to either compress or decompress them. The two button handlers
 * set the shared action before the picker result arrives, and the result callbacks fill the shared
 * selectedFiles list and pass both on. Compression asks for an archive name first. Decompression
 * takes only the first picked file and requires a .zip or .rar display name.
 */
package cn.cyroro.scanner.ui.file

import android.app.Activity
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityCompressBinding
import cn.cyroro.scanner.entity.FileLoadingData
import cn.cyroro.scanner.utils.setViewOnClickNoRepeat
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.PathUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class CompressActivity : BaseVBActivity<ActivityCompressBinding>() {
    override fun initView() {
    }

    private val selectedFiles = ArrayList<File>()
    /**
     * This is overwritten by whichever button was tapped, and the matching picker callback reads
     * it when the result comes back.
     */
    private var action = "application_decompression_to_file"

    private val outputDir = PathUtils.getInternalAppCachePath() + "/rxscanner_compress/"
    private val compressLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        handleCompressUris(uris)
    }

    private val decompressLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        handleDecompressUris(uris)
    }

    private fun handleDecompressUris(uris: List<Uri>?) {
        // The list is cleared only after a non-empty pick, so cancelling the picker keeps the
        // previous selection.
        if (uris.isNullOrEmpty()) return
        selectedFiles.clear()
        // Only accept one file for decompression
        val first = uris[0]
        // The file is copied before its extension is checked, so a rejected pick still leaves a
        // copy in the cache folder and an empty selection.
        val f = copyUriToFile(first)
        val name = f.name.lowercase()
        // A pick without a usable display name is stored as "compressed_<millis>", which has no
        // extension and is always rejected here.
        if (!(name.endsWith(".zip") || name.endsWith(".rar"))) {
            ToastUtils.showShort("请选择压缩文件（.zip, .rar）")
            return
        }
        selectedFiles.add(f)
        // Immediately launch loading activity for decompression
        FileLoadingActivity.fileLoadingLauncher.start(this, FileLoadingData(action, "", selectedFiles))
    }

    private fun handleCompressUris(uris: List<Uri>?) {
        if (uris.isNullOrEmpty()) return
        selectedFiles.clear()
        for (u in uris) {
            val f = copyUriToFile(u)
            selectedFiles.add(f)
        }

        if (selectedFiles.isEmpty()) {
            ToastUtils.showShort("请选择文件后重试")
            return
        }

        // show dialog to input zip file name
        showReName()
    }

    private fun showReName() {
        XPopup.Builder(this@CompressActivity)
            .asInputConfirm("文件名","","压缩文件" + TimeUtils.millis2String(System.currentTimeMillis()), "")
            { name ->
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入文件名")
                } else {
                    FileLoadingActivity.fileLoadingLauncher.start(this@CompressActivity,
                        FileLoadingData(action,
                            name,
                            selectedFiles))
                }
            }.show()
    }

    override fun initData() {
        // Clearing the folder on each start keeps copies from an earlier session out of the name
        // checks in copyUriToFile.
        if (FileUtils.createOrExistsDir(outputDir)) FileUtils.deleteAllInDir(outputDir)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this@CompressActivity, false)
            .titleBar(binding.titleBar)
            .statusBarColor("#FFFFFF")
            .statusBarDarkFont(true)
            .init()
    }

    fun copyUriToFile(uri: Uri): File {
        val inputStream: InputStream? = contentResolver.openInputStream(uri)
        if (!FileUtils.createOrExistsDir(outputDir)) {
            // If the cache folder cannot be created, the content goes to a randomly named temp
            // file in cacheDir, and its original name is lost.
            val tempFile = File.createTempFile("selected_", null, cacheDir)
            inputStream?.use { input ->
                FileOutputStream(tempFile).use { fos ->
                    input.copyTo(fos)
                }
            }
            return tempFile
        }

        var name: String? = null
        try {
            // Any failure while reading the display name is ignored, and the fallback name below
            // is used instead.
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (idx != -1) name = cursor.getString(idx)
                }
            }
        } catch (e: Exception) {
        }
        // Only the last path segment is kept, and ".", ".." or an empty result falls back to the
        // timestamp name.
        name = name?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
        if (name == null) name = "compressed_${System.currentTimeMillis()}"
        // A pick whose display name is already taken in this batch gets a numbered suffix before its
        // extension.
        val base = name!!
        var outFile = File(outputDir, base)
        var n = 1
        // Only names already used in this batch count, because File equality compares paths. For
        // example, picking "a.pdf" twice gives "a.pdf" and "a (1).pdf", and a third copy gives "a
        // (2).pdf". "README" becomes "README (1)". ".bashrc" has its dot at index 0, so it becomes
        // ".bashrc (1)".
        while (selectedFiles.contains(outFile)) {
            val dot = base.lastIndexOf('.')
            outFile = File(outputDir, if (dot > 0) "${base.substring(0, dot)} ($n)${base.substring(dot)}" else "$base ($n)")
            n++
        }
        // If the stream is null, nothing is written and the returned path may not exist.
        inputStream?.use { input ->
            FileOutputStream(outFile).use { fos ->
                input.copyTo(fos)
            }
        }
        return outFile
    }

    override fun initEvent() {
        binding.btnCompress.setViewOnClickNoRepeat {
            compressLauncher.launch("*/*")
            // The action is set right after launching, which still comes before the picker result
            // is delivered to compressLauncher.
            action = "application_compression_to_file"
        }
        binding.btnDecompress.setViewOnClickNoRepeat {
            decompressLauncher.launch("*/*")
            action = "application_decompression_to_file"
        }
    }

    companion object {
        fun start(activity: Activity) {
            ActivityUtils.startActivity(activity, CompressActivity::class.java)
        }
    }
}
