/*
 * Shows a three-page, non-looping guide banner with an animated two-part caption, then routes the
 * user to the next screen. Each page change, whether by swipe, the next button or the back key,
 * goes through onPageSelected to showDescription, which restyles and animates the caption. Leaving
 * the last page calls navigateAfterSplash, which picks the next screen from UserModeConfig and
 * finishes this activity. bannerImages and descriptions are read by the same page position, so
 * they must keep the same length.
 */
package cn.cyroro.scanner.ui.splash

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.viewpager2.widget.ViewPager2

import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.WelcomeBannerAdapter
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.common.UserModeConfig
import cn.cyroro.scanner.databinding.ActivityWelcomeBinding
import cn.cyroro.scanner.ui.home.MainActivity
import cn.cyroro.scanner.utils.setViewOnClickNoRepeat

import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.SpanUtils

import com.blankj.utilcode.util.ActivityUtils
import com.jaeger.library.StatusBarUtil

class WelcomeActivity : BaseVBActivity<ActivityWelcomeBinding>() {

    companion object Launcher {

        fun start(activity: Activity) {
            ActivityUtils.startActivity(activity, WelcomeActivity::class.java)
        }
    }

    /**
     * Duration in milliseconds for both caption animations, converted to Long where used.
     */
    private val splashDelay = 1300

    private val bannerImages = listOf(
        R.mipmap.splash_banner_1,
        R.mipmap.splash_banner_2,
        R.mipmap.splash_banner_3
    )

    /**
     * Each entry is a title and a body split on one "\n"; showDescription reads both halves, so an
     * entry without the separator would throw on sp[1].
     */
    private val descriptions = arrayOf(
        "\u6279\u91cf\u626b\u63cf\u6587\u4ef6\n\u7eb8\u8d28\u6587\u4ef6\u79d2\u53d8\u626b\u63cf\u4ef6\uff0c\u5feb\u901f\u751f\u6210PDF\u5206\u4eab",
        "\u8868\u683c\u63d0\u53d6\n\u63d0\u53d6\u7eb8\u8d28\u8868\u683c\uff0c\u751f\u6210\u5728\u7ebfExcel",
        "\u6587\u4ef6\u683c\u5f0f\u4e92\u8f6c\nPDF/Word/Excel\u4e92\u8f6c\uff0c\u4fdd\u7559\u539f\u683c\u5f0f"
    )

    private val adapter: WelcomeBannerAdapter by lazy { WelcomeBannerAdapter() }

    override fun initStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
    }

    override fun initData() {
        // Draws the caption for page 0 before any page change has happened.
        showDescription(0)
    }

    override fun initView() {
        binding.bannerView.apply {
            setAdapter(this@WelcomeActivity.adapter)
            setLifecycleRegistry(lifecycle)
            // With looping and autoplay off, positions stay in 0..2 and change only by swipe or
            // goToNextPage, so descriptions[position] stays in range.
            setCanLoop(false)
            setIndicatorVisibility(View.GONE)
            setAutoPlay(false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    showDescription(position)
                }
            })
            create(bannerImages)
        }
        binding.btnNext.setViewOnClickNoRepeat {
            goToNextPage()
        }
    }

    /**
     * Back never closes the guide directly: it advances a page, or on the last page runs the same
     * routing as the next button.
     */
    override fun onBackPressed() {
        goToNextPage()
    }

    private fun navigateAfterSplash() {
        val mode = UserModeConfig.getInstance()
        when {
            // Only VIP users store the "welcome_splash" flag before going straight to
            // MainActivity.
            mode.isVipUser() -> {
                SharedPreferencesHelper.put("welcome_splash", true)
                MainActivity.start(this)
            }
            // A subscription screen appears only when both flags are true; the Huawei IAP flag
            // decides which of the two screens opens.
            mode.getIsShowGiudevip() && mode.isShowVip() -> {
                if (UserModeConfig.getInstance().getIsHuaweiIap()) {
                    SplashSubActivity.start(this)
                } else {
                    SplashVipActivity.start(this)
                }
            }
            else -> {
                MainActivity.start(this)
            }
        }
        // Finishing removes the guide from the back stack whichever branch ran.
        finish()
    }

    // Pages 0 and 1 advance the banner; the last page leaves the guide
    private fun goToNextPage() {
        // 2 is the last index of the three-item bannerImages, so this bound must change with the
        // page count.
        if (binding.bannerView.currentItem < 2) {
            binding.bannerView.currentItem = binding.bannerView.currentItem + 1
        } else {
            navigateAfterSplash()
        }
    }

    private fun showDescription(position: Int) {
        binding.tvDescribe.run {
            // For an entry "A\nB", "A" becomes its own line at 24sp and "B" follows at the view's
            // default size.
            val sp = descriptions[position].split("\n")
            SpanUtils.with(this)
                .appendLine(sp[0])
                .setFontSize(24, true)
                .append(sp[1])
                .create()
            // The caption slides from -120 px to 0 with deceleration while fading from 0 to 1,
            // both played together over splashDelay.
            ObjectAnimator.ofFloat(this, "translationX", -120f, 0f).apply {
                duration = splashDelay.toLong()
                interpolator = DecelerateInterpolator()
            }.let { sub1 ->
                ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
                    duration = splashDelay.toLong()
                }.let { sub2 ->
                    AnimatorSet().apply {
                        playTogether(sub1, sub2)
                    }
                }
            }.start()
        }
    }
}
