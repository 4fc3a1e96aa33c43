/*
 * Builds a dialog on a caller's layout with the dialog_custom style. The constructor registers the
 * dialog itself as the click listener of each listed view id. onClick passes every such click,
 * with the dialog and the clicked view, to the single listener set through
 * setOnCenterItemClickListener. showDialog places and sizes the window, then shows it.
 */
package com.melretia.onlinelibrary.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.melretia.onlinelibrary.R;

/**
 * Dialog showing a layout whose views of the given ids report their clicks to one listener.
 */
public class SelectDialog extends Dialog implements View.OnClickListener {

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(SelectDialog dialog, View view);
    }

    private OnCenterItemClickListener listener;

    public SelectDialog(Activity activity, int layoutResID, int[] listenedItems) {
        super(activity, R.style.dialog_custom);
        setContentView(layoutResID);
        for (int id : listenedItems) {
            // Every id must exist in the layout, or findViewById returns null and this call
            // throws. An empty array leaves no view listening.
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        // Only one listener is kept, and a later call replaces the earlier one.
        this.listener = listener;
    }

    /** Shows the dialog full width at gravity. */
    public void showDialog(int gravity) {
        Window window = getWindow();
        window.setGravity(gravity);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        show();
    }

    @Override
    public void onClick(View view) {
        // A click that comes before any listener is set is dropped, and the dialog stays open
        // because onClick never dismisses it.
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }
}
