/*
 * Lists the local files that the chosen conversion can take and passes the tapped one to the
 * hosting activity to convert. Two fragment arguments drive it: the type key picks the file
 * extensions, and the path-type key picks the folders to search. lazyLoadData hands both to
 * LocalFileManager.queryStipulateAsync, turns each result into an AddFileInfo with an icon, and
 * fills the adapter. The adapter is built on first use, and first use is inside that query
 * callback, so the RecyclerView is wired only once results arrive.
 */
package cn.cyroro.scanner.ui.converter.fragment

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.contract.FeaturePresenter
import app.feature.contract.ViewContracts
import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.FileAdapter
import cn.cyroro.scanner.base.BaseVBFragment
import cn.cyroro.scanner.common.ConverterConstants
import cn.cyroro.scanner.databinding.FragmentLatelyBinding
import cn.cyroro.scanner.entity.AddFileInfo
import cn.cyroro.scanner.http.ErrorMessage
import cn.cyroro.scanner.ui.converter.SearchFileDetailActivity
import cn.cyroro.scanner.utils.LocalFileManager
import com.android.library.utils.BeanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SDCardUtils
import com.chad.library.adapter.base.listener.OnItemClickListener

class ConverterFragment : BaseVBFragment<FragmentLatelyBinding>(), OnItemClickListener,
    ViewContracts.EmptyView {
    private var presenter: ViewContracts.PdfView? = null

    private var loaded = false
    /**
     * Only the value "application_word_to_pdf" gives {"doc", "docx"}; a missing key or any other
     * value gives {"pdf"}.
     */
    private val mConverterType: Array<String> by lazy {
        if (arguments?.getString(ConverterConstants.typeKey) != null) {
            when (arguments?.getString(ConverterConstants.typeKey)!!) {
                "application_word_to_pdf" -> arrayOf("doc", "docx")
                else -> arrayOf("pdf")
            }
        } else {
            arrayOf("pdf")
        }
    }
    private val mFilePath by lazy {
        // An absent source argument reads as 0, which gives an empty root path, the same
        // as an unknown source.
        when (arguments?.getInt(ConverterConstants.pathTypeKey)) {
            0 -> ""
            ConverterConstants.typeOne -> SDCardUtils.getSDCardPathByEnvironment() + "/Android/data/com.tencent.mm"
            ConverterConstants.typeTwo -> SDCardUtils.getSDCardPathByEnvironment()
            ConverterConstants.typeThree -> SDCardUtils.getSDCardPathByEnvironment() + "/Android/data/com.tencent.mobileqq"
            ConverterConstants.typeFour -> SDCardUtils.getSDCardPathByEnvironment() + "/Android/data/cn.wps.moffice_eng"
            else -> ""
        }
    }
    /**
     * Only typeOne and typeThree give a fixed list of three folders; 0, typeTwo, typeFour and any
     * other value give null, which is passed through unchanged to the query.
     */
    private val mPathList: java.util.ArrayList<String>? by lazy {
        when (arguments?.getInt(ConverterConstants.pathTypeKey)) {
            0 -> null
            ConverterConstants.typeOne -> arrayListOf(
                "/storage/emulated/0/tencent/MicroMsg/Download/",
                "/storage/emulated/0/Download/WeiXin/",
                "/storage/emulated/0/Pictures/WeiXin/"
            )
            ConverterConstants.typeTwo -> null
            ConverterConstants.typeThree -> arrayListOf(
                "/storage/emulated/0/Pictures/QQ/",
                "/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/",
                "/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQ_business/"
            )
            ConverterConstants.typeFour -> null
            else -> null
        }
    }
    private val mAdapter by lazy {


        // The first lazy access also sets up the RecyclerView, making this adapter its adapter and
        // this fragment the item click listener.
        FileAdapter().apply fileAdapter@{
            //設置Adapter沒有數據時顯示的佈局
            val emptyLayout = View.inflate(activity, R.layout.file_loading_empty,null)
            setEmptyView(emptyLayout)
            binding.mRecyclerView.apply {
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(activity)
                adapter = this@fileAdapter
            }
            setOnItemClickListener(this@ConverterFragment)
        }
    }

    override fun lazyLoadData() {
        val topActivity: Activity = ActivityUtils.getTopActivity()
        // The query runs against the top activity from ActivityUtils rather than this fragment's
        // own activity.
        LocalFileManager.queryStipulateAsync(topActivity, mConverterType, mPathList) { data ->
            val list: ArrayList<AddFileInfo> = ArrayList()

            // A null result leaves the list empty, so the adapter shows the file_empty layout set
            // below.
            data?.forEach { item ->
                val info = AddFileInfo()
                info.setName(item.fileName)
                info.setPath(item.filePath)
                // The icon is chosen by suffix, so "report.DOCX" gets the Word icon only if
                // ZFileHelp returns "docx"; ppt files and unknown suffixes both get ic_launcher.
                when (com.zp.z_file.util.ZFileHelp.getFileTypeBySuffix(item.filePath)) {

                    "doc", "docx" -> info.setImagePath(R.mipmap.ic_file_word)
                    "xls", "xlsx" -> info.setImagePath(R.mipmap.ic_file_excel)
                    "ppt", "pptx" -> info.setImagePath(R.mipmap.ic_launcher)
                    "pdf" -> info.setImagePath(R.mipmap.ic_file_pdf)
                    else -> info.setImagePath(R.mipmap.ic_launcher)
                }
                list.add(info)
            }

            //設置Adapter沒有數據時顯示的佈局
            mAdapter.removeEmptyView()
            mAdapter.setEmptyView(View.inflate(activity, R.layout.file_empty,null))
            mAdapter.setNewInstance(list)
        }
    }

    override fun initView() {
        FeaturePresenter(this)

    }

    override fun setPresenter(presenter: ViewContracts.PdfView) {
        // The presenter is kept for later calls and is checked for null through
        // BeanUtils.checkNotNull.
        this.presenter = BeanUtils.checkNotNull(presenter)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The cast requires this fragment to be hosted by SearchFileDetailActivity; any other
        // host, or a detached fragment, throws here.
        activity.let {
            it as SearchFileDetailActivity
            it.startConversion(adapter.getItem(i) as AddFileInfo)
        }

    }

    override fun onError2(message: ErrorMessage?) {
        // The submit dialog is closed before the error is handled, so a failed request does not
        // leave it showing.
        dismissSubmitDialog()
        handleError(message)
    }

}
