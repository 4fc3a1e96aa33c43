// Replacement for AndroidAutoSize (me.jessyan.autosize): rescales a Resources' density so the screen is sizeInDp wide (or high).
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

public class AutoSizeCompat {
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        int side = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        float density = side / sizeInDp;
        float fontScale = AutoSizeConfig.getInstance().isExcludeFontScale() ? 1f
                : system.scaledDensity / system.density;
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
        metrics.scaledDensity = density * fontScale;
        if (AutoSizeConfig.getInstance().isLog()) {
            Log.d("AutoSize", "density " + density + " for " + sizeInDp + "dp over " + side + "px");
        }
    }
}
