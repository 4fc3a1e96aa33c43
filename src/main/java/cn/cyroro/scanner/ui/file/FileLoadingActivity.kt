/*
 * Runs one long file job, picked by the type string in the FileLoadingData extra, and shows a
 * spinner until it ends. PDF merging, watermarking, extracting and slimming go through the
 * presenter, while zipping and unzipping run locally with P7Zip on an IO thread. Presenter results
 * come back through the ViewContracts callbacks, which base64-decode the returned token into a
 * file in the first input's folder. P7Zip results are written into successDir in the app cache.
 * Each success stores the output in resultPath and replaces the spinner with the success panel,
 * after which the open and share buttons use the same type string to decide what to do with that
 * path.
 */
package cn.cyroro.scanner.ui.file

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.FileProvider
import app.feature.contract.FeaturePresenter
import app.feature.contract.ViewContracts
import app.util.FileUriProvider
import cn.cyroro.scanner.R
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityFileLoadingBinding
import cn.cyroro.scanner.entity.FileLoadingData
import cn.cyroro.scanner.entity.PdfAddWatermarkData
import cn.cyroro.scanner.http.ErrorMessage
import cn.cyroro.scanner.utils.checkVip
import cn.cyroro.scanner.utils.setViewOnClickNoRepeat
import cn.cyroro.scanner.utils.shareFile
import com.android.library.utils.BeanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.hzy.libp7zip.P7ZipApi
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils
import com.gyf.immersionbar.ImmersionBar
import java.io.File

class FileLoadingActivity : BaseVBActivity<ActivityFileLoadingBinding>(), ViewContracts.WatermarkView {

    companion object {
        /**
         * One shared launcher instance; start() forwards to it so callers need no instance of
         * their own.
         */
        val fileLoadingLauncher = FileLoadingLauncher()
        fun start(activity: Activity, data: FileLoadingData) = fileLoadingLauncher.start(activity, data)
    }

    /**
     * Read from the intent in initView. Its type picks the job and later the open and share
     * behavior, and files[0] is the input whose folder receives presenter outputs.
     */
    private lateinit var mData: FileLoadingData
    /**
     * Assigned only in setPresenter; reading it before that throws
     * UninitializedPropertyAccessException, since it is lateinit.
     */
    private lateinit var mPresenter: ViewContracts.PdfView
    /**
     * Holds zip and unzip outputs. It is emptied on every initView, so results from an earlier run
     * do not survive a new job.
     */
    private val successDir = PathUtils.getInternalAppCachePath() + "/rxscanner_success/"
    /**
     * Stays empty until a job succeeds, so the buttons do nothing while work runs or after a
     * failure. The P7Zip jobs assign it from their IO thread.
     */
    private var resultPath: String = ""

