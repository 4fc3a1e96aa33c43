/*
 * Turns a push payload into navigation: the JSON is parsed into a PushEntity, and its actionType,
 * a class name inside this app, decides which activity opens.
 */
package cn.cyroro.scanner.ui.push

import android.os.Bundle

import cn.cyroro.scanner.R
import cn.cyroro.scanner.entity.PushEntity

import com.android.library.utils.BeanUtils
import com.daldero.pushlibrary.ZYActivity

import app.analytics.Navigator

import app.util.ActivityHelper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils

class PushActivity : ZYActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push)
    }

    override fun onPushMessage(json: String?) {
        if (json == null) return
        val pushEntity = GsonUtils.fromJson(json, PushEntity::class.java)
        if (BeanUtils.isNotEmpty(pushEntity)) {
            // An actionType naming no existing activity in this package is dropped silently, so
            // nothing opens for it.
            if (ActivityHelper.isActivityExists(AppUtils.getAppPackageName(), pushEntity.actionType)) {
                // The membership screen is opened through its own helper on top of the current activity
                if (pushEntity.actionType == "cn.cyroro.scanner.ui.vip.MemberActivity") {
                    Navigator.openMemberCenter(ActivityHelper.getTopActivity())
                } else {
                    // Any other existing activity is started by the app's package name and the
                    // actionType class name.
                    ActivityHelper.startActivity(AppUtils.getAppPackageName(), pushEntity.actionType)
                }
            }
        }
    }

}
