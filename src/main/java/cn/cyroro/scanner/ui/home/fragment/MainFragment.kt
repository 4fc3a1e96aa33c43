/*
 * Builds the home tab. initView fills a four-column grid from functions and wires the photo, VIP
 * and coupon buttons; lazyLoadData fills the banner from the JSON in UserModeConfig; onResume
 * refreshes the VIP tag and the coupon bar, whose countdown timer is cancelled before each refresh
 * and when the view goes away. Grid taps go through openFunction, which records an event and opens
 * the matching screen.
 */
package cn.cyroro.scanner.ui.home.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.Navigator
import app.analytics.TrackEvents
import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.MainBannerAdapter
import cn.cyroro.scanner.adapter.MainFragmentAdapter
import cn.cyroro.scanner.base.BaseVBFragment
import cn.cyroro.scanner.common.UserModeConfig
import cn.cyroro.scanner.databinding.FragmentMainBinding
import cn.cyroro.scanner.entity.MainBannerEntity
import cn.cyroro.scanner.entity.MainFragmentEntity
import cn.cyroro.scanner.entity.PayCoupons
import cn.cyroro.scanner.ui.converter.FileConverterActivity
import cn.cyroro.scanner.ui.other.CameraActivity
import cn.cyroro.scanner.ui.pdf.PDFConverterActivity
import cn.cyroro.scanner.ui.webview.CommonH5Actvity
import cn.cyroro.scanner.ui.xpop.sale.CouponOldUserRedDialog
import cn.cyroro.scanner.utils.showMessage
import cn.cyroro.scanner.utils.showPopup
import com.android.library.utils.SharedPreferencesHelper
import com.google.gson.Gson

/**
 * Home tab: the banner from the config, the function grid (camera modes, file converter, PDF
 * tools), the take-photo button, the VIP tag and the countdown of the coupon MemberActivity saved.
 */
class MainFragment : BaseVBFragment<FragmentMainBinding>() {

    companion object {
        /**
         * Kept clear of the camera mode ids used in the grid, so openFunction can tell these two
         * screens apart from every camera mode.
         */
        private const val FILE_CONVERTER = 100
        private const val PDF_TOOLS = 101
    }

    private val vipCoupleType by lazy(VipCoupleTypeInitializer)
    private var countdownTimer: CouponCountdownTimer? = null
    private var payCoupons: PayCoupons? = null

    private val mAdapter by lazy {
        MainFragmentAdapter().apply {
            // Items are looked up by position in the adapter's current list, so the id, not the
            // position, decides what opens.
            setOnItemClickListener { _, _, position -> openFunction(data[position].id) }
        }
    }

    override fun initView() {
        binding.rlvList.layoutManager = GridLayoutManager(context, 4)
        binding.rlvList.adapter = mAdapter
        mAdapter.setList(functions())
        binding.ivLottieTake.setOnClickListener { CameraActivity.startDefault(requireActivity()) }
        binding.ivVipTag.setOnClickListener { Navigator.openMemberCenter(requireActivity()) }
        binding.rlMainCouponRoot.setOnClickListener { showCouponDialog() }
    }

