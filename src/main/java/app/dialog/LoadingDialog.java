/*
 * A ProgressDialog that swaps in a custom loading layout and can show a caller-supplied message in
 * it. The message is applied in onCreate, so it appears when the dialog is first shown. Touches
 * are reported as unhandled, which keeps outside taps from cancelling it.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import cn.cyroro.scanner.R;

public class LoadingDialog extends ProgressDialog {
    private String message;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;

    }

    public LoadingDialog(Context context, String message, boolean cancel) {
        super(context);
        this.message = message;

    }

    public LoadingDialog(Context context, int theme, String message) {
        super(context, theme);
        this.message = message;

    }

    /**
     * Delegates to setOnDismissListener, so a later call replaces the earlier listener.
     */
    public void setDismissCallback(DialogInterface.OnDismissListener mDismissCallback) {
        this.setOnDismissListener(mDismissCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom layout is set after super.onCreate, so it replaces the standard progress
        // content.
        setContentView(R.layout.dialog_loading);
        // With no message, the layout's own text is kept.
        if (this.message != null) {
            TextView tv = (TextView) this.findViewById(R.id.mTv);
            tv.setText(this.message);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Skipping the base handling means a touch outside the window does not cancel the dialog.
        return false;
    }
}
