/*
 * Turns screen requests into calls on the ScannerApi Retrofit service and hands each result back
 * to the screen that owns this presenter. Each constructor binds exactly one of twelve view
 * interfaces and registers the presenter with it. On any instance the other eleven view fields
 * therefore stay null, and the null checks in the callbacks pick out the single bound screen. The
 * request methods share one path: build the parameters (usually a Gson JSON body), get ScannerApi
 * from RetrofitServiceManager, compose with RxjavaHelper.observeOnMainThread, and subscribe an
 * anonymous subscriber that forwards the data or the ErrorMessage. Several methods are gated on
 * the shared UserModeConfig instance, which getAppConfig feeds. getAppConfig and getFunctionConfig
 * also persist their results to SharedPreferences.
 */
package app.user.contract;

import android.text.TextUtils;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.entity.AccountStatusEntity;
import cn.cyroro.scanner.entity.ActivityListEntity;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.AppUpdateEntity;
import cn.cyroro.scanner.entity.BaseInfoEntity;
import cn.cyroro.scanner.entity.CouponsEntity;
import cn.cyroro.scanner.entity.DescListEntity;
import cn.cyroro.scanner.entity.FunctionConfigEntity;
import cn.cyroro.scanner.entity.LoginEntity;
import cn.cyroro.scanner.entity.MemberEntity;
import cn.cyroro.scanner.entity.MemberFeedbackEntity;
import cn.cyroro.scanner.entity.OrderEntity;
import cn.cyroro.scanner.entity.PayResultEntity;
import cn.cyroro.scanner.entity.SynEntity;
import cn.cyroro.scanner.entity.UserEntity;
import cn.cyroro.scanner.http.BaseResponse;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.http.RetrofitServiceManager;
import cn.cyroro.scanner.http.RxFileSubcriber;
import cn.cyroro.scanner.http.RxSubcriber;
import cn.cyroro.scanner.http.RxjavaHelper;
import cn.cyroro.scanner.http.UploadFileRequestBody;
import cn.cyroro.scanner.ui.login.LoginActivity;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import app.util.AnalyticsHelper;

import com.blankj.utilcode.util.GsonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import scanner.api.ScannerApi;

public class UserPresenter implements UserContracts.UserPresenterView {
    /**
     * One slot per view contract. Only the constructors assign these fields, and each constructor
     * assigns exactly one, so the set field never changes for the life of the instance. A result
     * that has no matching view on this instance is dropped without notice.
     */
    private UserContracts.ModeView infoView;
    private UserContracts.UpdateView adView;
    private UserContracts.AccountView syncView;
    private UserContracts.LoginView loginView;
    private UserContracts.UserInfoView accountView;
    private UserContracts.MemberView memberView;
    private UserContracts.CountdownView couponView;
    private UserContracts.FeedbackView appView;
    private UserContracts.ConfigView configView;
    private UserContracts.PayOrderView payResultView;
    private UserContracts.AuthView mainView;
    private UserContracts.OrderView orderView;


    /**
     * Each overload follows the same two steps: store the view after BeanUtils.checkNotNull, then
     * hand the view this presenter. If a caller's view object has a static type that implements
     * two of these contracts, the call is ambiguous to the Java compiler unless one interface
     * extends the other, so the caller must cast to the wanted contract.
     */
    public UserPresenter(UserContracts.AuthView mainView) {
        this.mainView = BeanUtils.checkNotNull(mainView);
        // Registering here lets the view call back into the presenter's request methods as soon as
        // construction finishes.
        this.mainView.setPresenter(this);
    }

    public UserPresenter(UserContracts.CountdownView couponView) {
        this.couponView = BeanUtils.checkNotNull(couponView);
        this.couponView.setPresenter(this);
    }

    public UserPresenter(UserContracts.LoginView loginView) {
        this.loginView = BeanUtils.checkNotNull(loginView);
        this.loginView.setPresenter(this);
    }


    public UserPresenter(UserContracts.ConfigView configView) {
        this.configView = BeanUtils.checkNotNull(configView);
        this.configView.setPresenter(this);
    }

    public UserPresenter(UserContracts.UpdateView adView) {
        this.adView = BeanUtils.checkNotNull(adView);
        this.adView.setPresenter(this);
    }

    public UserPresenter(UserContracts.ModeView infoView) {
        this.infoView = BeanUtils.checkNotNull(infoView);
        this.infoView.setPresenter(this);
    }

    public UserPresenter(UserContracts.AccountView syncView) {
        this.syncView = BeanUtils.checkNotNull(syncView);
        this.syncView.setPresenter(this);
    }


    public UserPresenter(UserContracts.FeedbackView appView) {
        this.appView = BeanUtils.checkNotNull(appView);
        this.appView.setPresenter(this);
    }


    public UserPresenter(UserContracts.OrderView orderView) {
        this.orderView = BeanUtils.checkNotNull(orderView);
        this.orderView.setPresenter(this);
    }


    public UserPresenter(UserContracts.MemberView memberView) {
        this.memberView = BeanUtils.checkNotNull(memberView);
        this.memberView.setPresenter(this);
    }


