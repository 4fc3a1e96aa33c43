/*
 * Drives the app under Robolectric against a backend that is started once for the whole class.
 * Each test first runs launch(), which goes from SplashActivity to SplashAdActivity, and then
 * checks one flow. await and nextStarted poll by running main-looper work until a value appears or
 * 20 seconds pass. follow also destroys the screen it leaves if that screen finished. Backend
 * state carries over between tests, which is why methods run in name order and restore() resets
 * the locale and the version offer after each test.
 */
package cn.cyroro.scanner;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.android.library.utils.SharedPreferencesHelper;
import com.daldero.pushlibrary.ZYActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hms.aaid.HmsInstanceId;
import com.lxj.xpopup.impl.LoadingPopupView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.dialog.AdConfirmDialog;
import app.flashsale.FlashSaleRepository;
import app.dialog.UpdateDialog;
import app.web.bridge.JsBridge;
import backend.ScannerBackend;
import cn.cyroro.scanner.ui.home.MainActivity;
import cn.cyroro.scanner.ui.push.PushActivity;
import cn.cyroro.scanner.ui.splash.SplashActivity;
import cn.cyroro.scanner.ui.splash.SplashAdActivity;
import cn.cyroro.scanner.ui.vip.FlashSaleActivity;
import cn.cyroro.scanner.ui.vip.PaymentWebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ads, push messages and the update check, against the backend stand-in and the ad and push SDK
 * stand-ins: the splash ad for a non-VIP user and none for a VIP user, a rewarded ad before a save,
 * the Me tab's feed ad, the HMS push token sent to the backend, a push message opening the screen it
 * names, and a newer version offered in UpdateDialog, downloaded and handed to the installer.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the splash test makes its user VIP, so it runs last
public class AdsAndPushTest {
    /**
     * The default locale, saved by chinese() before each test and put back by restore().
     */
    private Locale locale;

    @BeforeClass
    public static void startBackend() {
        // The address ScannerBackend.start returns is published as the scanner.backend property.
        // get() and read() put it in front of paths such as "api/app/activity/list".
        System.setProperty("scanner.backend", ScannerBackend.start(0));
    }

    @Before
    public void chinese() {
        // the launch screen asks for its ad on Chinese systems only
        locale = Locale.getDefault();
        // This is set per test because restore() brings back the saved locale after each one.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
    }

    @After
    public void restore() {
        Locale.setDefault(locale);
        // Resets the version offer, so the one that newerVersionShowsUpdateDialog sets does not
        // reach later tests.
        ScannerBackend.setNewerVersion(0, null);
    }

    /**
     * Polls for up to 20 seconds. Each round runs all pending main-looper work and then asks the
     * supplier. The first non-null value is returned, and null means keep waiting. The 20 ms sleep
     * gives background work, such as requests to the backend, time to post its results.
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
        // At the deadline the test fails with the name of what it was waiting for.
        throw new AssertionError("timed out waiting for " + what);
    }

    private static Intent nextStarted(String what) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        // getNextStartedActivity removes the oldest recorded start, so each call consumes one
        // Intent, and starts that were not consumed are still there for later calls.
        return await(what, () -> shadowOf(app).getNextStartedActivity());
    }

    /** The next screen, once it is started; the screen it comes from is destroyed if it finished, as the system does. */
    private static Intent follow(ActivityController<?> from, String what) throws InterruptedException {
        Intent next = nextStarted(what);
        // Only a screen that finished is torn down. A screen that stays is left running.
        if (from.get().isFinishing()) {
            from.pause().stop().destroy();
        }
        return next;
    }

