/*
 * Runs the launch screen: it creates its presenter, starts a five-second fallback timer, then
 * either asks for launch-screen ads or moves straight on. Ads come back through showAds and are
 * loaded into splash_container. Showing an ad stops the timer, while a failure or close sets
 * adClosed and moves on. navigateNext is the common exit; it picks the welcome or main screen and
 * finishes this activity, and the timer's onFinish calls it after five seconds if nothing else
 * has.
 */
package cn.cyroro.scanner.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.KeyEvent
import android.widget.FrameLayout
import app.analytics.Navigator
import app.user.contract.UserContracts
import app.user.contract.UserPresenter
import app.util.StatusBarUtils
import cn.cyroro.scanner.R
import cn.cyroro.scanner.base.BaseActivity
import cn.cyroro.scanner.common.UserModeConfig
import cn.cyroro.scanner.databinding.ActivitySplashBinding
import cn.cyroro.scanner.entity.AdContentEntity
import cn.cyroro.scanner.entity.BaseInfoEntity
import cn.cyroro.scanner.entity.LoginEntity
import cn.cyroro.scanner.http.ErrorMessage
import cn.cyroro.scanner.ui.home.MainActivity
import com.android.library.utils.BeanUtils
import com.android.library.utils.SharedPreferencesHelper
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.api.AdManagerHolder
import com.blankj.utilcode.util.ActivityUtils
import com.jaeger.library.StatusBarUtil

class SplashAdActivity : BaseActivity<ActivitySplashBinding>(), UserContracts.ConfigView {

    lateinit var splashContainer: FrameLayout

    companion object {
        /**
         * background is only stored as the isBackground extra; the fade pair replaces the default
         * transition for this launch.
         */
        fun start(activity: Activity, background: Boolean = false) {
            var intent = Intent(activity, SplashAdActivity::class.java)
            intent.putExtra("isBackground", background)
            ActivityUtils.startActivity(intent)
            activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        }
    }

    private var presenter: UserContracts.UserPresenterView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    /**
     * Set once an ad fails or closes, so a timer that is still running does not navigate a second
     * time.
     */
    private var adClosed: Boolean = false
    private val splashTimeout = 5000 // 倒计时5秒

    private var countDownTimer: CountDownTimer? = null

    private fun startCountDown() {
        if (countDownTimer != null) return // 避免重复启动

        // Ticks every second for 5000 ms; only onFinish acts.
        countDownTimer = object : CountDownTimer(splashTimeout.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 倒计时不展示到 UI
            }

            override fun onFinish() {
                if (!adClosed) {
                    navigateNext()
                }
            }
        }.start()
    }

    /**
     * Nulling the field as well as cancelling lets the guard in startCountDown accept a new timer
     * later.
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Example: with welcome_splash unset (read as false) and the guide enabled, WelcomeActivity
     * opens. Otherwise MainActivity opens only if it is not already in the stack, and finish runs
     * in every case.
     */
    fun navigateNext() {
        val isWelcome = SharedPreferencesHelper.get("welcome_splash", false) as Boolean
        if (!isWelcome && UserModeConfig.getInstance().isShowGiude) {
            WelcomeActivity.start(this@SplashAdActivity)
        } else if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            MainActivity.start3(this@SplashAdActivity)
        }
        finish()
    }

    override fun setPresenter(p: UserContracts.UserPresenterView?) {
        presenter = BeanUtils.checkNotNull(p)
    }

    override fun initData() {
        // Ads are requested only when the default code is 0 and the launch screen is enabled;
        // every other case leaves at once.
        if (Navigator.getDefaultCode() == 0) {
            if (UserModeConfig.getInstance().isShowlaunchscreen) {
                // Asks the presenter for launch-screen ads; the result arrives in showAds or
                // onError2. The presenter must already be set by setPresenter, or this throws.
                presenter!!.getAdContent("launch_screen")
            } else {
                navigateNext()
            }
        } else {
            navigateNext()
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        StatusBarUtils.setStatusBarDarkIcon(this, true)
    }

    override fun initView() {
        // 构造时由 presenter 回调 setPresenter 完成绑定
        UserPresenter(this)
        splashContainer = findViewById(R.id.splash_container)
        // 启动倒计时
        startCountDown()
    }

    override fun showAds(adList: MutableList<AdContentEntity>?) {
        adList?.firstOrNull()
        // When BeanUtils.isEmpty reports no ads, the splash ends at once; otherwise the callbacks
        // below and the timer are the exits.
        if (BeanUtils.isEmpty(adList)) {
            navigateNext()
            return
        }

        val adManager = AdManagerHolder()
        adManager.loadAdAndShow(adList!!, splashContainer, object : AdCallbacks(){
            override fun onAdShow(adlogid: Int) {
                super.onAdShow(adlogid)
                cancelCountDown() // 广告开始展示，取消倒计时
            }

            override fun onFail(adlogid: Int, msg: String, code: Int) {
                super.onFail(adlogid, msg, code)
                adClosed = true
                navigateNext()
            }

            override fun onClose() {
                super.onClose()
                adClosed = true
                navigateNext()
            }
        })
    }

    /**
     * Cancelling here keeps onFinish from calling navigateNext after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelCountDown()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            // 禁用HOME和BACK键，不进行任何操作
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Errors go to handleError; the running timer still leads on to navigateNext unless it is
     * cancelled.
     */
    override fun onError2(message: ErrorMessage?) {
        handleError(message)
    }

    /**
     * The remaining contract callbacks are left empty; this screen acts only on ad content and
     * errors.
     */
    override fun showBaseInfo(config: BaseInfoEntity?) {
    }

    override fun showLogin(loginEntity: LoginEntity?) {
    }

    override fun showModeConfig(t: UserModeConfig?) {
    }

    override fun showModeEdit(result: UserModeConfig?) {
    }

}
