/*
 * Shows a single section listing three PDF tools and opens the matching tool screen when one is
 * tapped. The lazily built applicationData is handed to the adapter at the end of initView. The
 * adapter's callback receives a key string, and a when maps it to the start method of the
 * compress, watermark or merge activity. Every entry shares the same icon, so only the label and
 * key tell the tools apart.
 */
package cn.cyroro.scanner.ui.pdf

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.ApplicationAdapter
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityPdfConverterBinding
import cn.cyroro.scanner.entity.ApplicationEntity
import cn.cyroro.scanner.entity.ApplicationList
import cn.cyroro.scanner.widgets.TitleBarView
import app.util.StatusBarUtils
import com.blankj.utilcode.util.ActivityUtils
import com.jaeger.library.StatusBarUtil

class PDFConverterActivity : BaseVBActivity<ActivityPdfConverterBinding>() {

    companion object {
        fun start(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, PDFConverterActivity::class.java))
        }
    }

    /**
     * The third string of each ApplicationList is the same text the adapter callback below
     * compares against, so a renamed key here must be renamed in the when as well.
     */
    private val applicationData by lazy {
        arrayListOf(
            ApplicationEntity(
                "PDF工具箱",
                arrayListOf(
                    ApplicationList(R.mipmap.ic_application_pdf_to_word, "PDF水印", "application_pdf_watermark"),
                    ApplicationList(R.mipmap.ic_application_pdf_to_word, "PDF瘦身", "application_pdf_compress"),
                    ApplicationList(R.mipmap.ic_application_pdf_to_word, "PDF合并", "application_pdf_merge"),
                )
            ),
        )
    }

    private val adapter by lazy {
        ApplicationAdapter {
            // A key that matches none of the three branches falls through and does nothing.
            when (it) {
                "application_pdf_compress" -> {
                    PDFCompressActivity.start(this@PDFConverterActivity)
                }
                "application_pdf_watermark" -> {
                    PDFWatermarkActivity.start(this@PDFConverterActivity)
                }
                "application_pdf_merge" -> {
                    PDFMergeActivity.start(this@PDFConverterActivity)
                }
            }
        }
    }

    override fun initStatusBar() {
        // The status bar is set to plain white with an alpha of 0.
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0)
        StatusBarUtils.clearStatusBarDarkIcon(this)
    }

    override fun initData() {
    }

    override fun initView() {
        mViewBind.titleBar.setTitleBarClickListener(object : TitleBarView.TitleBarClickListener {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
            }
        })
        // Nested scrolling is turned off and a vertical LinearLayoutManager is set before the
        // adapter is attached.
        mViewBind.rlList.let {
            it.setHasFixedSize(true)
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(this@PDFConverterActivity)
            it.adapter = adapter
        }
        // The list is supplied only after the adapter is attached to rlList.
        adapter.setNewInstance(applicationData)
    }
}
