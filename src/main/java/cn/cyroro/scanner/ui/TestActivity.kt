/*
 * Opens an empty test screen: start launches it through ActivityUtils with an explicit intent, and
 * its initView and initData hooks are left empty.
 */
package cn.cyroro.scanner.ui

import android.app.Activity
import android.content.Intent
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityTestBinding
import com.blankj.utilcode.util.ActivityUtils

class TestActivity : BaseVBActivity<ActivityTestBinding>() {
    companion object {
        fun start(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, TestActivity::class.java))
        }
    }

    override fun initView() {
    }

    override fun initData() {
    }
}
