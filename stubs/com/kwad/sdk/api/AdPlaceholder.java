// Stand-in for the Kuaishou ad SDK: the placeholder view an ad shows, and the main-thread queue its callbacks go through.
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

final class AdPlaceholder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** Shows the placeholder over the activity, runs whileShown, then closes it and runs onClosed. */
    static void showFullScreen(Activity activity, Runnable whileShown, Runnable onClosed) {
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
