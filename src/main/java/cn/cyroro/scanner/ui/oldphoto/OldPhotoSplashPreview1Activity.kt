/*
 * Shows the first intro screen for old-photo repair: a down arrow slides left and back in a loop,
 * and tapping the take button or the arrow opens the second intro screen. The animation is built
 * lazily from the binding, started in initData and cancelled in onDestroy, so it runs only while
 * the screen exists.
 */
package cn.cyroro.scanner.ui.oldphoto

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityOldPhotoSplash1PreviewBinding
import cn.cyroro.scanner.utils.setViewsOnClickNoRepeat
import app.util.StatusBarUtils
import com.blankj.utilcode.util.ActivityUtils
import com.jaeger.library.StatusBarUtil

class OldPhotoSplashPreview1Activity :
    BaseVBActivity<ActivityOldPhotoSplash1PreviewBinding>() {


    override fun initStatusBar() {
        // Gives the status bar the dark background colour with no alpha, and then applies the
        // shared status bar style.
        StatusBarUtil.setColor(this, Color.parseColor("#191819"), 0)
        StatusBarUtils.applyStyle(this)
    }

    private val moveAnimator by lazy {
        // Moves the arrow 100 px left and back each 2-second cycle, at a constant speed.
        val anim = ObjectAnimator.ofFloat(binding.ivDown, "translationX", 0f, -100f, 0f)
        anim.duration = 2000 // 设置动画持续时间为 2000 毫秒
        anim.repeatCount = ValueAnimator.INFINITE // 设置动画重复次数为无限循环
        anim.interpolator = LinearInterpolator() // 设置动画插值器为线性插值器
        anim
    }

    override fun initData() {
        moveAnimator.start()
    }

    override fun initView() {
        // Both views lead to the same next step.
        arrayOf<View>(binding.ivTake, binding.ivDown).setViewsOnClickNoRepeat {
            when(it) {
                binding.ivTake, binding.ivDown -> {
                    OldPhotoSplashPreview2Activity.start(this)
                }
            }
        }
    }

    companion object {
        fun start(activity: Activity) {
            val it = Intent(activity, OldPhotoSplashPreview1Activity::class.java)
            ActivityUtils.startActivity(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // An infinite animator keeps running and holds its target view until it is cancelled.
        moveAnimator.cancel()
    }
}
