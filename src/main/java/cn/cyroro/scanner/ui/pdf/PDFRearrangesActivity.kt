/*
 * Lets the user pick a PDF, copies it into the app cache, and collects a page-number expression
 * that starts a rearrange job. copyUriToFile turns the picked content URI into a local File. The
 * file is kept in selectedFiles and shown by the adapter, and each pick clears the list first, so
 * a pick leaves one file. On confirm, the input must match a page pattern and pass the VIP check.
 * Then the first adapter item and the raw expression go to FileLoadingActivity under the task key
 * application_pdf_rearranges.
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
import cn.cyroro.scanner.databinding.ActivityPdfRearrangesBinding
import cn.cyroro.scanner.entity.FileLoadingData
import cn.cyroro.scanner.ui.file.FileLoadingActivity
import cn.cyroro.scanner.utils.checkVip
import cn.cyroro.scanner.utils.setViewOnClickNoRepeat
import cn.cyroro.scanner.widgets.TitleBarView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PathUtils
import com.gyf.immersionbar.ImmersionBar
import java.io.File

class PDFRearrangesActivity : BaseVBActivity<ActivityPdfRearrangesBinding>() {

    companion object Launcher {

        fun start(activity: Activity) {
            Intent(activity, PDFRearrangesActivity::class.java).also {
                ActivityUtils.startActivity(it)
            }
        }
    }

    /**
     * Assigned in initView; the picker callback and the confirm handler both use it, so they
     * depend on initView having run first.
     */
    private lateinit var adapter: PDFSelectFileAdapter

    /**
     * Cache folder for the copied PDFs; initView empties it, which removes copies left from an
     * earlier visit.
     */
    private val pdfOutputDir = "${PathUtils.getInternalAppCachePath()}/rxscanner_pdfs/"

    private val selectedFiles = mutableListOf<File>()

    override fun initStatusBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(mViewBind.titleBar)
            statusBarColor("#ffffff")
            statusBarDarkFont(true)
            init()
        }
    }

    /**
     * Registered as a property initializer, since the result API needs registration before the
     * activity starts; a cancelled pick delivers null and changes nothing.
     */
    private val fileLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri == null) return@registerForActivityResult

        selectedFiles.clear()
        // 将选择的 PDF 复制到本地文件
        val pdfFile = copyUriToFile(uri)
        selectedFiles.add(pdfFile)
        adapter.setList(selectedFiles)
    }

    fun copyUriToFile(uri: Uri): File {
        val inputStream = contentResolver.openInputStream(uri)
        // When FileUtils.createOrExistsDir reports the output directory, the copy goes to a temp file in cacheDir under a
        // generated name instead of the display name.
        if (!FileUtils.createOrExistsDir(pdfOutputDir)) {
            val targetFile = File.createTempFile("compress_", null, cacheDir)
            inputStream?.use { input ->
                targetFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            return targetFile
        }
        // The name comes from the provider's DISPLAY_NAME column; a missing row, a missing column
        // or any exception falls back to pdf_ followed by the current milliseconds.
        val fileName = try {
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIndex != -1) cursor.getString(nameIndex) else null
                } else null
            }
        } catch (e: Exception) {
            null
        } ?: "pdf_${System.currentTimeMillis()}"

        // File(...).name keeps only the last path segment, so a display name like a/b.pdf becomes
        // b.pdf directly inside pdfOutputDir; empty, . and .. are replaced by a timestamp name.
        val baseName = File(fileName).name.takeUnless { it.isEmpty() || it == "." || it == ".." }
            ?: "pdf_${System.currentTimeMillis()}"
        val targetFile = File(pdfOutputDir, baseName)
        // If openInputStream returned null, no copy happens, but the File is still returned.
        inputStream?.use { input ->
            targetFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        return targetFile
    }

    override fun initData() {
    }

    override fun initEvent() {

        mViewBind.btnAddMore.setViewOnClickNoRepeat {
            // 选择 PDF 文件
            fileLauncher.launch("application/pdf")
        }

        mViewBind.btnConfirm.setViewOnClickNoRepeat {
            // Reads the adapter's list rather than selectedFiles, so the check matches what is
            // displayed.
            val selectedPdfFiles = adapter.data
            if (selectedPdfFiles.isEmpty()) {
                ToastUtils.showLong("PDF文件不能为空！")
                return@setViewOnClickNoRepeat
            }

            val input = mViewBind.etInput.text.toString().trim()
            if (input.isEmpty()) {
                ToastUtils.showLong("输入的页码不能为空!")
                return@setViewOnClickNoRepeat
            }

            // Accepts comma-separated terms, each a page (3), a range (5-9) or a step form such as
            // n, 2n or 2n+1; for example 1,3,5-9 matches, while 1,,3 or 5- does not.
            val regex = "^(\\d+|(\\d+-\\d+)|(\\d*n([+-]\\d+)?)?)(,(\\d+|(\\d+-\\d+)|(\\d*n([+-]\\d+)?)))*$".toRegex()

            if (regex.matches(input)) {
                ToastUtils.showLong("开始提取")

                // Runs after the start toast; a false result stops before the job is launched.
                if (!checkVip(true)) return@setViewOnClickNoRepeat

                // Only the first selected file is passed, and the expression is sent unparsed
                // under the key pageNumbers.
                FileLoadingActivity.start(
                    this,
                    FileLoadingData(
                        "application_pdf_rearranges",
                        "",
                        listOf(adapter.data[0]),
                        hashMapOf(
                            "pageNumbers" to input
                        )
                    )
                )

            } else {
                ToastUtils.showLong("请输入合法的页码格式，如 1,3,5-9 或 2n+1")
            }
        }

    }

    override fun initView() {
        // Clears leftover copies once the folder exists or has been created, before any new pick
        // fills it.
        if (FileUtils.createOrExistsDir(pdfOutputDir)) {
            FileUtils.deleteAllInDir(pdfOutputDir)
        }

        mViewBind.titleBar.setTitleBarClickListener(object : TitleBarView.TitleBarClickListener {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
            }

        })
        adapter = PDFSelectFileAdapter()

        adapter.addChildClickViewIds(R.id.btn_file_more)

        // The lambda parameter named adapter shadows the field, so the field is reached as
        // this.adapter; the delete button removes the row at its position from selectedFiles and
        // from the adapter.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn_file_more -> {
                    selectedFiles.removeAt(position)
                    this.adapter.removeAt(position)
                }
            }
        }
        mViewBind.rlvFile.layoutManager = LinearLayoutManager(this)
        mViewBind.rlvFile.adapter = adapter
    }
}
