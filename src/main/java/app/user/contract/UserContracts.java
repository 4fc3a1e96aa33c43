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
     * View contract for user screens, with many single-purpose hooks; the letter suffixes only
     * keep the method names distinct.
     */
    interface UserPresenterView extends Startable {
        void showStringW(String str);

        void showMapV(HashMap<String, Object> map);

        void showStringO(String text);

        void showIndexB0(int arg0);

        void showHintD(String hint);

        void showEmptyK();

        void showStringZ(String string);

        void showCodeV(int code);

        void showMapQ(HashMap<String, Object> map);

        void showEmptyJ();

        void showStringM(String str);

        void showMapZ(HashMap<String, Object> map);

        void showParamsMap(HashMap<String, Object> map);

        void showTripleX(String arg0, String arg1, String arg2);

        void showEmptyO();

        void showCodeA(int i);

        void showMapA0(HashMap<String, Object> map);

        void showMapK(HashMap<String, Object> map);

        void showMapF(HashMap<String, Object> map);

        void showEmptyB();

        void showIndexI(int i);

        void showStringN(String string);

        void hideLoadingF();

        void showEmptyD0();

        /**
         * current and total are raw counts, not a percentage.
         */
        void showProgressG(int current, int total);

        void showPairX(String name1, String name2);

        /**
         * Three strings and an int are passed together so the view can fill one composite element
         * in a single call.
         */
        void showQuad(String arg0, String arg1, String arg2, int i);

        void showMapP(HashMap<String, Object> map);

        void showNothing();

        void showMessageC(String message);

        void showStringH(String text);

        void showRetryE();

        void showMapW(HashMap<String, Object> map);

        void showMapG(HashMap<String, Object> map);

        void showMapS(HashMap<String, Object> map);

        void showMapL(HashMap<String, Object> map);

        void showEmptyP();

        void showStringH2(String text);

        void showMapE0(HashMap<String, Object> map);

        void showMapE(HashMap<String, Object> map);

        void showMapL2(HashMap<String, Object> map);

        void showMapM(HashMap<String, Object> map);


    }

    /**
     * Callback2 is typed with UserPresenterView, so success delivers that view object, not an
     * order entity.
     */
    interface PayOrderView extends Callback2<UserPresenterView> {
        void showPayResult(PayResultEntity entity);
        void showMember(MemberEntity entity);
        void showOrder(OrderEntity entity);
    }

    interface FeedbackView extends Callback2<UserPresenterView> {

        void hideFeedbackForm();

        void showSyncResult(SynEntity synEntity);

        void showFeedbackForm();
    }

    /**
     * showLoading and hideLoading should be called in pairs so that no indicator is left on
     * screen.
     */
    interface UserInfoView extends Callback2<UserPresenterView> {
        void showUser(UserEntity entity);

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

    /**
     * showLoginExpired is separate from onError2 so that an expired session can be handled apart
     * from ordinary failures.
     */
    interface LoginView extends Callback2<UserPresenterView> {

        void showLogin(LoginEntity entity);
        void showUser(UserEntity entity);

        void showLoading();
        void hideLoading();

        void showLogout();

        void showPhoneError(String message);

        void showLoginExpired();

    }

    interface CountdownView extends Callback2<UserPresenterView> {

        void onCountdownEnd();

    }   

    /**
     * Account screen hooks; showCoupon receives the expiry string next to the coupon, for the view
     * to format.
     */
    interface AccountView extends Callback2<UserPresenterView> {

        void showPayResult(PayResultEntity entity);

        void showMember(MemberEntity entity);

        void showUser(UserEntity entity);

        void showModeConfig(UserModeConfig data);

        void showOrder(OrderEntity entity);

        void showAccountEmpty();

        void showCoupon(CouponsEntity coupon, String expert_at);

        void showActivities(List<ActivityListEntity> list);

        void hideActivities();

        void showFeedbackList(List<MemberFeedbackEntity> data);

        void showAccountName(String userName);

        void showDescList(List<DescListEntity> data);
    }

    /**
     * Combines login, account status and mode config so a single auth flow can update all of them.
     */
    interface AuthView extends Callback2<UserPresenterView> {

        void showLoginResult(LoginEntity entity);

        void showAccountStatus(AccountStatusEntity accountStatusEntity);

        void showModeConfig(UserModeConfig data);

        void showLoading();
        void hideLoading();

        void showUser(UserEntity entity);

        void showLogout();
    }

    /**
     * showModeConfig presents the config and showModeEdit opens it for editing; both take the same
     * type.
     */
    interface ConfigView extends Callback2<UserPresenterView> {

        void showModeConfig(UserModeConfig data);

        void showModeEdit(UserModeConfig data);

        void showAds(List<AdContentEntity> data);

        void showBaseInfo(BaseInfoEntity adContentEntityList);

        void showLogin(LoginEntity loginEntity);
    }

    interface UpdateView extends Callback2<UserPresenterView> {

        void showAppUpdate(AppUpdateEntity appUpdateEntity);

        void showAds(List<AdContentEntity> adContentEntityList);

        void showLogin(LoginEntity loginEntity);
    }

    /**
     * modePage tells the view which page the ads belong to.
     */
    interface ModeView extends Callback2<UserPresenterView> {

        void showModeConfig(UserModeConfig data);

        void showBaseInfo(BaseInfoEntity baseInfoEntity);


        void showAds(List<AdContentEntity> adContentEntityList, String modePage);
    }

}
