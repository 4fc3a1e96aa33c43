/*
 * Splash screen that makes startup wait on a stored privacy-agreement flag, then loads the app
 * config and logs in before handing off to the ad splash. When the flag is absent, a dialog is
 * shown: confirming saves the flag and initialises the app and login manager, while cancelling
 * closes the activity. Each value emitted by the login live data sends an app-config request.
 * showModeConfig stores the config and opens SplashAdActivity when logged in. Otherwise it asks
 * for a token login, whose showLogin response saves the cookie and user and then requests the
 * config again.
 */
package cn.cyroro.scanner.ui.splash;

import android.view.KeyEvent;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.BaseInfoEntity;
import cn.cyroro.scanner.entity.HeaderEntity;
import cn.cyroro.scanner.entity.LoginEntity;
import cn.cyroro.scanner.http.ErrorMessage;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.StringUtils;
import com.daldero.library.login.LoginLiveData;
import com.daldero.library.login.api.LoginManagerHolder;

import app.user.contract.UserContracts;
import app.user.contract.UserPresenter;
import app.util.AnalyticsHelper;
import app.util.StatusBarUtils;
import app.dialog.AgreementDialog;
import app.data.dao.UserStore;

import java.util.List;

/**
 * 开屏页面，处理隐私协议确认与登录判断
 */
public class SplashActivity extends BaseActivity implements UserContracts.ConfigView {
    /**
     * Assigned only through setPresenter; the UserPresenter built in initView is not kept here.
     */
    private UserContracts.UserPresenterView presenter;
    private boolean agreed;

    @Override
    public void onAfterInitData() {
        StatusBarUtils.applyWindowStyle(this, 0, null);
        // 暗色主题
        StatusBarUtils.setStatusBarDarkIcon(this, true);
    }

    @Override
    public void initStatusBar() {
        AnalyticsHelper.init();
        // Observed with this activity as lifecycle owner, so every emitted value, not just the
        // first, sends a new getAppConfig request; the emitted string is not used.
        LoginLiveData.Companion.getInstanceHolder().getOaidLiveData().observe(this, session -> onSessionReady(session));
    }

    private void onSessionReady(String session) {
        presenter.getAppConfig();
    }

    @Override
    public void initData() {
        // 如果之前已经同意，则不需要展示
        agreed = SharedPreferencesHelper.getBoolean("agreement");
        // Returns before initAppAndLogin, so app and login initialisation waits until doConfirm
        // runs.
        if (!agreed) {
            showAgreementDialog();
            return;
        }
        initAppAndLogin();
    }


    private void initAppAndLogin() {
        App.getInstance().initOnPrivacyAccepted();
        LoginManagerHolder.Companion.getInstanceLazy().init();
    }

    private AgreementDialog agreementDialog;

    /**
     * 展示隐私协议弹窗
     */
    private void showAgreementDialog() {
        // The dialog and its callback are created once and reused by later calls.
        if (agreementDialog == null) {
            agreementDialog = new AgreementDialog(this);
            agreementDialog.setCallback(new AgreementDialog.AgreementCallback() {
                @Override
                public void doCancel() {
                    agreementDialog.dismiss();
                    // Declining leaves the flag unset, so initData shows the dialog again on the
                    // next launch.
                    finish();
                }

                @Override
                public void doConfirm() {
                    agreed = true;
                    // The flag is saved before initialising, so the next initData skips the dialog
                    // and goes straight to initAppAndLogin.
                    SharedPreferencesHelper.put("agreement", true);
                    initAppAndLogin();
                    agreementDialog.dismiss();
                }
            });
        }
        agreementDialog.show();
    }

    @Override
    public void initView() {
        new UserPresenter(this);

        // 过长的 cookie 视为无效，清空
        String scannerCookie = SharedPreferencesHelper.getString("scanner_cookie");
        // Only non-empty values longer than 40 characters are blanked; a 41-character cookie
        // becomes an empty string, while a 40-character one is kept.
        if (StringUtils.isNotEmpty(scannerCookie) && scannerCookie.length() > 40) {
            SharedPreferencesHelper.put("scanner_cookie", "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void showModeConfig(UserModeConfig config) {
        // 存储数据
        UserModeConfig.getInstance().setUserModeConfig(config);
        HeaderEntity.Companion.getInstance().setZuid(config.getZuid());          // 设置header zuid
        App.getInstance().onUserModeConfigUpdated();
        // Not logged in: a token login is requested; showLogin then calls getAppConfig, so this
        // method runs again with the new config.
        if (!config.isLogin()) {
            presenter.loginByUserToken();
            return;
        }
        // Logged in: hand off to the ad splash with false and close this screen.
        SplashAdActivity.Companion.start(SplashActivity.this, false);
        finish();
    }

    @Override
    public void showBaseInfo(BaseInfoEntity info) {
    }

    @Override
    public void onError2(ErrorMessage errorMessage) {
        handleError(errorMessage);
    }

    @Override
    public void showAds(List<AdContentEntity> ads) {
        // 无需处理逻辑
    }

    @Override
    public void setPresenter(UserContracts.UserPresenterView presenter) {
        this.presenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void showModeEdit(UserModeConfig userModeConfig) {
        // 无需处理
    }

    @Override
    public void showLogin(LoginEntity login) {
        // An empty session id removes the stored cookie rather than saving an empty one.
        if (StringUtils.isEmpty(login.getSessionid())) {
            SharedPreferencesHelper.remove("scanner_cookie");
        } else {
            SharedPreferencesHelper.put("scanner_cookie", login.getSessionid());
        }
        // The user is stored with 1000L as given to insert; fetching the config afterwards
        // re-enters showModeConfig with the logged-in state.
        new UserStore<>().insert(login.getUser(), 1000L);
        presenter.getAppConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 物理按键：屏蔽返回键与 Home 键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks back and home presses as handled, so back cannot leave the splash
        // while it loads.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
