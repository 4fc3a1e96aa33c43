/*
 * Counts started activities to tell when the whole app goes to the background, then may show the
 * splash ad on the next start. Stopping the last activity arms a pending flag if isShowAd() holds.
 * The next start clears the flag and shows the ad only if checkVip(false) is false, the app was
 * away over 30 seconds and no ad showed in the last 3 minutes.
 */
package app.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

import cn.cyroro.scanner.common.UserModeConfig
import cn.cyroro.scanner.ui.splash.SplashAdActivity
import cn.cyroro.scanner.utils.checkVip

class SplashAdLifecycle : Application.ActivityLifecycleCallbacks {
    private var adPending: Boolean = false
    private var stopTimeMillis: Long = 0
    private var lastAdShownMillis: Long = 0
    private var startedCount: Int = 0

    // 后台阈值（ms），默认：30秒
    private val minBackgroundMillis = 30 * 1000L

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (adPending) {
            // Cleared before the checks, so each background period gets at most one attempt even
            // when a check fails.
            adPending = false
            val now = System.currentTimeMillis()
            if (
                !checkVip(false)
                && now - stopTimeMillis > minBackgroundMillis
                // 每3分钟最多展示一次
                && now - lastAdShownMillis > (3 * 60 * 1000L)
            ) {
                lastAdShownMillis = now
                SplashAdActivity.start(activity, true)
            }
        }
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount <= 0 && UserModeConfig.getInstance().isShowAd()) {
            stopTimeMillis = System.currentTimeMillis()
            // Resets a negative count to zero.
            startedCount = 0
            adPending = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
