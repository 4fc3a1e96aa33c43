/*
 * Drives sign-in by phone code, QQ, WeChat and Huawei account, all through one UserContracts
 * presenter. Phone, QQ and WeChat unionId logins first send an account-status check through
 * postCheckRequest. The answer returns in showAccountStatus, which either logs in at once through
 * handleCheckType or first shows a dialog that offers login, binding or a new account. Successful
 * logins come back through showLoginResult or showUser, which store the user and session under key
 * 1000L. showModeConfig saves the app config, posts events 1 and 17 and closes the screen.
 * loginType, oauthParams and authService carry state from the start of a login to these later
 * callbacks. initView must run before initData, because initData writes to the views that initView
 * binds.
 */
package cn.cyroro.scanner.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.entity.AccountStatusEntity;
import cn.cyroro.scanner.entity.EventMessage;
import cn.cyroro.scanner.entity.HeaderEntity;
import cn.cyroro.scanner.entity.LoginEntity;
import cn.cyroro.scanner.entity.UserEntity;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.ui.center.BindMobileActivity;
import cn.cyroro.scanner.ui.home.MainActivity;
import cn.cyroro.scanner.ui.webview.CommonH5Actvity;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.TitleBarView;
import cn.cyroro.scanner.widgets.dialog.PopupHintStrDialog;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.hwid.ui.HuaweiIdAuthButton;
import com.lxj.xpopup.core.BasePopupView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.daldero.library.login.LoginLiveData;
import com.daldero.library.login.api.LoginManagerHolder;

