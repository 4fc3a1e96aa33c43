/*
 * A progress dialog that swaps the platform layout for dialog_loading and, when a non-empty text
 * was given at construction, writes that text into the layout's label. Touches on the dialog are
 * reported as unhandled, keys go through the default handling, and setDismissListener simply
 * forwards to setOnDismissListener.
 */
package com.melretia.onlinelibrary.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.Utils.StringUtils;

public class CommonProgressDialog extends ProgressDialog {
    private String progressText;

    public CommonProgressDialog(Context context) {
        super(context);
    }

    public CommonProgressDialog(Context context, int themeResId, String progressText) {
        super(context, themeResId);
        this.progressText = progressText;
    }

    public CommonProgressDialog(Context context, String progressText) {
        super(context);
        this.progressText = progressText;
    }

    public CommonProgressDialog(Context context, String message, boolean indeterminate) {
        super(context);
        this.progressText = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so this layout replaces the one ProgressDialog has just
        // installed, and the views found below come from it.
        setContentView(R.layout.dialog_loading);
        // Without text, as with the one-argument constructor, the label keeps the text defined in
        // the layout.
        if (StringUtils.isNotEmpty(progressText)) {
            TextView mTv = findViewById(R.id.mTv);
            mTv.setText(progressText);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false without calling super, so Dialog's own touch handling is skipped,
        // including cancelling on a touch outside the window.
        return false;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        setOnDismissListener(dismissListener);
    }
}
