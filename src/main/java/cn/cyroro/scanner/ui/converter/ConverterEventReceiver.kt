/*
 * Drives each conversion through three presenter round trips and keeps one map per stage, keyed by
 * what the next callback returns: byPath by the uploaded path, byToken by the server token,
 * downloads and pending by token. A conversion leaves each map as it moves on, and any failure
 * posts a DocEntity with type -1.
 */
package cn.cyroro.scanner.ui.converter

import app.data.dao.DocHelper
import app.data.dao.FolderHelper
import app.feature.contract.FeaturePresenter
import app.feature.contract.ViewContracts
import cn.cyroro.scanner.db.DocEntity
import cn.cyroro.scanner.entity.AddFileInfo
import cn.cyroro.scanner.entity.CouponsEntity
import cn.cyroro.scanner.entity.EventMessage
import cn.cyroro.scanner.entity.FileurlListEntity
import cn.cyroro.scanner.http.ErrorMessage
import cn.cyroro.scanner.utils.createImageFileEntity
import cn.cyroro.scanner.viewmodel.ConverterEventLiveData
import com.blankj.utilcode.util.PathUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Receiver of EventMessage(8, AddFileInfo) posted by SearchFileDetailActivity.startConversion:
 * uploads the file (fileTransfor), asks for the result URLs by the returned token
 * (getFileUrlList), downloads them, files the result in the conversion folder and hands it to
 * ConverterEventLiveData.docLiveData. Registered by MainActivity.
 */
object ConverterEventReceiver : ViewContracts.FileListView {

    /**
     * lateinit and assigned only in setPresenter, so that must have run before the first event
     * arrives.
     */
    private lateinit var presenter: ViewContracts.PdfView
    private val byPath = HashMap<String, AddFileInfo>()
    private val byToken = HashMap<String, AddFileInfo>()
    private val downloads = HashMap<String, List<String>>()
    /**
     * For each token, the local paths whose downloads have not yet reported back.
     */
    private val pending = HashMap<String, MutableSet<String>>()

    init {
        FeaturePresenter(this)
    }

    override fun setPresenter(presenter: ViewContracts.PdfView) {
        this.presenter = presenter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: EventMessage<*>) {
        if (message.code != 8) return
        val info = message.data as AddFileInfo
        byPath[info.path] = info
        presenter.showStatus(info.path, info.converterType)
    }

    override fun showFileInfo(filename: String, size: String, time: String) {
        // filename is the token, size the uploaded path
        val info = byPath.remove(size) ?: return
        info.token = filename
        byToken[filename] = info
        presenter.showPaths(listOf(filename))
    }

    override fun showFileList(entity: List<FileurlListEntity>) {
        entity.forEach { item ->
            val info = byToken[item.token] ?: return@forEach
            // imageUrls wins when non-empty; otherwise the single fileUrl is used, and an answer
            // with neither fails the conversion.
            val urls = item.imageUrls?.takeIf { it.isNotEmpty() } ?: listOfNotNull(item.fileUrl)
            if (urls.isEmpty()) {
                byToken.remove(item.token)
                fail()
                return@forEach
            }
            val dir = PathUtils.getInternalAppFilesPath() + "/converter/" + item.token + "/"
            // Names follow the source name and a 1-based index with the URL's extension: name
            // report and two URLs ending .png give report_1.png and report_2.png in the token's
            // folder.
            val paths = urls.mapIndexed { i, url -> dir + info.name + "_" + (i + 1) + "." + url.substringAfterLast('.') }
            downloads[item.token] = paths
            // pending starts as a copy of all paths and shrinks as each download reports back.
            pending[item.token] = paths.toMutableSet()
            info.downloadPath = dir
            urls.forEachIndexed { i, url -> presenter.showPair(url, paths[i]) }
        }
    }

    override fun showFileUrl(url: String, size: String) {
        // size carries the saved path; since every path sits under its token's folder, it matches
        // at most one token's set.
        val token = pending.entries.firstOrNull { it.value.remove(size) }?.key ?: return
        if (pending[token]!!.isNotEmpty()) return
        pending.remove(token)
        // byToken, downloads and pending are filled together in showFileList, so the token is
        // present in all three here.
        val info = byToken[token]!!
        val paths = downloads.remove(token)!!
        byToken.remove(token)
        // Maps the conversion type to the stored document type; any type not listed becomes 30.
        val docType = when (info.converterType) {
            "application_pdf_to_excel" -> 31
            "application_pdf_to_ppt" -> 32
            "application_pdf_to_long_chart" -> 33
            "application_pdf_to_img" -> 34
            "application_word_to_pdf" -> 35
            else -> 30
        }
        val files = paths.mapIndexed { i, path -> createImageFileEntity(path, docType, i) }
        val docId = FolderHelper.createDocInConvertFolder(docType, info.name, null, *files.toTypedArray())
        // A negative id means the document could not be created.
        if (docId < 0) {
            fail()
            return
        }
        ConverterEventLiveData.instance.docLiveData.postValue(DocHelper.getDocById(docId))
    }

    private fun fail() {
        ConverterEventLiveData.instance.docLiveData.postValue(DocEntity().apply { type = -1 })
    }

    override fun showCoupon(couponsEntity: CouponsEntity, key: String) {
    }

    override fun hideFileList() {
    }

    /**
     * Uploads still waiting for a token are dropped and the screen is told the conversion failed.
     */
    override fun onError2(message: ErrorMessage?) {
        byPath.clear()
        fail()
    }
}