import app.flashsale.FlashSaleRepository;
import app.data.dao.UserStore;
import app.user.contract.UserContracts;
import app.user.contract.UserPresenter;
import app.util.StatusBarUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.jaeger.library.StatusBarUtil;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登陆界面
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener, UserContracts.AuthView, TitleBarView.TitleBarClickListener {

    /**
     * Built in initData and started by requestPhoneCode; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * 60000 ms total at 1000 ms ticks gives a countdown of about 60 steps before the code button
     * is enabled again.
     */
    private final long totalMillis = 60000;
    private final long intervalMillis = 1000;
    /**
     * Stays null until setPresenter runs; every request on this screen goes through it.
     */
    private UserContracts.UserPresenterView presenter;
    /**
     * Every read and write uses key 1000L, so getCurrentUser returns the user that the last login
     * stored.
     */
    private UserStore<UserEntity> userStore;

    //登录code按钮
    private TextView getCodeText;
    //电话号输入
    private EditText phoneEdit;
    //code输入
    private EditText codeEdit;

    /**
     * Read only in initView to set the checkbox; the clicks read the checkbox itself, not this
     * field.
     */
    private boolean agreementChecked;
    //协议
    private CheckBox agreementCheckBox;
    //登录类型
    private TextView loginTypeText;
    //登录方式
    private int loginType;
    //华为id登录按钮
    private HuaweiIdAuthButton huaweiLoginButton;
    //友盟认证
    private UMAuthListener authListener = new UMAuthListener() {
        // Cancel and error only close the loading dialog from loginWithUmeng, so the user can
        // start another login.
        @Override
        public void onCancel(SHARE_MEDIA shareMedia, int action) {
            dismissCommonSubmiDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA shareMedia, int action, Map<String, String> data) {
            // A new map on each completion replaces the profile of any earlier QQ or WeChat
            // attempt; handleCheckType and the bind dialog read it later.
            oauthParams = new HashMap<>();
            oauthParams.put("openid", data.get("uid"));
            oauthParams.put("nickName", data.get("name"));
            String gender = data.get("gender");
            // "男" maps to 1, "女" maps to 2, and any other value, null included, maps to 0.
            if ("男".equals(gender)) {
                oauthParams.put("sex", 1);
            } else if ("女".equals(gender)) {
                oauthParams.put("sex", 2);
            } else {
                oauthParams.put("sex", 0);
            }
            oauthParams.put("avatar", data.get("iconurl"));
            oauthParams.put("city", data.get("city"));
            oauthParams.put("province", data.get("province"));
            // QQ needs an openid status check first (checkType 2, content = uid); any other
            // platform logs in straight away with the profile map.
            if (shareMedia == SHARE_MEDIA.QQ) {
                postCheckRequest(2, data.get("uid"));
            } else {
                MobclickAgent.onEvent(LoginActivity.this, "Login_wechat");
                presenter.loginByWxInfo(oauthParams);
            }
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, int action, Throwable throwable) {
            dismissCommonSubmiDialog();
        }

        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
        }
    };

    //华为账户登陆
    private AccountAuthParams authParams;
    /**
     * Set only by signInHuawei; onSignInFailed needs it to build the interactive sign-in intent.
     */
    private AccountAuthService authService;
    //华为登录请求码
    private int signInRequestCode = 6508;
    // 可以用于第三方登录时存放第三方授权成功返回的openid
    private HashMap<String, Object> oauthParams;

    /**
     * With CLEAR_TOP and SINGLE_TOP, an existing LoginActivity in the task is brought forward and
     * anything above it is closed, so no second copy is created.
     */
    public static void actionStart(Activity context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 检测该手机号码，QQ，微信号是否要去该app进行绑定
     */
    private void postCheckRequest(int checkType, String content) {
        //检查状态
        showCommonSubmitDialog("");
        // The loading dialog shown above stays open until showAccountStatus or onError2 closes it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("checkType", checkType);
        params.put("content", content);
        // Only the unionId check (1) adds type; openid (2) and phone (3) checks send just
        // checkType and content.
        if (checkType == 1) {
            params.put("type", "unionId");
        }
        presenter.checkAccountStatus(params);
    }

    /**
     * 使用Huawei Id登录
     */
    private void loginWithHuawei(AuthAccount huaweiAccount) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("loginType", "HW");
        // This is the authorization code requested by setAuthorizationCode in signInHuawei; the
        // server gets only this code and loginType "HW".
        params.put("code", huaweiAccount.getAuthorizationCode());
        presenter.loginV2(params);
    }

    private String getLoginTypeName() {
        // Matches the values the click handlers assign: WeChat 1, QQ 2, phone 3. The default 0
        // from preferences, or any unknown value, gives "", and initData then leaves the label
        // unchanged.
        switch (loginType) {
            case 1:
                return "微信";
            case 2:
                return "QQ";
            case 3:
                return "手机号";
            default:
                return "";
        }
    }

    /**
     * 请求手机验证码
     */
    private void requestPhoneCode() {
        String phone = phoneEdit.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastHelper.showDefaultToast("请输入电话号码");
            return;
        }
        // The countdown starts as soon as the request is sent, without waiting for its result, so
        // the button stays locked for 60 s even if sending fails.
        presenter.getVerifyCode(phone);
        countDownTimer.start();
    }

    private UserEntity getCurrentUser() {
        // Uses the same fixed key 1000L that showLoginResult and showUser insert under.
        return userStore.query(1000L);
    }

    /**
     * 登陆广播回调，检查unionId对应的账号状态
     */
    private void requestUnionIdCheck(String unionId) {
        postCheckRequest(1, unionId);
    }

    private void onHuaweiAccount(AuthAccount authAccount) {
        loginWithHuawei(authAccount);
    }

    private void onSignInFailed(Exception e) {
        // Only an ApiException opens the interactive sign-in; any other failure ends the Huawei
        // attempt silently.
        if (e instanceof ApiException) {
            GsonUtils.toJson(e);
            Intent intents = authService.getSignInIntent();
            // Extra passed to the Huawei sign-in intent; its result is handled in onActivityResult
            // under signInRequestCode.
            intents.putExtra("intent.extra.isfullscreen", true);
            startActivityForResult(intents, signInRequestCode);
        }
    }

    /**
     * 校验手机号和验证码后检查账号状态
     */
    private void validateAndSubmit() {
        // Only checks that both fields are non-empty. The status check sends just the phone, and
        // the code is read again in handleCheckType.
        String phone = phoneEdit.getText().toString();
        String code = codeEdit.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastHelper.showDefaultToast("请输入电话号码");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastHelper.showDefaultToast("请输入验证码");
            return;
        }
        // checkType 3 = phone account; the login itself waits until showAccountStatus allows it.
        postCheckRequest(3, phone);
    }

    /**
     * 选择后台是那种存在的类型操作
     */
    private void handleCheckType(AccountStatusEntity status) {
        // checkType comes back from the server and matches the value postCheckRequest sent: 1
        // unionId, 2 QQ openid, 3 phone.
        switch (status.getCheckType()) {
            case 1:
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", status.getContent());
                map.put("type", "unionId");
                presenter.loginByWx(map);
                break;
            case 2:
                // Without a profile from the QQ auth callback there is nothing to send, so nothing
                // happens and no message is shown.
                if (oauthParams == null) return;
                MobclickAgent.onEvent(this, "Login_QQ");
                presenter.loginByQq(oauthParams);
                break;
            case 3:
                MobclickAgent.onEvent(this, "Login_in");
                // The fields are read again here, so any edits made while the status check was
                // running are what gets sent.
                String phone = phoneEdit.getText().toString();
                String code = codeEdit.getText().toString();
                presenter.loginByMobile(phone, code);
                break;
            default:
                break;
        }
    }

    /**
     * 通过友盟获取第三方平台的用户信息
     */
    private void loginWithUmeng(SHARE_MEDIA share_type) {
        showCommonSubmitDialog(getString(R.string.common_loading));
        UMShareConfig config = new UMShareConfig();
        // Sets the share API to authorize again when it fetches user info, so each tap runs the
        // platform authorization and then calls authListener.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, share_type, authListener);
    }

    /**
     * 华为账号登陆方式
     */
    private void signInHuawei() {
        // 划重点 授权码
        authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setEmail()
                .setAuthorizationCode()
                .createParams();
        // Kept in a field so onSignInFailed can ask the same service for its sign-in intent.
        authService = AccountAuthManager.getService(this, authParams);
        // Silent sign-in needs no UI if the account was authorized before; otherwise it fails and
        // onSignInFailed opens the interactive flow.
        Task<AuthAccount> task = authService.silentSignIn();
        // The success listener is bound to this activity; the failure listener is registered
        // without an activity.
        task.addOnSuccessListener(this, authAccount -> onHuaweiAccount(authAccount));
        task.addOnFailureListener(e -> onSignInFailed(e));
    }

    /**
     * Saves loginType as set by the click that started the login; Huawei sign-in never changes
     * loginType, so the value loaded in initData is saved again.
     */
    @Override
    public void showLoginResult(LoginEntity login) {
        // 保存当前登录方式
        SharedPreferencesHelper.put("login_type", loginType);
        // Both requests are sent before the session is stored, so they run on their own. The
        // config reply is what finishes the screen in showModeConfig.
        presenter.updateUserInfo(new HashMap<>());
        presenter.getAppConfig();
        // An empty session id deletes the stored cookie, so a cookie from an earlier session is
        // not sent again.
        if (StringUtils.isEmpty(login.getSessionid())) {
            SharedPreferencesHelper.remove("scanner_cookie");
        } else {
            SharedPreferencesHelper.put("scanner_cookie", login.getSessionid());
        }
        userStore.insert(login.getUser(), 1000L);
    }

    /**
     * The observer is tied to this activity's lifecycle; each message is treated as a WeChat
     * unionId and sent to the status check.
     */
    @Override
    public void onAfterInitData() {
        //初始化广播
        LoginLiveData.Companion.getInstanceHolder().getMessageLiveData().observe(this, message -> requestUnionIdCheck(message));
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        StatusBarUtils.setLightStatusBar(this);
    }

    @Override
    public void showAccountStatus(AccountStatusEntity accountStatusEntity) {
        // Closes the dialog from postCheckRequest whatever the result; result 0 skips the dialog
        // and logs in at once.
        dismissCommonSubmiDialog();
        // checkType: 1，unionId  2，openid  3，帐号
        if (accountStatusEntity.getResult() == 0) {
            handleCheckType(accountStatusEntity);
        } else {
            // Result picks the button labels: 1 and 3 offer cancel or confirm login, 2 offers a
            // new account or binding, and any other value leaves both labels empty.
            String left = "";
            String right = "";
            switch (accountStatusEntity.getResult()) {
                case 1:
                    left = "取消登录";
                    right = "确定登录";
                    break;
                case 2:
                    left = "创建新账号";
                    right = "确定绑定";
                    break;
                // Case 3 sets the same labels as case 1; the default that follows changes nothing.
                case 3:
                    left = "取消登录";
                    right = "确定登录";
                default:
                    break;
            }
            PopupHintStrDialog popupHintStrDialog = new PopupHintStrDialog(LoginActivity.this, accountStatusEntity.getPopupText(), left, right, "登陆遇到问题", new PopupHintStrDialog.ClickListener() {
                @Override
                public void cancel() {
                    // For result 2, the left button ("create new account") goes on with the normal
                    // login for the check type. For any other result, cancel does nothing and the
                    // user stays here.
                    if (accountStatusEntity.getResult() == 2) {
                        handleCheckType(accountStatusEntity);
                    }
                }

                @Override
                public void confirm() {
                    // Result 2 binds the third-party identity; every other result treats confirm
                    // as "log in" and follows the same path as result 0.
                    if (accountStatusEntity.getResult() == 2) {
                        switch (accountStatusEntity.getCheckType()) {
                            case 1:
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("code", accountStatusEntity.getContent());
                                map.put("type", "unionId");
                                presenter.bindWx(map);
                                break;
                            case 2:
                                // The QQ profile exists only after a QQ auth on this screen;
                                // without it the user is told binding failed.
                                if (oauthParams == null) {
                                    ToastHelper.showDefaultToast("绑定QQ失败，请联系客服！");
                                    return;
                                }
                                presenter.bindQq(oauthParams);
                                break;
                            case 3:
                                // Phone binding continues on its own screen, and this activity
                                // stays open.
                                BindMobileActivity.Companion.start(LoginActivity.this);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Example: result 1 with checkType 3 → confirm → loginByMobile with the
                        // current field values.
                        handleCheckType(accountStatusEntity);
                    }
                }
            });
            AppExtKt.showPopup(this, popupHintStrDialog, new SimpleCallback() {
                @Override
                public void onCreated(BasePopupView popupView) {
                    super.onCreated(popupView);
                    // The colour is set in onCreated, so it is applied once the popup is built.
                    popupHintStrDialog.setRightColor(R.color.HEX_1EB295);
                }

                @Override
                public void onShow(BasePopupView popupView) {

                }
            });
        }
    }
    /**
     * 显示api配置结果
     */
    @Override
    public void showModeConfig(UserModeConfig userModeConfig) {
        // Flash-sale dialog and list data are cleared so the new account loads its own.
        FlashSaleRepository.INSTANCE.dismissFlashSaleDialog(null);
        FlashSaleRepository.INSTANCE.setActivityListEntity(null);
        //保存用户模式配置
        UserModeConfig config = UserModeConfig.getInstance();
        config.setUserModeConfig(userModeConfig);
        // The zuid from the new config goes into the shared header entity, which later requests
        // use.
        HeaderEntity.Companion.getInstance().setZuid(userModeConfig.getZuid());
        MobclickAgent.onEvent(this, "Login_successful");
        // Events 1 and 17 are posted before finish; showUser posts the same pair.
        EventBus.getDefault().post(new EventMessage<>(1));
        EventBus.getDefault().post(new EventMessage<>(17));
        finish();
    }

    @Override
    public void showUser(UserEntity user) {
        // An empty user is ignored, and the screen stays open with nothing stored.
        if (BeanUtils.isEmpty(user)) {
            return;
        }
        //登录成功
        userStore.insert(user, 1_000L);
        EventBus.getDefault().post(new EventMessage<>(1));
        EventBus.getDefault().post(new EventMessage<>(17));
        finish();
    }

    @Override
    public void showLoading() {
        // showLoading, hideLoading and showLogout each only request the app config again.
        presenter.getAppConfig();
    }

    @Override
    public void hideLoading() {
        presenter.getAppConfig();
    }

    @Override
    public void initData() {
        // The login type is read back from preferences, where showLoginResult stored it, so the
        // last method used can be shown to the user.
        loginType = (Integer) SharedPreferencesHelper.get("login_type", 0);
        String type = getLoginTypeName();
        if (!TextUtils.isEmpty(getLoginTypeName())) {
            loginTypeText.setText(String.format(getString(R.string.common_login_type), type));
        }
        // Each tick disables the code button; only onFinish enables it again with the retry text.
        countDownTimer = new CountDownTimer(totalMillis, intervalMillis) {
            @Override
            public void onFinish() {
                getCodeText.setEnabled(true);
                getCodeText.setText(getString(R.string.common_retry_code));
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeText.setEnabled(false);
                // Example: 42500 ms left → 42500 / 1000 = 42 → "42s" followed by the retry text.
                getCodeText.setText(millisUntilFinished / 1000 + "s" + getString(R.string.common_retry_code));
            }
        };
    }

    @Override
    public void initView() {
        userStore = new UserStore<>();
        // A logged-in user who is not a guest goes straight to MainActivity. finish() does not
        // return, so the rest of the setup below still runs.
        if (UserModeConfig.getInstance().isLogin() && !getCurrentUser().getIsGuest()) {
            MainActivity.start3(this);
            finish();
        }
        // Nothing keeps the presenter object here; the presenter field is set only through
        // setPresenter.
        new UserPresenter(this);

        /*******初始化界面******/
        titleBar.hideLeftImage();
        titleBar.setLeftText(getString(R.string.common_cancel));
        getCodeText = findViewById(R.id.tv_get_code);
        phoneEdit = findViewById(R.id.edt_phone);
        codeEdit = findViewById(R.id.edt_phone_code);
        agreementCheckBox = findViewById(R.id.cb_select);
        loginTypeText = findViewById(R.id.tv_lgoin_type);
        huaweiLoginButton = findViewById(R.id.btn_huawei_login);

        //添加点击事件
        getCodeText.setOnClickListener(this);
        agreementCheckBox.setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.btn_huawei_login).setOnClickListener(this);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
        findViewById(R.id.tv_private).setOnClickListener(this);
        findViewById(R.id.iv_weixin).setOnClickListener(this);
        findViewById(R.id.iv_qq).setOnClickListener(this);
        titleBar.setTitleBarClickListener(this);
        // The Huawei button is only ever made visible here, when the saved config enables Huawei
        // IAP; otherwise it keeps its layout visibility.
        if (UserModeConfig.getUserModeConfig().getIsHuaweiIap()) {
            huaweiLoginButton.setVisibility(View.VISIBLE);
        }
        // Restores the saved agreement choice; clicks on cb_select update it.
        agreementChecked = (Boolean) SharedPreferencesHelper.get("login_agreement", false);
        agreementCheckBox.setChecked(agreementChecked);
    }

    @Override
    public void showLogout() {
        presenter.getAppConfig();
    }

    @Override
    public void leftClick() {
        // Finishes first and then records the cancel event; the event call still runs after
        // finish().
        finish();
        MobclickAgent.onEvent(this, "Login_cancel");
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Huawei sign-in result is handled; a failed task is ignored and the loading
        // state does not change.
        if (requestCode == signInRequestCode) {
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                loginWithHuawei(authAccountTask.getResult());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // In this case the id is always tv_get_code, so an unchecked agreement box alone
                // blocks the request; each login case below uses the same gate.
                if (view.getId() != R.id.cb_select && !agreementCheckBox.isChecked()) {
                    ToastHelper.showDefaultToast(getString(R.string.bind_account_select_agreement));
                    return;
                }
                requestPhoneCode();
                break;
            case R.id.iv_qq: //QQ登陆
                if (view.getId() != R.id.cb_select && !agreementCheckBox.isChecked()) {
                    ToastHelper.showDefaultToast(getString(R.string.bind_account_select_agreement));
                    return;
                }
                // Set before the auth flow starts so showLoginResult saves QQ as the login method.
                loginType = 2;
                loginWithUmeng(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_private: //跳转到隐私
                String privacyUrl = "http://www.app-site.example/html/privacy_scanner.html";
                CommonH5Actvity.actionStart(this, privacyUrl, getString(R.string.setting_privacy));
                break;
            case R.id.tv_login: //登录
                if (view.getId() != R.id.cb_select && !agreementCheckBox.isChecked()) {
                    ToastHelper.showDefaultToast(getString(R.string.bind_account_select_agreement));
                    return;
                }
                loginType = 3;
                validateAndSubmit();
                break;
            case R.id.btn_huawei_login:
                if (view.getId() != R.id.cb_select && !agreementCheckBox.isChecked()) {
                    ToastHelper.showDefaultToast(getString(R.string.bind_account_select_agreement));
                    return;
                }
                signInHuawei();
                break;
            case R.id.tv_agreement: //跳转到协议
                String agreementUrl = "http://www.app-site.example/html/eula_scanner.html";
                CommonH5Actvity.actionStart(this, agreementUrl, getString(R.string.setting_agreement));
                break;
            case R.id.iv_weixin: //微信登陆
                if (view.getId() != R.id.cb_select && !agreementCheckBox.isChecked()) {
                    ToastHelper.showDefaultToast(getString(R.string.bind_account_select_agreement));
                    return;
                }
                loginType = 1;
                // For WeChat this only sets loginType and calls logout on the shared login
                // manager; the unionId check starts when a LoginLiveData message reaches
                // onAfterInitData.
                LoginManagerHolder.Companion.getInstanceLazy().logout();
                break;
            case R.id.cb_select:
                // Saves the state after the click has toggled it, so the next visit restores it in
                // initView.
                SharedPreferencesHelper.put("login_agreement", agreementCheckBox.isChecked());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissCommonSubmiDialog();
        // Cancelling stops later ticks from writing to views of a destroyed activity; the null
        // check covers a destroy before initData ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void setPresenter(UserContracts.UserPresenterView userPresenterView) {
        // A null presenter fails here, at once, and not at a later request.
        presenter = BeanUtils.checkNotNull(userPresenterView);
    }

    @Override
    public void onError2(ErrorMessage errorMessage) {
        // The loading dialog is closed first so it does not stay over whatever handleError shows.
        dismissCommonSubmiDialog();
        handleError(errorMessage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

}
