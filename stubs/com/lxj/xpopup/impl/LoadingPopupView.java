// Replacement for XPopup (com.lxj.xpopup): spinner with a title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private CharSequence title;

    public LoadingPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * Only stored: a title set after the popup is shown is not displayed, unlike XPopup, which
     * updates the shown text.
     */
    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    protected View createImplView(ViewGroup parent) {
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * dp);
        box.setBackground(bg);
        box.addView(new ProgressBar(getContext()));
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            titleView.setPadding(0, pad / 2, 0, 0);
            box.addView(titleView);
        }
        return box;
    }
}
