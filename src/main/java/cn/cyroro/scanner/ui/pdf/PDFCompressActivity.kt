/*
 * Lets the user pick one PDF through the system content picker, copies it into an app cache folder
 * and lists it, then sends that file with a compression level to FileLoadingActivity. The picker
 * callback replaces mFiles and the adapter list with the single copied file, the slider writes
 * compressLevel, and the confirm button reads the adapter's first item. pdfDir is emptied each
 * time initView runs, so copies from earlier visits are dropped. The confirm step only starts the
 * loading screen when the list is not empty and checkVip(true) returns true.
 */
package cn.cyroro.scanner.ui.pdf

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.PDFSelectFileAdapter
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityPdfCompressBinding
import cn.cyroro.scanner.entity.FileLoadingData
import cn.cyroro.scanner.ui.file.FileLoadingActivity
import cn.cyroro.scanner.utils.checkVip
import cn.cyroro.scanner.utils.clickNoRepeat
import cn.cyroro.scanner.widgets.TitleBarView

import com.blankj.utilcode.util.ToastUtils
import com.xw.repo.BubbleSeekBar

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PathUtils
import com.gyf.immersionbar.ImmersionBar

import java.io.File
import java.io.FileOutputStream

class PDFCompressActivity : BaseVBActivity<ActivityPdfCompressBinding>() {
    override fun initData() {}

    private lateinit var mPdfSelectFileAdapter: PDFSelectFileAdapter

    /**
     * PDF文件保存的文件夹
     */
    private val pdfDir = PathUtils.getInternalAppCachePath() + "/rxscanner_pdfs/"

    private val mFiles = mutableListOf<File>()

    /**
     * Starts at 5 and follows the slider's integer progress; it is sent as the string value of
     * "optimizeLevel", so a slider at 8 sends "8".
     */
    var compressLevel = 5

    // ActivityResultLauncher for picking a file
    private val filePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            // Copy the picked content into a local file
            mFiles.clear()
            // Clearing first keeps at most one file in the list, so a new pick replaces the
            // previous one rather than adding to it.
            val realFile = copyUriToFile(uri)
            mFiles.add(realFile)
            mPdfSelectFileAdapter.setList(mFiles)
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(mViewBind.titleBar)
            statusBarColor("#ffffff")
            statusBarDarkFont(true)
            init()
        }
    }

    override fun initEvent() {
        mViewBind.btnAddMore.clickNoRepeat {
            filePicker.launch("application/pdf")
        }
        mViewBind.sbPdfLevel.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(bar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
                mViewBind.tvPdfSize.text = progress.toString()
                compressLevel = progress
            }

            override fun getProgressOnActionUp(
                bar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
            ) {
            }

            override fun getProgressOnFinally(
                bar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean,
            ) {
            }
        })
        mViewBind.btnConfirm.clickNoRepeat {
            // Emptiness is checked on the adapter's data, which is also where the file is read
            // from below.
            if (mPdfSelectFileAdapter.data.isEmpty()) {
                ToastUtils.showLong("PDF文件不能为空！")
            } else {
                if (checkVip(true)) {
                    // Only data[0] is sent even though the list type allows more; the level
                    // travels as a string in the options map.
                    val fileData = FileLoadingData("application_pdf_compress", "",
                        mutableListOf(mPdfSelectFileAdapter.data[0]),
                        hashMapOf("optimizeLevel" to compressLevel.toString()))
                    FileLoadingActivity.start(this, fileData)
                }
            }
        }
    }


    override fun initView() {
        // Same FileUtils.createOrExistsDir(pdfDir) test that copyUriToFile uses to pick its target folder.
        if (FileUtils.createOrExistsDir(pdfDir)) {
            // Clears leftovers from earlier visits each time the screen is built; if the folder
            // cannot be made, nothing is deleted and copyUriToFile falls back to cacheDir.
            FileUtils.deleteAllInDir(pdfDir)
        }
        mViewBind.titleBar.setTitleBarClickListener(object : TitleBarView.TitleBarClickListener {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {

            }

        })
        initAdapter()
    }

    private fun initAdapter() {
        mPdfSelectFileAdapter = PDFSelectFileAdapter().apply {
            addChildClickViewIds(R.id.btn_file_more)
            this.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.btn_file_more -> {
                        // mFiles and the adapter are both updated at the same position, so the two
                        // lists stay the same length.
                        mFiles.removeAt(position)
                        this.removeAt(position)
                    }
                }
            }
        }
        mViewBind.rlvFile.layoutManager = LinearLayoutManager(this)
        mViewBind.rlvFile.adapter = mPdfSelectFileAdapter
    }

    fun copyUriToFile(uri: Uri): File {
        // The stream is closed by the use blocks below; when openInputStream returns null the copy
        // is skipped and the returned File holds no copied content.
        val iss = contentResolver.openInputStream(uri)

        // When FileUtils.createOrExistsDir(pdfDir) is false the copy goes to a uniquely named temp file in cacheDir, so
        // no display name is needed.
        if (!FileUtils.createOrExistsDir(pdfDir)) {
            val file = File.createTempFile("compress_", null, cacheDir)
            iss?.use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
            return file
        } else {
            // Asks the provider for OpenableColumns.DISPLAY_NAME; a failed query, an empty cursor
            // or a missing column all fall through to "pdf_" followed by the current time in
            // milliseconds, a name with no .pdf extension.
            val filePathName = try {
                val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
                cursor?.use {
                    if (it.moveToFirst()) {
                        val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (nameIndex != -1) {
                            it.getString(nameIndex)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                null
            } ?: run {
                // Fallback if we can't get the file name
                "pdf_${System.currentTimeMillis()}"
            }
            // Keep only the last path segment so the name cannot leave pdfDir
            val file = File(pdfDir, File(filePathName).name)
            iss?.use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
            return file
        }
    }

    companion object {
        /**
         * Intent 入口
         */
        fun start(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, PDFCompressActivity::class.java))
        }
    }
}
