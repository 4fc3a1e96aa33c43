/*
 * Lets the logged-in user unbind their phone number after retyping it. The user record is read
 * lazily from UserStore, and initView builds a UserPresenter with this view. The confirm button
 * sends the unbind request through mPresenter, and showMemberExpired handles success by toasting,
 * posting an event and closing.
 */
package cn.cyroro.scanner.ui.center

import android.app.Activity
import android.content.Intent
import android.graphics.Color

import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityUnbindMobileBinding
import cn.cyroro.scanner.entity.EventMessage
import cn.cyroro.scanner.entity.UserEntity
import cn.cyroro.scanner.http.ErrorMessage
import cn.cyroro.scanner.utils.maskPhoneNumber
import cn.cyroro.scanner.utils.setDebounceClick

import app.data.dao.UserStore
import app.user.contract.UserContracts
import app.user.contract.UserPresenter

import com.android.library.utils.BeanUtils
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.SpanUtils

import app.util.ActivityHelper
import com.blankj.utilcode.util.RegexUtils

import org.greenrobot.eventbus.EventBus

class UnBindMobileActivity : BaseVBActivity<ActivityUnbindMobileBinding>(), UserContracts.MemberView {


    companion object {


        fun start(activity: Activity) {
            val intent = Intent(activity, UnBindMobileActivity::class.java)
            ActivityHelper.startActivity(intent)
        }
    }

    /**
     * Being lateinit, reading it before setPresenter has run throws
     * UninitializedPropertyAccessException, so the confirm handler relies on setPresenter having
     * been called first.
     */
    private lateinit var mPresenter: UserContracts.UserPresenterView
    override fun setPresenter(presenter: UserContracts.UserPresenterView) {
        this.mPresenter = BeanUtils.checkNotNull(presenter)
    }

    // The logged-in user record is stored under key 1000
    private val mUserEntity: UserEntity by lazy {
        // The cast throws if the store holds no UserEntity under that key, so the first access in
        // initData fails instead of yielding null.
        UserStore<UserEntity>().query(1000L) as UserEntity
    }

    override fun initData() {
        // A user with no bound mobile has nothing to unbind, so the screen is closed.
        if (!mUserEntity.bindMobile) {
            finish()
        }
        SpanUtils.with(mViewBind.tvBindPhone)
            .append("当前绑定账号: ")
            .append(mUserEntity.mobile.maskPhoneNumber()).setForegroundColor(Color.parseColor("#F44236"))
            .create()
    }

    override fun initView() {
        UserPresenter(this)
        mViewBind.tvConfirm.setDebounceClick {
            val old = mViewBind.etNewPhone.text.toString()
            // Only the number's format is checked locally; an entry that fails shows a toast and
            // sends no request.
            val isPhone = RegexUtils.isMobileSimple(old)
            if (!isPhone) {
                ToastHelper.showDefaultToast("请输入原绑定手机号码（11位）")
                return@setDebounceClick
            }
            // The request map carries the fixed type value 3 and the entered number, read again
            // from the field.
            mPresenter.unbindAccount(
                hashMapOf(
                    "type" to 3,
                    "mobile" to mViewBind.etNewPhone.text.toString()
                )
            )
        }
    }

    override fun showMemberExpired() {
        ToastHelper.showDefaultToast("解除手机绑定成功！")
        // Subscribers on the default EventBus receive an EventMessage with code 6 before this
        // screen finishes.
        EventBus.getDefault().post(EventMessage<Any>(6))
        finish()
    }

    override fun showLoading() {
    }

    override fun onError2(message: ErrorMessage?) {
        this.handleError(message)
    }
    override fun showMemberPlans() {
    }
}
