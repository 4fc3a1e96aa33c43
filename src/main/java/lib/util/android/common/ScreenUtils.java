/*
 * All values come from Resources.getSystem(), which describes the whole display rather than a
 * particular window.
 */
package lib.util.android.common;

import android.content.res.Resources;

/**
 * Screen size and dp conversion from the system display metrics.
 */
public class ScreenUtils {

    public static float px2dp(int px) {
        // Divides by the display density, so 300 px at density 2.0 gives 150 dp.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
