/*
 * Helpers for the scanner's file handling, built as top-level functions. They map file extensions
 * to MIME types and feature keys to the file endings searchFiles looks for. They keep the
 * per-feature free quota as JSON in SharedPreferences. They open and share files through content
 * URIs. saveFilesInternal moves the pending entries in App.newFileEntities into a new or existing
 * document through DocHelper and NewFileEntityOps. The free-quota functions all read and write the
 * same "function_config" preference, so consumeFreeQuota's change shows up in the next
 * isFreeQuotaAvailable call.
 */
@file:JvmName("FileUtils2")

package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import app.data.dao.DocHelper
import app.data.dao.NewFileEntityOps
import cn.cyroro.scanner.App
import cn.cyroro.scanner.R
import cn.cyroro.scanner.db.NewFileEntity
import cn.cyroro.scanner.entity.AddFileInfo
import cn.cyroro.scanner.entity.EventMessage
import cn.cyroro.scanner.entity.FunctionConfigEntity
import cn.cyroro.scanner.utils.convertWithGson
import com.android.library.utils.SharedPreferencesHelper
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.blankj.utilcode.util.FileUtils
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * 获取文件路径对应的MIME类型
 */
fun getMimeType(path: String): String {
    var type = "*/*"
    val dotIndex = path.lowercase().split(".").last()
    when (dotIndex) {
        "pdf" -> type = "application/pdf"
        "doc" -> type = "application/msword"
        "docx" -> type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        "ppt" -> type = "application/vnd.ms-powerpoint"
        "pptx" -> type = "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        "xls" -> type = "application/vnd.ms-excel"
        "xlsx" -> type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        "png" -> type = "image/png"
        "jpg", "jpeg" -> type = "image/jpeg"
    }
    return type
}

/**
 * 获取每个功能所对应的文件类型
 */
fun String.getSuffixes(): Array<String> {
    // The ".doc" entry also covers ".docx", because searchFiles widens ".doc" to both endings.
    // Unknown keys fall through to ".pdf".
    when (this) {
        "application_word_to_pdf" -> return arrayOf(".doc")
        "application_pdf_to_img" -> return arrayOf(".pdf")
        "application_pdf_to_ppt" -> return arrayOf(".pdf")
        "application_pdf_to_long_chart" -> return arrayOf(".pdf")
        "application_pdf_to_excel" -> return arrayOf(".pdf")
        "application_pdf_to_word" -> return arrayOf(".pdf")
        "application_decompression_to_file" -> return arrayOf(".zip", ".rar")
    }
    return arrayOf(".pdf")
}

/**
 * 获取用户功能配置对象
 */
fun getFunctionConfig(): FunctionConfigEntity {
    val config = SharedPreferencesHelper.get("function_config", "")
    // An empty or missing preference yields a default FunctionConfigEntity, so callers never get
    // null here.
    return if (!TextUtils.isEmpty(config.toString())) {
        Gson().fromJson(config.toString(), FunctionConfigEntity::class.java)
    } else {
        FunctionConfigEntity()
    }

}

/**
 * 判断免费额度是否可用
 *
 */
fun isFreeQuotaAvailable(type: Int): Boolean {
    val config = getFunctionConfig()
    // Only types 1, 3 and 14 have a quota field; every other type reports no free quota.
    when (type) {
        1 -> return config.literacy >= 1
        3 -> return config.translate >= 1
        14 -> return config.excel >= 1
    }
    return false
}

/**
 * 获取每个功能对应的免费额度key
 */
fun getFreeQuotaKey(type: Int): String {
    var key = ""
    // Uses the same type numbers as isFreeQuotaAvailable; other types leave key unset.
    when (type) {
        1 -> key = "literacyFreeNum"
        3 -> key = "translateFreeNum"
        14 -> key = "excelFreeNum"
    }
    return key
}

/**
 * 消费免费额度
 */
