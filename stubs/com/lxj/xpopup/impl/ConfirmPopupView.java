// Replacement for XPopup (com.lxj.xpopup): title, message, cancel and confirm buttons.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    CharSequence title, content, cancelText = "取消", confirmText = "确定";
    OnConfirmListener confirmListener;
    OnCancelListener cancelListener;
    public boolean isHideCancel;

    public ConfirmPopupView(@NonNull Context context) {
        super(context);
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    protected View createImplView(ViewGroup parent) {
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (20 * dp);
        LinearLayout body = new LinearLayout(getContext());
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad / 2);
        body.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * dp);
        body.setBackground(bg);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 18, Color.BLACK);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            body.addView(titleView);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = text(content, 15, 0xFF666666);
            contentView.setPadding(0, pad / 2, 0, 0);
            body.addView(contentView);
        }
        addInput(body);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, pad / 2, 0, 0);
        if (!isHideCancel) {
            buttons.addView(button(cancelText, 0xFF666666, v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }));
        }
        buttons.addView(button(confirmText, 0xFF5B86E5, v -> onConfirmClick()));
        body.addView(buttons);
        return body;
    }

    void addInput(LinearLayout body) {
    }

    void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    private TextView text(CharSequence s, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setText(s);
        view.setTextSize(sp);
        view.setTextColor(color);
        return view;
    }

    private TextView button(CharSequence s, int color, View.OnClickListener listener) {
        TextView view = text(s, 16, color);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(listener);
        return view;
    }
}
