/*
 * Checks the presenter round trip the splash screen depends on, with no UI: a plain ConfigView is
 * given to UserPresenter, and its calls go to the local backend. The results come back through the
 * view's callbacks, which queue them in order. next then idles the main looper and takes the
 * oldest entry, failing if its type is not the one expected. The single test asks for the config
 * as a guest, logs in by token, and asks again to see the login reflected. It ends with a request
 * the server rejects, to show that an error answer reaches onError2.
 */
package cn.cyroro.scanner;

import android.os.Looper;

import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.BaseInfoEntity;
import cn.cyroro.scanner.entity.LoginEntity;
import cn.cyroro.scanner.http.ErrorMessage;

import com.android.library.utils.SharedPreferencesHelper;

import app.user.contract.UserContracts;
import app.user.contract.UserPresenter;
import backend.ScannerBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash chain against the backend stand-in: ConfigView → UserPresenter → ScannerApi → server
 * and back to the view's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkChainTest {

    @BeforeClass
    public static void startBackend() {
        // The base URL is published before any presenter is created, and every test in the class
        // shares it.
        System.setProperty("scanner.backend", ScannerBackend.start(0));
    }

    /** A splash-like screen: stores the session on login, as SplashActivity does. */
    static class Screen implements UserContracts.ConfigView {
        /**
         * Set by the UserPresenter constructor, which the test checks straight after construction.
         */
        UserContracts.UserPresenterView presenter;
        /**
         * Holds callbacks in arrival order; it is synchronized because they may come from another
         * thread.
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
        public void showModeConfig(UserModeConfig data) {
            results.add(data);
        }

        @Override
        public void showModeEdit(UserModeConfig data) {
        }

        @Override
        public void showAds(List<AdContentEntity> data) {
            results.add(data);
        }

        @Override
        public void showBaseInfo(BaseInfoEntity info) {
        }

        @Override
        public void showLogin(LoginEntity login) {
            // Saving the session here is what makes the second config request count as logged in.
            SharedPreferencesHelper.put("scanner_cookie", login.getSessionid());
            results.add(login);
        }

        <T> T next(Class<T> type) throws InterruptedException {
            // Gives up after 20 s. Each round idles the main looper and then takes the oldest
            // result while holding the list's lock. A result of the wrong type fails at once
            // rather than being skipped.
            long end = System.currentTimeMillis() + 20000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                synchronized (results) {
                    if (!results.isEmpty()) {
                        Object first = results.remove(0);
                        assertTrue("expected " + type.getSimpleName() + " but got " + first, type.isInstance(first));
                        return type.cast(first);
                    }
                }
                Thread.sleep(20);
            }
            throw new AssertionError("no " + type.getSimpleName() + " reached the screen");
        }
    }

    @Test
    public void configGuestLoginConfigAndError() throws Exception {
        Screen screen = new Screen();
        new UserPresenter(screen);
        assertNotNull(screen.presenter);

        screen.presenter.getAppConfig();
        // Before login the config reports a guest who is not VIP, with both the VIP and ad
        // switches on.
        UserModeConfig config = screen.next(UserModeConfig.class);
        assertFalse(config.isLogin());
        assertFalse(config.isVipUser());
        assertTrue(config.isShowVip());
        assertTrue(config.isShowAd());

        screen.presenter.loginByUserToken();
        LoginEntity login = screen.next(LoginEntity.class);
        assertFalse(login.getSessionid().isEmpty());

        screen.presenter.getAppConfig();
        // Same request after the token login: the config now shows the user logged in, but still
        // not VIP.
        config = screen.next(UserModeConfig.class);
        assertTrue(config.isLogin());
        assertFalse(config.isVipUser());

        // restoring a document the server never had: the server's error answer reaches onError2
        HashMap<String, Object> params = new HashMap<>();
        // The document id is sent as a long array under docIds.
        params.put("docIds", new long[]{424242L});
        screen.presenter.restoreRcb(params);
        ErrorMessage error = screen.next(ErrorMessage.class);
        // The code from the server's error answer is passed through unchanged, together with a
        // non-empty message.
        assertEquals(10009, error.getCode());
        assertFalse(error.getMessage().isEmpty());
    }
}
