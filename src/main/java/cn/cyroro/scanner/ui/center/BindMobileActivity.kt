/*
 * Binds a phone number: one button requests an SMS code for the typed number, and another sends
 * the number and the code to presenter.bindMobile. Both inputs are checked locally before any
 * presenter call. Presenter callbacks drive the rest: showMemberPlans starts a 60-second resend
 * cooldown on the SMS button, and showLoading posts event code 5, which BindAccountActivity uses
 * to refresh user info, then closes the screen.
 */
package cn.cyroro.scanner.ui.center

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import app.user.contract.UserContracts
import app.user.contract.UserPresenter
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityBindMobileBinding
import cn.cyroro.scanner.entity.EventMessage
import cn.cyroro.scanner.http.ErrorMessage
import cn.cyroro.scanner.utils.clickNoRepeat
import com.android.library.utils.BeanUtils
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import org.greenrobot.eventbus.EventBus

class BindMobileActivity : BaseVBActivity<ActivityBindMobileBinding>(), UserContracts.MemberView {
    companion object {
        fun start(activity: Activity) =
            ActivityUtils.startActivity(
                Intent(
                    activity,
                    BindMobileActivity::class.java
                )
            )
    }

    private lateinit var presenter: UserContracts.UserPresenterView
    /**
     * The cooldown lasts 60 000 ms and ticks every 1000 ms.
     */
    private val millisInFuture: Long = 60 * 1000
    private val countDownInterval: Long = 1000

    /**
     * The timer is created on first use, so the SMS button is untouched until showMemberPlans
     * starts it.
     */
    private val downTimer: CountDownTimer by lazy {
        object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                mViewBind.tvGetSms.apply {
                    // Re-enables the button after the full 60 s so a new code can be requested.
                    isEnabled = true
                    text = "重新获取"
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                mViewBind.tvGetSms.apply {
                    isEnabled = false
                    // Integer division floors the remaining time, so 59 400 ms shows as 59s. The
                    // button stays disabled on every tick.
                    text = "${millisUntilFinished / 1000}s重新获取"
                }
            }
        }
    }

    override fun initView() {
        // The presenter hands itself back through setPresenter
        UserPresenter(this)
        val viewBinding = mViewBind
        viewBinding.tvGetSms.clickNoRepeat {
            // RegexUtils.isMobileSimple guards both actions; a number it rejects never reaches the presenter.
            if (RegexUtils.isMobileSimple(viewBinding.etPhone.text.toString())) {
                presenter.getVerifyCodeByBindMobile(viewBinding.etPhone.text.toString())
            } else {
                ToastHelper.showDefaultToast("请输入正确的手机号码")
            }
        }
        viewBinding.tvConfirm.clickNoRepeat {
            // Both a number passing RegexUtils.isMobileSimple and a non-empty code are required before binding.
            if (RegexUtils.isMobileSimple(viewBinding.etPhone.text.toString()) && viewBinding.etSmsCode.text.toString().isNotEmpty()) {
                // The keys mobile and verifyCode form the bindMobile body, and both values are
                // read from the fields at click time.
                val map = hashMapOf<String, Any>().apply {
                    put("mobile", viewBinding.etPhone.text.toString())
                    put("verifyCode", viewBinding.etSmsCode.text.toString())
                }
                presenter.bindMobile(map)
            } else {
                ToastHelper.showDefaultToast("请输入正确的手机号码和验证码")
            }
        }
    }

    override fun setPresenter(presenter: UserContracts.UserPresenterView) {
        // presenter is lateinit and is set here when UserPresenter(this) in initView calls back.
        this.presenter = BeanUtils.checkNotNull(presenter)
    }

    override fun initData() {
    }

    override fun showLoading() {
        // Code 5 is the event that BindAccountActivity.onMessageEvent listens for.
        EventBus.getDefault().post(EventMessage<Any>(5))
        finish()
    }

    override fun showMemberPlans() {
        // Starts the cooldown, and the button cannot be clicked again until onFinish.
        downTimer.start()
        ToastHelper.showDefaultToast("验证码已发送!")
    }

    override fun showMemberExpired() {
    }

    override fun onError2(message: ErrorMessage?) {
        handleError(message)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks, so onTick and onFinish don't touch the views of a
        // destroyed activity.
        downTimer.cancel()
    }
}
