/*
 * Sets a window's opacity and toggles dimming of what lies behind it.
 */
package app.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class WindowUtils {

    /**
     * 隐藏内容显示多少
     */
    public static void setActivityAlpha(float alpha, Activity context) {
        // Values outside 0 to 1 are ignored and leave the window unchanged.
        if (alpha < 0) return;
        if (alpha > 1) return;
        WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        // Exactly 1 turns off dimming behind; any lower value such as 0.5 makes the window half
        // transparent and dims behind it.
        if (alpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//取消设置
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Changed params take effect only once written back here.
        context.getWindow().setAttributes(layoutParams);
    }

    public static void setWindowAlpha(float alpha, Window window) {
        if (alpha < 0) return;
        if (alpha > 1) return;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        if (alpha == 1) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//取消设置
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(layoutParams);
    }

}
