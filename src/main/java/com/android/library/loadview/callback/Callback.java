/*
 * Subclasses supply a layout id through onCreateView. createView inflates it and turns a click
 * anywhere on it into a reload request. LoadLayout calls createView once per state and keeps the
 * view.
 */
package com.android.library.loadview.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One state of a page (loading, empty, error, ...): its layout, shown by LoadLayout in place of
 * the content. A click on a state's view asks the OnReloadListener to reload.
 */
public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /**
     * The layout of this state.
     */
    protected abstract int onCreateView();

    /**
     * Builds this state's view for one page.
     */
    public View createView(Context context, final OnReloadListener onReloadListener) {
        // The view is inflated without a parent, so its root layout params are dropped; LoadLayout
        // adds it at full size.
        View view = LayoutInflater.from(context).inflate(onCreateView(), null);
        if (onReloadListener != null) {
            // Without a listener the state's view does not respond to clicks.
            view.setOnClickListener(onReloadListener::onReload);
        }
        return view;
    }
}
