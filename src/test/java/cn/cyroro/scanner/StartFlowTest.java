/*
 * Drives the app from a cold start through real activity launches under Robolectric, with the
 * backend started once for the class and its start result stored in a system property. The helpers
 * poll the main looper with real-time sleeps so that background work can finish. The follow helper
 * hops from one activity to the next and keeps the newest one in the shared controller field. One
 * test declines the agreement and checks that nothing was stored or started. The other seeds one
 * document, walks every screen to the main one, and checks the tabs, the listed document and a
 * recreate.
 */
package cn.cyroro.scanner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.library.utils.SharedPreferencesHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.Supplier;

import app.data.dao.DocHelper;
import app.util.FileEntityFactory;
import backend.ScannerBackend;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.ui.home.MainActivity;
import cn.cyroro.scanner.ui.home.fragment.BrandFragment;
import cn.cyroro.scanner.ui.home.fragment.CenterHomeFragment;
import cn.cyroro.scanner.ui.home.fragment.MainFragment;
import cn.cyroro.scanner.ui.splash.SplashActivity;
import cn.cyroro.scanner.ui.splash.SplashAdActivity;
import cn.cyroro.scanner.ui.splash.SplashVipActivity;
import cn.cyroro.scanner.ui.splash.WelcomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, end to end against the backend stand-in: the agreement on a first launch, the guest
 * login, the guide and the paywall, then the main screen with its three tabs, the documents tab
 * listing what the database holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before both tests; the string that start(0) returns is stored under the
        // scanner.backend property.
        System.setProperty("scanner.backend", ScannerBackend.start(0));
    }

    /**
     * Polls for up to 20 s of wall time and returns the supplier's first non-null answer, where
     * null means not ready yet. Each round idles the main looper first, so posted work runs before
     * the check. The 20 ms sleep gives background threads real time between rounds.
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
        // The message names what was awaited, so a timeout shows which step of the flow stalled.
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Follows the next started activity, as the system would, and closes the one that finished. */
    private static <A extends Activity> A follow(ActivityController<?> from, Class<A> expected) throws InterruptedException {
        // getNextStartedActivity takes the intent off the application's queue, so each started
        // activity is followed only once; await keeps idling until one appears.
        Intent next = await(expected.getSimpleName(),
                () -> shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // An activity that called finish is taken through pause, stop and destroy; one still open
        // is left running underneath.
        if (from.get().isFinishing()) {
            from.pause().stop().destroy();
        }
        // The new controller replaces the shared one, so the next follow or recreate acts on this
        // activity; setup takes it through create, start and resume until it is visible.
        controller = Robolectric.buildActivity(expected, next).setup();
        return expected.cast(controller.get());
    }

    /**
     * Holds the latest followed activity; a test must set it before it is read, as the second test
     * does with the splash.
     */
    private static ActivityController<?> controller;

    /**
     * Collects every TextView's text depth first, one per line, whether or not the view is shown.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void decliningTheAgreementClosesTheAppBeforeAnyLogin() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The agreement dialog is the latest one because setup has just shown it on a first
        // launch.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        // Twenty-five rounds of idling, 40 ms apart, give about one second for any delayed finish
        // to run before the checks.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
        assertTrue(splash.get().isFinishing());
        // Declining stores no agreement flag and no cookie and starts no activity, so the guest
        // login never ran.
        assertFalse(SharedPreferencesHelper.getBoolean("agreement"));
        assertTrue(SharedPreferencesHelper.getString("scanner_cookie").isEmpty());
        assertNull(shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }

    @Test
    public void agreementGuestLoginGuideAndMainScreen() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Three bytes are enough for the page file to exist; only its path is handed on below.
        File picture = new File(context.getCacheDir(), "page-1.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        NewFileEntity page = FileEntityFactory.createFileEntity(picture.getPath(), 0);
        page.setName("page-1");
        // The document exists before the splash starts, so the documents tab later has exactly one
        // entry to list.
        assertTrue(DocHelper.createDocWithName(0, false, "Receipts", page) > 0);

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Seeds the shared controller; follow replaces it from here on.
        controller = splash;
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull("the agreement dialog shows on a first launch", agreement);
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tv_agree).performClick();
        // These are read straight after the click with no idling, so agreeing stores the flag and
        // dismisses the dialog synchronously.
        assertTrue(SharedPreferencesHelper.getBoolean("agreement"));
        assertFalse(agreement.isShowing());

        // device id → config → guest login → config again → the splash ad screen
        follow(splash, SplashAdActivity.class);
        assertFalse(SharedPreferencesHelper.getString("scanner_cookie").isEmpty());

        // The controller now holds the splash ad screen that the previous follow built.
        WelcomeActivity welcome = follow(controller, WelcomeActivity.class);
        View next = welcome.findViewById(R.id.btn_next);
        // Each of the three clicks on the guide's button is followed by idling and a real 600 ms
        // pause before the next; after the last click the guide starts the next activity.
        for (int i = 0; i < 3; i++) {
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(600);
        }

        SplashVipActivity vip = follow(controller, SplashVipActivity.class);
        // Clicking tv_cancle leaves this screen, which starts the main screen.
        vip.findViewById(R.id.tv_cancle).performClick();

        MainActivity main = follow(controller, MainActivity.class);
        for (int tab : new int[]{R.id.tab_main, R.id.tab_emoji, R.id.tab_center}) {
            // getGlobalVisibleRect is true only when some part of the view lies on screen.
            assertTrue("a tab on screen", main.findViewById(tab).getGlobalVisibleRect(new Rect()));
        }
        List<Fragment> fragments = ((FragmentActivity) main).getSupportFragmentManager().getFragments();
        // At first only the home tab's fragment is added; the others are added when their tab is
        // first picked.
        assertEquals(1, fragments.size());
        assertTrue(fragments.get(0) instanceof MainFragment);

        // Visiting the center tab before the documents tab makes its fragment exist, so the check
        // below can find it hidden rather than removed.
        main.findViewById(R.id.tab_center).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tab_emoji).performClick();
        // Awaited because the fragment may become visible only after later looper rounds.
        BrandFragment documents = await("the documents tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof BrandFragment && f.isVisible()) {
                    return (BrandFragment) f;
                }
            }
            return null;
        });
        boolean hasCenter = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The |= keeps the answer true once any fragment matches.
            hasCenter |= f instanceof CenterHomeFragment && f.isHidden();
        }
        assertTrue(hasCenter);

        RecyclerView list = documents.getView().findViewById(R.id.mRecyclerView);
        // Boolean.TRUE stands for ready, since await treats null as not yet.
        await("the document in the list", () -> list.getAdapter().getItemCount() == 1 ? Boolean.TRUE : null);
        // A RecyclerView binds its rows only on layout, so the list is measured and laid out at
        // 720 × 1440 px before its texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1440);
        StringBuilder texts = new StringBuilder();
        collectTexts(list, texts);
        // The collected text is the failure message, so a miss shows what the list held.
        assertTrue(texts.toString(), texts.toString().contains("Receipts"));

        // recreated, as after a login elsewhere: the tabs come back once each, the first one shown
        controller.recreate();
        List<Fragment> again = ((FragmentActivity) controller.get()).getSupportFragmentManager().getFragments();
        // All three tabs were added before the recreate, so all three come back, each once.
        assertEquals(3, again.size());
        for (Fragment f : again) {
            // Only the MainFragment is visible; the other two are restored hidden.
            assertEquals(f instanceof MainFragment, !f.isHidden());
        }
    }
}