fun consumeFreeQuota(type: Int) {
    // Read-modify-write of the stored JSON: a counter is decremented only while it is at least 1,
    // so this method never takes it below zero. The config is written back even when nothing
    // changed.
    val config = getFunctionConfig()
    LogUtils.json(config)
    when (type) {
        1 -> if (config.literacy >= 1) {
            config.literacy--
        }
        3 -> if (config.translate >= 1) {
            config.translate--
        }
        14 -> if (config.excel >= 1) {
            config.excel--
        }
    }
    LogUtils.json(config)
    SharedPreferencesHelper.put("function_config", com.google.gson.Gson().toJson(config))
    getFunctionConfig()
}

/**
 * 打开文件
 */
fun openFile(context: Context, fileStr: String) {
    if (!FileUtils.isFileExists(fileStr)) {
        ToastHelper.showDefaultToast(context.getString(R.string.file_has_been_deleted))
        return
    }
    val file = File(fileStr)
    val intent = Intent(Intent.ACTION_VIEW)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    var contentUri: Uri? = null
    // From API 24 the file is exposed as a content URI with a read grant. Older versions get a
    // plain file URI. The authority has to match a declared FileProvider, or getUriForFile throws.
    contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        //是否小于android7.0
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        FileProvider.getUriForFile(context, "cn.cyroro.scanner.fileprovider", file)
    } else Uri.fromFile(file)

    //重点，写入MIME种类
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    val mimetype = getMimeType(fileStr)

    //以intent打开文件
    intent.setDataAndType(contentUri, mimetype)
    context.startActivity(intent)
}


/**
 * 按照文件名称查询
 *
 * @param filePath 表示文件的根路径
 * @param fileName 表示您想要搜索的文本
 * @param limit 文件数量（默认10个）
 */
fun searchFiles(filePath: String, fileName: String = "", limit: Int = 10, vararg suffix: String): List<AddFileInfo> {
    var count = 0
    // Walks filePath recursively (last argument true). The captured count caps accepted files at
    // limit: once limit files match, the filter rejects the rest. Which files win therefore
    // depends on traversal order. For example, limit 10 with suffix ".pdf" and an empty fileName
    // keeps the first 10 PDFs reached.
    val result = FileUtils.listFilesInDirWithFilter(filePath, { file ->
        var matches = false
        if (count < limit) {
            for (it in suffix) {
                if (it == ".doc") {
                    // Matching is case-sensitive for both the ending and fileName, so "A.PDF" does
                    // not match ".pdf".
                    if (file.name.endsWith(".doc") or file.name.endsWith(".docx")) {
                        matches = if (fileName.isNotEmpty()) {
                            file.name.contains(fileName)
                        } else {
                            true
                        }
                    }
                }
                if (!matches) {
                    if (file.name.endsWith(it)) {
                        matches = if (fileName.isNotEmpty()) {
                            file.name.contains(fileName)
                        } else {
                            true
                        }
                    }
                }
                // Counting once per file and breaking keeps a file that matches several suffixes
                // from being counted twice.
                if (matches) {
                    count++
                    break
                }
            }
        }
        matches
    }, true)
    val resultList = ArrayList<AddFileInfo>()
    if (result.isNotEmpty()) {
        result.forEach {
            val info = AddFileInfo()
            info.name = it.name
            info.path = it.absolutePath
            // Files whose name matches none of these endings keep AddFileInfo's default imagePath.
            when {
                it.name.endsWith(".xls") -> {
                    info.imagePath = R.mipmap.ic_file_excel
                }
                it.name.endsWith(".doc") -> {
                    info.imagePath = R.mipmap.ic_file_word
                }
                it.name.endsWith(".docx") -> {
                    info.imagePath = R.mipmap.ic_file_word
                }
                it.name.endsWith(".pdf") -> {
                    info.imagePath = R.mipmap.ic_file_pdf
                }
            }
            resultList.add(info)
        }

    }
    return resultList
}


/**
 * 保存到指定的文件夹
 *
 * @param docId 文件夹id
 * @return -1表示没有可保存的文件
 */
@JvmOverloads
fun saveFiles(newDoc: Boolean, docId: Long, docName: String? = null): Long {
    // Always sets theOrder. @JvmOverloads gives Java callers an overload without docName.
    return saveFilesInternal(newDoc, docId, docName, true)
}



