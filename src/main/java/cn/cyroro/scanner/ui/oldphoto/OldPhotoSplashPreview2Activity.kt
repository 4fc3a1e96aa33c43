/*
 * Second intro screen for old-photo repair: the user presses and holds the switch to see the
 * unrepaired photo, and on release the repaired version comes back. The confirm button opens the
 * camera in its default mode.
 */
package cn.cyroro.scanner.ui.oldphoto

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import cn.cyroro.scanner.R
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityOldPhotoSplash2PreviewBinding
import cn.cyroro.scanner.ui.other.CameraActivity
import cn.cyroro.scanner.utils.setViewsOnClickNoRepeat
import com.blankj.utilcode.util.ActivityUtils

class OldPhotoSplashPreview2Activity :
    BaseVBActivity<ActivityOldPhotoSplash2PreviewBinding>() {

    override fun initView() {
        // Returning true for every event, including ACTION_DOWN, keeps the following MOVE and UP
        // events coming to this view. The image therefore stays in the unrepaired state for the
        // whole press and changes back only on ACTION_UP.
        binding.ivPhotoSwitch.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                    binding.ivPhotoPreview.setImageResource(R.mipmap.icon_old_photo_preview_unrepair)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    binding.ivPhotoPreview.setImageResource(R.mipmap.icon_old_photo_preview_repair)
                    true
                }
                else -> {
                    true
                }
            }
        }

        // The button click starts CameraActivity in its default mode, which begins the actual
        // photo capture.
        arrayOf<View>(binding.btnComfirm).setViewsOnClickNoRepeat {
            when (it) {
                binding.btnComfirm -> {
                    CameraActivity.startDefault(this)
                }
            }
        }
    }

    override fun initData() {
    }

    companion object {
        fun start(activity: Activity) {
            val it = Intent(activity, OldPhotoSplashPreview2Activity::class.java)
            ActivityUtils.startActivity(it)
        }
    }

}
