/*
 * Shows and edits the signed-in user's profile: avatar, nickname, signature, the mobile, WeChat
 * and QQ bindings, plus logout and account closing. refreshUserInfo reads the user from a
 * UserStore under key 1000L and fills the views. If that user is missing or has no mobile-binding
 * flag, it asks the presenter for the user instead, and showUser writes the answer back under the
 * same key and refreshes again. Edits, avatar uploads, bindings and logouts all go through the
 * presenter field, which is assigned only in setPresenter. EventBus messages with codes 5 or 6
 * also trigger a fresh user request.
 */
package cn.cyroro.scanner.ui.center;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.entity.EventMessage;
import cn.cyroro.scanner.entity.LoginEntity;
import cn.cyroro.scanner.entity.UserEntity;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.sync.SyncManager;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.dialog.PopupHintStrDialog;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib2.PictureSelector;
import com.luck.picture.lib2.config.PictureMimeType;
import com.luck.picture.lib2.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.daldero.library.login.LoginLiveData;
import com.daldero.library.login.api.LoginManagerHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import app.analytics.Analytics;
import app.data.dao.UserStore;
import app.dialog.ActionSheetDialog;
import app.dialog.SignatureUpdateDialog;
import app.user.contract.UserContracts;
import app.user.contract.UserPresenter;
import com.melretia.onlinelibrary.glide.GlideEngine;
import app.util.StatusBarUtils;

