/*
 * Shows a static screen with a white status bar and dark status-bar icons; it loads no data.
 */
package cn.cyroro.scanner.ui.other

import android.app.Activity
import android.graphics.Color
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityImprotQuestionBinding
import com.blankj.utilcode.util.ActivityUtils
import app.util.StatusBarUtils

class ImprotQuestionActivity : BaseVBActivity<ActivityImprotQuestionBinding>() {

    override fun initData() {

    }

    override fun initView() {
        StatusBarUtils.setColor(this, Color.parseColor("#FFFFFF"), 0)
        StatusBarUtils.setStatusBarDarkIcon(this, true)
    }

    companion object Starter {
        /**
         * The default target is the activity on top at call time.
         */
        fun start(activity: Activity = ActivityUtils.getTopActivity()) {
            ActivityUtils.startActivity(
                activity,
                ImprotQuestionActivity::class.java,
            )
        }
    }
}
