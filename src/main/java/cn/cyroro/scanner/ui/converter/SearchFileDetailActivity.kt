/*
 * Lets the user find a document to convert, either by keyword search, by browsing three tabbed
 * source lists or through a file picker, and then starts the conversion while tracking how many
 * conversions are left. Every route ends in startConversion, which either posts the file on the
 * EventBus and shows the progress dialog, or sends the user to payment. The presenter answers
 * count and payment requests through showSurplusCount, showMember and showPayResult, which update
 * remainingCount, pendingOrderId and the pay dialogs. Conversion results arrive through
 * ConverterEventLiveData and open the completion dialog.
 */
package cn.cyroro.scanner.ui.converter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Navigator
import app.feature.contract.FeaturePresenter
import app.feature.contract.ViewContracts
import app.util.getSuffixes
import app.util.openFile
import app.util.shareFile
import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.FileAdapter
import cn.cyroro.scanner.adapter.TaskTabAdapter
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.common.ConverterConstants
import cn.cyroro.scanner.common.UserModeConfig
import cn.cyroro.scanner.databinding.ActivitySearchFileDetailBinding
import cn.cyroro.scanner.db.NewFileEntity
import cn.cyroro.scanner.entity.AddFileInfo
import cn.cyroro.scanner.entity.EventMessage
import cn.cyroro.scanner.entity.MemberEntity
import cn.cyroro.scanner.entity.PayResultEntity
import cn.cyroro.scanner.entity.UserSurplusCountEntity
import cn.cyroro.scanner.http.ErrorMessage
import cn.cyroro.scanner.ui.converter.fragment.ConverterFragment
import cn.cyroro.scanner.ui.xpop.CommonCountPayDialog
import cn.cyroro.scanner.ui.xpop.ConversionCompleteDialog
import cn.cyroro.scanner.ui.xpop.ConverterHintDialog
import cn.cyroro.scanner.ui.xpop.FileConversionDialog
import cn.cyroro.scanner.ui.xpop.PayStoreCountDialog
import cn.cyroro.scanner.utils.checkVip
import cn.cyroro.scanner.utils.setViewsOnClickNoRepeat
import cn.cyroro.scanner.utils.showMessage
import cn.cyroro.scanner.utils.showPopup
import cn.cyroro.scanner.viewmodel.ConverterEventLiveData
import com.android.library.utils.BeanUtils
import com.android.library.utils.SharedPreferencesHelper
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.SDCardUtils
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.zp.z_file.dsl.config
import com.zp.z_file.dsl.result
import com.zp.z_file.dsl.zfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 文件搜索界面
 */
