/*
 * Collects a complaint text, an 11-character contact number and up to six image paths, then
 * uploads them as one multipart feedback request. The adapter's list holds the image paths and,
 * while fewer than six are chosen, one trailing empty string that acts as the add slot. Item
 * clicks, picker results and submit all rely on that placeholder being last. Tapping the
 * placeholder opens the picture picker, whose result is handled in onActivityResult, and tapping
 * an image asks whether to delete it. On success the screen closes; on error a toast shows the
 * server message and the input stays.
 */
package cn.cyroro.scanner.ui.other

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import scanner.api.ScannerApi
import cn.cyroro.scanner.adapter.ReportSettingAdapter
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityReportSettingBinding
import cn.cyroro.scanner.http.BaseResponse
import cn.cyroro.scanner.http.ErrorMessage
import cn.cyroro.scanner.http.RetrofitServiceManager
import cn.cyroro.scanner.http.RxSubcriber
import cn.cyroro.scanner.http.RxjavaHelper
import cn.cyroro.scanner.utils.openPictureSelector
import cn.cyroro.scanner.utils.setViewOnClickNoRepeat
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib2.PictureSelector
import com.luck.picture.lib2.config.PictureMimeType
import app.util.ActivityHelper
import com.lxj.xpopup.XPopup
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class ReportSettingActivity : BaseVBActivity<ActivityReportSettingBinding>() {

    private val mAdapter: ReportSettingAdapter by lazy {
        ReportSettingAdapter().apply {
            setOnItemClickListener { _, _, p ->
                if (data[p].isEmpty()) {
                    // 7 - data.size is the number of free slots: with the placeholder alone the
                    // list has size 1, leaving 6; with three images it has size 4, leaving 3.
                    openPictureSelector(
                        this@ReportSettingActivity,
                        2,
                        7 - data.size,
                        false,
                        PictureMimeType.ofAll(),
                        0L
                    )
                } else {
                    XPopup.Builder(this@ReportSettingActivity).asConfirm(
                        "",
                        "是否删除？",
                        {
                            // If the last entry is still an image after removal, the placeholder
                            // was dropped at six images, so it is appended again; e.g. delete one
                            // of six, five remain and "" is added.
                            data.removeAt(p)
                            mAdapter.notifyItemRemoved(p)
                            if (data[data.size - 1].isNotEmpty()) {
                                addData(data.size, "")
                            }
                        }, {

                        }
                    ).show()


                }
            }
        }
    }

    override fun initData() {

    }

    override fun initView() {
        binding.rlvList.apply {
            layoutManager = GridLayoutManager(this@ReportSettingActivity, 3)
            adapter = mAdapter
        }
        // Seeds the list with the placeholder so the grid starts with an add slot.
        mAdapter.addData("")
        binding.btnConfirm.setViewOnClickNoRepeat {
            val content = binding.etInputText.text.toString().trim()
            // Length is counted after trimming, so leading or trailing spaces do not count toward
            // the minimum of 7 characters.
            if (content.length < 7) {
                ToastUtils.showLong("举报内容必须7个字以上，请完整描述诉求!")
                return@setViewOnClickNoRepeat
            }
            val number = binding.etInputNumber.text.toString().trim()
            // Only the length is checked, not whether the characters are digits.
            if (number.length != 11) {
                ToastUtils.showLong("手机号码格试不正确，请重新输入!")
                return@setViewOnClickNoRepeat
            }
            val pics = mAdapter.data.toMutableList()
            // A lone empty string means no image has been picked.
            if (pics.size == 1 && pics[0].isEmpty()) {
                ToastUtils.showLong("请上传需要举报的截图!最多6张图片")
                return@setViewOnClickNoRepeat
            }
            // Works on a copy, so the placeholder stays in the adapter if the upload fails.
            if (pics[pics.size - 1].isEmpty()) {
                pics.removeAt(pics.size - 1)
            }
            val files: MutableList<MultipartBody.Part> =
                ArrayList(pics.size)
            // Each path becomes one part under the same form field name "files", carrying the
            // file's own name.
            for (str in pics) {
                val file = File(str)
                val requestBody: RequestBody =
                    RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                files.add(
                    MultipartBody.Part.createFormData(
                        "files",
                        file.name,
                        requestBody
                    )
                )
            }
            // Text fields are sent as separate parts, and type is fixed to "2".
            val params: Map<String, RequestBody> = mapOf(
                "contacts" to RequestBody.create("multipart/form-data".toMediaTypeOrNull(), number),
                "type" to RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "2"),
                "data" to RequestBody.create("multipart/form-data".toMediaTypeOrNull(), content)
            )
            RetrofitServiceManager.getInstance()
                .creat(ScannerApi::class.java)
                .submitFeedback(params, files)
                .compose(
                    RxjavaHelper.observeOnMainThread<BaseResponse<*>>()
                )
                .subscribe(object : RxSubcriber<BaseResponse<*>>() {

                    override fun onSuccess(response: BaseResponse<*>?) {
                        ToastUtils.showLong("您的举报已提交!后续将有客服联系您，请保持电话畅通!")
                        finish()
                    }

                    override fun onError(error: ErrorMessage) {
                        ToastUtils.showLong("提交失败：" + error.message)
                    }

                })

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only picker results with request code 188 are handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            val paths = ArrayList<String>()
            for (i in selectList.indices) {
                val media = selectList[i]
                // Path preference is the compressed file, then the Android Q copy, then the
                // original path if the media is marked original, then the real path, then the
                // plain path; entries that remain empty are skipped.
                var path = ""
                if (media.isCompressed) {
                    path = media.compressPath
                } else {
                    if (!TextUtils.isEmpty(media.androidQToPath))
                        path = media.androidQToPath
                    else {
                        if (media.isOriginal) {
                            path = media.originalPath
                        } else {
                            if (!TextUtils.isEmpty(media.realPath)) {
                                path = media.realPath
                            } else {
                                path = media.path
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(path)) {
                    paths.add(path)
                }
            }
            // Inserts the new paths just before the placeholder, keeping it last.
            mAdapter.addData(mAdapter.data.size - 1, paths)
            // Size 7 means six images plus the placeholder, so the placeholder at index 6 is
            // removed; the size is then 6, which is the index that is notified.
            if (mAdapter.data.size == 7) {
                mAdapter.data.removeAt(mAdapter.data.size - 1)
                mAdapter.notifyItemRemoved(mAdapter.data.size)
            }
        }
    }

    companion object Launcher {

        /**
         * With no argument, it starts from the topmost activity that ActivityHelper reports.
         */
        fun start(activity: Activity = ActivityHelper.getTopActivity()) {
            ActivityHelper.startActivity(activity, Intent(activity, ReportSettingActivity::class.java))
        }

    }
}