    public UserPresenter(UserContracts.UserInfoView accountView) {
        this.accountView = BeanUtils.checkNotNull(accountView);
        this.accountView.setPresenter(this);
    }


    public UserPresenter(UserContracts.PayOrderView payResultView) {
        this.payResultView = BeanUtils.checkNotNull(payResultView);
        this.payResultView.setPresenter(this);
    }


    /**
     * Does nothing: no request is made on start, and every network call waits for an explicit
     * method call from the view.
     */
    @Override
    public void start() {

    }


    @Override
    public void updateAvatar(String imgPath) {
        // The path is used as given. The file's name becomes the multipart file name and its
        // contents become the upload body.
        File file = new File(imgPath);
        // This one subscriber is both passed into UploadFileRequestBody and subscribed to the
        // upload call, so a single object receives the body's progress callbacks and the final
        // response or failure.
        RxFileSubcriber<BaseResponse<UserEntity>> subcriber = new RxFileSubcriber<BaseResponse<UserEntity>>() {

            @Override
            public void onSuccess(BaseResponse<UserEntity> model) {
                // Only loginView is told about the new avatar. Any other bound view gets neither
                // the updated user nor the error.
                if (loginView != null) {
                    loginView.showUser(model.getData());
                }
            }

            @Override
            public void onFaile(ErrorMessage error) {
                if (loginView != null) {
                    loginView.onError2(error);
                }
            }

            @Override
            public void onProgress(int percent) {
                String logInfo = percent + "";
            }
        };
        // The content type is fixed at image/png whatever the file's actual format.
        UploadFileRequestBody requestFile = new UploadFileRequestBody(file, subcriber, "image/png");
        // The form field name "avatar" and the file name from the path are what the server
        // receives in the multipart part.
        MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .updateUserAvatar(body)
            .compose(RxjavaHelper.<BaseResponse<UserEntity>>observeOnMainThread())
            .subscribe(subcriber);
    }

    @Override
    public void getPriceByIap(int isIap) {
        // Wraps the flag in a one-entry map and reuses getPrice. For example, getPriceByIap(1)
        // sends the JSON body {"isIap":1}, and the MemberEntity result goes to syncView or
        // payResultView as getPrice routes it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("isIap", isIap);
        getPrice(params);
    }