class SearchFileDetailActivity :
    BaseVBActivity<ActivitySearchFileDetailBinding>(),
    ViewContracts.PayView, OnItemClickListener {

    /**
     * Kept so that a successful payment in the store dialog from showPayResult can dismiss the
     * member dialog that showMember opened.
     */
    private var commonPayDialog: CommonCountPayDialog? = null

    /**
     * Conversions still available, as last set by showSurplusCount; startConversion compares it
     * with zero to choose between converting and paying.
     */
    private var remainingCount = 0

    /**
     * Order id from the member dialog's onOrderCreated; onResume and the store dialog's refresh
     * pass it to presenter.showHint.
     */
    private var pendingOrderId = ""

    /**
     * Set when the user is sent to the conversion price sheet, so that the next onResume asks for
     * the order hint once and then clears the flag.
     */
    private var resumeRefresh = false

    /**
     * Root of the SD card path taken from the environment; keyword searches start from here.
     */
    internal val cacheKey: String = SDCardUtils.getSDCardPathByEnvironment()

    /**
     * Conversion kind from the launch intent's typeKey extra. It picks the search suffixes, the
     * picker filter, the hint preference key and the fragment arguments.
     */
    val converterType: String by lazy {
        intent.getStringExtra(ConverterConstants.typeKey).toString()
    }


    /**
     * Declared lateinit, so any call on presenter before setPresenter has run throws.
     */
    private lateinit var presenter: ViewContracts.PdfView
    /**
     * onActivityResult only handles results carrying this code.
     */
    val requestCode = 10001
    /**
     * Set to the file just sent for conversion on every path that shows the conversion dialog.
     */
    private var pendingFileInfo: AddFileInfo? = null
    /**
     * Created once by getConversionDialog and dismissed when a conversion result or an error
     * arrives.
     */
    private var fileConversionDialog: FileConversionDialog? = null


    /**
     * Three ConverterFragment pages that share converterType and differ only in source type. Their
     * order is the page order handed to TaskTabAdapter alongside the three titles in setupTabs.
     */
    private val fragments: List<Fragment> by lazy {
        listOf(
            fragmentWithArguments(ConverterFragment(), ConverterConstants.typeTwo),
            fragmentWithArguments(ConverterFragment(), ConverterConstants.typeOne),
            fragmentWithArguments(ConverterFragment(), ConverterConstants.typeThree)
        )
    }
    /**
     * Building the adapter also wires up mRecyclerView, so the list is only configured on first
     * access, which happens when a search finishes.
     */
    private val fileAdapter: FileAdapter by lazy {
        val adapter = FileAdapter()
        adapter.setOnItemClickListener(this)
        binding.mRecyclerView.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@SearchFileDetailActivity)
            setAdapter(adapter)
        }
        // The empty view appears when a search returns no files.
        adapter.setEmptyView(View.inflate(this, R.layout.file_empty, null))
        adapter
    }

    override fun setPresenter(presenter: ViewContracts.PdfView) {
        this.presenter = BeanUtils.checkNotNull(presenter)
    }

    /**
     * Observes conversion results for the activity's lifecycle; each emission first closes the
     * progress dialog.
     */
    override fun onAfterInitData() {
        ConverterEventLiveData.instance
            .docLiveData
            .observe(this) { docEntity ->

                fileConversionDialog?.dismiss()
                // Type -1 only gets a toast; any other type opens the completion dialog.
                if (docEntity.type == -1) {
                    ToastHelper.showDefaultToast("文件转换失败，从重新尝试")
                } else {
                    showPopup(
                        this,
                        ConversionCompleteDialog(
                            this,
                            docEntity,
                            object : ConversionCompleteDialog.ConversionCallback {
                                override fun onShare() {
                                    // Types 33 and 34 open PDFConverterImgActivity for the
                                    // document's localId instead of sharing a single file; every
                                    // other type shares only the first file's path.
                                    if (docEntity.type == 34 || docEntity.type == 33) {
                                        PDFConverterImgActivity.start(
                                            this@SearchFileDetailActivity,
                                            docEntity.localId
                                        )
                                    } else {
                                        val path = (docEntity.files[0] as NewFileEntity).filePath
                                        shareFile(this@SearchFileDetailActivity, path)
                                    }
                                }

                                override fun onOpen() {
                                    // Uses the same split as onShare, but in the single-file case
                                    // it opens the file instead of sharing it.
                                    if (docEntity.type == 34 || docEntity.type == 33) {
                                        PDFConverterImgActivity.start(
                                            this@SearchFileDetailActivity,
                                            docEntity.localId
                                        )
                                    } else {
                                        val path = (docEntity.files[0] as NewFileEntity).filePath
                                        openFile(this@SearchFileDetailActivity, path)
                                    }
                                }

                                // Closing the completion dialog also ends this activity.
                                override fun onClose() {
                                    finish()
                                }
                            }
                        )
                    )
                }
            }
    }

    /**
     * Builds the store dialog for a payment result; an empty entity is ignored.
     */
    override fun showPayResult(payResultEntity: PayResultEntity) {
        if (BeanUtils.isEmpty(payResultEntity)) return
        val dialog = PayStoreCountDialog(this, payResultEntity, object : PayStoreCountDialog.PayCallback {
            // After payment the member dialog is closed and the count is reloaded, so
            // remainingCount reflects the purchase.
            override fun onPaySuccess() {
                commonPayDialog?.dismiss()
                loadSurplusCount()
            }

            // Asks for the hint of the last created order, then reloads the count.
            override fun onRefresh() {
                presenter.showHint(pendingOrderId)
                loadSurplusCount()
            }

            override fun onDismiss() {}
        }, "Conversion_")
        showPopup(this, dialog)
    }

    /**
     * Keeps the new dialog in commonPayDialog so a later onPaySuccess can dismiss it. Its loading
     * callbacks drive the shared submit dialog.
     */
    override fun showMember(payEntity: MemberEntity) {
        if (BeanUtils.isEmpty(payEntity)) return
        commonPayDialog = CommonCountPayDialog(this, payEntity, object : CommonCountPayDialog.PayCallback {
            override fun onOrderCreated(orderId: String) {
                pendingOrderId = orderId
            }

            override fun dismissLoading() { dismissCommonSubmiDialog()}

            override fun showLoading() { showCommonSubmitDialog("")}
        }, "Oldphoto_")

        showPopup(this, commonPayDialog!!)
    }

    override fun initData() {
        // A blank converterType shows a toast and finishes before anything else is set up.
        if (TextUtils.isEmpty(converterType)) {
            ToastHelper.showDefaultToast("文件格式错误")
            finish()
            return
        }
        // Maps the type to a label for showMessage. For example, application_pdf_to_img becomes
        // PDF_to_jpg, and any unlisted type falls back to Word_to_PDF.
        val type = when (converterType) {
            "application_word_to_pdf"       -> "Word_to_PDF"
            "application_pdf_to_word"       -> "PDF_to_Word"
            "application_pdf_to_excel"      -> "PDF_to_Excel"
            "application_pdf_to_img"        -> "PDF_to_jpg"
            "application_pdf_to_long_chart" -> "PDF_to_longjpg"
            else -> "Word_to_PDF"
        }
        showMessage(type)
        // Tabs, the count request and the one-time hint follow in that order.
        setupTabs()
        loadSurplusCount()
        showConverterHint()
    }

    override fun initView() {
        FeaturePresenter(this)

        // The keyboard's search action runs doSearch and consumes the event; other actions return
        // false so default handling goes on.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                return@setOnEditorActionListener true
            }
            false
        }

        // Back, file manager, search and import help clicks all go to one closure that switches on
        // the clicked view.
        setViewsOnClickNoRepeat(
            binding.ivBack, binding.llFileManager, binding.tvSearch, binding.rlImportHelp,
            onClick = SearchFileDetailActivityInitViewClosure1x2(binding, this)
        )
    }

    private fun setupTabs() {
        val tabs = listOf(
            getString(R.string.common_lately),
            getString(R.string.common_weChat),
            getString(R.string.common_qq)
        )
        val adapter = TaskTabAdapter(supportFragmentManager, tabs, fragments)
        binding.mViewPager.adapter = adapter
        binding.mTabLayout.setupWithViewPager(binding.mViewPager)
        // A limit of 3 covers all three pages, so none of them is destroyed when the user swipes
        // between them.
        binding.mViewPager.offscreenPageLimit = 3
    }

    private fun requestStoragePermission() {
        PermissionUtils.permissionGroup("STORAGE")
            .explain { _, _, _ -> }
            .callback(PermissionDeniedHandler())
            .request()
    }

    /**
     * Opens the zfile picker. The config closure restricts it to one file of the right kind, and
     * the result closure sends the pick to startConversion.
     */
    internal fun openFilePicker() {
            zfile {
                config(SearchFileDetailActivityStartAllFileClosure1x1(this@SearchFileDetailActivity))
                result(SearchFileDetailActivityStartAllFileClosure1x2(this@SearchFileDetailActivity))
            }
    }


    private fun showConverterHint() {
        // The flag is stored per converterType and defaults to true, so the hint appears the first
        // time each conversion type is opened.
        val showSplash = SharedPreferencesHelper.get("converter_splash_$converterType", true) as Boolean
        if (showSplash) {
            showPopup(this, ConverterHintDialog(this, converterType, object : ConverterHintDialog.ConverterHintListener {
                // Both cancel and confirm clear the flag, so after either one the hint is never
                // shown again for this type.
                override fun onCancel() {
                    SharedPreferencesHelper.put("converter_splash_$converterType", false)
                }

                override fun onConfirm() {
                    SharedPreferencesHelper.put("converter_splash_$converterType", false)
                }
            }))
        }
    }

    /**
     * A blank keyword brings back the source tabs and hides the results. Otherwise the results
     * list replaces the tabs, and the search runs on IO behind the submit dialog.
     */
    internal fun doSearch() {
        val keyword = binding.etSearch.text.toString().trim()
        if (BeanUtils.isEmpty(keyword)) {
            binding.llFile.visibility = View.VISIBLE
            binding.mRecyclerView.visibility = View.GONE
        } else {
            binding.llFile.visibility = View.GONE
            binding.mRecyclerView.visibility = View.VISIBLE
            rxLifeScope.launch {
                showCommonSubmitDialog("查询中")
                val list = withContext(
                    Dispatchers.IO,
                    SearchFileDetailActivitySearchFileListClosure1x1x1(this@SearchFileDetailActivity, keyword)
                )
                dismissCommonSubmiDialog()
                // A mutable copy is handed to the adapter and replaces any earlier results.
                fileAdapter.setNewInstance(list.toMutableList())
            }
        }
    }

    /**
     * Tapping a search result tags the item with the current type and starts the conversion.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as AddFileInfo
        item.converterType = converterType
        startConversion(item)
    }

    /**
     * Chooses between converting now and asking for payment. Without VIP display, or with
     * remainingCount above zero, the file is stored in pendingFileInfo, posted as EventMessage 8
     * and the progress dialog is shown. At zero or below, when getIsHuaweiIap() is true the file
     * converts only if checkVip(true) passes; otherwise checkVip(false) decides between requesting
     * the price sheet and opening the member page. Example: remainingCount 0, no IAP and
     * checkVip(false) true lead to showObjectMap with priceType 3 and set resumeRefresh.
     */
    fun startConversion(addFileInfo: AddFileInfo) {
        // Set here too, because the picker and activity-result paths reach this method without
        // setting it.
        addFileInfo.converterType = converterType
        if (UserModeConfig.getInstance().isShowVip()) {
            if (remainingCount <= 0) {
                if (UserModeConfig.getUserModeConfig().getIsHuaweiIap()) {
                    if (checkVip(true)) {
                        pendingFileInfo = addFileInfo
                        EventBus.getDefault().post(EventMessage(8, addFileInfo))
                        showPopup(this, getConversionDialog())
                    }
                } else {
                    if (checkVip(false)) {
                        resumeRefresh = true
                        // 显示转换会员充值弹窗
                        val hashMap = HashMap<String, Any>()
                        hashMap["priceType"] = 3
                        hashMap["scheme"] = "conversionPrice"
                        presenter.showObjectMap(hashMap)
                    } else {
                        Navigator.openMemberPage(this, "Conversion_")
                    }
                }
            } else {
                pendingFileInfo = addFileInfo
                EventBus.getDefault().post(EventMessage(8, addFileInfo))
                showPopup(this, getConversionDialog())
            }
        } else {
            pendingFileInfo = addFileInfo
            EventBus.getDefault().post(EventMessage(8, addFileInfo))
            showPopup(this, getConversionDialog())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for requestCode with RESULT_OK and a uri are handled, and the uri must
        // resolve to an existing file.
        if (this.requestCode == requestCode && resultCode == RESULT_OK && data != null && data.data != null) {
            val uri = data.data
            uri?.let {
                val file = UriUtils.uri2File(it)
                if (FileUtils.isFileExists(file)) {
                    // docx is folded into doc before the check, and only the first suffix from
                    // getSuffixes is compared. Example: a.DOCX gives doc, so .doc must equal
                    // type[0], ignoring case.
                    var suffix = FileUtils.getFileExtension(file)
                    if (suffix.equals("docx", ignoreCase = true)) {
                        suffix = "doc"
                    }
                    val type = converterType.getSuffixes()
                    if (!".$suffix".equals(type[0], ignoreCase = true)) {
                        ToastHelper.showDefaultToast("你选择的文档.$suffix" + "类型错误，请重新选择！")
                        return
                    }
                    // The name without extension and the full path form the entry that is sent to
                    // startConversion.
                    val docFile = AddFileInfo()
                    docFile.name = FileUtils.getFileNameNoExtension(file)
                    docFile.path = file.toString()
                    startConversion(docFile)
                } else {
                    ToastHelper.showDefaultToast("你选择的文档的路径，无法获取！")
                }
            }
        }
    }

    /**
     * The dialog is built once, with the remainingCount of that moment, and reused afterwards.
     * Cancelling or confirming it finishes the activity.
     */
    private fun getConversionDialog(): FileConversionDialog {
        if (fileConversionDialog == null)
            fileConversionDialog = FileConversionDialog(
                this, converterType, remainingCount,
                object : FileConversionDialog.ProxyClick {
                    override fun onCancel() {
                        finish()
                    }

                    override fun onConfirm() {
                        finish()
                    }

                }
            )
        return fileConversionDialog!!
    }

    /**
     * On error, the message is handled and any open progress dialog is closed.
     */
    override fun onError2(paramError: ErrorMessage) {
        handleError(paramError)
        fileConversionDialog?.dismiss()
    }

    private fun submitFiles(paths: List<String>) {
        presenter.showPaths(paths)
    }


    /**
     * Requests the count with argument 1; remainingCount changes only when showSurplusCount is
     * called later.
     */
    private fun loadSurplusCount() {
        presenter.showCount(1)
    }

    /**
     * Replaces any existing arguments on the fragment with converterType and the given source
     * type, then returns the same fragment.
     */
    private fun <T : Fragment> fragmentWithArguments(fragment: T, sourceType: Int): T {
        val bundle = Bundle()
        bundle.putString(ConverterConstants.typeKey, converterType)
        bundle.putInt(ConverterConstants.pathTypeKey, sourceType)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * VIP users get the recharge count plus the VIP count; others get the recharge count plus the
     * free count. Example: recharge 2, vip 5 and free 1 give 7 for VIP and 3 otherwise. An empty
     * entity leaves the old value.
     */
    override fun showSurplusCount(countEntity: UserSurplusCountEntity) {
        if (BeanUtils.isEmpty(countEntity)) return
        remainingCount = if (checkVip(false)) {
            countEntity.rechargeCount + countEntity.vipCount
        } else {
            countEntity.rechargeCount + countEntity.freeCount
        }
    }

    /**
     * Every resume reloads the count. A pending payment visit triggers one showHint for
     * pendingOrderId, and the flag is then cleared so the call does not repeat.
     */
    override fun onResume() {
        super.onResume()
        loadSurplusCount()
        if (resumeRefresh && !TextUtils.isEmpty(pendingOrderId)) {
            resumeRefresh = false
            presenter.showHint(pendingOrderId)
        }
    }

    /**
     * Granting does nothing here; any denial only shows a toast.
     */
    class PermissionDeniedHandler : PermissionUtils.FullCallback {
        override fun onGranted(permissionsGranted: MutableList<String>) {
        }

        override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
            ToastHelper.showDefaultToast("请给予SD卡权限获取可以转换的文档！")
        }
    }

    companion object {

        /**
         * Starts this activity only when every requested permission was granted, passing path as
         * the typeKey extra that becomes converterType.
         */
        class PermissionRequestCallback(private val activity: Activity, private val path: String) : OnPermissionCallback {

            override fun onDenied(permissions: MutableList<String>, all: Boolean) {
                ToastUtils.showLong("格式转换需要SD卡权限才能查看需要转换的文档！")
            }

            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    val intent = Intent(activity, SearchFileDetailActivity::class.java)
                    intent.putExtra(ConverterConstants.typeKey, path)
                    activity.startActivity(intent)
                } else {
                    ToastUtils.showLong("格式转换需要SD卡权限才能查看需要转换的文档！")

                }
            }
        }

        /**
         * Shows a confirm popup first. The system request is launched through super only after the
         * user confirms, so dismissing the popup requests nothing.
         */
        class PermissionRationale : IPermissionInterceptor {

            override fun launchPermissionRequest(
                activity: Activity,
                allPermissions: List<String>,
                callback: OnPermissionCallback?
            ) {
                XPopup.Builder(activity)
                    .asConfirm("权限提示", "格式转换需要扫描手机内的文档，该功能需要完全存储权限。除您自行选定的文档资料外，我们不会读取您在存储空间内的其他文档资料!如您不同意我们调用上述权限，您可能因无法完成文档读取和转换，而不能正常使用我们的服务。") {
                        super.launchPermissionRequest(activity, allPermissions, callback)
                    }.show()
            }
        }

        /**
         * Requests all-files access through the rationale interceptor; suffix becomes the
         * converter type of the started activity.
         */
        fun requestFileAccess(activity: Activity, suffix: String) {
            XXPermissions.with(activity)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .interceptor(PermissionRationale())
                .request(PermissionRequestCallback(activity, suffix))
        }
    }
}