/**
 * 将 App 中待保存的文件保存到指定的文件夹
 *
 * @param newDoc 追加保存时为 true 则发送刷新事件
 * @param docId 文件夹id，0 表示新建
 * @param docName 文件夹名称
 * @param withOrder 是否需要为每个文件设置 theOrder（true 设置，false 保持原值）
 */
@Synchronized
fun saveFilesInternal(newDoc: Boolean, docId: Long, docName: String?, withOrder: Boolean): Long {
    // Mutates the pending entries in App.newFileEntities in place before copying each into a
    // NewFileEntity via Gson. @Synchronized on a top-level function locks the generated file
    // class, so concurrent saves run one after another.
    val pageCount = App.newFileEntities.size
    val newFileEntitys: Array<NewFileEntity?> = arrayOfNulls(pageCount)
    for (index in 0 until pageCount) {
        val addFileInfo = App.newFileEntities[index]
        val nowTime = System.currentTimeMillis()
        addFileInfo.createTime = nowTime
        addFileInfo.updateTime = nowTime
        addFileInfo.originalFilePath = addFileInfo.filePath
        // Yields a double in [2, 100001), printed with its fraction. Together with the millisecond
        // time it forms names like "<millis>_<double>_IMG".
        val randomNum = Math.random() * 99999 + 1 + 1
        addFileInfo.name = "${nowTime}_${randomNum}_IMG"
        // 是否需要设置theOrder
        if (withOrder) {
            addFileInfo.theOrder = index
        }
        newFileEntitys[index] = addFileInfo.convertWithGson(NewFileEntity::class.java)
    }

    // An empty pending list gives -1 before any database call.
    if (newFileEntitys.isEmpty()) return -1
    // docId 0 creates a new document, typed by the first entity, and returns whatever
    // createDocWithName returns. Any other id appends to that document and returns 1.
    return if (docId == 0L) {
        // 新文档
        DocHelper.createDocWithName(newFileEntitys[0]?.type, newDoc, docName, *newFileEntitys)
    } else {
        // 追加现有文档
        NewFileEntityOps.saveEntitiesForDoc(docId, *newFileEntitys)
        // Event 16 is posted only when newDoc is true.
        if (newDoc) EventBus.getDefault().post(EventMessage<Any>(16))
        1L
    }
}

/**
 * 分享文件
 */
fun shareFile(context: Context, fileStr: String) {
    if (!FileUtils.isFileExists(fileStr)) {
        ToastHelper.showDefaultToast(context.getString(R.string.file_has_been_deleted))
        return
    }
    val shareIntent = Intent()
    val file = File(fileStr)
    shareIntent.action = Intent.ACTION_SEND
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val uri = FileProvider.getUriForFile(context, "cn.cyroro.scanner.fileprovider", file)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    } else shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))

    shareIntent.type = getMimeType(fileStr) //此处可发送多种文件
    val title = "分享内容"
    val chooserIntent = Intent.createChooser(shareIntent, title)
    // If no app can handle the send intent, nothing is started and the user gets no feedback.
    if (shareIntent.resolveActivity(context.packageManager) != null) {
        context.startActivity(chooserIntent)
    }
}

/**
 * 将列表分割成多个子列表，每个子列表包含指定数量的元素
 * @param <T> 列表中元素的类型
 * @param list 要分割的列表
 * @param chunkSize 每个子列表中的元素数量
 * @return 分割后的子列表的列表
 */
fun <T> partitionList(list: List<T>, chunkSize: Int): List<List<T>> {
    val size = list.size
    // Ceiling division: size 25 with chunkSize 10 gives 3 chunks, [0,10), [10,20) and [20,25).
    // chunkSize must be positive. An empty list gives an empty result.
    val chunks = (size + chunkSize - 1) / chunkSize // 计算总共需要多少组
    val result: MutableList<List<T>> = ArrayList(chunks)
    for (i in 0 until chunks) {
        val start = i * chunkSize
        val end = (i + 1) * chunkSize
        if (end <= size) {
            // subList returns views backed by list, so later changes to list affect the chunks.
            result.add(list.subList(start, end))
        } else {
            result.add(list.subList(start, size)) // 处理最后一组可能不足chunkSize的情况
        }
    }
    return result
}
