/*
 * Overrides createView to return the page's existing content view. The 0 layout id is therefore
 * never inflated, and the content is not made clickable for reload.
 */
package com.android.library.loadview.callback;

import android.content.Context;
import android.view.View;

/**
 * The page's own content, as the success state.
 */
public class SuccessCallback extends Callback {

    private final View content;

    public SuccessCallback(View content, Context context, OnReloadListener onReloadListener) {
        this.content = content;
    }

    @Override
    protected int onCreateView() {
        return 0;
    }

    @Override
    public View createView(Context context, OnReloadListener onReloadListener) {
        return content;
    }
}