    override fun lazyLoadData() {
        val json = UserModeConfig.getInstance().banner
        // A missing or empty config gives an empty list, and the banner is hidden below.
        val banners: ArrayList<MainBannerEntity> =
            if (json.isNullOrEmpty()) ArrayList() else Gson().fromJson(json, BannerTypeToken().type)
        binding.bannerView.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
        binding.bannerView.apply {
            setAdapter(MainBannerAdapter(banners))
            addBannerLifecycleObserver(this@MainFragment)
            setOnBannerListener { data, _ ->
                showMessage(TrackEvents.HOME_BANNER)
                val banner = data as MainBannerEntity
                // Banners without a URL count the tap but open nothing.
                if (banner.url.isNotEmpty()) {
                    CommonH5Actvity.actionStart(requireActivity(), banner.url, banner.iconName)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val config = UserModeConfig.getInstance()
        // The tag shows only when VIP is enabled in the config and the user is not a member;
        // checking on every resume makes it follow changes made on other screens.
        binding.ivVipTag.visibility = if (config.isShowVip() && !config.isVipUser) View.VISIBLE else View.GONE
        refreshCoupon()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so it does not keep ticking after the view is gone.
        countdownTimer?.cancel()
    }

    private fun functions(): List<MainFragmentEntity> {
        val config = UserModeConfig.getInstance()
        // The order here is display order; ids 0 to 16 are passed to CameraActivity as its type.
        val list = arrayListOf(
            MainFragmentEntity(0, getString(R.string.camera_docs), R.mipmap.icon_scan_blue_max),
            MainFragmentEntity(1, getString(R.string.camera_ocr), R.mipmap.icon_photo_discern),
            MainFragmentEntity(2, getString(R.string.camera_id_card), R.mipmap.icon_document_id),
            MainFragmentEntity(3, getString(R.string.camera_translate), R.mipmap.icon_photo_translate),
            MainFragmentEntity(13, getString(R.string.camera_id_photo), R.mipmap.icon_documents_people),
            MainFragmentEntity(4, getString(R.string.camera_qr_code), R.mipmap.splash_camera_qr_code_bg)
        )
        // Config flags equal to 1 add the table recognition and format conversion tiles; any other
        // value leaves them out.
        if (config.formRecognition == 1) {
            list.add(MainFragmentEntity(14, getString(R.string.camera_execl), R.mipmap.ic_excel_big))
        }
        list.add(MainFragmentEntity(16, getString(R.string.camera_old_repair), R.mipmap.icon_old_photo_preview_repair))
        if (config.formatConversion == 1) {
            list.add(MainFragmentEntity(FILE_CONVERTER, getString(R.string.common_format_conversion), R.mipmap.ic_application_pdf_to_word))
        }
        list.add(MainFragmentEntity(PDF_TOOLS, "PDF工具箱", R.mipmap.ic_new_file_pdf))
        return list
    }

    private fun openFunction(id: Int) {
        // Tracking only; id 3 and PDF_TOOLS record no event.
        when (id) {
            0 -> showMessage(TrackEvents.HOME_DOCUMENT)
            1 -> showMessage(TrackEvents.HOME_WORD)
            2 -> showMessage(TrackEvents.HOME_CERTIFICATE)
            13 -> showMessage(TrackEvents.ID_PHOTO_ENTRANCE)
            4 -> showMessage(TrackEvents.OTHER_QR_CODE)
            14 -> showMessage(TrackEvents.HOME_FORM)
            16 -> showMessage(TrackEvents.HOME_OLDPHOTO)
            FILE_CONVERTER -> showMessage(TrackEvents.HOME_CONVERSION)
        }
        when (id) {
            FILE_CONVERTER -> FileConverterActivity.start(requireActivity())
            PDF_TOOLS -> PDFConverterActivity.start(requireActivity())
            else -> CameraActivity.startWithType(requireActivity(), id)
        }
    }

    /**
     * Shows the bar while the coupon MemberActivity stored ("vip_couple1_info") is still valid.
     */
    private fun refreshCoupon() {
        // Cancelling first keeps a single timer running when onResume fires repeatedly.
        countdownTimer?.cancel()
        val json = SharedPreferencesHelper.get("vip_couple1_info", "") as String
        var left = 0L
        // A vipCoupleType of 0, a member user or no stored coupon leaves left at 0 and hides the
        // bar.
        if (vipCoupleType != 0 && !UserModeConfig.getInstance().isVipUser && json.isNotEmpty()) {
            val coupons = Gson().fromJson(json, PayCoupons::class.java)
            payCoupons = coupons
            // validTime is in seconds and createTime in milliseconds: validTime 3600 and a coupon
            // created 600000 ms ago leave 3000000 ms, fifty minutes.
            left = coupons.configJson.validTime * 1000 - (System.currentTimeMillis() - coupons.configJson.createTime)
        }
        // The bar and the red dot share one visibility, shown only while time remains.
        val visibility = if (left > 0) View.VISIBLE else View.GONE
        binding.rlMainCouponRoot.visibility = visibility
        binding.ivCouponRedIcon.visibility = visibility
        if (left > 0) {
            countdownTimer = CouponCountdownTimer(left, this).apply { start() }
        }
    }

    private fun showCouponDialog() {
        // payCoupons is set only by refreshCoupon, so a tap before any stored coupon has been read
        // does nothing.
        val coupons = payCoupons ?: return
        showPopup(
            requireActivity(),
            CouponOldUserRedDialog(requireActivity(), coupons, vipCoupleType, CouponRedDialogListener()),
            CouponPopupCallback()
        )
    }
}
