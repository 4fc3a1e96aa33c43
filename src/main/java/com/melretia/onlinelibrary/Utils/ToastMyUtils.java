/*
 * Shows a short toast directly on the calling thread, with no switch to the main thread.
 */
package com.melretia.onlinelibrary.Utils;

import android.content.Context;
import android.widget.Toast;

/** Short toast, context first. */
public class ToastMyUtils {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