    override fun initStatusBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(mViewBind.rlTitle)
            statusBarDarkFont(true)
            init()
        }
    }

    override fun initData() {
    }

    override fun initEvent() {
        mViewBind.btnClose.setViewOnClickNoRepeat {
            finish()
        }
        mViewBind.btnFileShare.setViewOnClickNoRepeat {
            // Both conditions must hold; because && short-circuits, checkVip is only evaluated
            // once a result exists.
            if (resultPath.isNotEmpty() && checkVip(true)) {
                shareResultFile(File(resultPath))
            }
        }
        mViewBind.btnFileOpen.setViewOnClickNoRepeat {
            if (resultPath.isNotEmpty() && checkVip(true)) {
                openFile(File(resultPath))
            }
        }
    }

    override fun initView() {
        // Built for its side effect; mPresenter is only read after this line, and setPresenter is
        // its one assignment shown.
        FeaturePresenter(this)
        // createOrExistsDir returns true whether the folder was just made or already existed, so
        // clearing runs in both cases.
        if (FileUtils.createOrExistsDir(successDir)) {
            FileUtils.deleteAllInDir(successDir)
        }
        // The key "data" must match the one FileLoadingLauncher writes; a missing extra throws
        // NullPointerException here through !!.
        mData = intent.getParcelableExtra("data")!!
        // A type that matches no branch starts no job and leaves the spinner running.
        when (mData.type) {
            "application_pdf_merge" -> { //合并PDF
                mViewBind.ivLoadingView.setIndicatorColor(Color.parseColor("#FFE1E4"))
                mViewBind.ivFileIcon.setImageResource(R.mipmap.ic_new_file_merge_pdf)
                mViewBind.tvFileText.setText("PDF合并中 请稍后……")
                // Sends every input path, in list order, plus params; the other presenter branches
                // send only the first file.
                mPresenter.showListMap(arrayListOf<String>().apply { mData.files.forEach { file -> add(file.absolutePath) }
                }, mData.params)
            }
            "application_pdf_watermark" -> { //水印PDF
                mViewBind.ivLoadingView.setIndicatorColor(Color.parseColor("#FFE1E4"))
                mViewBind.ivFileIcon.setImageResource(R.mipmap.ic_new_file_pdf)
                mViewBind.tvFileText.setText("添加水印中 请稍后……")
                // Only files[0] is used; an empty list throws IndexOutOfBoundsException here.
                mPresenter.showDataMap(mData.files[0].absolutePath, mData.params)
            }
            "application_compression_to_file" -> { //压缩文件
                mViewBind.ivFileIcon.setImageResource(R.mipmap.ic_new_file_compress_icon)
                // Example: three files give "3个文件正在压缩 请稍后……".
                mViewBind.tvFileText.setText(String.format("%d个文件正在压缩 请稍后……", mData.files.size))
                // Returns at once; the work and its result run through a ThreadUtils task.
                compressFiles()
            }
            "application_pdf_rearranges" -> { //提取PDF
                mViewBind.ivLoadingView.setIndicatorColor(Color.parseColor("#FFE1E4"))
                mViewBind.ivFileIcon.setImageResource(R.mipmap.ic_new_file_pdf)
                mViewBind.tvFileText.setText("PDF提取中 请稍后……")
                mPresenter.showNamedMap(mData.files[0].absolutePath, mData.params)
            }
            "application_decompression_to_file" -> { //解压文件
                mViewBind.ivFileIcon.setImageResource(R.mipmap.ic_new_file_compress_icon)
                mViewBind.tvFileText.setText("文件正在解压 请稍后……")
                decompressFile()
            }
            "application_pdf_compress" -> { //瘦身PDF
                mViewBind.ivLoadingView.setIndicatorColor(Color.parseColor("#FFE1E4"))
                mViewBind.ivFileIcon.setImageResource(R.mipmap.ic_new_file_compress_pdf)
                mViewBind.tvFileText.setText("PDF瘦身中 请稍后……")
                mPresenter.showKeyedMap(mData.files[0].absolutePath, mData.params)
            }
        }
    }

    override fun setPresenter(presenter: ViewContracts.PdfView) {
        // The one place mPresenter is set; the value passes through BeanUtils.checkNotNull first.
        mPresenter = BeanUtils.checkNotNull(presenter)
    }

    override fun showWatermarkPreview(data: PdfAddWatermarkData) {
        try {
            // The token holds the whole result file as base64, and the decoded bytes are written
            // unchanged.
            val bytes = EncodeUtils.base64Decode(data.token)
            val originalFile = File(this.mData.files[0].absolutePath)
            val originalFileName = originalFile.nameWithoutExtension
            val fileExtension = originalFile.extension
            // Example: input /x/a.pdf gives /x/asuccess.pdf, in the same folder as the input and
            // with the input's extension.
            val resultFile = File(originalFile.parent, "$originalFileName"+"success"+".$fileExtension")
            val resultPath = resultFile.absolutePath
            FileIOUtils.writeFileFromBytesByStream(resultPath, bytes)
            // Assigned only after the write returns, so an exception before this leaves the
            // buttons inactive.
            this.resultPath = resultPath
            showLoadingSuccess()
            mViewBind.tvFileText.setText("水印添加完成！")
            ToastUtils.showLong("PDF添加水印完成！")
        } catch (e: Exception) {
            // Any decode or write exception ends up here, and the activity closes two seconds
            // later.
            ToastUtils.showLong("保存文件失败：${e.message}")
            ThreadUtils.runOnUiThreadDelayed({ finish() }, 2000)
        }
    }
    /**
     * Saves like showWatermarkPreview with the same "success" suffix, but it closes the activity
     * two seconds after success too, so the open and share buttons are usable only briefly.
     */
    override fun showWatermarkDone(data: PdfAddWatermarkData) {
        val bytes = EncodeUtils.base64Decode(data.token)
        val originalFile = File(this.mData.files[0].absolutePath)
        val originalFileName = originalFile.nameWithoutExtension
        val fileExtension = originalFile.extension
        val resultFile = File(originalFile.parent, "$originalFileName"+"success"+".$fileExtension")
        val resultPath = resultFile.absolutePath
        FileIOUtils.writeFileFromBytesByStream(resultPath, bytes)
        this.resultPath = resultPath
        showLoadingSuccess()
        mViewBind.tvFileText.setText("PDF瘦身完成！")
        ToastUtils.showLong("PDF瘦身完成！")
        ThreadUtils.runOnUiThreadDelayed({ finish() }, 2000)
    }

    override fun showWatermarkSaved(data: PdfAddWatermarkData) {
        try {
            val bytes = EncodeUtils.base64Decode(data.token)
            val originalFile = File(this.mData.files[0].absolutePath)
            val originalFileName = originalFile.nameWithoutExtension
            val fileExtension = originalFile.extension
            // Example: /x/a.pdf gives /x/a_rearranges_success.pdf.
            val resultFile = File(originalFile.parent, "${originalFileName}_rearranges_success.$fileExtension")
            val resultPath = resultFile.absolutePath
            FileIOUtils.writeFileFromBytesByStream(resultPath, bytes)
            this.resultPath = resultPath
            showLoadingSuccess()
            mViewBind.tvFileText.setText("PDF提取完成！")
            ToastUtils.showLong("PDF提取完成！")
        } catch (e: Exception) {
            ToastUtils.showLong("PDF提取文件失败：${e.message}")
            ThreadUtils.runOnUiThreadDelayed({ finish() }, 2000)
        }
    }

    override fun showMergeResult(data: PdfAddWatermarkData?) {
        // A null result counts as failure and leaves resultPath untouched.
        if (data == null) {
            ToastUtils.showLong("PDF合并失败：返回数据为空")
            ThreadUtils.runOnUiThreadDelayed({ finish() }, 2000)
            return
        }
        try {
            val bytes = EncodeUtils.base64Decode(data.token)
            val originalFile = File(this.mData.files[0].absolutePath)
            // Named by the current time in milliseconds, in the first input's folder. The name
            // always ends in .pdf, so openFile's suffix check passes.
            val mergedFile = File(originalFile.parent, "merged_${System.currentTimeMillis()}.pdf")
            val mergedFilePath = mergedFile.absolutePath
            FileIOUtils.writeFileFromBytesByStream(mergedFilePath, bytes)
            this.resultPath = mergedFilePath
            showLoadingSuccess()
            mViewBind.tvFileText.setText("PDF合并完成！")
            ToastUtils.showLong("PDF合并完成！")
        } catch (e: Exception) {
            ToastUtils.showLong("保存合并文件失败：${e.message}")
            ThreadUtils.runOnUiThreadDelayed({ finish() }, 2000)
        }
    }

    override fun onError2(error: ErrorMessage) {
        // Unlike the other failure paths, this one closes the activity at once instead of after
        // two seconds.
        ToastUtils.showLong(error.message)
        finish()
    }


    /**
     * 获取MIME类型
     */
    private fun getMimeType(filePath: String): String {
        val extension = filePath.substringAfterLast(".").lowercase()
        return when (extension) {
            "pdf" -> "application/pdf"
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "xls" -> "application/vnd.ms-excel"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "ppt" -> "application/vnd.ms-powerpoint"
            "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            "txt" -> "text/plain"
            "zip" -> "application/zip"
            "rar" -> "application/x-rar-compressed"
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "mp3" -> "audio/mpeg"
            "mp4" -> "video/mp4"
            else -> "*/*"
        }
    }


    /**
     * 打开文件
     */
    private fun openFile(file: File) {
        try {
            // The type decides what opening means; a type not listed here does nothing.
            when(mData.type) {
                "application_pdf_merge","application_pdf_watermark","application_pdf_rearranges","application_pdf_compress" -> {
                    // 打开PDF文件
                    if (file.exists() && file.name.endsWith(".pdf")) {
                        // The suffix check is case-sensitive. Watermark, extract and slim outputs
                        // keep the input's extension, so an input not ending in .pdf produces a
                        // file this check refuses.
                        openWithIntent(file.absolutePath)
                    } else {
                        ToastUtils.showShort("PDF文件不存在或格式错误")
                    }
                }

                "application_compression_to_file" -> {
                    // 打开压缩文件
                    if (file.exists() && file.name.endsWith(".zip")) {
                        // compressFiles always builds a name ending in .zip, so this passes as
                        // long as the file still exists.
                        openWithIntent(file.absolutePath)
                    } else {
                        ToastUtils.showShort("压缩文件不存在或格式错误")
                    }
                }

                "application_decompression_to_file" -> {
                    // 打开解压后的文件夹 - 跳转到文件列表页面
                    val path = file.toString()
                    // For unzip jobs resultPath is the extraction folder, so it goes to the list
                    // screen instead of an intent.
                    DirFileListActivity.start(this, path)
                }
            }
        } catch (e: Exception) {
            // Also covers any exception thrown while starting DirFileListActivity.
            ToastUtils.showShort("打开失败")
        }
    }

    /**
     * 使用Intent打开文件
     */
    private fun openWithIntent(filePath: String) {
        try {
            // Checked again because the file may have been removed after the caller's own check.
            if (!FileUtils.isFileExists(filePath)) {
                ToastUtils.showShort("文件不存在")
                return
            }

            val file = File(filePath)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)

            // From Android N a content URI from FileProvider is used, whose authority is the
            // package name plus ".fileprovider" and must match a provider declared by the app;
            // older releases get a plain file URI.
            val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
            } else {
                Uri.fromFile(file)
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Lets the receiving app read the content URI without needing storage permission of
            // its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, getMimeType(filePath))

            // resolveActivity returns null when no installed app handles this URI and MIME type;
            // checking first avoids ActivityNotFoundException.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                ToastUtils.showShort("没有找到可以打开此文件的应用")
            }
        } catch (e: Exception) {
            ToastUtils.showShort("打开文件失败")
        }
    }

    /**
     * 分享结果文件，解压结果为目录时分享其中的文件
     */
    private fun shareResultFile(file: File) {
        try {
            when (mData.type) {
                "application_pdf_merge", "application_pdf_watermark", "application_compression_to_file", "application_pdf_rearranges", "application_pdf_compress" -> {
                    // When getFileUri returns null, nothing is shared and only a toast is shown.
                    val uri = FileUriProvider.getFileUri(this, file.absolutePath)
                    if (uri != null) {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        // Assigning flags replaces any flags already set instead of adding to
                        // them.
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        intent.type = getMimeType(file.absolutePath)
                        startActivity(Intent.createChooser(intent, "分享文件"))
                    } else {
                        ToastUtils.showShort("分享文件失败")
                    }
                }

                "application_decompression_to_file" -> {
                    // resultPath is normally the extraction folder here; a plain file path is
                    // shared directly instead.
                    if (file.isDirectory) {
                        val files = file.listFiles()
                        if (files != null && files.isNotEmpty()) {
                            // Example: a folder holding only report.pdf is shared as a single
                            // file, while a folder with two files goes to shareMultipleFiles.
                            if (files.size == 1 && files[0].isFile) {
                                shareFile(this@FileLoadingActivity, files[0].absolutePath)
                            } else {
                                // Subfolders are skipped and not searched. Example: a folder whose
                                // only entry is a subfolder has size 1 but no file, so filePaths
                                // is empty and the toast below is shown.
                                val filePaths = files.filter { it.isFile }.map { it.absolutePath }
                                if (filePaths.isNotEmpty()) {
                                    shareMultipleFiles(filePaths)
                                } else {
                                    ToastUtils.showShort("解压目录中没有可分享的文件")
                                }
                            }
                        } else {
                            ToastUtils.showShort("解压目录为空")
                        }
                    } else {
                        shareFile(this@FileLoadingActivity, file.absolutePath)
                    }
                }
            }
        } catch (e: Exception) {
            ToastUtils.showShort("分享失败")
        }
    }

    /**
     * 一次分享多个文件
     */
    private fun shareMultipleFiles(filePaths: List<String>) {
        try {
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            val uris = ArrayList<Uri>()
            for (path in filePaths) {
                // Paths with no URI are dropped without notice; for example, three paths with one
                // null URI give two attachments.
                val uri = FileUriProvider.getFileUri(this, path)
                if (uri != null) {
                    uris.add(uri)
                }
            }
            if (uris.isNotEmpty()) {
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // The files can be of mixed kinds, so a wildcard MIME type is used.
                intent.type = "*/*"
                startActivity(Intent.createChooser(intent, "分享解压文件"))
            } else {
                ToastUtils.showShort("没有可分享的文件")
            }
        } catch (e: Exception) {
            ToastUtils.showShort("分享失败")
        }
    }

    private fun showLoadingSuccess() {
        // Touches views, so callers on the IO thread post it through runOnUiThread.
        mViewBind.ivLoadingView.hide()
        mViewBind.llLoadingSuccess.visibility = View.VISIBLE
    }

    /**
     * 压缩文件功能 - 使用P7Zip
     */
    private fun compressFiles() {
        // doInBackground runs on an IO thread; ThreadUtils delivers its Boolean to onSuccess on
        // the main thread.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                try {
                    // 创建成功目录
                    if (!FileUtils.createOrExistsDir(successDir)) {
                        return false
                    }

                    // 生成压缩文件名（如果没有指定文件名，使用时间戳）
                    val zipFileName = if (mData.name.isNotEmpty()) {
                        if (mData.name.endsWith(".zip")) mData.name else "${mData.name}.zip"
                    } else {
                        "compressed_${System.currentTimeMillis()}.zip"
                    }
                    val zipFile = File(successDir, zipFileName)

                    // 收集所有要压缩的文件
                    val filesToCompress = mData.files.filter { it.exists() }
                    if (filesToCompress.isEmpty()) {
                        return false
                    }

                    // 使用 P7Zip 命令行压缩
                    val compressCommand = buildString {
                        append("7z a ")
                        append(quoteArg(zipFile.absolutePath))
                        filesToCompress.forEach { file ->
                            append(" ").append(quoteArg(file.absolutePath))
                        }
                    }

                    // Exit code 0 counts as success; any other value fails the job without detail.
                    val exitCode = P7ZipApi.executeCommand(compressCommand)

                    if (exitCode == 0) {
                        // P7Zip压缩成功，更新UI
                        runOnUiThread {
                            mViewBind.tvFileText.text = "压缩完成！"
                            showLoadingSuccess()
                        }
                        resultPath = zipFile.absolutePath
                        return true
                    } else {
                        return false
                    }

                } catch (e: Exception) {
                    return false
                }
            }

            override fun onSuccess(data: Boolean) {
                // false means failure: a toast, then the activity closes after two seconds.
                if (data) {
                    ToastUtils.showShort("文件压缩成功")
                } else {
                    ToastUtils.showShort("文件压缩失败")
                    ThreadUtils.runOnUiThreadDelayed({ finish() }, 2000)
                }
            }
        })
    }

    /**
     * 解压文件功能 - 使用P7Zip
     */
    private fun decompressFile() {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                try {
                    if (mData.files.isEmpty()) {
                        return false
                    }
                    val zipFile = mData.files[0]
                    // Only names ending in lowercase ".zip" are accepted; anything else fails
                    // before P7Zip runs.
                    if (!zipFile.exists() || !zipFile.name.endsWith(".zip")) {
                        return false
                    }

                    // 创建成功目录
                    if (!FileUtils.createOrExistsDir(successDir)) {
                        return false
                    }

                    // 生成解压目录名（基于ZIP文件名，去除扩展名）
                    val zipFileName = zipFile.nameWithoutExtension
                    // The timestamp suffix keeps folders apart; for example, photos.zip extracts
                    // into photos_ followed by the current milliseconds.
                    val extractDir = File(successDir, "${zipFileName}_${System.currentTimeMillis()}")
                    // mkdirs returns false when the folder already exists or cannot be made, and
                    // either case stops the job.
                    if (!extractDir.mkdirs()) {
                        return false
                    }

                    // 使用 P7Zip 命令行解压
                    if (extractArchive(zipFile, extractDir)) {
                        // P7Zip解压成功，更新UI
                        runOnUiThread {
                            mViewBind.tvFileText.text = "解压完成！"
                            showLoadingSuccess()
                        }
                        resultPath = extractDir.absolutePath
                        return true
                    } else {
                        return false
                    }

                } catch (e: Exception) {
                    return false
                }
            }

            override fun onSuccess(data: Boolean) {
                if (data) {
                    ToastUtils.showShort("文件解压成功")
                } else {
                    ToastUtils.showShort("文件解压失败")
                    ThreadUtils.runOnUiThreadDelayed({ finish() }, 2000)
                }
            }
        })
    }

    /**
     * 生成P7Zip返回码对应的错误信息
     */
    private fun showP7ZipError(exitCode: Int) {
        // Turns 7-Zip exit codes into text; it is reached only after all extraction attempts have
        // failed.
        val errorMessage = when (exitCode) {
            0 -> "成功"
            1 -> "警告（非致命错误）"
            2 -> "致命错误"
            7 -> "命令行错误"
            8 -> "内存不足"
            255 -> "用户中断"
            else -> "未知错误码"
        }

        val logMessage = "P7Zip错误码 $exitCode: $errorMessage"
    }

    /**
     * 为P7Zip命令行参数加引号，参数中不允许出现引号
     */
    private fun quoteArg(arg: String): String {
        // Rejects any argument containing a double quote, because it would end the quoted argument
        // early; require throws IllegalArgumentException.
        require(!arg.contains('"')) { "Invalid argument: $arg" }
        // Example: /a b/c.zip becomes "/a b/c.zip", so the space stays inside one argument.
        return "\"$arg\""
    }

    /**
     * 提取压缩包内容 - 使用P7Zip命令行
     */
    private fun extractArchive(sourceFile: File, targetDir: File): Boolean {
        try {
            // 验证源文件
            if (!sourceFile.exists()) {
                return false
            }
            
            // Existence and readability are checked first, so P7Zip never runs on a file it cannot
            // open.
            if (!sourceFile.canRead()) {
                return false
            }
            
            // 验证目标目录
            if (!targetDir.exists()) {
                // Makes the folder when it is missing, so the method also works when the caller
                // has not created it.
                if (!targetDir.mkdirs()) {
                    return false
                }
            }

            // 使用完整路径和引号处理特殊字符
            val extractCommand = "7z x ${quoteArg(sourceFile.absolutePath)} -o${quoteArg(targetDir.absolutePath)} -y"

            val exitCode = P7ZipApi.executeCommand(extractCommand)

            if (exitCode == 0) {
                return true
            } else {
                // 尝试不带引号的命令
                val extractCommand2 = "7z x ${quoteArg(sourceFile.absolutePath)} -o${quoteArg(targetDir.absolutePath)} -y"

                val exitCode2 = P7ZipApi.executeCommand(extractCommand2)

                if (exitCode2 == 0) {
                    return true
                } else {
                    // 尝试使用extract命令而不是x命令
                    val extractCommand3 = "7z e ${quoteArg(sourceFile.absolutePath)} -o${quoteArg(targetDir.absolutePath)} -y"
                    
                    // The e command puts every entry directly into the target folder and drops the
                    // archive's internal folder paths.
                    val exitCode3 = P7ZipApi.executeCommand(extractCommand3)
                    
                    if (exitCode3 == 0) {
                        return true
                    } else {
                        // Only the exit code of this last attempt is passed on.
                        showP7ZipError(exitCode3)
                        return false
                    }
                }
            }

        } catch (e: Exception) {
            return false
        }
    }

    /**
     * The constructor is internal, so callers go through the companion's fileLoadingLauncher.
     */
    class FileLoadingLauncher internal constructor() {
        /**
         * Start the activity.
         */
        fun start(activity: Activity, data: FileLoadingData) {
            // 启动FileLoadingActivity
            
            val intent = Intent(activity, FileLoadingActivity::class.java)
            // Written under the key "data", which initView reads back.
            intent.putExtra("data", data)
            // The given activity only serves as the Intent's context; the launch itself goes
            // through ActivityUtils.
            ActivityUtils.startActivity(intent)
        }
    }
}