import app.imageloader.ImageLoader;
import com.jaeger.library.StatusBarUtil;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformationActivity extends BaseActivity implements View.OnClickListener, UserContracts.LoginView {

    /**
     * Local user cache; every read and write in this class uses the key 1000L, so showUser,
     * showLogin and refreshUserInfo agree only while they share that key.
     */
    private UserStore<UserEntity> userStore;
    /**
     * Both text dialogs are built on first tap and reused; they share one dialog class and differ
     * in title and the numeric argument (10 here, 8 for the nickname).
     */
    private SignatureUpdateDialog signatureDialog;
    private SignatureUpdateDialog nicknameDialog;
    /**
     * Assigned only in setPresenter; every presenter call below assumes that has already happened.
     */
    private UserContracts.UserPresenterView presenter;
    private ActionSheetDialog photoDialog;
    private CircleImageView avatarView;
    private TextView nicknameView;
    private TextView mobileView;
    private TextView wxView;
    private TextView qqView;
    private TextView signatureView;
    /**
     * Last user read by refreshUserInfo; the mobile, QQ and WeChat click cases return early while
     * it is null.
     */
    private UserEntity currentUser;
    private String reservedText;

    public static void start(Activity context) {
        context.startActivity(new Intent(context, InformationActivity.class));
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    public void onAfterInitData() {
        super.onAfterInitData();
        // The observer is bound to this activity's lifecycle, so values are delivered only while
        // the screen is active; each emitted unionId becomes a WeChat bind request.
        LoginLiveData.Companion.getInstanceHolder().getMessageLiveData().observe(this, unionId -> bindUnionId(unionId));
    }

    /**
     * Sends the unionId under "code", with the literal type "unionId" telling the request what
     * kind of code it carries.
     */
    private void bindUnionId(String unionId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", unionId);
        map.put("type", "unionId");
        presenter.bindWx(map);
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#5B86E5"), 0);
        StatusBarUtils.clearStatusBarDarkIcon(this);
    }

    @Override
    public void initData() {
        // The UserPresenter instance is not kept here; the presenter field is filled only if
        // setPresenter runs, which must happen before refreshUserInfo below can call the
        // presenter.
        new UserPresenter(this);
        userStore = new UserStore<>();
        refreshUserInfo();
    }

    /**
     * Every tappable row routes to the single onClick switch by view id.
     */
    @Override
    public void initView() {
        signatureView = findViewById(R.id.tv_sign);
        avatarView = findViewById(R.id.iv_avatar);
        nicknameView = findViewById(R.id.tv_nickName);
        mobileView = findViewById(R.id.tv_mobile);
        wxView = findViewById(R.id.tv_wx);
        qqView = findViewById(R.id.tv_qq);
        findViewById(R.id.layout_avatar).setOnClickListener(this);
        findViewById(R.id.layout_nickname).setOnClickListener(this);
        findViewById(R.id.layout_sign).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
        findViewById(R.id.tv_logOff).setOnClickListener(this);
        findViewById(R.id.layout_mobile).setOnClickListener(this);
        findViewById(R.id.layout_wx).setOnClickListener(this);
        findViewById(R.id.layout_qq).setOnClickListener(this);
    }

    @Override
    public void showLoading() {
        // Sends an empty update map, the same call refreshUserInfo makes when the cached user is
        // unusable.
        presenter.updateUserInfo(new HashMap<>());
    }

    @Override
    public void hideLoading() {
        dismissCommonSubmiDialog();
        presenter.updateUserInfo(new HashMap<>());
    }

    @Override
    public void showUser(UserEntity user) {
        // An empty result is ignored, leaving the cache and the views unchanged.
        if (BeanUtils.isEmpty(user)) {
            return;
        }
        // The new user replaces the cache entry, and the views are then redrawn from the store
        // rather than from the argument.
        userStore.insert(user, 1000L);
        refreshUserInfo();
    }

    @Override
    public void showLogin(LoginEntity login) {
        // An empty session id removes the stored cookie instead of saving an empty one.
        if (StringUtils.isEmpty(login.getSessionid())) {
            SharedPreferencesHelper.remove("scanner_cookie");
        } else {
            SharedPreferencesHelper.put("scanner_cookie", login.getSessionid());
        }
        // Cached under the same 1000L key before EventMessage code 1 is posted and this screen
        // closes.
        new UserStore<UserEntity>().insert(login.getUser(), 1000L);
        EventBus.getDefault().post(new EventMessage(1));
        finish();
    }

    @Override
    public void setPresenter(UserContracts.UserPresenterView presenter) {
        this.presenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void showLogout() {
        dismissCommonSubmiDialog();
        presenter.updateUserInfo(new HashMap<>());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with code 188 is handled; both picker launches in
        // showPhotoDialog pass that code to forResult.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first cropped item is uploaded, using the Android Q copy path when it is
            // non-empty and the plain path otherwise; if no item is cropped nothing is uploaded.
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).isCut()) {
                    String androidQToPath = selectList.get(i).getAndroidQToPath();
                    String path = StringUtils.isEmpty(androidQToPath) ? selectList.get(i).getPath() : androidQToPath;
                    presenter.updateAvatar(path);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Binding rows act only when that binding is missing; for a bound row the tap does nothing
        // here, because unbinding runs from the click span set in setBindState.
        switch (v.getId()) {
            case R.id.layout_avatar:
                showPhotoDialog();
                break;
            case R.id.layout_nickname:
                showNicknameDialog();
                break;
            case R.id.layout_sign:
                showSignatureDialog();
                break;
            case R.id.layout_mobile:
                // A null user ends the whole method, not only this case.
                if (currentUser == null) {
                    return;
                }
                if (!currentUser.getBindMobile()) {
                    // 绑定手机号
                    BindMobileActivity.Companion.start(this);
                }
                break;
            case R.id.layout_qq:
                if (currentUser == null) {
                    return;
                }
                if (!currentUser.getBindQq()) {
                    // 绑定QQ
                    authorizePlatform(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.layout_wx:
                if (currentUser == null) {
                    return;
                }
                // For an unbound WeChat account this calls logout on the login manager; the bind
                // request itself is sent from bindUnionId when the login LiveData emits a unionId.
                if (!currentUser.getBindWx()) {
                    // 绑定微信
                    LoginManagerHolder.Companion.getInstanceLazy().logout();
                }
                break;
            case R.id.tv_logout:
                // Analytics events are logged on the tap, before the user confirms anything in the
                // dialog.
                Analytics.onEvent(this, "Login_out");
                showLogoutDialog();
                break;
            case R.id.tv_logOff:
                Analytics.onEvent(this, "Cancellation_account");
                showCancelAccountDialog();
                break;
        }
    }

    /**
     * Runs on the main thread; codes 5 and 6 both request a fresh user, and any other code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        switch (message.getCode()) {
            case 5:
            case 6:
                presenter.updateUserInfo(new HashMap<>());
                break;
            default:
                break;
        }
    }

    @Override
    public void showPhoneError(String s) {
        // Local user data is cleared before either branch, and a token login is requested
        // whichever branch ran.
        AppExtKt.clearUserData();
        // "1": account closed, otherwise logged out
        if ("1".equals(s)) {
            Analytics.onEvent(this, "Cancellation_account_successful");
            ToastHelper.showDefaultToast(getString(R.string.toast_cancel_account));
        } else {
            Analytics.onEvent(this, "Login_out_successful");
            ToastHelper.showDefaultToast(getString(R.string.toast_out_account));
        }
        presenter.loginByUserToken();
    }

    @Override
    public void showLoginExpired() {
        dismissCommonSubmiDialog();
        presenter.updateUserInfo(new HashMap<>());
    }

    @Override
    public void onError2(ErrorMessage errorMessage) {
        // The submit dialog is closed before the error is handled, so a failed request does not
        // leave the loading dialog up.
        dismissCommonSubmiDialog();
        handleError(errorMessage);
    }

    /**
     * Receives the platform authorization started in authorizePlatform. On completion it maps uid
     * to openid, name to nickName, iconurl to avatar, and copies city and province. Error and
     * cancel close the loading dialog; onComplete does not close it itself.
     */
    private final UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("openid", data.get("uid"));
            map.put("nickName", data.get("name"));
            String gender = data.get("gender");
            // Gender text maps to 1 for "男", 2 for "女" and 0 for anything else, including a
            // missing value.
            if ("男".equals(gender)) {
                map.put("sex", 1);
            } else if ("女".equals(gender)) {
                map.put("sex", 2);
            } else {
                map.put("sex", 0);
            }
            map.put("avatar", data.get("iconurl"));
            map.put("city", data.get("city"));
            map.put("province", data.get("province"));

            // Only QQ results are sent on; a completion for any other platform builds the map and
            // drops it.
            if (platform == SHARE_MEDIA.QQ) {
                presenter.bindQq(map);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            dismissCommonSubmiDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissCommonSubmiDialog();
        }
    };

    private void authorizePlatform(SHARE_MEDIA shareMedia) {
        // The loading dialog is shown first; the listener's error and cancel callbacks are what
        // close it.
        showCommonSubmitDialog(getString(R.string.common_loading));
        UMShareConfig config = new UMShareConfig();
        // Fetching platform info is set to require authorization, so the user goes through the
        // platform's authorize step on each bind.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, shareMedia, umAuthListener);
    }

    /**
     * Renders one binding row: unbound shows a fixed red label, bound shows the bind info plus a
     * clickable unbind span. The type code picks what unbinding does: 1 and 2 open the confirm
     * dialog and 3 opens UnBindMobileActivity. refreshUserInfo passes 3 for the mobile row, 1 for
     * the WeChat row and 2 for the QQ row.
     */
    private void setBindState(TextView textView, boolean isBind, String bindInfo, int type) {
        if (!isBind) {
            SpanUtils.with(textView)
                    .append("尚未绑定")
                    .setForegroundColor(Color.parseColor("#F44236"))
                    .create();
        } else {
            SpanUtils.with(textView)
                    .append(bindInfo + "   ")
                    .append("解绑")
                    .setClickSpan(Color.parseColor("#5181F0"), true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // currentUser is read when the span is tapped, not when it was built,
                            // so the check uses the latest refresh; with a bind count of 1 or less
                            // the unbind is refused with a toast.
                            if (currentUser.isBindSize() <= 1) {
                                ToastUtils.showShort("您当前账号只绑定了一种登录方式，不可解绑");
                                return;
                            } else {
                                if (type == 1 || type == 2) {
                                    showUnbindConfirmDialog(type);
                                } else if (type == 3) {
                                    // 解绑手机号
                                    UnBindMobileActivity.Companion.start(InformationActivity.this);
                                }
                            }
                        }
                    })
                    .create();
        }
    }

    /**
     * Built once and reused, so the submit listener is attached only on the first call. Submitting
     * sends just the nickName field and closes the dialog.
     */
    private void showNicknameDialog() {
        if (nicknameDialog == null) {
            nicknameDialog = new SignatureUpdateDialog(this, getString(R.string.user_nickname), 8);
            nicknameDialog.setListener(new SignatureUpdateDialog.SignatureSubmitListener() {
                @Override
                public void onSubmit(String content) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("nickName", content);
                    presenter.updateUserInfo(map);
                    nicknameDialog.dismiss();
                }
            });
        }
        nicknameDialog.show();
    }

    /**
     * Each call builds a new popup. The argument order is title, cancelText, confirmText, hint,
     * and callers below sometimes pass the confirm string in the cancelText slot. The right-hand
     * button colour is applied in onShow, after the popup appears.
     */
    private void showHintDialog(String title, String cancelText, String confirmText, String hint, PopupHintStrDialog.ClickListener clickListener) {
        PopupHintStrDialog hintDialog = new PopupHintStrDialog(this, title, cancelText, confirmText, hint, clickListener);
        AppExtKt.showPopup(this, hintDialog, new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                super.onShow(popupView);
                hintDialog.setRightColor(R.color.HEX_1EB295);
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
            }
        });
    }

    /**
     * Camera and gallery both open a single-selection image picker with square cropping and
     * compression, which returns to onActivityResult with code 188. Only camera shots are forced
     * to .png, and files under 100 KB are left uncompressed. The sheet is dismissed after any
     * item, including cancel.
     */
    private void showPhotoDialog() {
        if (photoDialog == null) {
            photoDialog = new ActionSheetDialog(this, R.layout.dialog_photo_select, new int[]{R.id.photograph, R.id.album_select, R.id.cancel});
            photoDialog.setItemClickListener(new ActionSheetDialog.ActionSheetItemListener() {
                @Override
                public void onItemClick(ActionSheetDialog dialog, View item) {
                    switch (item.getId()) {
                        case R.id.photograph:
                            PictureSelector.create(InformationActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.Companion.getInstance())
                                    .selectionMode(1)
                                    .imageFormat(".png")
                                    .enableCrop(true)
                                    .compress(true)
                                    .withAspectRatio(1, 1)
                                    .minimumCompressSize(100)
                                    .forResult(188);
                            break;
                        case R.id.album_select:
                            PictureSelector.create(InformationActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.Companion.getInstance())
                                    .selectionMode(1)
                                    .enableCrop(true)
                                    .compress(true)
                                    .withAspectRatio(1, 1)
                                    .minimumCompressSize(100)
                                    .forResult(188);
                            break;
                        case R.id.cancel:
                            break;
                        default:
                            break;
                    }
                    photoDialog.dismiss();
                }
            });
        }
        photoDialog.showAtGravity(Gravity.BOTTOM);
    }

    /**
     * Same lazy reuse as the nickname dialog, but the text is sent as "intro", the field
     * refreshUserInfo shows in the signature row.
     */
    private void showSignatureDialog() {
        if (signatureDialog == null) {
            signatureDialog = new SignatureUpdateDialog(this, getString(R.string.user_signature), 10);
            signatureDialog.setListener(new SignatureUpdateDialog.SignatureSubmitListener() {
                @Override
                public void onSubmit(String content) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("intro", content);
                    presenter.updateUserInfo(map);
                    signatureDialog.dismiss();
                }
            });
        }
        signatureDialog.show();
    }

    /**
     * Account closing takes two dialogs. The first passes the confirm string in the cancelText
     * slot and leaves confirm() empty; only its cancel() opens the second dialog, whose confirm()
     * calls logout with "1".
     */
    private void showCancelAccountDialog() {
        showHintDialog("确定注销账号？ ", getString(R.string.common_confirm), getString(R.string.common_cancel), getString(R.string.user_close_account), new PopupHintStrDialog.ClickListener() {
                    @Override
                    public void confirm() {

                    }

                    @Override
                    public void cancel() {
                        showHintDialog(getString(R.string.user_close_account_hint), getString(R.string.common_cancel), "确定注销", getString(R.string.user_close_account), new PopupHintStrDialog.ClickListener() {
                            @Override
                            public void confirm() {
                                presenter.logout("1");
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                    }
                }
        );
    }

    private void showLogoutDialog() {
        SyncManager syncManager = SyncManager.INSTANCE;
        // While a sync is running, no dialog appears and SyncManager is notified with
        // SYNC_ERROR_EXIT instead.
        if (syncManager.isSyncing()) {
            syncManager.notifyError(SyncManager.SyncType.SYNC_ERROR_EXIT);
        } else {
            showHintDialog(getString(R.string.user_log_out_hint), getString(R.string.common_confirm), getString(R.string.common_cancel), getString(R.string.user_log_out), new PopupHintStrDialog.ClickListener() {
                        @Override
                        public void confirm() {

                        }

                        @Override
                        public void cancel() {
                            // Logout with "0" runs from cancel(), the callback for the slot that
                            // was given the confirm string.
                            presenter.logout("0");
                        }
                    }
            );
        }
    }

    /**
     * Type 2 selects the "微信" label and any other type "QQ"; confirming sends the type unchanged
     * as the unbind request's type.
     */
    private void showUnbindConfirmDialog(int type) {
        String value = "QQ";
        if (type == 2) {
            value = "微信";
        }
        showHintDialog("解绑后，该“" + value + "账号”不再登录当前账号，确定要解绑吗？", "不解绑", "确定解绑", "确定解绑“" + value + "”", new PopupHintStrDialog.ClickListener() {
                    @Override
                    public void confirm() {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("type", type);
                        presenter.unbindAccount(map);
                    }

                    @Override
                    public void cancel() {
                    }
                }
        );
    }

    private void refreshUserInfo() {
        // The cached user is reloaded on every call rather than kept from showUser's argument.
        currentUser = userStore.query(1000L);
        // A missing user or null mobile flag triggers a presenter request and leaves the views
        // untouched; the null check also keeps the flag from being unboxed into setBindState's
        // boolean parameter below.
        if (BeanUtils.isEmpty(currentUser) || currentUser.getBindMobile() == null) {
            presenter.updateUserInfo(new HashMap<>());
            return;
        }
        // An empty intro shows a fixed placeholder text instead of a blank row.
        if (StringUtils.isEmpty(currentUser.getIntro())) {
            signatureView.setText("这个用户有点懒~");
        } else {
            signatureView.setText(currentUser.getIntro());
        }
        nicknameView.setText(currentUser.getNickName());
        // The phone number is masked before display; the binding flags are unboxed here.
        setBindState(mobileView, currentUser.getBindMobile(), AppExtKt.maskPhoneNumber(currentUser.getMobile()), 3);
        setBindState(wxView, currentUser.getBindWx(), currentUser.getWxName(), 1);
        setBindState(qqView, currentUser.getBindQq(), currentUser.getQqName(), 2);
        // The mipmap resource is the default avatar used by ImageLoader.
        ImageLoader.load(this, currentUser.getAvatar(), avatarView, R.mipmap.icon_user_avatar, null);
    }
}
