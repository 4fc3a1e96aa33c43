// Stand-in for the ad SDKs (Tencent GDT, Pangle, Kuaishou): the placeholder view an ad shows, and the main-thread queue its callbacks go through.
package com.qq.e.comm.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdPlaceholder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Shows the placeholder over the activity, runs whileShown, then closes it and runs onClosed. */
    public static void showFullScreen(Activity activity, Runnable whileShown, Runnable onClosed) {
        post(() -> {
            if (activity.isFinishing()) {
                onClosed.run();
                return;
            }
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(view(activity));
            dialog.setOnDismissListener(d -> onClosed.run());
            dialog.show();
            whileShown.run();
            post(dialog::dismiss);
        });
    }
}
