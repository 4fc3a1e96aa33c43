/*
 * Shows the pages of a scanned document in a banner. The user picks one filter for every page, can
 * reset, rotate, re-crop or delete the current page, and then saves the document and opens its
 * details screen. initAutoPhoto loads and processes the page list off the main thread, then builds
 * the banner and the filter preview list. Banner page changes move currentIndex, which the
 * previews, the page counter and the bottom-bar actions all read. selectedFilter is shared by
 * every page, because refreshBanner rewrites each page's filterPath from it. Edits made on other
 * screens come back through onActivityResult, which runs cropPhoto again on that page and
 * refreshes both lists.
 */
package cn.cyroro.scanner.ui.other

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Point
import android.view.View
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.BannerCropImageAdapter
import cn.cyroro.scanner.adapter.FilterAdapter
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.common.UserModeConfig
import cn.cyroro.scanner.databinding.ActivityCropDetailsBinding
import cn.cyroro.scanner.db.NewFileEntity
import cn.cyroro.scanner.entity.AdContentEntity
import cn.cyroro.scanner.entity.BottomListBarViewEntity
import cn.cyroro.scanner.entity.FilterEntity
import cn.cyroro.scanner.http.ErrorMessage
import cn.cyroro.scanner.utils.checkLogin
import cn.cyroro.scanner.utils.FilterManagerHolder
import cn.cyroro.scanner.utils.reportEvent
import cn.cyroro.scanner.utils.setViewOnClickNoRepeat
import cn.cyroro.scanner.utils.shouldShowVipAd
import cn.cyroro.scanner.utils.showPopup
import cn.cyroro.scanner.widgets.BottomListBarView
import cn.cyroro.scanner.widgets.dialog.PopupHintStrDialog
import app.data.dao.DocHelper
import app.feature.contract.FeaturePresenter
import app.feature.contract.ViewContracts
import app.util.AppFileManager
import com.android.library.utils.BeanUtils
import com.android.library.utils.SharedPreferencesHelper
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.ImageUtils
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.AlphaPageTransformer
import com.daldero.lib.autocrop.AutoCropper
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.api.AdManagerHolder
import app.util.ActivityHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Registers itself as the banner's page listener and as the ad view that the presenter reports ads
 * to.
 */