    @Override
    public void logout(final String phone) {
        // The phone is sent as a plain argument to ScannerApi.logout, not inside a JSON body.
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .logout(phone)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse model) {
                    if (loginView != null) {
                        // On success the same phone string captured from the argument is passed
                        // back to loginView through showPhoneError. The final modifier keeps it
                        // readable from the anonymous callback.
                        loginView.showPhoneError(phone);
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    if (loginView != null) {
						loginView.onError2(error);
                    }
                }
            });

    }


    @Override
    public void submitFeedback(String contacts, String contentId, String data, int type) {
        // A string-valued map, passed straight to submitSuggestion rather than through toJsonBody,
        // so its wire encoding is set by the ScannerApi declaration.
        HashMap<String, String> params = new HashMap<>();
        params.put("contacts", contacts);
        // contentId is optional. When it is null or empty the key is left out of the map entirely,
        // so no empty value is sent.
        if (StringUtils.isNotEmpty(contentId)) {
            params.put("contentId", contentId);
        }
        params.put("data", data);
        // The int type is turned into its decimal string so the map stays all-strings. For
        // example, type 2 is sent as "2".
        params.put("type", String.valueOf(type));
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .submitSuggestion(params)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse model) {
                    // Success is reported only through couponView.onCountdownEnd, with no payload.
                    // The server's BaseResponse is discarded.
                    if (couponView != null) {
                        couponView.onCountdownEnd();
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    if (couponView != null) {
                        couponView.onError2(error);

                    }
                }
            });

    }


    @Override
    public void loginByMobile(String phone, String code) {
        // The user-typed phone and code go under the keys mobile and verifyCode. Like
        // submitFeedback, the map is passed directly to loginMobile instead of being converted
        // with toJsonBody.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("verifyCode", code);

        RetrofitServiceManager.getInstance().creat(ScannerApi.class)
            .loginMobile(params)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<LoginEntity>>() {
                @Override
                public void onSuccess(BaseResponse<LoginEntity> model) {
                    // Only mainView receives the LoginEntity. The other login-style methods below
                    // (loginByWx, loginByFacebook, loginByQq, loginByGoogle, loginByWxInfo,
                    // loginV2) deliver to the same showLoginResult, so mainView handles every
                    // login result the same way whatever its source.
                    if (mainView != null) {
                        mainView.showLoginResult(model.getData());
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    if (mainView != null) {
                        mainView.onError2(error);
                    }
                }
            });
    }


    @Override
    public void getVerifyCodeByBindMobile(String phone) {
        // Object-valued so it fits toJsonBody. The single entry produces a body like
        // {"mobile":"<phone>"}.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .verifyCodeByBindMobile(toJsonBody(params))
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<String>>() {
                @Override
                public void onSuccess(BaseResponse<String> model) {
                    // The success toast is shown through the App singleton regardless of which
                    // view is bound, even when no view exists to take the follow-up callback.
                    ToastHelper.showDefaultToast(App.getInstance().getString(R.string.common_send_success));
                    if (memberView != null) {
                        memberView.showMemberPlans();
                    }

                }

                @Override
                public void onError(ErrorMessage error) {
                    // Errors are offered to both mainView and memberView, while success is only
                    // forwarded to memberView. On an instance bound to mainView, only failures
                    // from this call reach the screen.
                    if (mainView != null) {
                        mainView.onError2(error);
                    }
                    if (memberView != null) {
                        memberView.onError2(error);
                    }
                }
            });
    }

    /**
     * Sends the given string as the raw body under an application/json media type without adding
     * quotes or escaping. The caller must supply text the server accepts as-is. OkHttp encodes a
     * String body as UTF-8 when the media type names no charset.
     */
    public RequestBody toTextBody(String id) {
        return RequestBody.create(MediaType.parse("application/json"), id);
    }

    /**
     * Serialises the map with a fresh Gson instance on each call. With Gson's defaults, entries
     * whose value is null are left out of the JSON, and key order follows the HashMap's iteration
     * order, not insertion order.
     */
    public RequestBody toJsonBody(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
    }


    @Override
    public void loginByWx(HashMap<String, Object> params) {
        // The caller supplies all login fields in params. This method only serialises them, so key
        // names must match what ScannerApi.loginWx expects.
        RetrofitServiceManager.getInstance().creat(ScannerApi.class)
            .loginWx(toJsonBody(params))
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<LoginEntity>>() {
                @Override
                public void onSuccess(BaseResponse<LoginEntity> model) {
                    if (mainView != null) {
                        mainView.showLoginResult(model.getData());
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    if (mainView != null) {
						mainView.onError2(error);
                    }
                }
            });
    }


    @Override
    public void loginByFacebook(HashMap<String, Object> params) {
        // Same request-and-route shape as loginByWx, differing only in the ScannerApi endpoint
        // called.
        RetrofitServiceManager.getInstance().creat(ScannerApi.class)
            .loginFacebook(toJsonBody(params))
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<LoginEntity>>() {
                @Override
                public void onSuccess(BaseResponse<LoginEntity> model) {
                    if (mainView != null) {
                        mainView.showLoginResult(model.getData());
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    if (mainView != null) {
						mainView.onError2(error);
                    }
                }
            });
    }

    @Override
    public void loginByQq(HashMap<String, Object> params) {
        // Builds its body inline instead of using toJsonBody. The only difference is the explicit
        // charset=utf-8 in the media type, which matches the UTF-8 OkHttp would pick anyway.
        Gson gson = new Gson();
        String content = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        RetrofitServiceManager.getInstance().creat(ScannerApi.class)
            .loginQq(body)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<LoginEntity>>() {
                @Override
                public void onSuccess(BaseResponse<LoginEntity> model) {
                    if (mainView != null) {
                        mainView.showLoginResult(model.getData());
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    if (mainView != null) {
						mainView.onError2(error);
                    }
                }
            });
    }

    @Override
    public void loginByGoogle(HashMap<String, Object> params) {
        // Same shape as the other login methods, sent to ScannerApi.loginGoogle.
        RetrofitServiceManager.getInstance().creat(ScannerApi.class)
            .loginGoogle(toJsonBody(params))
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<LoginEntity>>() {
                @Override
                public void onSuccess(BaseResponse<LoginEntity> model) {
                    if (mainView != null) {
                        mainView.showLoginResult(model.getData());
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    if (mainView != null) {
						mainView.onError2(error);
                    }
                }
            });
    }


    @Override
    public void loginByWxInfo(HashMap<String, Object> params) {
        // The body is built the same way as in loginByQq, with an explicit UTF-8 charset.
        Gson gson = new Gson();
        String content = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        RetrofitServiceManager.getInstance().creat(ScannerApi.class)
            .loginWXInfo(body)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<LoginEntity>>() {
                @Override
                public void onSuccess(BaseResponse<LoginEntity> model) {
                    // The LoginEntity goes to mainView.showLoginResult just as the other login
                    // paths do. The string built on the next line is not passed anywhere.
                    if (mainView != null) {
                        mainView.showLoginResult(model.getData());
                        String logInfo = "weixin =" + model;
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    if (mainView != null) {
						mainView.onError2(error);
                    }
                }
            });
    }


    @Override
    public void restoreRcb(HashMap<String, Object> params) {
        // Returns without a request or any view callback when the user is not logged in according
        // to UserModeConfig. A screen waiting for showRestoreResult or an error then receives
        // neither.
        if (!UserModeConfig.getInstance().isLogin()) {
            return;
        }
        Gson gson = new Gson();
        String content = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        // The JSON body is the caller's params as-is. What identifies the items to restore is set
        // entirely by the caller.
        RetrofitServiceManager.getInstance().creat(ScannerApi.class)
            .beCoverAssists(body)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                @Override
                public void onSuccess(BaseResponse<Void> model) {
                    // Success carries no data (BaseResponse<Void>), so appView only learns that
                    // the restore finished.
                    if (appView != null) {
                        appView.showRestoreResult();
                    }
                }

                // Errors here go to configView and appView, while success goes to appView only.
                @Override
                public void onError(ErrorMessage error) {
                    if (configView != null) {
                        configView.onError2(error);

                    }
                    if (appView != null) {
                        appView.onError2(error);
                    }
                }
            });
    }

    @Override
    public void deleteRcb(HashMap<String, Object> params) {
        // Same logged-in guard as restoreRcb: when it fails, nothing is sent and no view is
        // notified.
        if (!UserModeConfig.getInstance().isLogin()) {
            return;
        }
        Gson gson = new Gson();
        String content = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        RetrofitServiceManager.getInstance().creat(ScannerApi.class)
            .delAssists(body)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                @Override
                public void onSuccess(BaseResponse<Void> model) {
                    // The delete result is only reported to appView, both on success and on error.
                    if (appView != null) {
                        appView.onDeleteSuccess();
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    if (appView != null) {
						appView.onError2(error);
                    }
                }
            });
    }

    @Override
    public void bindQq(HashMap<String, Object> params) {
        // Binding takes whatever fields the caller placed in params. The presenter adds nothing.
        RetrofitServiceManager.getInstance().creat(ScannerApi.class)
            .bindQQ(toJsonBody(params))
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                @Override
                public void onSuccess(BaseResponse<Void> model) {
                    // Success drives three different views with different calls: showLogout on
                    // loginView and mainView, hideLoading on accountView. Only the one bound on
                    // this instance reacts.
                    if (loginView != null) {
                        loginView.showLogout();
                    }
                    if (accountView != null) {
                        accountView.hideLoading();
                    }
                    if (mainView != null) {
                        mainView.showLogout();
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    // Failure is only reported to loginView. On accountView or mainView instances,
                    // an error leaves the screen with no error callback.
                    if (loginView != null) {
						loginView.onError2(error);
                    }
                }
            });
    }


    @Override
    public void bindWx(HashMap<String, Object> params) {
        RetrofitServiceManager.getInstance().creat(ScannerApi.class)
            .bindWX(toJsonBody(params))
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                @Override
                public void onSuccess(BaseResponse<Void> model) {
                    // Success here only calls hideLoading on whichever of the three views is
                    // bound. No user data is returned (BaseResponse<Void>).
                    if (loginView != null) {
                        loginView.hideLoading();
                    }
                    if (accountView != null) {
                        accountView.hideLoading();
                    }
                    if (mainView != null) {
                        mainView.hideLoading();
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    // Unlike bindQq, errors fan out to the same three views that handle success.
                    if (loginView != null) {
						loginView.onError2(error);
                    }
                    if (accountView != null) {
						accountView.onError2(error);
                    }
                    if (mainView != null) {
                        mainView.onError2(error);
                    }
                }
            });
    }


    @Override
    public void getVerifyCode(String phone) {
        // The phone goes as a plain argument to ScannerApi.verifyCode, not as a JSON body as in
        // getVerifyCodeByBindMobile.
        RetrofitServiceManager.getInstance().creat(ScannerApi.class)
            .verifyCode(phone)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<String>>() {
                @Override
                public void onSuccess(BaseResponse<String> model) {
                    // Success only shows the shared send-success toast. No view callback is made,
                    // so the bound screen is not told the code was sent.
                    ToastHelper.showDefaultToast(App.getInstance().getString(R.string.common_send_success));
                }

                @Override
                public void onError(ErrorMessage error) {
                    // Only mainView is told of a failure.
                    if (mainView != null) {
                        mainView.onError2(error);
                    }
                }
            });
    }

    @Override
    public void bindMobile(HashMap<String, Object> params) {
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .bindMobile(toJsonBody(params))
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                @Override
                public void onSuccess(BaseResponse<Void> model) {
                    // On success the bound screen's showLoading is called. This holds for
                    // loginView, accountView and memberView alike, and the response carries no
                    // data.
                    if (loginView != null) {
                        loginView.showLoading();
                    }
                    if (accountView != null) {
                        accountView.showLoading();
                    }
                    if (memberView != null) {
                        memberView.showLoading();
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    // Errors go to loginView and memberView. An instance bound to accountView gets
                    // the success callback but no error callback.
                    if (loginView != null) {
						loginView.onError2(error);
                    }
                    if (memberView != null) {
						memberView.onError2(error);
                    }
                }
            });


    }


    @Override
    public void unbindAccount(HashMap<String, Object> params) {
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .unbindAccountInfo(toJsonBody(params))
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                @Override
                public void onSuccess(BaseResponse<Void> model) {
                    // On success, memberView is sent to showMemberExpired and loginView to
                    // showLoginExpired. These are the only two views this call informs.
                    if (memberView != null) {
                        memberView.showMemberExpired();
                    }
                    if (loginView != null) {
                        loginView.showLoginExpired();
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    if (memberView != null) {
						memberView.onError2(error);

                    }
                    if (loginView != null) {
						loginView.onError2(error);
                    }
                }
            });
    }


    @Override
    public void loginByUserToken() {
        // The call takes no parameters. toTextBody("") gives an empty request body, and the server
        // works from what the HTTP layer sends with the request.
        RetrofitServiceManager.getInstance().creat(ScannerApi.class)
            .loginToken(toTextBody(""))
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<LoginEntity>>() {
                @Override
                public void onSuccess(BaseResponse<LoginEntity> model) {
                    // configView and loginView both get showLogin with the same LoginEntity. Only
                    // one can be bound on a given instance, so at most one receives it.
                    if (configView != null) {
                        configView.showLogin(model.getData());
                    }
                    if (loginView != null) {
                        loginView.showLogin(model.getData());
                    }
                    // 只有在没有其他界面接收时才通知 adView
                    if (adView != null && configView == null && loginView == null) {
                        adView.showLogin(model.getData());
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    // adView is not offered the error, so on an adView-bound instance a failed
                    // token login is silent.
                    if (configView != null) {
						configView.onError2(error);
                    }
                    if (loginView != null) {
						loginView.onError2(error);
                    }
                }
            });
    }

    @Override
    public void updateUserInfo(HashMap<String, Object> params) {


        // Built inline with an explicit UTF-8 charset, as in loginByQq. The caller's params decide
        // which user fields are changed.
        String content = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .updateUserInfo(body)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<UserEntity>>() {
                @Override
                public void onSuccess(BaseResponse<UserEntity> model) {
                    // The updated UserEntity is offered to four views through showUser. Whichever
                    // one this instance holds refreshes from the server's copy, not from the
                    // params that were sent.
                    if (loginView != null) {
                        loginView.showUser(model.getData());
                    }
                    if (accountView != null) {
                        accountView.showUser(model.getData());
                    }
                    if (mainView != null) {
                        mainView.showUser(model.getData());
                    }
                    if (syncView != null) {
                        syncView.showUser(model.getData());
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    if (loginView != null) {
						loginView.onError2(error);
                    }
                    if (accountView != null) {
						accountView.onError2(error);
                    }
                    if (mainView != null) {
                        mainView.onError2(error);
                    }
                    if (syncView != null) {
                        syncView.onError2(error);
                    }
                }
            });

    }


    @Override
    public void checkAccountStatus(HashMap<String, Object> params) {
        // The params are both sent to the server as JSON and kept by the callback, which reads
        // checkType and content from the same map later.
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .checkAccountStatus(toJsonBody(params))
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<AccountStatusEntity>>() {
                @Override
                public void onSuccess(BaseResponse<AccountStatusEntity> model) {
                    // When the caller put a checkType in params, that value and content are copied
                    // onto the returned entity so mainView receives them alongside the server's
                    // data. checkType must be an Integer and content a String or null, otherwise
                    // the casts throw ClassCastException. For example, params
                    // {"checkType":2,"content":"abc"} yield an entity with checkType 2 and content
                    // "abc".
                    if (params.get("checkType") != null) {
                        model.getData().setCheckType((Integer) params.get("checkType"));
                        model.getData().setContent((String) params.get("content"));
                    }
                    if (mainView != null) {
                        mainView.showAccountStatus(model.getData());
                    }

                }

                @Override
                public void onError(ErrorMessage error) {
                    if (mainView != null) {
						mainView.onError2(error);
                    }
                }
            });
    }

    @Override
    public void loginV2(HashMap<String, Object> params) {
        // Another login path that ends in mainView.showLoginResult. The caller supplies every
        // field in params.
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .loginV2(toJsonBody(params))
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<LoginEntity>>() {
                @Override
                public void onSuccess(BaseResponse<LoginEntity> model) {
                    if (mainView != null) {
                        mainView.showLoginResult(model.getData());
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    if (mainView != null) {
						mainView.onError2(error);
                    }
                }
            });
    }

    @Override
    public void getAppConfig() {
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .getConfig()
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<UserModeConfig>>() {
                @Override
                public void onSuccess(BaseResponse<UserModeConfig> model) {
                    // The fetched config goes to the shared UserModeConfig instance first. That
                    // same instance is read by the isLogin, isShowAd, isVipUser,
                    // getIsShowlaunchscreen and isShowMemberLogin checks in this class, so those
                    // gates depend on this call having succeeded.
                    UserModeConfig.getInstance().setUserModeConfig(model.getData());
                    AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                    // The new-VIP-IAP flag is cleared on every successful config fetch, regardless
                    // of what the config contains.
                    if (analyticsHelper.isNewVipIapType()) {
                        analyticsHelper.setNewVipIapType(false);
                    }
                    // The same config is also stored as JSON under the scanner_config key, using a
                    // fresh Gson with default settings.
                    SharedPreferencesHelper.put("scanner_config", new Gson().toJson(model.getData()));
                    // Chains a second request. The function config fetch starts only after the app
                    // config has arrived and been stored, and its result is saved to preferences
                    // without notifying any view.
                    UserPresenter.this.getFunctionConfig();
                    // Views are told after the singleton and preferences are updated, so code they
                    // run from showModeConfig reads the new values.
                    if (configView != null) {
                        configView.showModeConfig(model.getData());
                    }
                    if (infoView != null) {
                        infoView.showModeConfig(model.getData());
                    }
                    if (mainView != null) {
                        mainView.showModeConfig(model.getData());
                    }
                    if (syncView != null) {
                        syncView.showModeConfig(model.getData());
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    // A failed fetch leaves UserModeConfig, preferences and the analytics flag
                    // unchanged. Only the bound view hears of it.
                    if (configView != null) {
						configView.onError2(error);
                    }
                    if (infoView != null) {
						infoView.onError2(error);
                    }
                    if (mainView != null) {
                        mainView.onError2(error);
                    }
                    if (syncView != null) {
                        syncView.onError2(error);
                    }
                }
            });
    }


    @Override
    public void recordFunctionUse(int type, int freeTime) {
        // The freeTime argument is sent under the key validTime. For example, recordFunctionUse(3,
        // 60) sends {"type":3,"validTime":60}, with key order set by the HashMap.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("validTime", freeTime);
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .reportUserCoupon(toJsonBody(params))
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                @Override
                public void onSuccess(BaseResponse<Void> model) {
                    // Only syncView reacts, through showAccountEmpty. Success carries no data.
                    if (syncView != null) {
                        syncView.showAccountEmpty();
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    if (syncView != null) {
						syncView.onError2(error);
                    }

                }
            });

    }



    @Override
    public void getBaseInfo() {
        // Logged-out users get no request and no callback at all.
        if (!UserModeConfig.getInstance().isLogin()) {
            return;
        }
        RetrofitServiceManager.getInstance().creat(ScannerApi.class)
            .getBaseInfo()
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<BaseInfoEntity>>() {
                @Override
                public void onSuccess(BaseResponse<BaseInfoEntity> model) {
                    if (infoView != null) {
                        infoView.showBaseInfo(model.getData());
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    // Errors use an if/else: infoView gets the error if bound, otherwise adView
                    // does. Success goes only to infoView, so an adView-bound instance sees
                    // failures but never data.
                    if (infoView != null) {
                        infoView.onError2(error);
                    } else if (adView != null) {
                        adView.onError2(error);
                    }
                }
            });
    }




    @Override
    public void listRcb(int param) {
        // Same logged-in guard as the other recycle-bin calls. The int argument is passed as-is to
        // getRecyclerBinSyn.
        if (!UserModeConfig.getInstance().isLogin()) {
            return;
        }
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .getRecyclerBinSyn(param)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<SynEntity>>() {
                @Override
                public void onSuccess(BaseResponse<SynEntity> model) {
                    if (appView != null) {
                        appView.showSyncResult(model.getData());
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    // Failures are offered to configView as well as appView, while the SynEntity
                    // only reaches appView.
                    if (configView != null) {
						configView.onError2(error);
                    }
                    if (appView != null) {
                        appView.onError2(error);
                    }

                }
            });
    }


    @Override
    public void listActivities() {
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .getActivityList()
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<List<ActivityListEntity>>>() {
                @Override
                public void onSuccess(BaseResponse<List<ActivityListEntity>> model) {
                    // Each activity is stamped with one clock reading taken once before the loop,
                    // so every entity in a response shares the same reference time. A null or
                    // empty list, as BeanUtils.isEmpty reports it, skips stamping but is still
                    // passed to syncView.
                    if (!BeanUtils.isEmpty(model.getData())) {
                        long currenttime = System.currentTimeMillis();
                        for (ActivityListEntity entity : model.getData()) {
                            entity.setCurrentTime(currenttime);
                        }
                    }
                    if (syncView != null) {
                        syncView.showActivities(model.getData());
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    if (syncView != null) {
						syncView.onError2(error);
                    }
                }
            });
    }

    @Override
    public void takeInActivity(int id) {
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .takeInActivity(id)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                @Override
                public void onSuccess(BaseResponse<Void> model) {
                    // Joining an activity only triggers hideActivities on syncView. The response
                    // carries no data.
                    if (syncView != null) {
                        syncView.hideActivities();
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    if (syncView != null) {
						syncView.onError2(error);
                    }
                }
            });
    }


    @Override
    public void reportAdClick(int id0) {
        // The int id is sent as its decimal string, for example 42 becomes "42". Both callbacks
        // are empty, so neither a success nor a failure is reported to anyone.
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .onClickReport(String.valueOf(id0))
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse model) {
                }

                @Override
                public void onError(ErrorMessage error) {
                }
            });
    }


    @Override
    public void reportAd(String id) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so neither is
        // reported. Otherwise the id goes out as a raw application/json body through toTextBody,
        // and the outcome is ignored.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .adReport(toTextBody(id))
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<Void>>() {
               @Override
               public void onSuccess(BaseResponse<Void> model) {
               }

               @Override
               public void onError(ErrorMessage error) {
               }
            });
    }

    @Override
    public void notifyServer(String value) {
        // The value is passed to ScannerApi.deviceToken as given. Both outcomes are ignored, so a
        // failed send is not retried here.
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .deviceToken(value)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse model) {
                }

                @Override
                public void onError(ErrorMessage error) {
                }
            });
    }

    @Override
    public void getPrice(HashMap<String, Object> params) {
         // Also reached through getPriceByIap. The MemberEntity goes to syncView or payResultView,
         // whichever is bound.
         RetrofitServiceManager.getInstance()
             .creat(ScannerApi.class)
             .getPrice(toJsonBody(params))
             .compose(RxjavaHelper.observeOnMainThread())
             .subscribe(new RxSubcriber<BaseResponse<MemberEntity>>() {
                 @Override
                 public void onSuccess(BaseResponse<MemberEntity> model) {
                     if (syncView != null) {
                         syncView.showMember(model.getData());
                     }
                     if (payResultView != null) {
                         payResultView.showMember(model.getData());
                     }
                 }

                 @Override
                 public void onError(ErrorMessage error) {
                     if (syncView != null) {
						 syncView.onError2(error);
                     }
                     if (payResultView != null) {
						 payResultView.onError2(error);
                     }
                 }
             });
    }

    @Override
    public void getCoupons(final String scheme) {
        // 华为渠道不请求优惠券
        if (App.getInstance().getChannel().toLowerCase().equals("huawei")) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // priceType is always 1 from this method. Only scheme comes from the caller.
        params.put("priceType", 1);
        params.put("scheme", scheme);
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .getCoupons(toJsonBody(params))
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<CouponsEntity>>() {
                @Override
                public void onSuccess(BaseResponse<CouponsEntity> model) {
                    if (syncView != null) {
                        // The scheme the request was made with is passed back beside the coupon,
                        // so the view can tell which scheme a result belongs to.
                        syncView.showCoupon(model.getData(), scheme);
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    if (syncView != null) {
                        syncView.onError2(error);
                    }
                }
            });
    }

    @Override
    public void queryOrder(String id) {
         // The order id goes as a plain argument. The PayResultEntity is offered to the three
         // payment-related views, and only the bound one receives it.
         RetrofitServiceManager.getInstance()
             .creat(ScannerApi.class)
             .queryOrder(id)
             .compose(RxjavaHelper.observeOnMainThread())
             .subscribe(new RxSubcriber<BaseResponse<PayResultEntity>>() {
                 @Override
                 public void onSuccess(BaseResponse<PayResultEntity> model) {
                     if (syncView != null) {
                         syncView.showPayResult(model.getData());
                     }
                     if (orderView != null) {
                         orderView.showPayResult(model.getData());
                     }
                     if (payResultView != null) {
                         payResultView.showPayResult(model.getData());
                     }
                 }

                 @Override
                 public void onError(ErrorMessage error) {
                     if (syncView != null) {
						 syncView.onError2(error);
                     }
                     if (orderView != null) {
						 orderView.onError2(error);
                     }
                     if (payResultView != null) {
						 payResultView.onError2(error);
                     }
                 }
             });
    }

    @Override
    public void deleteDoc() {
        // Takes no arguments and ignores both outcomes. Callers get no confirmation that anything
        // was deleted.
        RetrofitServiceManager.getInstance().creat(ScannerApi.class)
            .deleteFile()
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                @Override
                public void onSuccess(BaseResponse<Void> model) {

                }

                @Override
                public void onError(ErrorMessage error) {

                }
            });
    }

    @Override
    public void fetchAccountName(HashMap<String, Object> params) {
        // The subscriber is typed on String instead of BaseResponse, so onSuccess receives the
        // response converted to a String and hands it to syncView without unwrapping.
        RetrofitServiceManager.getInstance().creat(ScannerApi.class)
            .googleCallBack(toJsonBody(params))
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<String>() {
                @Override
                public void onSuccess(String model) {
                    if (syncView != null) {
                        syncView.showAccountName(model);
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    if (syncView != null) {
						syncView.onError2(error);
                    }
                }
            });
    }


    @Override
    public void checkAppUpdate() {
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .checkVersion()
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<AppUpdateEntity>>() {
                @Override
                public void onSuccess(BaseResponse<AppUpdateEntity> model) {
                    // Only adView handles update checks, both for the AppUpdateEntity and for
                    // errors.
                    if (adView != null) {
                        adView.showAppUpdate(model.getData());
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    if (adView != null) {
                        adView.onError2(error);

                    }
                }
            });
    }


    @Override
    public void getFunctionConfig() {
        RetrofitServiceManager.getInstance().creat(ScannerApi.class)
            .getFunctionConfig()
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<FunctionConfigEntity>>() {
                @Override
                public void onSuccess(BaseResponse<FunctionConfigEntity> model) {
                    // An empty response, as BeanUtils.isEmpty judges it, leaves the stored value
                    // untouched rather than overwriting it with null JSON.
                    if (BeanUtils.isEmpty(model)) {
                        return;
                    }
                    // Stored under function_config for later reads. No view is notified, and
                    // errors are swallowed, so a failed fetch keeps whatever was stored before.
                    SharedPreferencesHelper.put("function_config", new Gson().toJson(model.getData()));
                }

                @Override
                public void onError(ErrorMessage error) {

                }
            });
    }

    /**
     * 启动页广告受单独开关控制，其他广告位在关闭广告或会员用户时不请求
     */
    @Override
    public void getAdContent(final String tag) {
         String log = "广告：" + tag;
         // tag must be non-null, since equals is called on it. Only the exact launch_screen tag
         // takes the first branch, where the ad and VIP checks below do not apply.
         if (tag.equals("launch_screen")) {
             if (!UserModeConfig.getInstance().getIsShowlaunchscreen()) {
                 return;
             }
         } else {
             // For any other tag, both checks must pass. For example, a banner tag with ads
             // switched on but a VIP user returns here without a request or a callback.
             if (!UserModeConfig.getInstance().isShowAd()) {
                 return;
             }
             if (UserModeConfig.getInstance().isVipUser()) {
                 return;
             }
         }

         RetrofitServiceManager.getInstance().creat(ScannerApi.class)
             .getAdContentById(tag)
             .compose(RxjavaHelper.observeOnMainThread())
             .subscribe(new RxSubcriber<BaseResponse<List<AdContentEntity>>>() {
                 @Override
                 public void onSuccess(BaseResponse<List<AdContentEntity>> model) {
                     String log2 = "广告：" + tag + "====" + GsonUtils.toJson(model);
                     // The ad list goes to configView and adView without the tag, and to infoView
                     // together with the tag, so only an infoView screen can tell which slot a
                     // result is for.
                     if (configView != null) {
                         configView.showAds(model.getData());
                     }
                     if (adView != null) {
                         adView.showAds(model.getData());
                     }
                     if (infoView != null) {
                         infoView.showAds(model.getData(),tag);
                    }
                 }

                 @Override
                 public void onError(ErrorMessage error) {
                     // Errors are offered to configView and adView but not to infoView, so a
                     // failed ad fetch is silent on an infoView-bound instance.
                     if (configView != null) {
						configView.onError2(error);
                     }
                     if (adView != null) {
						adView.onError2(error);
                     }
                 }
             });
    }

    @Override
    public void createOrder(String unitPriceId, String unitPayWay, String couponId) {
        // When UserModeConfig says member login is required, the login screen is opened on the
        // current top activity and no order is created. The caller gets no order or error callback
        // in that case.
        if (UserModeConfig.getInstance().isShowMemberLogin()) {
            LoginActivity.actionStart(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
            return;
        }

        // Starts the analytics page timer for the order flow before the request, so the timing
        // covers the network round trip.
        MobclickAgent.onPageStart("下单");
        HashMap<String, Object> params = new HashMap<>();
        params.put("payPriceId", unitPriceId);
        params.put("payWayId", unitPayWay);
        // couponId is optional. It is added only when non-empty, and the map is passed directly to
        // ScannerApi.createOrder.
        if (StringUtils.isNotEmpty(couponId)) {
            params.put("couponId", couponId);
        }
        RetrofitServiceManager.getInstance().creat(ScannerApi.class)
            .createOrder(params)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse<OrderEntity>>() {
                @Override
                public void onSuccess(BaseResponse<OrderEntity> model) {
                    if (syncView != null) {
                        syncView.showOrder(model.getData());
                        // The matching onPageEnd calls are made only in the success branches for
                        // syncView and orderView. A payResultView success or any error reaches the
                        // view without them.
                        MobclickAgent.onPageEnd("下单");
                    }
                    if (orderView != null) {
                        orderView.showOrder(model.getData());
                        MobclickAgent.onPageEnd("下单");
                    }
                    if (payResultView != null) {
                        payResultView.showOrder(model.getData());
                    }
                }

                @Override
                public void onError(ErrorMessage error) {
                    if (syncView != null) {
						syncView.onError2(error);
                    }
                    if (orderView != null) {
						orderView.onError2(error);
                    }
                    if (payResultView != null) {
						payResultView.onError2(error);
                    }
                }
            });
    }

    @Override
    public void getVipDescList() {
         // Takes no parameters. The description list goes only to syncView, as does any error.
         RetrofitServiceManager.getInstance().creat(ScannerApi.class)
             .getVipDescList()
             .compose(RxjavaHelper.observeOnMainThread())
             .subscribe(new RxSubcriber<BaseResponse<List<DescListEntity>>>() {
                 @Override
                 public void onSuccess(BaseResponse<List<DescListEntity>> model) {
                     if (syncView != null) {
                         syncView.showDescList(model.getData());
                     }
                 }

                 @Override
                 public void onError(ErrorMessage error) {
                     if (syncView != null) {
						 syncView.onError2(error);
                     }
                 }
             });
    }



    @Override
    public void listFeedback() {
         // The feedback list reaches syncView on success. Errors are swallowed, so a failed load
         // leaves the screen unchanged.
         RetrofitServiceManager.getInstance().creat(ScannerApi.class)
             .getFeedback()
             .compose(RxjavaHelper.observeOnMainThread())
             .subscribe(new RxSubcriber<BaseResponse<List<MemberFeedbackEntity>>>() {
                 @Override
                 public void onSuccess(BaseResponse<List<MemberFeedbackEntity>> model) {
                     if (syncView != null) {
                         syncView.showFeedbackList(model.getData());
                     }
                 }

                 @Override
                 public void onError(ErrorMessage error) {

                 }
             });
    }
}
