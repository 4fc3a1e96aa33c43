/*
 * Builds the file-tools menu: three titled sections of conversion and PDF tools in one
 * RecyclerView, each item carrying an icon, a label and a string key. A tapped item's key goes to
 * the ApplicationAdapter callback, which routes it. The six PDF and Word conversions go to
 * SearchFileDetailActivity.requestFileAccess with the key, the three picture conversions open
 * CameraActivity with a numeric type, and the four toolbox items start their own PDF activities.
 * initView wires the title bar and configures the list before handing it the menu data.
 */
package cn.cyroro.scanner.ui.converter

import android.app.Activity
import android.content.Intent
import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager

import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.ApplicationAdapter
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityFileConverterBinding
import cn.cyroro.scanner.entity.ApplicationEntity
import cn.cyroro.scanner.entity.ApplicationList
import cn.cyroro.scanner.ui.other.CameraActivity
import cn.cyroro.scanner.ui.pdf.PDFCompressActivity
import cn.cyroro.scanner.ui.pdf.PDFMergeActivity
import cn.cyroro.scanner.ui.pdf.PDFRearrangesActivity
import cn.cyroro.scanner.ui.pdf.PDFWatermarkActivity
import cn.cyroro.scanner.utils.showMessage
import cn.cyroro.scanner.widgets.TitleBarView

import app.util.StatusBarUtils

import app.util.ActivityHelper

class FileConverterActivity : BaseVBActivity<ActivityFileConverterBinding>() {

    /**
     * Lazy because getString needs the Activity's resources, which are not available while
     * property initializers run during construction. Each item's third argument is the key matched
     * in mAdapter's when, so the two must be changed together.
     */
    private val mData by lazy {
        listOf(
            ApplicationEntity(
                getString(R.string.common_format_conversion),
                listOf(
                    ApplicationList(
                        R.mipmap.ic_application_pdf_to_word,
                        getString(R.string.common_application_pdf_to_word),
                        "application_pdf_to_word"
                    ),
                    ApplicationList(
                        R.mipmap.ic_application_pdf_to_excel,
                        getString(R.string.common_application_pdf_to_excel),
                        "application_pdf_to_excel"
                    ),
                    ApplicationList(
                        R.mipmap.ic_application_pdf_to_longchart,
                        getString(R.string.common_application_pdf_to_long_chart),
                        "application_pdf_to_long_chart"
                    ),
                    ApplicationList(
                        R.mipmap.ic_application_pdf_to_img,
                        getString(R.string.common_application_pdf_to_img),
                        "application_pdf_to_img"
                    ),
                    ApplicationList(
                        R.mipmap.ic_application_pdf_to_ppt,
                        getString(R.string.common_application_pdf_to_ppt),
                        "application_pdf_to_ppt"
                    ),
                    ApplicationList(
                        R.mipmap.ic_application_word_to_pdf,
                        getString(R.string.common_application_word_to_pdf),
                        "application_word_to_pdf"
                    )
                )
            ),
            ApplicationEntity(
                getString(R.string.common_picture_to_file),
                listOf(
                    ApplicationList(
                        R.mipmap.ic_application_img_to_pdf,
                        getString(R.string.common_application_img_to_pdf),
                        "application_img_to_pdf"
                    ),
                    ApplicationList(
                        R.mipmap.ic_application_img_to_word,
                        getString(R.string.common_application_img_to_word),
                        "application_img_to_word"
                    ),
                    ApplicationList(
                        R.mipmap.ic_application_img_to_excel,
                        getString(R.string.common_application_img_to_excel),
                        "application_img_to_excel"
                    )
                )
            ),
            ApplicationEntity(
                "PDF工具箱",
                listOf(
                    ApplicationList(
                        R.mipmap.ic_application_new_pdf_watermark,
                        "PDF水印",
                        "application_pdf_watermark"
                    ),
                    ApplicationList(
                        R.mipmap.ic_application_new_pdf_compress,
                        "PDF瘦身",
                        "application_pdf_compress"
                    ),
                    ApplicationList(
                        R.mipmap.ic_application_new_pdf_merge,
                        "PDF合并",
                        "application_pdf_merge"
                    ),
                    ApplicationList(
                        R.mipmap.ic_application_new_pdf_merge,
                        "PDF提取",
                        "application_pdf_rearranges"
                    )
                )
            )
        )
    }

    /**
     * The callback receives the tapped item's key. A key with no branch falls into the empty else
     * and the tap does nothing, so adding an item to mData also needs a branch here.
     */
    private val mAdapter by lazy {
        ApplicationAdapter { type ->
            when (type) {
                "application_pdf_to_word" -> {
                    // All six conversion branches take this same path, passing the key unchanged
                    // as the second argument; only the key differs between them.
                    SearchFileDetailActivity.requestFileAccess(this, type)
                }
                "application_pdf_to_excel" -> {
                    SearchFileDetailActivity.requestFileAccess(this, type)
                }
                "application_pdf_to_long_chart" -> {
                    SearchFileDetailActivity.requestFileAccess(this, type)
                }
                "application_pdf_to_img" -> {
                    SearchFileDetailActivity.requestFileAccess(this, type)
                }
                "application_pdf_to_ppt" -> {
                    SearchFileDetailActivity.requestFileAccess(this, type)
                }
                "application_word_to_pdf" -> {
                    SearchFileDetailActivity.requestFileAccess(this, type)
                }
                "application_img_to_pdf" -> {
                    // showMessage gets a fixed tag string before the camera opens. 0, 1 and 14 are
                    // the types passed for the PDF, Word and Excel picture items in this branch
                    // and the next two.
                    showMessage("Picture_to_PDF")
                    CameraActivity.startWithType(this, 0)
                }
                "application_img_to_word" -> {
                    showMessage("Picture_to_Word")
                    CameraActivity.startWithType(this, 1)
                }
                "application_img_to_excel" -> {
                    showMessage("Picture_conversion_to_Excel")
                    CameraActivity.startWithType(this, 14)
                }
                "application_pdf_watermark" -> {
                    // The four toolbox items open their own screens with no key or type passed on.
                    PDFWatermarkActivity.start(this)

                }
                "application_pdf_compress" -> {
                    PDFCompressActivity.start(this)
                }
                "application_pdf_merge" -> {
                    PDFMergeActivity.start(this)
                }
                "application_pdf_rearranges" -> {
                    PDFRearrangesActivity.start(this)
                }
                else -> {
                }
            }
        }
    }

    override fun initStatusBar() {
        // White status bar, with the dark-icon setting cleared right after.
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"), 0)
        StatusBarUtils.clearStatusBarDarkIcon(this)
    }

    override fun initView() {
        // Only the left button acts, closing the screen; the right click is ignored.
        mViewBind.titleBar.setTitleBarClickListener(object : TitleBarView.TitleBarClickListener {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
            }
        })
        // setHasFixedSize tells RecyclerView that item changes don't alter its own size, and
        // disabling nested scrolling stops the list dispatching nested scroll to a parent.
        mViewBind.rlList.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@FileConverterActivity)
            adapter = mAdapter
        }
        // Reading mAdapter and mData here creates both lazily, after the adapter has been attached
        // above.
        mAdapter.setList(mData)
    }

    /**
     * Nothing to load; all menu data is built locally in mData.
     */
    override fun initData() {
    }

    companion object {
        /**
         * Builds an explicit intent with the given activity as context and launches it through
         * ActivityHelper.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, FileConverterActivity::class.java)
            ActivityHelper.startActivity(intent)
        }
    }
}
