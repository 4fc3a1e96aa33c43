/*
 * Declares the user-account side of the MVP layer: UserPresenterView lists the requests a screen
 * can start, and each nested view contract lists the callbacks it receives. Every view contract
 * extends Callback2<UserPresenterView>, so it is given the presenter through setPresenter and
 * receives failures through onError2. All request methods return void, so a screen sees outcomes
 * only when the implementation calls one of its view methods; nothing here fixes which view method
 * answers which request.
 */
package app.user.contract;

import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.entity.AccountStatusEntity;
import cn.cyroro.scanner.entity.ActivityListEntity;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.AppUpdateEntity;
import cn.cyroro.scanner.entity.BaseInfoEntity;
import cn.cyroro.scanner.entity.CouponsEntity;
import cn.cyroro.scanner.entity.DescListEntity;
import cn.cyroro.scanner.entity.LoginEntity;
import cn.cyroro.scanner.entity.MemberEntity;
import cn.cyroro.scanner.entity.MemberFeedbackEntity;
import cn.cyroro.scanner.entity.OrderEntity;
import cn.cyroro.scanner.entity.PayResultEntity;
import cn.cyroro.scanner.entity.SynEntity;
import cn.cyroro.scanner.entity.UserEntity;

import app.base.mvp.Callback2;
import app.base.mvp.Startable;

import java.util.HashMap;
import java.util.List;

/**
 * 视图回调
 * View回调
 *
 *
 */
public interface UserContracts {

    /**
     * The requests a user screen can make; results come back through the screen's view contract.
     */
    interface UserPresenterView extends Startable {
        void updateAvatar(String imgPath);

        void getPriceByIap(int isIap);

        void logout(String isCloseAccount);

        void submitFeedback(String contacts, String contentId, String data, int type);

        void loginByMobile(String phone, String code);

        void getVerifyCodeByBindMobile(String phone);

        /**
         * Many requests take a HashMap<String, Object>; its key names and value types are an
         * agreement between caller and implementation that the compiler does not check, so a key
         * renamed on one side must be changed on the other too.
         */
        void loginByWx(HashMap<String, Object> params);

        void loginByFacebook(HashMap<String, Object> params);

        void loginByQq(HashMap<String, Object> params);

        void loginByGoogle(HashMap<String, Object> params);

        void loginByWxInfo(HashMap<String, Object> params);

        void restoreRcb(HashMap<String, Object> params);

        void deleteRcb(HashMap<String, Object> params);

        void bindQq(HashMap<String, Object> params);

        void bindWx(HashMap<String, Object> params);

        void getVerifyCode(String phone);

        void bindMobile(HashMap<String, Object> params);

        void unbindAccount(HashMap<String, Object> params);

        void loginByUserToken();

        void updateUserInfo(HashMap<String, Object> params);

        void checkAccountStatus(HashMap<String, Object> params);

        void loginV2(HashMap<String, Object> params);

        void getAppConfig();

        void recordFunctionUse(int type, int freeTime);

        void getBaseInfo();

        void listRcb(int page);

        void listActivities();

        void takeInActivity(int id);

        void reportAdClick(int id);

        void reportAd(String id);

        void notifyServer(String value);

        void getPrice(HashMap<String, Object> params);

        void getCoupons(String scheme);

        void queryOrder(String id);

        void deleteDoc();

        void fetchAccountName(HashMap<String, Object> params);

        void checkAppUpdate();

        void getFunctionConfig();

        void getAdContent(String tag);

        void createOrder(String unitPriceId, String unitPayWay, String couponId);

        void getVipDescList();

        void listFeedback();
    }

    /**
     * showPayResult, showMember and showOrder also appear in AccountView, and showPayResult and
     * showOrder in OrderView, with identical signatures, so one screen class can implement several
     * of these contracts at once.
     */
    interface PayOrderView extends Callback2<UserPresenterView> {
        void showPayResult(PayResultEntity entity);
        void showMember(MemberEntity entity);
        void showOrder(OrderEntity entity);
    }

