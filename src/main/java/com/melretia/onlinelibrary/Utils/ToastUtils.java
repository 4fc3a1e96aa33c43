/*
 * Shows the same short toast as ToastMyUtils with the message first, also on the calling thread.
 */
package com.melretia.onlinelibrary.Utils;

import android.content.Context;
import android.widget.Toast;

/** Short toast of the chat module. */
public class ToastUtils {

    public static void toast(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