    /** A launch up to the splash ad screen: the agreement on a first launch, login and config. */
    private static ActivityController<SplashAdActivity> launch() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The agreement dialog appears only on a first launch. When it is missing or already
        // closed, nothing is clicked.
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            agreement.findViewById(R.id.tv_agree).performClick();
        }
        Intent next = follow(splash, "the splash ad screen");
        // launch() fails here if SplashActivity opens any screen other than the splash ad screen.
        assertEquals(SplashAdActivity.class.getName(), next.getComponent().getClassName());
        // The Intent that SplashActivity sent is passed on, so SplashAdActivity receives the same
        // extras.
        return Robolectric.buildActivity(SplashAdActivity.class, next).setup();
    }

    private static JsonObject get(String path) throws Exception {
        // The backend's reply must be a JSON object, or getAsJsonObject throws and the test fails.
        return JsonParser.parseString(read(System.getProperty("scanner.backend") + path)).getAsJsonObject();
    }

    private static String read(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // The stored session cookie goes in the sessionid header, so the backend answers for the
        // same user the app logged in as.
        c.setRequestProperty("sessionid", SharedPreferencesHelper.getString("scanner_cookie"));
        // getInputStream throws on an HTTP error status, so a failed request fails the test.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void campaignWindowOpensTheSaleUntilTheUserTakesPart() throws Exception {
        // The launch logs in and loads the config before the main screen is built.
        follow(launch(), "the screen after the splash ad");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sale window is looked for only after switching to the tab_emoji tab.
        main.findViewById(R.id.tab_emoji).performClick();
        View sale = await("the sale window", () -> {
            View v = main.findViewById(R.id.ll_sale_down_windown);
            // Returning null keeps await polling until the window is visible.
            return v.getVisibility() == View.VISIBLE ? v : null;
        });
        assertEquals("216.00", ((TextView) main.findViewById(R.id.tv_sale_down_price)).getText().toString());
        // The price must be a direct child of the window, which ties the checked text to the view
        // that is clicked next.
        assertEquals(sale, main.findViewById(R.id.tv_sale_down_price).getParent());
        // The click waits until layout has given the window a height.
        await("the sale window laid out", () -> sale.getHeight() > 0 ? sale : null);
        Application app = ApplicationProvider.getApplicationContext();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The loop above drains every start recorded so far, so nextStarted below sees only the
        // start this click causes.
        sale.performClick();
        assertEquals(FlashSaleActivity.class.getName(), nextStarted("the sale page").getComponent().getClassName());
        // the page it loads is served, and the pay data it hands the app (android.getPayData) becomes an order to pay
        FlashSaleActivity salePage = Robolectric.buildActivity(FlashSaleActivity.class).setup().get();
        // The WebView is reached by position: the first child of the first child of ll_root.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) salePage.findViewById(R.id.ll_root)).getChildAt(0)).getChildAt(0);
        // The page the WebView loaded is fetched again from the backend and searched for the
        // payData literal. The lazy group stops at the first closing quote.
        Matcher payData = Pattern.compile("payData = '(.*?)'").matcher(read(shadowOf(web).getLastLoadedUrl()));
        assertTrue(payData.find());
        ((JsBridge) shadowOf(web).getJavascriptInterface("android")).getPayData(payData.group(1));
        // Calling the "android" bridge's getPayData with the page's own value, as the page's
        // script would, must open PaymentWebActivity.
        assertEquals(PaymentWebActivity.class.getName(), nextStarted("the payment page").getComponent().getClassName());

        // closing the sale's popup takes the user out of it: the backend records it and the window goes
        new FlashSaleRepository.FlashSaleDialogListener("Floating_window", false).onClose();
        // The test waits for GONE specifically, not just for the window to be invisible.
        await("the window hidden", () -> sale.getVisibility() == View.GONE ? sale : null);
        // The first campaign in the list is taken to be the one shown, and takeIn true is the
        // backend's record that the user took part.
        JsonObject campaign = get("api/app/activity/list").getAsJsonArray("data").get(0).getAsJsonObject();
        assertTrue(campaign.get("takeIn").getAsBoolean());
    }

    @Test
    public void splashAdForNonVipOnlyAndTheAppGoesOn() throws Exception {
        ActivityController<SplashAdActivity> splash = launch();
        // no clock advance: only the ad's close (not the 5 s fallback timer) can move the app on
        Intent next = nextStarted("the screen after the splash ad");
        // A child in the splash container means an ad view was added there.
        assertTrue("the splash ad was shown", splash.get().getSplashContainer().getChildCount() > 0);
        assertTrue(splash.get().isFinishing());
        // The screen is destroyed by hand, as follow() would do, before the second launch builds a
        // new one.
        splash.pause().stop().destroy();
        // Any of the app's ui screens may come next, so only the package is checked.
        assertTrue(next.getComponent().getClassName().startsWith("cn.cyroro.scanner.ui."));

        // the same user becomes VIP (a test's own call marks the order paid), then the app starts again
        JsonObject order = get("api/order/createOrder?payPriceId=1").getAsJsonObject("data");
        // markOrderPaid must report success, or the user never becomes VIP and the second launch
        // would show an ad.
        assertTrue(ScannerBackend.markOrderPaid(order.get("orderNo").getAsString()));
        ActivityController<SplashAdActivity> vipSplash = launch();
        // follow() is used here so that the finished splash screen is also destroyed.
        follow(vipSplash, "the screen after the splash, without an ad");
        assertEquals("no ad for a VIP user", 0, vipSplash.get().getSplashContainer().getChildCount());
        assertTrue(vipSplash.get().isFinishing());
    }

    @Test
    public void rewardedAdLetsTheSaveGoOn() throws Exception {
        follow(launch(), "the screen after the splash ad");
        // A bare Activity is enough to host the dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean saved = new AtomicBoolean();
        AdConfirmDialog dialog = new AdConfirmDialog(activity);
        dialog.setListener(new AdConfirmDialog.AdConfirmListener() {
            @Override
            public void doConfirm() {
                // This flag is the only sign that the dialog let the save go on, and await polls
                // it.
                saved.set(true);
            }

            @Override
            public void doCancel() {
            }
        });
        dialog.show();
        // Confirm starts the rewarded ad, and doConfirm is expected only after the ad is closed.
        dialog.findViewById(R.id.confirm).performClick();
        // the save waits for the rewarded ad ("save_pop_video") to be watched and closed
        await("the save after the rewarded ad", () -> saved.get() ? Boolean.TRUE : null);
        // the "加载中" popup shown while the ad loaded is gone once the ad has shown
        Dialog loading = null;
        // Keeps the last shown dialog whose content root is an XPopup LoadingPopupView.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof LoadingPopupView) loading = d;
        }
        // If no loading dialog was ever shown, loading is still null and this line throws, which
        // fails the test.
        assertFalse(loading.isShowing());
    }

    @Test
    public void hmsPushTokenReachesTheBackend() throws Exception {
        follow(launch(), "the screen after the splash ad");
        // the token HMS issued for this install is the one the backend has
        String token = HmsInstanceId.getInstance(ApplicationProvider.getApplicationContext()).getToken(null, "HCM");
        // Polls the backend's recorded device tokens until this install's token is among them.
        await("the push token at the backend", () -> ScannerBackend.deviceTokens().contains(token) ? token : null);
    }

    @Test
    public void meTabShowsItsFeedAd() throws Exception {
        follow(launch(), "the screen after the splash ad");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After tab_center is clicked, frameLayout is the feed ad's container, and it stays empty
        // until an ad view is added.
        main.findViewById(R.id.tab_center).performClick();
        FrameLayout feed = main.findViewById(R.id.frameLayout);
        await("the feed ad", () -> feed.getChildCount() > 0 ? feed : null);
    }

    @Test
    public void pushMessageOpensTheScreenItNames() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The body is JSON whose actionType is the full class name of the screen to open.
        Intent push = new Intent(app, PushActivity.class)
                .putExtra(ZYActivity.EXTRA_BODY, "{\"actionType\":\"" + MainActivity.class.getName() + "\"}");
        Robolectric.buildActivity(PushActivity.class, push).setup();
        Intent next = nextStarted("the screen the message names");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // a name that is no screen of the app opens nothing
        Robolectric.buildActivity(PushActivity.class, new Intent(app, PushActivity.class)
                .putExtra(ZYActivity.EXTRA_BODY, "{\"actionType\":\"cn.cyroro.scanner.ui.NoSuchActivity\"}")).setup();
        // Pending main-thread work is run once before the check, so any start the push screen
        // posts has already happened.
        shadowOf(Looper.getMainLooper()).idle();
        // This also depends on the first message's start having been consumed by nextStarted
        // above.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        // The backend is told to report a newer version before launch, and restore() clears it
        // after the test.
        ScannerBackend.setNewerVersion(Integer.MAX_VALUE, "99.0.0");
        follow(launch(), "the screen after the splash ad");
        // the main screen asks the backend for the version on start
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for a showing UpdateDialog as the latest dialog, rather than accepting any dialog.
        Dialog update = await("the update dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof UpdateDialog && d.isShowing() ? d : null;
        });
        Application app = ApplicationProvider.getApplicationContext();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // the download ends in the system's installer, handed the APK through utilcode's file provider
        update.findViewById(R.id.tv_agree).performClick();
        // Because earlier starts were drained above, the next start is the one the download ends
        // in.
        Intent install = nextStarted("the installer");
        // The APK MIME type is what routes the Intent to the package installer.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The content URI's authority is the app's utilcode file provider, through which the
        // installer reads the downloaded file.
        assertEquals("cn.cyroro.scanner.utilcode.fileprovider", install.getData().getAuthority());
    }
}
