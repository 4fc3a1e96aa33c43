/*
 * Every icon-colour entry comes down to setStatusBarDarkIcon, which toggles the light-status-bar
 * flag on the decor view and keeps the other flags; setup, applyStyle and the similar methods are
 * fixed true or false calls. setColor and setTranslucent both clear the translucent-status flag
 * and let the window draw the bar background, so the colour they set shows. Calls on one window
 * build on each other, because setColor doesn't remove the layout flags that setTranslucent adds.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon colour of a screen.
 */
public class StatusBarUtils {

    /**
     * Dark icons (for a light bar) when dark is true, light icons otherwise.
     */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags first, so layout or fullscreen flags set elsewhere are kept.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR takes effect from API 23; older systems ignore it.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void clearStatusBarDarkIcon(Activity activity) {
        setStatusBarDarkIcon(activity, false);
    }

    public static void setStatusBarLightIcon(Activity activity) {
        setStatusBarDarkIcon(activity, false);
    }

    public static void setup(Activity activity) {
        setStatusBarDarkIcon(activity, false);
    }

    public static void applyStyle(Activity activity) {
        setStatusBarDarkIcon(activity, false);
    }

    public static void setLightStatusBar(Activity activity) {
        setStatusBarDarkIcon(activity, true);
    }

    public static void dark(Activity activity) {
        setStatusBarDarkIcon(activity, true);
    }

    /**
     * Paints the status bar in color, darkened by alpha (0 to 255; 0 keeps the colour).
     */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        // setStatusBarColor only shows with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
    }

    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        setColor(activity, color, alpha);
    }

    /**
     * Lets the content run under a see-through status bar (black at the given alpha); the view
     * given, if any, is moved down by the bar's height.
     */
    public static void setTranslucent(Activity activity, int alpha, View needOffsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the content start at the top of the screen under the bar, and
        // LAYOUT_STABLE keeps the insets steady.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // alpha 0 gives a fully clear bar and 255 gives opaque black.
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        if (needOffsetView != null) {
            int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // When the system dimen isn't found the offset is 0, and the view doesn't move.
            int height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
            // Adds to the existing top padding, so a second call on the same view moves it down
            // again.
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(), needOffsetView.getPaddingTop() + height,
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
        }
    }

    public static void applyWindowStyle(Activity activity, int alpha, View needOffsetView) {
        setTranslucent(activity, alpha, needOffsetView);
    }

    private static int darken(int color, int alpha) {
        // Returns the colour exactly as given, its own alpha included; every other path returns an
        // opaque colour.
        if (alpha == 0) return color;
        // Scales each channel by 1 - alpha/255 and rounds. For example, alpha 51 gives a = 0.8,
        // and red 200 becomes 200 * 0.8 + 0.5 = 160.5, stored as 160.
        float a = 1 - alpha / 255f;
        return Color.argb(255, (int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5),
                (int) (Color.blue(color) * a + 0.5));
    }
}
