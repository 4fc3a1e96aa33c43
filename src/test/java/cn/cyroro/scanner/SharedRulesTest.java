/*
 * Checks three helpers under Robolectric with a plain Application. The first is a preferences
 * helper whose static reads and writes outlive a new instance. The second is a click wrapper that
 * drops repeats. The third is decimal arithmetic on strings at a fixed scale.
 */
package cn.cyroro.scanner;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.android.library.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import app.util.BigDecimalUtils;
import app.util.BigDecimalUtilsKt;
import cn.cyroro.scanner.utils.ClickExtKt;
import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The shared rules many jobs rest on: stored preferences, the debounced click, and the string
 * arithmetic used for prices and sizes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedRulesTest {

    @Test
    public void preferencesRoundTrip() {
        Context context = ApplicationProvider.getApplicationContext();
        // The new instance is dropped at once and only its construction matters here; every call
        // after it is static.
        new SharedPreferencesHelper(context);
        // the type of the default picks how a value is read back
        assertFalse((Boolean) SharedPreferencesHelper.get("agreement", false));
        SharedPreferencesHelper.put("agreement", true);
        SharedPreferencesHelper.put("document_list_sort", 1);
        SharedPreferencesHelper.put("scanner_cookie", "sid-1");
        assertTrue(SharedPreferencesHelper.getBoolean("agreement"));
        // The stored 1 wins over the default 2, and the Integer returned equals the boxed expected
        // 1.
        assertEquals(1, SharedPreferencesHelper.get("document_list_sort", 2));
        assertEquals("sid-1", SharedPreferencesHelper.getString("scanner_cookie"));
        // a new helper (as after a restart) reads the same file
        new SharedPreferencesHelper(context);
        assertEquals("sid-1", SharedPreferencesHelper.get("scanner_cookie", ""));
        SharedPreferencesHelper.remove("scanner_cookie");
        // After remove, getString reads the key back as an empty string rather than null.
        assertEquals("", SharedPreferencesHelper.getString("scanner_cookie"));
        // The key reads false afterwards even with a default of true, so the third argument is the
        // value that ends up stored.
        SharedPreferencesHelper.setBooleanValue("camera_splash_1", true, false);
        assertFalse((Boolean) SharedPreferencesHelper.get("camera_splash_1", true));
    }

    @Test
    public void secondClickWithinTheWindowIsIgnored() throws InterruptedException {
        View view = new View(ApplicationProvider.getApplicationContext());
        view.setId(1);
        AtomicInteger clicks = new AtomicInteger();
        // The listener is a Kotlin function called from Java, so the lambda must return
        // Unit.INSTANCE.
        ClickExtKt.clickNoRepeat(view, v -> {
            clicks.incrementAndGet();
            return Unit.INSTANCE;
        });
        view.performClick();
        // Fired straight after the first click, so the wrapper swallows it and the count stays at
        // 1.
        view.performClick();
        assertEquals(1, clicks.get());
        // once the 500 ms window has passed the view takes clicks again
        Thread.sleep(600);
        view.performClick();
        assertEquals(2, clicks.get());
    }

    @Test
    public void decimalStringArithmetic() {
        // cents to yuan, and a yearly price per month
        assertEquals("99", BigDecimalUtils.divideStr("9900", "100", 0));
        // 99 / 12 = 8.25, which at scale 0 gives "8".
        assertEquals("8", BigDecimalUtils.divideStr("99", "12", 0));
        // 1 / 3 = 0.333…, which at scale 2 gives "0.33".
        assertEquals("0.33", BigDecimalUtils.divide("1", "3", 2));
        // bytes to MB with one decimal, rounded half up
        assertEquals("1.5", BigDecimalUtils.divideStr("1572864", "1048576", 1));
        // price minus coupon
        assertEquals("8900", BigDecimalUtils.subtract("9900", "1000", 0));
        // 9900 − 1000 gives "8900", and 8900 / 100 gives "89"; the result of subtractStr feeds
        // divideStr directly.
        assertEquals("89", BigDecimalUtilsKt.divideStr(BigDecimalUtilsKt.subtractStr("9900", "1000", 0), "100", 0));
    }
}
