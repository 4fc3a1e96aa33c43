/*
 * Lets the user pick PDFs one at a time through the system content picker. Each pick is copied
 * into a cache folder, listed, and then handed to FileLoadingActivity to be merged in the order it
 * was added. A pick flows through handlePickedUri into copyUriToFile, which names the copy after
 * the document's display name. selectedFiles and the adapter's list are kept in the same order so
 * that a removal by position drops the same file from both. initView empties outputDir and calls
 * setupAdapter, so it must run before any pick, because adapter is lateinit.
 */
package cn.cyroro.scanner.ui.pdf

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.PDFSelectFileAdapter
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityPdfMergeBinding
import cn.cyroro.scanner.entity.FileLoadingData
import cn.cyroro.scanner.ui.file.FileLoadingActivity
import cn.cyroro.scanner.utils.checkVip
import cn.cyroro.scanner.utils.setViewOnClickNoRepeat
import cn.cyroro.scanner.widgets.TitleBarView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PathUtils
import com.gyf.immersionbar.ImmersionBar
import java.io.File

/**
 *  PDF合并
 */
class PDFMergeActivity : BaseVBActivity<ActivityPdfMergeBinding>() {

    companion object {
        fun start(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, PDFMergeActivity::class.java))
        }
    }

    private lateinit var adapter: PDFSelectFileAdapter

    /**
     * This is a folder under the app's internal cache, and initView clears it each time the screen
     * is created.
     */
    private val outputDir = PathUtils.getInternalAppCachePath() + "/rxscanner_pdfs/"
    /**
     * Holds the files in pick order, and removeFile indexes it with adapter positions.
     */
    private val selectedFiles = mutableListOf<File>()

    private fun setupAdapter() {
        adapter = PDFSelectFileAdapter().apply {
            addChildClickViewIds(R.id.btn_file_more)
            // Only taps on btn_file_more reach removeFile, which checks the view id again before
            // removing anything.
            setOnItemChildClickListener { adapter, view, position ->
                removeFile(adapter, view, position)
            }
        }
        mViewBind.rlvFile.layoutManager = LinearLayoutManager(this)
        mViewBind.rlvFile.adapter = adapter
    }

    private fun removeFile(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.btn_file_more -> {
                // Removing at the same index from both lists keeps them aligned for the next
                // removal.
                selectedFiles.removeAt(position)
                this@PDFMergeActivity.adapter.removeAt(position)
            }
        }
    }

    private fun handlePickedUri(uri: Uri?) {
        // GetContent delivers null when the user closes the picker without choosing, so nothing is
        // added.
        if (uri == null) return
        val file = copyUriToFile(uri)
        // Duplicates are judged by file name alone. Two different PDFs that share a display name
        // count as a repeat, and the second one is refused with a toast.
        val existing = selectedFiles.find { it.name == file.name }
        if (null == existing) {
            selectedFiles.add(file)
            adapter.setList(selectedFiles)
        } else {
            ToastUtils.showLong("请勿重复添加${file.name}!")
        }
    }

    private fun copyUriToFile(uri: Uri): File {
        val input = contentResolver.openInputStream(uri)
        // If outputDir cannot be made, the content goes into a uniquely named merge_ temp file in
        // cacheDir. That temp file never clashes with an earlier pick.
        if (!FileUtils.createOrExistsDir(outputDir)) {
            val temp = File.createTempFile("merge_", null, cacheDir)
            input?.use { `in` -> temp.outputStream().use { out -> `in`.copyTo(out) } }
            return temp
        }
        // The name comes from OpenableColumns.DISPLAY_NAME. A null cursor, no row, a missing
        // column or any exception during the query all fall back to pdf_ followed by the current
        // millisecond time.
        val displayName = try {
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIndex != -1) cursor.getString(nameIndex) else null
                } else null
            }
        } catch (e: Exception) {
            null
        } ?: "pdf_${System.currentTimeMillis()}"
        // Taking File(...).name strips any directory parts, so "a/b/doc.pdf" becomes "doc.pdf".
        // This keeps the copy inside outputDir, while an empty name, "." or ".." falls back to the
        // timestamp name.
        val fileName = File(displayName).name
            .takeIf { it.isNotEmpty() && it != "." && it != ".." }
            ?: "pdf_${System.currentTimeMillis()}"
        val file = File(outputDir, fileName)
        // A name already selected keeps its content; the caller reports it as a duplicate.
        if (selectedFiles.any { it.name == fileName }) return file.also { input?.close() }
        input?.use { `in` -> file.outputStream().use { out -> `in`.copyTo(out) } }
        return file
    }

    /**
     * 选择要合并的PDF
     */
    private val pickPdfLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> handlePickedUri(uri) }

    override fun initStatusBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(mViewBind.titleBar)
            statusBarColor("#ffffff")
            statusBarDarkFont(true)
            init()
        }
    }

    override fun initEvent() {
        mViewBind.btnAddMore.setViewOnClickNoRepeat {
            // The picker is restricted to the application/pdf MIME type.
            pickPdfLauncher.launch("application/pdf")
        }
        mViewBind.btnConfirm.setViewOnClickNoRepeat {
            // An empty list and a single file get different messages, so at least two files are
            // needed to proceed.
            if (adapter.data.isEmpty()) {
                ToastUtils.showLong("PDF文件不能为空！")
                return@setViewOnClickNoRepeat
            }
            if (adapter.data.size < 2) {
                ToastUtils.showLong("PDF合并（2个以上）！")
                return@setViewOnClickNoRepeat
            }
            // The merge screen opens only when checkVip(true) returns true.
            if (checkVip(true)) {
                // The key "application_pdf_merge" matches the one used on the tool list. Together
                // with sortType "orderProvided", it passes adapter.data in the order the files
                // were added.
                FileLoadingActivity.start(
                    this@PDFMergeActivity,
                    FileLoadingData(
                        "application_pdf_merge",
                        "",
                        adapter.data,
                        hashMapOf(
                            "sortType" to "orderProvided"
                        )
                    )
                )
            }
        }
    }

    override fun initData() {
    }

    override fun initView() {
        // Any copies left from an earlier visit are deleted before the list is set up, so every
        // listed file was picked in this session.
        if (FileUtils.createOrExistsDir(outputDir)) {
            FileUtils.deleteAllInDir(outputDir)
        }
        mViewBind.titleBar.setTitleBarClickListener(object : TitleBarView.TitleBarClickListener {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
            }
        })
        setupAdapter()
    }
}
