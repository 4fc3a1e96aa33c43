/*
 * A thin Kotlin front over utilcode's ActivityUtils and Utils, with @JvmStatic so Java calls these
 * as static methods. currentActivity and getCurrentActivity are aliases of getTopActivity, and
 * each startActivity overload forwards its arguments unchanged.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

/**
 * The app's activity stack: the top activity, starting and finishing screens, and the application
 * itself.
 */
object ActivityHelper {

    @JvmStatic
    fun getTopActivity(): Activity = ActivityUtils.getTopActivity()

    @JvmStatic
    fun currentActivity(): Activity = getTopActivity()

    @JvmStatic
    fun getCurrentActivity(): Activity = getTopActivity()

    /**
     * Returns the Application that utilcode's Utils holds.
     */
    @JvmStatic
    fun getInstance(): Application = Utils.getApp()

    @JvmStatic
    fun startActivity(intent: Intent) {
        ActivityUtils.startActivity(intent)
    }

    @JvmStatic
    fun startActivity(activity: Activity, intent: Intent) {
        ActivityUtils.startActivity(activity, intent)
    }

    @JvmStatic
    fun startActivity(activity: Activity, clz: Class<out Activity>) {
        ActivityUtils.startActivity(activity, clz)
    }

    /**
     * Targets a component by package and class name, which may belong to another app.
     */
    @JvmStatic
    fun startActivity(pkg: String, cls: String) {
        ActivityUtils.startActivity(pkg, cls)
    }

    @JvmStatic
    fun startActivityForResult(activity: Activity, intent: Intent, requestCode: Int) {
        ActivityUtils.startActivityForResult(activity, intent, requestCode)
    }

    @JvmStatic
    fun finishActivity(clz: Class<out Activity>) {
        ActivityUtils.finishActivity(clz)
    }

    @JvmStatic
    fun isActivityExists(pkg: String, cls: String): Boolean = ActivityUtils.isActivityExists(pkg, cls)

    /**
     * Rebuilds the screen on top, so it shows the current session's state.
     */
    @JvmStatic
    fun refresh() {
        // recreate() destroys and rebuilds the top activity, running its lifecycle again.
        getTopActivity().recreate()
    }
}
