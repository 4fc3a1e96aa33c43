/*
 * Lists three account bindings (mobile, WeChat, QQ) and starts the matching bind flow when a row
 * is tapped, but only once the agreement checkbox is ticked. Rows come from bindData, whose order
 * sets the adapter position that onItemClick reads, and a row is skipped with a toast when the
 * cached userEntity already shows that binding. Mobile opens BindMobileActivity, whose code-5
 * event triggers a user-info refresh here; QQ runs the Umeng platform-info flow and sends the
 * profile to presenter.bindQq; WeChat binding sends each union id arriving on LoginLiveData to
 * presenter.bindWx. When the presenter delivers a non-empty user through showUser, it is stored
 * under key 1000, event code 1 is posted and the screen closes.
 */
package cn.cyroro.scanner.ui.center

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.dao.UserStore
import app.user.contract.UserContracts
import app.user.contract.UserPresenter
import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.BindAccountAdapter
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityBindAccountBinding
import cn.cyroro.scanner.entity.BindAccountEntity
import cn.cyroro.scanner.entity.EventMessage
import cn.cyroro.scanner.entity.UserEntity
import cn.cyroro.scanner.http.ErrorMessage
import cn.cyroro.scanner.ui.webview.CommonH5Actvity
import cn.cyroro.scanner.utils.setViewOnClickNoRepeat
import com.android.library.utils.BeanUtils
import com.android.library.utils.ToastHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.daldero.library.login.LoginLiveData
import com.daldero.library.login.api.LoginManagerHolder
import com.blankj.utilcode.util.ActivityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BindAccountActivity : BaseVBActivity<ActivityBindAccountBinding>(), UserContracts.UserInfoView {
    companion object {
        fun start(activity: Activity) =
            ActivityUtils.startActivity(
                Intent(
                    activity,
                    BindAccountActivity::class.java
                )
            )
    }

    private lateinit var presenter: UserContracts.UserPresenterView
    /**
     * Read from the store once, on first access, under the same key 1000L that showUser writes to.
     * The cast needs the store to hold a UserEntity there, and later writes are not seen by this
     * cached value.
     */
    val userEntity: UserEntity by lazy {
        UserStore<UserEntity>().query(1000L) as UserEntity
    }

    /**
     * Order matters: onItemClick indexes this list with the adapter position, so position 0 is
     * mobile, 1 is WeChat and 2 is QQ. It is lazy so that getString runs only after the activity
     * has a context.
     */
    private val bindData: List<BindAccountEntity> by lazy {
        listOf(
            BindAccountEntity(
                BindAccountState.MOBILE,
                R.mipmap.icon_bind_account_phone,
                getString(R.string.common_bind_mobile)
            ),
            BindAccountEntity(
                BindAccountState.WX,
                R.mipmap.icon_bind_account_wechat,
                getString(R.string.common_bind_wx)
            ),
            BindAccountEntity(
                BindAccountState.QQ,
                R.mipmap.icon_bind_account_qq,
                getString(R.string.common_bind_qq)
            )
        )
    }

    override fun initView() {
        // The presenter hands itself back through setPresenter
        UserPresenter(this)
        mViewBind.rlView.layoutManager = LinearLayoutManager(this)
        mViewBind.rlView.adapter = createAdapter()
        mViewBind.tvAgreement.setViewOnClickNoRepeat {
            CommonH5Actvity.actionStart(this, "http://www.docs.example/html/eula_scanner.html", getString(R.string.setting_agreement))
        }
    }

    private fun createAdapter(): BindAccountAdapter =
        BindAccountAdapter().apply {
            // The adapter gets the same list that onItemClick indexes, which keeps positions and
            // entries aligned.
            setList(bindData)
            setOnItemClickListener { adapter, view, i -> onItemClick(adapter, view, i) }
        }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The agreement box gates every row, and nothing below runs while it is unchecked.
        if (!mViewBind.cbView.isChecked) {
            ToastHelper.showDefaultToast(getString(R.string.bind_account_select_agreement))
            return
        }
        // Example: tapping position 2 resolves to QQ. If userEntity.bindQq is false,
        // authorize(SHARE_MEDIA.QQ) starts; otherwise only the already-bound toast shows.
        when (bindData[i].id) {
            BindAccountState.MOBILE -> {
                if (userEntity.bindMobile) {
                    ToastHelper.showDefaultToast(getString(R.string.common_isbind_mobile))
                    return
                }
                BindMobileActivity.start(this)
            }
            BindAccountState.WX -> {
                if (userEntity.bindWx) {
                    ToastHelper.showDefaultToast(getString(R.string.common_isbind_wx))
                    return
                }
                // This branch does no binding directly and only calls logout on the shared login
                // manager. WeChat binding is sent from loginWithUnionId, which runs for each
                // message on LoginLiveData.
                LoginManagerHolder.instanceLazy.logout()
            }
            BindAccountState.QQ -> {
                if (userEntity.bindQq) {
                    ToastHelper.showDefaultToast(getString(R.string.common_isbind_qq))
                    return
                }
                authorize(SHARE_MEDIA.QQ)
            }
        }
    }

    private fun loginWithUnionId(unionId: String) {
        // Builds the bindWx body: "code" carries the id and "type" is the literal "unionId".
        val hashMap = hashMapOf<String, Any>().apply {
            put("code", unionId)
            put("type", "unionId")
        }
        presenter.bindWx(hashMap)
    }

    private fun authorize(platform: SHARE_MEDIA) {
        showCommonSubmitDialog(getString(R.string.common_loading))
        // The config is set on the shared UMShareAPI instance before getPlatformInfo, so the
        // authorization flag applies to this request.
        val umShareConfig = UMShareConfig().apply {
            isNeedAuthOnGetUserInfo(true)
        }
        UMShareAPI.get(this).setShareConfig(umShareConfig)
        UMShareAPI.get(this).getPlatformInfo(this, platform, object : UMAuthListener {
            // Error and cancel close the loading dialog that authorize opened.
            override fun onError(media: SHARE_MEDIA?, action: Int, t: Throwable?) {
                dismissCommonSubmiDialog()
            }

            override fun onStart(media: SHARE_MEDIA?) {
                showCommonSubmitDialog(getString(R.string.common_loading))
            }

            // A missing key becomes the string "null" through toString instead of failing. Gender
            // maps to sex 1 or 2 for its two matched strings and to 0 for anything else; for
            // example, an absent gender gives "null" and so 0.
            override fun onComplete(media: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>) {
                val hashMap = HashMap<String, Any>()
                hashMap["openid"] = data["uid"].toString()
                hashMap["nickName"] = data["name"].toString()
                when (data["gender"].toString()) {
                    "男" -> hashMap["sex"] = 1
                    "女" -> hashMap["sex"] = 2
                    else -> hashMap["sex"] = 0
                }
                hashMap["avatar"] = data["iconurl"].toString()
                hashMap["city"] = data["city"].toString()
                hashMap["province"] = data["province"].toString()
                // Only QQ is forwarded, and this class calls authorize with QQ alone.
                if (platform == SHARE_MEDIA.QQ) {
                    presenter.bindQq(hashMap)
                }
            }

            override fun onCancel(media: SHARE_MEDIA?, action: Int) {
                dismissCommonSubmiDialog()
            }
        })
    }

    override fun onRightClick() {
        super.onRightClick()
        finish()
    }

    override fun isRegisterEventBus(): Boolean = true

    private fun observeLogin() {
        // The activity is the lifecycle owner, so messages are delivered only while it is active,
        // and the observer is removed on destroy.
        LoginLiveData.instanceHolder.messageLiveData.observe(this, Observer {
            loginWithUnionId(it)
        })
    }

    override fun showUser(entity: UserEntity?) {
        // A null or empty entity is ignored and the screen stays open.
        if (BeanUtils.isEmpty(entity)) {
            return
        }
        UserStore<UserEntity>().insert(entity, 1000L)
        // Code 1 tells other subscribers that the stored user changed. Code 5 is the mobile-bound
        // event handled in onMessageEvent.
        EventBus.getDefault().post(EventMessage<Any>(1))
        ToastHelper.showDefaultToast(getString(R.string.bind_succeed))
        finish()
    }

    /**
     * hideLoading and showLogout both ask the presenter for fresh user info with an empty
     * parameter map.
     */
    override fun hideLoading() {
        val params = HashMap<String, Any>()
        presenter.updateUserInfo(params)
    }

    override fun setPresenter(presenter: UserContracts.UserPresenterView) {
        // presenter is lateinit and is set only here, when UserPresenter(this) in initView calls
        // back, so it must not be used before then.
        this.presenter = BeanUtils.checkNotNull(presenter)
    }

    override fun initData() {
        ToastHelper.showDefaultToast(getString(R.string.bind_account_info_hint))
        observeLogin()
    }

    override fun showLoading() {

    }

    override fun showLogout() {
        presenter.updateUserInfo(HashMap())
    }

    // Code 5 is posted once a mobile number has been bound; reload the user info
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventMessage<*>) {
        // BindMobileActivity posts 5 from showLoading just before it finishes, so returning to
        // this screen reloads the user info.
        if (msg.code == 5) {
            presenter.updateUserInfo(HashMap())
        }
    }

    override fun onError2(message: ErrorMessage?) {
        handleError(message)
    }

    /**
     * These are the row ids that onItemClick matches, one for each entry in bindData.
     */
    enum class BindAccountState {
        MOBILE,
        WX,
        QQ
    }

}
