// Replacement for XPopup (com.lxj.xpopup): a full-window popup holding the view of getImplLayoutId(), shown in a Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected final FrameLayout popupContainer;
    private View popupImplView;
    private Dialog dialog;

    public BasePopupView(@NonNull Context context) {
        super(context);
        popupContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = getMaxWidth();
                if (max > 0 && MeasureSpec.getSize(widthMeasureSpec) > max) {
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(widthMeasureSpec));
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        // Touches inside the popup stay there; only touches on the surrounding area reach onTouchEvent.
        popupContainer.setClickable(true);
        addView(popupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    /** Builds the popup's own view; the default inflates getImplLayoutId(). */
    protected View createImplView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), parent, false);
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (popupImplView == null) {
            popupImplView = createImplView(popupContainer);
            popupContainer.addView(popupImplView);
            setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? 0x7F000000 : 0);
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
        }
        popupContainer.setTranslationY(popupInfo.offsetY);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.dismissOnBackPressed)) {
                dismiss();
            }
            return true;
        });
        if (popupInfo.isLightStatusBar) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // No show animation runs, so onShow and the callback's onShow fire at once, and beforeShow
        // is never called; XPopup calls beforeShow first and onShow after its animation.
        dialog.show();
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        // No dismiss animation runs and beforeDismiss is never called; XPopup calls beforeDismiss
        // first and onDismiss after its animation.
        dialog.dismiss();
        dialog = null;
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            popupContainer.removeAllViews();
            popupImplView = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.dismissOnTouchOutside)) {
            dismiss();
        }
        return true;
    }
}
