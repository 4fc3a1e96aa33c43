/*
 * Lists the files stored for one converted document and lets the user save them all to the photo
 * album. initData looks the files up by the docId extra that start puts on the intent and hands
 * them to the adapter. The save button then reads the adapter's current data, so saving works on
 * whatever initData loaded.
 */
package cn.cyroro.scanner.ui.converter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.dao.NewFileEntityOps
import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.PDFConverterImgAdapter
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityPdfConverterImgBinding
import cn.cyroro.scanner.utils.setViewOnClickNoRepeat
import com.android.library.utils.BeanUtils
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/***
 * PDF 转 图
 */
class PDFConverterImgActivity : BaseVBActivity<ActivityPdfConverterImgBinding>() {
    private val pdfConverterImgAdapter by lazy { PDFConverterImgAdapter() }

    override fun initView() {
        mViewBind.rlList.layoutManager = LinearLayoutManager(this)
        mViewBind.rlList.adapter = pdfConverterImgAdapter

        // Decoding and saving run on the IO dispatcher inside rxLifeScope. The submit dialog is
        // shown first and dismissed only after every file has been processed, followed by a single
        // success toast.
        mViewBind.tvSave.setViewOnClickNoRepeat {
            rxLifeScope.launch {
                showCommonSubmitDialog("")
                withContext(Dispatchers.IO) {
                    pdfConverterImgAdapter.data.forEach { data ->
                        if (!TextUtils.isEmpty(data.filePath)) {
                            val b = ImageUtils.getBitmap(data.filePath)
                            // Every file is written as JPEG, and the true flag lets the library
                            // recycle the bitmap after writing.
                            ImageUtils.save2Album(b, Bitmap.CompressFormat.JPEG, true)
                        }
                    }
                }
                dismissCommonSubmiDialog()
                ToastHelper.showDefaultToast(getString(R.string.common_save_success))
            }
        }
    }

    override fun initData() {
        // A missing extra falls back to 0, which is then looked up like any other id.
        val docId = intent.getLongExtra("docId", 0)
        val queryNewFiles = NewFileEntityOps.listEntitiesByDocId(docId)
        // An empty result triggers the toast and finish().
        if (BeanUtils.isEmpty(queryNewFiles)) {
            ToastHelper.showDefaultToast("正在转换中，暂不支持查看")
            finish()
        }
        val filePaths = queryNewFiles.map { it.preferredPath }
        // Any entity whose preferredPath is still empty triggers the same toast and finish().
        filePaths.forEach {
            if (TextUtils.isEmpty(it)) {
                ToastHelper.showDefaultToast("正在转换中，暂不支持查看")
                finish()
            }
        }
        pdfConverterImgAdapter.setNewInstance(queryNewFiles)
    }

    companion object {
        fun start(activity: Activity, docId: Long) {
            val intent = Intent(activity, PDFConverterImgActivity::class.java)
            intent.putExtra("docId", docId)
            // The activity argument only serves as the Intent's context; the launch itself goes
            // through ActivityUtils.
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
        }
    }
}