class CropDetailsActivity : BaseVBActivity<ActivityCropDetailsBinding>(), OnPageChangeListener,
    ViewContracts.AdView {

    /**
     * Set only when the list holds a single page whose original path marks it as coming from the
     * splash flow; it suppresses the next-button event and forces filter index 1.
     */
    private var fromSplash = false
    /**
     * 0 means a new document; initData reads the "docId" extra, and saveFileDoc uses this value to
     * choose which document to open after saving.
     */
    var docId = 0L

    /**
     * Index into mData of the page on screen, not the pager item; showCurrentPage converts between
     * the two.
     */
    var currentIndex: Int = 0

    /**
     * Only setPresenter assigns this, so the Next button's ad branch throws
     * UninitializedPropertyAccessException if setPresenter has not been called yet.
     */
    private lateinit var mPresenter: ViewContracts.PdfView

    companion object {
        /**
         * Passing no docId opens the screen for a new document; the activity argument is used only
         * to build the intent.
         */
        fun start(activity: Activity, docId: Long = 0) {
            val intent = Intent(activity, CropDetailsActivity::class.java)
            intent.putExtra("docId", docId)
            ActivityHelper.startActivity(intent)
        }
    }

    // ========== 成员属性 ==========

    val filterThumName by lazy {
        // Position-matched to filter indexes: refreshFilterList pairs name idx with
        // filterPaths[idx], and the adapter position becomes selectedFilter.
        listOf(
            getString(R.string.filter_original),
            getString(R.string.filter_sharpening),
            getString(R.string.filter_sharpening2),
            getString(R.string.filter_black_and_white),
            getString(R.string.filter_sharpening3)
        )
    }
    /**
     * Filled by the initializer passed to lazy on first access; every adapter and index in this
     * screen refers to this one list.
     */
    val mData: MutableList<NewFileEntity> by lazy(CropDetailsActivityMDataClosure2) // 文件列表
    /**
     * Created once under a lock, so the first access gets the same instance from whichever thread
     * reads it.
     */
    private val mFilterManager: FilterManagerHolder by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        CropDetailsActivityMFilterManagerClosure2
    ) // 滤镜管理器

    // 当前选中滤镜索引
    private var selectedFilter = UserModeConfig.getInstance().filterSelected

    /**
     * The ids 1, 2 and 3 are what setupBottomBar's when branches on, so changing an id here needs
     * the matching branch changed.
     */
    private val mBottomData by lazy {
        mutableListOf(
            BottomListBarViewEntity(1, R.mipmap.icon_certificate_reset, getString(R.string.common_reset)),
            BottomListBarViewEntity(2, R.mipmap.icon_rotate_black, getString(R.string.common_rotate)),
            BottomListBarViewEntity(3, R.mipmap.once_again, getString(R.string.common_reset_clip))
        )
    }

    /**
     * FilterAdapter holds this list by reference; refreshFilterList clears and refills it in
     * place, so the property must never be reassigned.
     */
    private val filterEntities = mutableListOf<FilterEntity>()

    // ========== 初始化相关 ==========

    override fun initView() {
        reportEvent("Document_scan_filter")
        // The instance is not stored here; mPresenter gets a value only through setPresenter.
        FeaturePresenter(this)
        setupBottomBar()
        // Reading mData.size here runs the lazy list initializer if it has not run yet.
        updatePhotoCount(0)
    }

    override fun initData() {
        initAutoPhoto()
        setShowCropHInt()

        docId = intent.getLongExtra("docId", 0)
        mViewBind.btnNext.setViewOnClickNoRepeat {
            // With no pages there is nothing to save, so the screen shows an error and closes.
            if (mData.size <= 0) {
                ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure))
                finish()
                return@setViewOnClickNoRepeat
            }
            if (!fromSplash) {
                reportEvent("Document_scan_filter_next")
            }
            // A failed login check only records the save event and stops; the user must tap Next
            // again afterwards.
            if (!checkLogin(true)) {
                reportEvent("Document_scan_save"); return@setViewOnClickNoRepeat
            }
            // Asks the presenter for the "scanner_detail_video" ads instead of saving; showAds
            // then starts the save once the ad is empty, closed or failed.
            if (shouldShowVipAd()) {
                mPresenter.showMessage("scanner_detail_video")
                return@setViewOnClickNoRepeat
            }
            saveFileDoc()
        }
    }

    private fun initAutoPhoto() {
        rxLifeScope.launch {
            showCommonSubmitDialog("正在处理图片")

            // 在后台线程处理图片
            withContext(Dispatchers.IO, CropDetailsActivityInitAutoPhotoClosure1x1(this@CropDetailsActivity))

            // 判断是否来自启动页：仅单张图片且原路径包含 scanner_docs_splash
            if (mData.isNotEmpty() && mData.size == 1) {
                // The splash check runs after the background step, so it sees the processed list,
                // and it runs before setupBanner so the first render already uses filter 1.
                val path = mData[0].originalFilePath
                if (path.contains("scanner_docs_splash")) {
                    fromSplash = true
                    selectedFilter = 1
                }
            }

            // 初始化 UI 组件
            setupBanner()
            // Runs after setupBanner: setupBanner's refreshFilterList(0) fills filterEntities
            // while the RecyclerView has no adapter yet (the null-safe notify does nothing), and
            // the adapter created here starts from that filled list.
            setupFilterList()

            dismissCommonSubmiDialog()
        }
    }

    // 首次进入时显示裁切提示，之后记录为已显示并隐藏
    private fun setShowCropHInt() {
        // The stored flag makes the hint appear only until it has been shown once.
        val isShown = SharedPreferencesHelper.get("crop_details_hint", false) as Boolean
        if (!isShown) {
            mViewBind.ivCropHint.visibility = View.VISIBLE
            rxLifeScope.launch {
                // The flag is written only after this background step returns, so the hint hides
                // and is recorded together.
                withContext(Dispatchers.IO, CropDetailsActivitySetShowCropHIntClosure1x1x1())
                SharedPreferencesHelper.put("crop_details_hint", true)
                mViewBind.ivCropHint.visibility = View.GONE
            }
        }
    }

    private fun setupBanner() {
        // Marks the first page as selected, matching the initial currentIndex of 0.
        mData[0].isEditSelect = true
        mViewBind.bannerView.apply {
            setAdapter(createBannerAdapter())
            // The gallery effect, with neighbouring pages visible, is applied only when there is
            // more than one page.
            if (mData.size > 1) {
                setBannerGalleryEffect(30, 5)
            }
            addPageTransformer(AlphaPageTransformer())
            addOnPageChangeListener(this@CropDetailsActivity)
            setOnBannerListener { _, _ ->
            }
        }
        refreshFilterList(0)
        // isLoad true is passed on to the adapter only for this first build; later refreshes use
        // false.
        refreshBanner(true)
    }

    private fun setupBottomBar() {
        mViewBind.bottomView.apply {
            setAdapterData(mBottomData)
            setProxyClick(object : BottomListBarView.ProxyClickListener {
                override fun onItemProxyClick(item: BottomListBarViewEntity) {
                    when (item.id) {
                        // The reset screen's answer is handled in onActivityResult under this same
                        // request code 10102.
                        1 -> CameraResetActivity.startForResult(
                            this@CropDetailsActivity, 10102, currentIndex
                        )

                        2 -> {
                            reportEvent("Document_scan_filter_rotate")
                            rotatePhoto()
                        }

                        3 -> {
                            reportEvent("Document_scan_filter_tailor")
                            // 启动原图裁切页
                            OriginalCropActivity.start(
                                this@CropDetailsActivity, currentIndex
                            )
                        }
                    }
                }
            })
        }
    }

    private fun setupFilterList() {
        mViewBind.rvFilterView.apply {
            // A one-row horizontal grid, so filter previews scroll sideways.
            layoutManager = GridLayoutManager(this@CropDetailsActivity, 1, RecyclerView.HORIZONTAL, false)
            val adapter = FilterAdapter(this@CropDetailsActivity, filterEntities).apply {
                setOnItemClickListener { _, position ->
                    if (selectedFilter == position) return@setOnItemClickListener

                    setSelectedPosition(position)
                    selectedFilter = position

                    notifyDataSetChanged()
                    // Applies the new filter to all pages, not only the current one, because
                    // selectedFilter is shared.
                    refreshBanner()
                }
            }
            // Highlights the starting filter, which is the stored user choice or 1 for a splash
            // page.
            adapter.setSelectedPosition(selectedFilter)
            this.adapter = adapter
        }
    }

    // ========== UI 操作相关 ==========

    /**
     * 刷新滤镜列表。
     * 根据传入的索引位置更新滤镜预览列表，
     * 若滤镜路径不完整则不更新。
     */
    private fun refreshFilterList(position: Int) {

        val fileEntity = mData[position]
        // 构建滤镜路径映射，并校验是否完整
        val filterPaths = mFilterManager.buildFilterPaths(fileEntity.filePath)
        // If the manager returns fewer or more paths than FilterState has values, the old previews
        // stay on screen; filterThumName indexes filterPaths, so it must not have more entries
        // than that count.
        if (filterPaths.size != FilterManagerHolder.FilterState.values().size) return

        // 更新滤镜预览数据
        filterEntities.clear()
        filterThumName.forEachIndexed { idx, name ->
            filterEntities.add(FilterEntity(filterPaths[idx], name))
        }
        // 通知适配器刷新UI
        mViewBind.rvFilterView.adapter?.notifyDataSetChanged()
    }

    /**
     * 刷新图片列表的界面（轮播图）
     * 按当前选中的滤镜重建每张图片的滤镜路径并重新设置适配器
     *
     * @param isLoad 是否为首次加载
     */
    private fun refreshBanner(isLoad: Boolean = false) {
        // 遍历所有图片，重新构建当前滤镜路径
        mData.forEach { file ->
            file.filterPath = mFilterManager.buildFilterPath(file.filePath, selectedFilter)
        }

        mViewBind.bannerView.apply {
            // The adapter is replaced rather than notified, so showCurrentPage is called next to
            // return the banner to currentIndex.
            setAdapter(createBannerAdapter(isLoad))
        }
        showCurrentPage()
    }

    /**
     * Moves the banner to currentIndex without animation. A looping banner with more than one page
     * keeps a copy at each end, so page i is pager item i + 1.
     */
    private fun showCurrentPage() = mViewBind.bannerView.run {
        // Example: a looping banner with 3 pages and currentIndex 2 is moved to pager item 3; with
        // a single page it goes to item 2 unchanged.
        setCurrentItem(if (isInfiniteLoop && realCount > 1) currentIndex + 1 else currentIndex, false)
    }

    private fun showDeleteDialog(position: Int) {
        showPopup(
            context = this,
            popupView = PopupHintStrDialog(
                context = this,
                content = getString(R.string.common_delete_index_photo),
                leftStr = getString(R.string.common_cancel),
                rightStr = getString(R.string.common_confirm),
                proxyClick = object : PopupHintStrDialog.ClickListener {
                    override fun confirm() {
                        // Deleting the only page empties the document, so the screen closes
                        // instead of showing an empty banner.
                        if (mData.size == 1) {
                            mData.removeAt(position)
                            finish()
                            return
                        }
                        // Example: with 3 pages and currentIndex 2, deleting gives currentIndex 1;
                        // deleting at position 0 keeps index 0.
                        currentIndex = if (position == 0) 0 else currentIndex -1
                        mData.removeAt(position)
                        // The list is changed in place, so the existing adapter is notified and
                        // then repositioned to the new currentIndex.
                        mViewBind.bannerView.adapter.notifyDataSetChanged()
                        showCurrentPage()

                        updatePhotoCount(currentIndex)
                        refreshFilterList(currentIndex)
                    }

                    override fun cancel() {
                    }
                })
        )
    }

    /**
     * The parameter shadows the field; index 0 of 3 pages shows "1/3".
     */
    fun updatePhotoCount(currentIndex: Int) {
        mViewBind.tvPhotoCount.text = "${currentIndex + 1}/${mData.size}"
    }

    /**
     * The adapter shares mData itself, so edits to the list show after a notify; tapping a page
     * opens the delete prompt for that position.
     */
    fun createBannerAdapter(isLoad: Boolean = false): BannerCropImageAdapter =
        BannerCropImageAdapter(
            mData,
            isLoad,
            object : BannerCropImageAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    showDeleteDialog(position)
                }
            })

    // ========== 滤镜处理相关 ==========

    private fun rotatePhoto() {
        // The second argument handles errors; after the background rotation, both the banner and
        // the previews are rebuilt so they show the rotated files.
        rxLifeScope.launch({
            showCommonSubmitDialog("")
            withContext(Dispatchers.IO, CropDetailsActivityRotatePhotoClosure1x1(this@CropDetailsActivity))
            refreshBanner()
            refreshFilterList(currentIndex)
            dismissCommonSubmiDialog()
        }, CropDetailsActivityRotatePhotoClosure2)
    }

    /**
     * 裁切图片并生成滤镜。
     * 自动裁切失败或不需要时使用整张图片的四个角作为裁切点。
     */
    fun cropPhoto(
        newFileEntity: NewFileEntity,
        shouldAutoCrop: Boolean = true,
        saveOriginal: Boolean = false,
        isTransform: Boolean = true
    ) {
        // Corner order is top-left, top-right, bottom-right, bottom-left, the same order
        // fillFullImagePoints writes.
        var points = arrayOf(Point(), Point(), Point(), Point())
        val isAutoCrop: Boolean = newFileEntity.isAutoCrop
        var path: String
        // Auto crop needs both the page's own flag and the caller's permission; onActivityResult
        // turns it off for manual crops.
        if (isAutoCrop && shouldAutoCrop) {
            try {
                val bitmap = ImageUtils.getBitmap(newFileEntity.filePath)
                // An unreadable or empty bitmap falls back to the full uncropped image.
                if (bitmap == null || bitmap.width <= 0 || bitmap.height <= 0) {
                    path = newFileEntity.filePath
                    fillFullImagePoints(path, points)
                } else {
                    val scanPoints = AutoCropper.instance.scan(this, bitmap)
                    val crop = AutoCropper.instance.crop(this, bitmap, scanPoints)
                    // The stored points are the corners found in the source bitmap, while path
                    // will name the cropped output.
                    points = scanPoints
                    // Only the source bitmap is freed here; the cropped bitmap is still needed for
                    // the save below.
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                    path = AppFileManager.saveBitmapWithTimestamp(crop, true)
                }
            } catch (e: Throwable) {
                path = newFileEntity.filePath
                fillFullImagePoints(path, points)
            }
        } else {
            path = newFileEntity.filePath
            if (isTransform) {
                fillFullImagePoints(path, points)
            } else {
                // Keeps the corners already on the entity, which is the manual crop case from
                // OriginalCropActivity.
                points = newFileEntity.indexPoints
            }
        }
        val holder = FilterManagerHolder()
        val currentTimeMillis = System.currentTimeMillis()
        // Generates the filter outputs for the final path, whether cropped or not, before the
        // entity is updated.
        holder.saveAllFilters(this, path)
        val costTime = "滤镜完成时间=${System.currentTimeMillis() - currentTimeMillis}"
        if (saveOriginal) {
            // Must run before filePath is overwritten below, or the previous file path would be
            // lost.
            newFileEntity.originalFilePath = newFileEntity.filePath
        }
        newFileEntity.filePath = path
        newFileEntity.indexPoints = points
        // Both point fields get the same array, so the manual and automatic corners match after
        // every crop.
        newFileEntity.autoPoints = points
    }

    // 以图片的四个角作为裁切点
    private fun fillFullImagePoints(path: String, points: Array<Point>) {
        val options = BitmapFactory.Options()
        // Reads only the image size without loading pixels, so a large photo costs no bitmap
        // memory here.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val outWidth = options.outWidth
        val outHeight = options.outHeight
        options.inJustDecodeBounds = false
        // Example: a 1000x1400 image gives (0,0), (1000,0), (1000,1400) and (0,1400).
        points[0] = Point(0, 0)
        points[1] = Point(outWidth, 0)
        points[2] = Point(outWidth, outHeight)
        points[3] = Point(0, outHeight)
    }

    // ========== 数据保存与文件操作 ==========

    /**
     * 保存当前文档的所有页面数据。
     * 流程：
     * 1. 显示加载提示
     * 2. 在后台线程执行保存操作
     * 3. 关闭提示后跳转至文档详情页
     * 4. 根据 docId 判断是新建还是更新操作
     */
    private fun saveFileDoc() {
        // The second lambda handles errors by only closing the dialog, so the user stays on this
        // screen.
        rxLifeScope.launch(
            {
                // 显示保存中的提示
                showCommonSubmitDialog(getString(R.string.common_loading))
                // 在 IO 线程中保存文档数据
                val saveDocFile = withContext(
                    Dispatchers.IO,
                    CropDetailsActivitySaveFileDocSaveDocFileClosure1x1(this@CropDetailsActivity)
                )
                // 保存完成后关闭提示框
                dismissCommonSubmiDialog()
                // 打开文档详情页，区分新建与已有文档
                if (docId == 0L) {
                    // For a new document the saved id comes from the background step, and the
                    // camera screen is closed as well.
                    DocsDetailsActivity.launchWithEntity(this@CropDetailsActivity, DocHelper.getDocById(saveDocFile))
                    ActivityHelper.finishActivity(CameraActivity::class.java)
                } else {
                    // An existing document is reopened by its own docId, so saveDocFile is not
                    // used on this path.
                    DocsDetailsActivity.launchWithEntity(this@CropDetailsActivity, DocHelper.getDocById(docId))
                }
                // 关闭当前页面
                finish()
                // 异常处理：关闭提示框
            },
            { dismissCommonSubmiDialog() }
        )

    }

    override fun setPresenter(presenter: ViewContracts.PdfView) {
        // Rejects a null presenter at once instead of failing later at the Next button.
        mPresenter = BeanUtils.checkNotNull(presenter)
    }

    override fun showAds(list: List<AdContentEntity>?, adId: String) {
        when (adId) {
            "scanner_detail_video" -> {
                // With no ad to show, the save goes ahead at once so the user is never blocked.
                if (BeanUtils.isEmpty(list)) {
                    saveFileDoc()
                    return
                }
                AdManagerHolder().loadAdAndShow(
                    data = list!!,
                    adCallbacks = object : AdCallbacks() {
                        // Belongs to this one callback object, so each ad shown gets its own
                        // once-only guard.
                        private var saved = false

                        override fun onAdShow(adLogid: Int) {
                            super.onAdShow(adLogid)
                        }

                        // Saving starts once, when the ad closes or when the ad fails, whichever
                        // comes first.
                        override fun onClose() {
                            super.onClose()
                            if (!saved) saveFileDoc()
                            saved = true
                        }

                        override fun onFail(adLogid: Int, msg: String, code: Int) {
                            super.onFail(adLogid, msg, code)
                            if (!saved) saveFileDoc()
                            saved = true
                        }
                    })
            }

        }
    }

    override fun onError2(message: ErrorMessage?) {
    }

    // ========== ViewPager2 页面监听 ==========

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    /**
     * Here position is used directly as the mData index.
     */
    override fun onPageSelected(position: Int) {
        // 获取轮播图适配器实例，用于刷新 UI 状态
        val galleryAdapter = mViewBind.bannerView.adapter
        // 如果当前索引与上次不同，更新选中状态
        if (currentIndex != position) {
            // 取消当前页的选中状态（高亮或标记）
            if (currentIndex >= 0) {
                // Clears the previous page's highlight before the new page is marked.
                mData[currentIndex].isEditSelect = false
                galleryAdapter.notifyItemChanged(currentIndex)
            }
            // 标记新选中的页面为可编辑状态
            mData[position].isEditSelect = true
            galleryAdapter.notifyItemChanged(position)

            // 更新当前索引为新的位置
            currentIndex = position
        }

        // 刷新滤镜列表并更新照片数量显示
        refreshFilterList(currentIndex)
        // Runs even when the index is unchanged, so reselecting a page still refreshes the
        // previews and the counter.
        updatePhotoCount(currentIndex)

    }

    // ========== Activity 结果回调处理 ==========

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // 处理拍摄后返回的重置结果
            requestCode == 10102 && resultCode == 10101 -> {
                data?.let {
                    // This local shadows the field; it is the position that was sent to the reset
                    // screen.
                    val currentIndex = it.getIntExtra("position", -1)
                    val path = it.getStringExtra("path")
                    val fileEntity = mData[currentIndex]
                    // The reset photo is cropped again with auto crop allowed, and is kept as the
                    // original.
                    fileEntity.filePath = path

                    // filePath already holds the reset photo, so saveOriginal copies that photo
                    // into originalFilePath before cropPhoto replaces filePath with the cropped
                    // file.
                    cropPhoto(fileEntity, saveOriginal = true)
                    refreshBanner()
                    refreshFilterList(currentIndex)
                }
            }
            // 处理原图裁剪后返回的裁剪结果
            requestCode == OriginalCropActivity.requestCode() && resultCode == OriginalCropActivity.resultCode() -> {
                data?.let {
                    val currentIndex = it.getIntExtra("position", -1)
                    // Auto crop is off and the corners already on the entity are reused, so only
                    // the filters are generated again for the current file.
                    cropPhoto(mData[currentIndex], shouldAutoCrop = false, saveOriginal = false, isTransform = false)
                    refreshBanner()
                    refreshFilterList(currentIndex)
                }
            }
        }
    }

}
