/*
 * Shows an intro screen for the table feature with an arrow that keeps sliding left and back;
 * tapping the arrow or the take button opens TablePreviewActivity. The animator is created lazily
 * when initData starts it and is cancelled in onDestroy.
 */
package cn.cyroro.scanner.ui.table

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.animation.LinearInterpolator

import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityTableSplashPreviewBinding
import cn.cyroro.scanner.utils.setViewsOnClickNoRepeat

import app.util.StatusBarUtils

import com.blankj.utilcode.util.ActivityUtils
import com.jaeger.library.StatusBarUtil

class TableSplashPreviewActivity : BaseVBActivity<ActivityTableSplashPreviewBinding>() {

    companion object Launcher {

        fun start(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, TableSplashPreviewActivity::class.java))
        }
    }

    /**
     * One cycle moves ivDown from 0 to -100 px and back over 2000 ms at constant speed, repeating
     * until cancelled.
     */
    private val moveAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
            binding.ivDown,
            "translationX",
            0f,
            -100f,
            0f
        ).apply {
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    override fun initStatusBar() {
        // Sets a solid dark status bar; alpha 0 adds no extra translucent overlay on top of the
        // color.
        StatusBarUtil.setColor(
            this,
            Color.parseColor("#191819"),
            0
        )
        StatusBarUtils.clearStatusBarDarkIcon(this)
    }

    override fun initData() {
        moveAnimator.start()
    }

    override fun initView() {
        binding.apply {
            // Both views share one handler, and the when only reacts to these two.
            setViewsOnClickNoRepeat(ivTake, ivDown) {
                when (it) {
                    ivTake, ivDown -> TablePreviewActivity.start(this@TableSplashPreviewActivity)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator repeats forever, so it must be cancelled here or it keeps running after the
        // screen is gone.
        moveAnimator.cancel()
    }
}
