/*
 * Lets the user pick a PDF, copy it into an app cache folder, and set watermark text, font size
 * and opacity, then hands the job to FileLoadingActivity. The picker callback turns the chosen
 * content URI into a local file through copyUriToFile and shows it in the adapter. mFiles and the
 * adapter list are changed together when a file is added or removed. The two seek bars write
 * fontSize and opacity, which the confirm button reads along with the trimmed text. initView
 * empties the cache folder first, so each visit starts with no copied files.
 */
package cn.cyroro.scanner.ui.pdf

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.PDFSelectFileAdapter
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityPdfWatermarkBinding
import cn.cyroro.scanner.entity.FileLoadingData
import cn.cyroro.scanner.ui.file.FileLoadingActivity
import cn.cyroro.scanner.utils.checkVip
import cn.cyroro.scanner.utils.setViewOnClickNoRepeat
import cn.cyroro.scanner.widgets.TitleBarView
import com.blankj.utilcode.util.ToastUtils
import com.xw.repo.BubbleSeekBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.gyf.immersionbar.ImmersionBar
import java.io.File
import java.io.FileOutputStream

class PDFWatermarkActivity : BaseVBActivity<ActivityPdfWatermarkBinding>() {
    /**
     * Folder for copied PDFs inside the app's internal cache; initView wipes its contents.
     */
    private val pdfDir = PathUtils.getInternalAppCachePath() + "/rxscanner_pdfs/"
    private lateinit var mPdfSelectFileAdapter: PDFSelectFileAdapter
    private var sourcePath = ""
    /**
     * Default watermark size, used until the size seek bar reports a change.
     */
    private var fontSize = 30
    /**
     * Fraction from 0 to 1; the default 0.5 holds until the alpha seek bar moves.
     */
    private var opacity = 0.5f
    private val mFiles = mutableListOf<File>()
    /**
     * Each successful pick clears the list and adds one copied file, so at most one PDF is listed
     * at a time; a cancelled pick gives a null uri and changes nothing.
     */
    private val filePicker =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                mFiles.clear()
                val file = copyUriToFile(it)
                mFiles.add(file)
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

    /**
     * Copies the URI's content into a local file and returns it. When the folder is missing and
     * can't be made, a temp file in cacheDir is used instead. A copy whose name matches an
     * existing file overwrites it. If openInputStream returns null, nothing is written.
     */
    fun copyUriToFile(uri: Uri): File {
        val inputStream = contentResolver.openInputStream(uri)
        val tempFile = if (FileUtils.createOrExistsDir(pdfDir)) {
            // A failed lookup of the display name falls back to a generated name
            val fileName = try {
                // A null cursor, an empty cursor or a missing or blank name all end as null, which
                // selects the timestamp name below.
                contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        // getColumnIndex returns -1 when the provider has no display-name column.
                        if (nameIndex != -1 ) {
                            // File(it).name keeps only the last path segment, so "a/b.pdf" becomes
                            // "b.pdf" and the copy lands directly in pdfDir.
                            cursor.getString(nameIndex)?.let { File(it).name }
                                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                null
            } ?: ("pdf_${System.currentTimeMillis()}")

            File(pdfDir, fileName)
        } else {
            File.createTempFile("selected_", null, cacheDir)
        }

        // use closes both streams even if copyTo throws.
        inputStream?.use { input ->
            FileOutputStream(tempFile).use { output ->
                input.copyTo(output)
            }
        }
        return tempFile
    }

    override fun initView() {
        // Stale copies from an earlier visit are deleted before the user picks anything.
        if (FileUtils.createOrExistsDir(pdfDir)) {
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
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.btn_file_more) {
                    // The same position is removed from mFiles and the adapter so the two lists
                    // stay aligned.
                    mFiles.removeAt(position)
                    mPdfSelectFileAdapter.removeAt(position)
                }
            }
        }
        mViewBind.rlvFile.apply {
            layoutManager = LinearLayoutManager(this@PDFWatermarkActivity)
            adapter = mPdfSelectFileAdapter
        }
    }

    override fun initEvent() {
        mViewBind.btnAddMore.setViewOnClickNoRepeat {
            filePicker.launch("application/pdf")
        }
        mViewBind.sbPdfSize.setOnProgressChangedListener(
            object : BubbleSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    bar: BubbleSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                    // The raw progress is shown and used as the font size.
                    mViewBind.tvPdfSize.text = "${progress}"
                    fontSize = progress
                }

                override fun getProgressOnActionUp(bar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
                }

                override fun getProgressOnFinally(
                    bar: BubbleSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }
            })

        mViewBind.sbPdfAlpha.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                // Progress counts tenths: progress 5 shows "50%" and sets opacity to 0.5.
                mViewBind.tvPdfAlpha.text = "${progress * 10}%"
                opacity = progress / 10.0f
            }

            override fun getProgressOnActionUp(bar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
            }

            override fun getProgressOnFinally(
                bar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
            }

        })
        mViewBind.btnConfirm.setViewOnClickNoRepeat {
            // Checks the adapter's data, which holds the picked file.
            if (mPdfSelectFileAdapter.data.isEmpty()) {
                ToastUtils.showLong("PDF文件不能为空！")
                return@setViewOnClickNoRepeat
            }
            val text = mViewBind.etInput.text.toString().trim()
            if (text.isEmpty()) {
                ToastUtils.showLong("水印内容不能为空！")
                return@setViewOnClickNoRepeat
            }
            // The job starts only when checkVip returns true.
            if (checkVip(true)) {
                sourcePath = mPdfSelectFileAdapter.data[0].absolutePath
                // Only the first listed file is sent. Numbers go as strings, so the defaults
                // arrive as "30" and "0.5".
                val data = FileLoadingData(
                    "application_pdf_watermark",
                    "",
                    mutableListOf(mPdfSelectFileAdapter.data[0]),
                    hashMapOf(
                        "watermarkText" to text,
                        "fontSize" to fontSize.toString(),
                        "opacity" to opacity.toString()
                    )
                )

                FileLoadingActivity.start(this, data)
            }
        }
    }

    override fun initData() {
    }

    companion object {
        /**
         * Opens this screen from any activity.
         */
        fun start(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, PDFWatermarkActivity::class.java))
        }
    }
}