    interface FeedbackView extends Callback2<UserPresenterView> {

        void onDeleteSuccess();

        void showSyncResult(SynEntity synEntity);

        void showRestoreResult();
    }

    interface UserInfoView extends Callback2<UserPresenterView> {
        void showUser(UserEntity entity);

        /**
         * showLoading and hideLoading come as a pair here and in LoginView and AuthView;
         * MemberView declares showLoading without hideLoading.
         */
        void showLoading();
        void hideLoading();

        void showLogout();
    }

    interface MemberView extends Callback2<UserPresenterView> {


        void showMemberExpired();
        void showMemberPlans();

        void showLoading();

    }

    interface OrderView extends Callback2<UserPresenterView> {
        void showPayResult(PayResultEntity entity);
        void showOrder(OrderEntity entity);

    }

    interface LoginView extends Callback2<UserPresenterView> {

        /**
         * showLogin receives the LoginEntity and showUser the UserEntity as separate calls, so a
         * screen can be handed either one without the other.
         */
        void showLogin(LoginEntity entity);
        void showUser(UserEntity entity);

        void showLoading();
        void hideLoading();

        void showLogout();

        /**
         * Phone errors come as a plain message String, separate from the ErrorMessage that
         * onError2 receives.
         */
        void showPhoneError(String message);

        void showLoginExpired();

    }

    /**
     * Only one callback beyond setPresenter and onError2, taking no arguments.
     */
    interface CountdownView extends Callback2<UserPresenterView> {

        void onCountdownEnd();

    }   

    interface AccountView extends Callback2<UserPresenterView> {

        void showPayResult(PayResultEntity entity);

        void showMember(MemberEntity entity);

        void showUser(UserEntity entity);

        void showModeConfig(UserModeConfig data);

        void showOrder(OrderEntity entity);

        void showAccountEmpty();

        /**
         * The second argument's name, expert_at, is kept as declared; it is a plain String passed
         * next to the coupon.
         */
        void showCoupon(CouponsEntity coupon, String expert_at);

        void showActivities(List<ActivityListEntity> list);

        void hideActivities();

        void showFeedbackList(List<MemberFeedbackEntity> data);

        /**
         * The account name comes back as a bare String; fetchAccountName on UserPresenterView is
         * the request with the matching name.
         */
        void showAccountName(String userName);

        void showDescList(List<DescListEntity> data);
    }

    interface AuthView extends Callback2<UserPresenterView> {

        void showLoginResult(LoginEntity entity);

        void showAccountStatus(AccountStatusEntity accountStatusEntity);

        void showModeConfig(UserModeConfig data);

        void showLoading();
        void hideLoading();

        void showUser(UserEntity entity);

        void showLogout();
    }

    interface ConfigView extends Callback2<UserPresenterView> {

        void showModeConfig(UserModeConfig data);

        void showModeEdit(UserModeConfig data);

        /**
         * ConfigView and UpdateView declare showAds with one argument while ModeView adds a
         * String, so a class implementing both kinds needs two overloads.
         */
        void showAds(List<AdContentEntity> data);

        void showBaseInfo(BaseInfoEntity adContentEntityList);

        void showLogin(LoginEntity loginEntity);
    }

    interface UpdateView extends Callback2<UserPresenterView> {

        void showAppUpdate(AppUpdateEntity appUpdateEntity);

        void showAds(List<AdContentEntity> adContentEntityList);

        void showLogin(LoginEntity loginEntity);
    }

    interface ModeView extends Callback2<UserPresenterView> {

        /**
         * showModeConfig(UserModeConfig) has the same signature in ConfigView, AccountView and
         * AuthView, so one implementation can serve all of them.
         */
        void showModeConfig(UserModeConfig data);

        void showBaseInfo(BaseInfoEntity baseInfoEntity);


        void showAds(List<AdContentEntity> adContentEntityList, String modePage);
    }

}
