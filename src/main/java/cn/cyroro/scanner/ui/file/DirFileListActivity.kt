/*
 * Lists the files of the directory given in the "path" extra and lets the user open or share each
 * one. start puts the path into the intent, initView reads it back, fills DirFileListAdapter from
 * FileUtils.listFilesInDir and sends clicks on each row's open and share buttons to openFile and
 * shareFile. Both actions type their intent with getMimeType, so a file is classified the same way
 * whether it is opened or shared.
 */
package cn.cyroro.scanner.ui.file

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.FileProvider
import app.util.FileUriProvider
import app.util.ext.setupList
import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.DirFileListAdapter
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityDirFileListBinding
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.gyf.immersionbar.ImmersionBar
import java.io.File
import java.util.Locale

/**
 * Description 目录文件列表页
 */
class DirFileListActivity : BaseVBActivity<ActivityDirFileListBinding>() {

    /**
     * Puts the title bar below the status bar, colours the status bar blue and uses dark status
     * icons.
     */
    override fun initStatusBar() {
        ImmersionBar.with(this, false).run {
            titleBar(binding.titleBar)
            statusBarColor("#0053FF")
            statusBarDarkFont(true)
            init()
        }
    }

    override fun initView() {
        // The key must match the one written by start.
        val path = intent.getStringExtra("path")

        val adapter = DirFileListAdapter()
        binding.rlvList.setupList().setAdapter(adapter)

        val listFiles = FileUtils.listFilesInDir(path)
        adapter.apply {
            // A null path is stored as an empty string, so the adapter always gets a non-null
            // parent path.
            parentPath = path ?: ""
            // Only clicks on these two child views reach the listener below.
            addChildClickViewIds(R.id.btn_child_open, R.id.btn_child_share)
            setNewInstance(listFiles)

            // 设置事件监听
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                ) {
                    // The row's File is read from the outer adapter, so the listener's untyped
                    // adapter parameter needs no cast.
                    val item = this@apply.getItem(position)
                    when (view.id) {
                        R.id.btn_child_open -> {
                            val filePath = item.absolutePath
                            openFile(filePath)
                        }

                        R.id.btn_child_share -> {
                            val filePath = item.absolutePath
                            shareFile(filePath)
                        }
                    }
                }
            })
        }
    }

    override fun initData() {
    }

    companion object {
        /**
         * The path is carried as an intent extra, and initView reads it back.
         */
        fun start(activity: Activity, path: String) {
            val it = Intent(activity, DirFileListActivity::class.java)
            it.putExtra("path", path)
            ActivityUtils.startActivity(it)
        }
    }

    /**
     * 根据文件路径获取MIME类型
     */
    private fun getMimeType(filePath: String): String {
        return when (filePath.lowercase(Locale.ROOT).substringAfterLast(".")) {
            "gif" -> "image/gif"
            "jpg" -> "image/jpeg"
            "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "zip" -> "application/zip"
            "rar" -> "application/x-rar-compressed"
            "mp3" -> "audio/mpeg"
            "mp4" -> "video/mp4"
            "txt" -> "text/plain"
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "xls" -> "application/vnd.ms-excel"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "ppt" -> "application/vnd.ms-powerpoint"
            "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            "pdf" -> "application/pdf"
            else -> "*/*"
        }
    }

    /**
     * 打开文件
     */
    private fun openFile(filePath: String) {
        // Any exception in the steps below, such as FileProvider rejecting a path outside its
        // configured roots, ends in a failure toast.
        try {
            // 检查文件是否存在
            if (!FileUtils.isFileExists(filePath)) {
                ToastUtils.showShort("文件不存在")
                return
            }

            val file = File(filePath)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)

            // On Android 7.0 and above, a content URI from the "<package>.fileprovider" authority
            // is used, because the system blocks file URIs passed to other apps there. Older
            // versions use a plain file URI.
            val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
            } else {
                Uri.fromFile(file)
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Lets the receiving app read the content URI without having storage permission of its
            // own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, getMimeType(filePath))

            // 检查是否有应用能处理该文件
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
     * 分享文件
     */
    private fun shareFile(filePath: String) {
        // A null URI ends in a failure toast instead of a share sheet.
        val uri = FileUriProvider.getUri(this, filePath)
        if (uri != null) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            // Assigning flags replaces any earlier flags, leaving only the read grant for the
            // receiving app.
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            shareIntent.type = getMimeType(filePath)
            startActivity(Intent.createChooser(shareIntent, "分享压缩文件"))
            val logMessage = "分享压缩文件：$filePath"
        } else {
            ToastUtils.showShort("分享文件失败")
            val logMessage = "获取分享Uri失败：$filePath"
        }
    }
}
