/*
 * Runs the account and payment paths against the local backend. The first test captures the issued
 * SMS code from the backend's log and drives the login screen. It then checks the me tab and the
 * member centre, and reads the paywall prices. Finally it talks to UserPresenter through two plain
 * view objects to create an order, query it unpaid and then paid. Both views queue whatever the
 * presenter calls back with, and await keeps idling the main looper until a value is non-null. The
 * second test logs in by token and exercises the profile rows' dialogs. Both tests share the
 * backend started once for the class.
 */
package cn.cyroro.scanner;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.library.utils.SharedPreferencesHelper;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.data.dao.UserStore;
import app.dialog.ActionSheetDialog;
import app.user.contract.UserContracts;
import app.user.contract.UserPresenter;
import backend.ScannerBackend;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.BaseInfoEntity;
import cn.cyroro.scanner.entity.LoginEntity;
import cn.cyroro.scanner.entity.MemberEntity;
import cn.cyroro.scanner.entity.OrderEntity;
import cn.cyroro.scanner.entity.PayResultEntity;
import cn.cyroro.scanner.entity.UserEntity;
import cn.cyroro.scanner.ui.center.InformationActivity;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.ui.home.MainActivity;
import cn.cyroro.scanner.ui.home.fragment.CenterHomeFragment;
import cn.cyroro.scanner.ui.login.LoginActivity;
import cn.cyroro.scanner.ui.splash.SplashVipActivity;
import cn.cyroro.scanner.ui.vip.MemberActivity;
import cn.cyroro.scanner.utils.AppExtKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Phone login on the login screen with the code the backend stand-in issued (a wrong code first),
 * the user on the me tab, the guide's paywall with the plans' prices, then a plan bought: unpaid it leaves the user non-VIP, and once the test
 * marks the order paid the refreshed config makes the user VIP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LoginAndVipTest {

    /**
     * Started once for the class; both tests hit the same server, and the server keeps its state
     * between them.
     */
    @BeforeClass
    public static void startBackend() {
        System.setProperty("scanner.backend", ScannerBackend.start(0));
    }

    /**
     * Gives up after 20 s. Each round idles the main looper and then returns the first non-null
     * value. Callers pass Boolean.TRUE for a met condition and null for a condition not met yet.
     */
    private static <T> T await(String what, Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T t = value.get();
            if (t != null) {
                return t;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** A paying screen: what the presenter answers to getPrice, createOrder and queryOrder. */
    static class PayScreen implements UserContracts.PayOrderView {
        /**
         * Filled in when a UserPresenter is constructed with this screen; the test calls through
         * it straight after construction.
         */
        UserContracts.UserPresenterView presenter;
        /**
         * Synchronized because callbacks may add results from a thread other than the polling one.
         */
        final List<Object> results = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void setPresenter(UserContracts.UserPresenterView presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError2(ErrorMessage errorMessage) {
            results.add(errorMessage);
        }

        @Override
        public void showPayResult(PayResultEntity entity) {
            results.add(entity);
        }

        @Override
        public void showMember(MemberEntity entity) {
            results.add(entity);
        }

        @Override
        public void showOrder(OrderEntity entity) {
            results.add(entity);
        }

        <T> T next(Class<T> type) throws InterruptedException {
            // Removes the oldest result while holding the list's lock, so the check and the
            // removal are atomic against callbacks. A result of the wrong type fails immediately
            // instead of being skipped.
            return type.cast(await(type.getSimpleName(), () -> {
                synchronized (results) {
                    if (results.isEmpty()) {
                        return null;
                    }
                    Object first = results.remove(0);
                    assertTrue("expected " + type.getSimpleName() + " but got " + first, type.isInstance(first));
                    return first;
                }
            }));
        }
    }

    /** Receives the refreshed config. */
    static class ConfigScreen implements UserContracts.ConfigView {
        UserContracts.UserPresenterView presenter;
        /**
         * volatile, so a value written from a callback thread is seen by the polling loop.
         */
        volatile UserModeConfig config;

        @Override
        public void setPresenter(UserContracts.UserPresenterView presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError2(ErrorMessage errorMessage) {
        }

        @Override
        public void showModeConfig(UserModeConfig data) {
            config = data;
        }

        @Override
        public void showModeEdit(UserModeConfig data) {
        }

        @Override
        public void showAds(List<AdContentEntity> data) {
        }

        @Override
        public void showBaseInfo(BaseInfoEntity info) {
        }

        @Override
        public void showLogin(LoginEntity login) {
        }

        UserModeConfig refresh() throws InterruptedException {
            // Cleared first so that a config left over from an earlier call is never returned as
            // the refreshed one.
            config = null;
            presenter.getAppConfig();
            return await("the config", () -> config);
        }
    }

    @Test
    public void phoneLoginThenPlanPaidOnlyWhenMarked() throws Exception {
        String phone = "13800138000";
        List<String> codes = Collections.synchronizedList(new ArrayList<>());
        // Captures the six digits that the backend logs for this phone number when it issues a
        // code.
        Pattern issued = Pattern.compile("verify code for " + phone + ": (\\d{6})");
        Logger.getLogger("ScannerBackend").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                Matcher m = issued.matcher(record.getMessage());
                if (m.find()) {
                    codes.add(m.group(1));
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        CheckBox agreement = login.findViewById(R.id.cb_select);
        // Clicked only when unchecked, because a click toggles the box and could otherwise clear
        // the agreement.
        if (!agreement.isChecked()) {
            agreement.performClick();
        }
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        login.findViewById(R.id.tv_get_code).performClick();
        String code = await("the issued code", () -> codes.isEmpty() ? null : codes.get(0));

        EditText codeEdit = login.findViewById(R.id.edt_phone_code);
        // Picks a code sure to differ from the issued one: 111111 if the issued code is 000000,
        // otherwise 000000.
        codeEdit.setText("000000".equals(code) ? "111111" : "000000");
        login.findViewById(R.id.tv_login).performClick();
        await("the wrong-code error", () -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())) ? Boolean.TRUE : null);
        // A wrong code must leave the login screen open.
        assertFalse(login.isFinishing());

        codeEdit.setText(code);
        login.findViewById(R.id.tv_login).performClick();
        await("the login screen to close", () -> login.isFinishing() ? Boolean.TRUE : null);
        // the screen closes on whichever of the user and the config answers first
        await("the logged-in config", () -> UserModeConfig.getInstance().isLogin() ? Boolean.TRUE : null);
        // The user stored under 1000L must exist after login and must no longer be a guest.
        UserEntity user = new UserStore<UserEntity>().query(1000L);
        assertNotNull(user);
        assertFalse(user.getIsGuest());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_center).performClick();
        // Searches the attached fragments for the visible CenterHomeFragment; before the tab
        // switch completes there is none, so the poll keeps going.
        CenterHomeFragment me = await("the me tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof CenterHomeFragment && f.isVisible()) {
                    return (CenterHomeFragment) f;
                }
            }
            return null;
        });
        TextView name = me.getView().findViewById(R.id.tv_username);
        await("the user's name on the me tab",
                () -> String.valueOf(name.getText()).contains(user.getNickName()) ? Boolean.TRUE : null);
        // the name sits in the row that opens the profile, and the settings list has room
        View info = me.getView().findViewById(R.id.layout_info);
        assertEquals(info, name.getParent());
        View settings = me.getView().findViewById(R.id.rl_list);
        // Both views need a measured height, which proves the name row and the settings list both
        // get space.
        await("the me tab laid out", () -> info.getHeight() > 0 && settings.getHeight() > 0 ? Boolean.TRUE : null);

        // the member centre shows its plans
        Application app = ApplicationProvider.getApplicationContext();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // Any earlier recorded starts have already been drained, so the start awaited next is the
        // one this click makes.
        me.getView().findViewById(R.id.btn_vip_state).performClick();
        // getNextStartedActivity returns null until something starts, so it serves directly as an
        // await value.
        Intent centre = await("the member centre", () -> shadowOf(app).getNextStartedActivity());
        assertEquals(MemberActivity.class.getName(), centre.getComponent().getClassName());
        RecyclerView plansList = Robolectric.buildActivity(MemberActivity.class, centre).setup().get().findViewById(R.id.mVipStoreList);
        // Requires a non-empty adapter and a laid-out list, so the plans are actually visible and
        // not just loaded.
        await("the plans shown", () -> plansList.getAdapter().getItemCount() > 0 && plansList.getHeight() > 0 ? Boolean.TRUE : null);

        // the guide's paywall: the plans priced in fen, shown per month, with the crossed-out price (intro) and the tag (remark)
        SplashVipActivity paywall = Robolectric.buildActivity(SplashVipActivity.class).setup().get();
        RecyclerView planList = paywall.findViewById(R.id.mVipStoreList);
        View month = await("the paywall's plans", () -> planList.getChildCount() > 0 ? planList.getChildAt(0) : null);
        assertEquals("¥18/月", ((TextView) month.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("原价¥25", ((TextView) month.findViewById(R.id.tv_original_price)).getText().toString());
        // The saving is the original price minus the monthly price: 25 − 18 = 7.
        assertEquals("省¥7", ((TextView) month.findViewById(R.id.tv_sale)).getText().toString());

        // Each view gets its own presenter; the constructor hands it to the view through
        // setPresenter.
        ConfigScreen configScreen = new ConfigScreen();
        new UserPresenter(configScreen);
        PayScreen pay = new PayScreen();
        new UserPresenter(pay);
        HashMap<String, Object> priceQuery = new HashMap<>();
        priceQuery.put("priceType", 1);
        pay.presenter.getPrice(priceQuery);
        MemberEntity plans = pay.next(MemberEntity.class);
        assertFalse(plans.getPayPrices().isEmpty());
        // Orders the first plan with the first payment way, passing null as the third argument.
        pay.presenter.createOrder(plans.getPayPrices().get(0).getId(), plans.getPayWays().get(0).getId(), null);
        OrderEntity<?> order = pay.next(OrderEntity.class);
        assertNotNull(order.getOrderNo());

        pay.presenter.queryOrder(order.getOrderNo());
        // An order not yet paid reports status 0, and neither the refreshed config nor
        // checkVip(false) may show VIP.
        assertEquals(0, pay.next(PayResultEntity.class).getOrderStatus());
        assertFalse(configScreen.refresh().isVipUser());
        assertFalse(AppExtKt.checkVip(false));

        // Marks the order paid on the server side; it returns true only for an order the server
        // knows.
        assertTrue(ScannerBackend.markOrderPaid(order.getOrderNo()));
        pay.presenter.queryOrder(order.getOrderNo());
        assertEquals(1, pay.next(PayResultEntity.class).getOrderStatus());
        assertTrue(configScreen.refresh().isVipUser());
        // The refresh also updates the UserModeConfig singleton, which checkVip reads.
        assertTrue(UserModeConfig.getInstance().isVipUser());
        assertTrue(AppExtKt.checkVip(false));
    }

    @Test
    public void profileRowsOpenTheirDialogsAndTheNewNameShows() throws Exception {
        // Logs in by token itself and stores the session, so this test does not rely on the login
        // done in the other test.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("scanner.backend") + "api/user/loginByUserToken").openConnection();
        try (InputStream in = c.getInputStream()) {
            SharedPreferencesHelper.put("scanner_cookie", JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data").get("sessionid").getAsString());
        }
        InformationActivity profile = Robolectric.buildActivity(InformationActivity.class).setup().get();
        TextView nickname = profile.findViewById(R.id.tv_nickName);
        // The profile loads asynchronously; a non-empty nickname shows the user has arrived.
        await("the user's profile", () -> nickname.getText().length() > 0 ? Boolean.TRUE : null);

        profile.findViewById(R.id.layout_avatar).performClick();
        // The avatar row opens an action sheet, which is closed again before the next row is
        // tried.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ActionSheetDialog);
        ShadowDialog.getLatestDialog().dismiss();
        profile.findViewById(R.id.layout_sign).performClick();
        // The signature row opens an edit dialog titled with the user_signature string.
        assertEquals(profile.getString(R.string.user_signature),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        profile.findViewById(R.id.layout_nickname).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_content)).setText("Reader");
        // Confirming sends the new name; the field must then show exactly Reader after the round
        // trip.
        dialog.findViewById(R.id.tv_confirm).performClick();
        await("the new nickname", () -> "Reader".contentEquals(nickname.getText()) ? Boolean.TRUE : null);
    }
}
