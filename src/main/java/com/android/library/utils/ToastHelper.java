/*
 * Lets any thread show a toast: a call already on the main looper shows at once, and any other is
 * posted to one shared main-thread handler. Before init, showDefaultToast passes a null context
 * and does nothing, as does any call with a null message.
 */
package com.android.library.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows short toasts on the main thread; init(Application) gives the context used by
 * showDefaultToast.
 */
public class ToastHelper {

    private static Application app;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        app = application;
    }

    public static void showDefaultToast(String msg) {
        showGlobalToast(app, msg);
    }

    public static void showGlobalToast(Context context, String msg) {
        if (context == null || msg == null) return;
        // Prefers the application context so a posted toast does not hold the caller's activity.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
