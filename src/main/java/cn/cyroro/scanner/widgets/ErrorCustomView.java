/*
 * Shows one of two states inside itself: the layout_error layout is inflated into this
 * LinearLayout, and either the loading layout or the error layout is visible. Every showEmpty* and
 * showTimeout* variant passes its arguments down to showError. Along the way a missing icon
 * becomes R.mipmap.empty and a null text becomes the state's default message. The tag passed with
 * them decides whether the reload view appears. showContent switches back to the loading layout,
 * and setReLoadListener attaches the handler that the reload view runs when tapped.
 */
package cn.cyroro.scanner.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import cn.cyroro.scanner.R;

import com.android.library.utils.StringUtils;

/**
 * 错误提示控件
 *
 */
public class ErrorCustomView extends LinearLayout {

    /**
     * These two fields are final and start from literals, so they count as compile-time constants,
     * which lets showError use them as switch case labels.
     */
    private final String emptyTag = "empty";
    private final String timeOutTag = "time_out";
    private TextView titleView;
    private LinearLayout loadingLayout;
    private LinearLayout errorLayout;
    private ImageView imageView;
    private TextView reloadView;

    public ErrorCustomView(Context context) {
        this(context, null);
    }

    public ErrorCustomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorCustomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with this as its root, so its children become children of this
        // view; the findViewById lookups below only work after this call.
        LayoutInflater.from(context).inflate(R.layout.layout_error, this);
        titleView = (TextView) findViewById(R.id.error_title);
        reloadView = (TextView) findViewById(R.id.error_reload);
        loadingLayout = (LinearLayout) findViewById(R.id.layout_loading);
        imageView = (ImageView) findViewById(R.id.error_image);
        errorLayout = (LinearLayout) findViewById(R.id.layout_error);
    }

    /**
     * 显示空数据
     */
    public void showEmpty() {
        // -1 means no custom icon; showEmptyWithText turns any value of 0 or less into
        // R.mipmap.empty.
        showEmptyIcon(-1);
    }

    /**
     * 显示空数据
     *
     * @param iconRes
     */
    public void showEmptyIcon(@DrawableRes int iconRes) {
        showEmptyWithText(iconRes, null);
    }

    /**
     * 显示空数据
     *
     * @param iconRes
     * @param text
     */
    @SuppressLint("ResourceType")
    public void showEmptyWithText(@DrawableRes int iconRes, String text) {
        // For example, showEmptyWithText(0, null) shows R.mipmap.empty with "数据为空" and hides
        // reload. Only null gets the default text; an empty string is passed on and showError
        // replaces it with "未知错误".
        showError(iconRes <= 0 ? R.mipmap.empty : iconRes, text == null ? "数据为空" : text, emptyTag);
    }

    public void showContent() {
        // The content state shows loadingLayout, not a separate content view, and hides the error
        // layout.
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(GONE);
    }

    /**
     * 显示错误页面
     */
    public void showTimeout() {
        showTimeoutIcon(-1);
    }

    /**
     * 显示错误页面
     *
     * @param iconRes
     */
    public void showTimeoutIcon(@DrawableRes int iconRes) {
        showTimeoutWithText(iconRes, null);
    }

    /**
     * 显示错误页面
     *
     * @param iconRes
     * @param text
     */
    @SuppressLint("ResourceType")
    public void showTimeoutWithText(@DrawableRes int iconRes, String text) {
        // Uses the same defaults as the empty variant, but the time-out tag leaves the reload view
        // visible.
        showError(iconRes <= 0 ? R.mipmap.empty : iconRes, text == null ? "网络连接错误" : text, timeOutTag);
    }


    /**
     * 显示错误
     *
     * @param iconRes
     * @param text
     * @param type
     */
    @SuppressLint("ResourceType")
    public void showError(@DrawableRes int iconRes, String text, String type) {
        // The check is repeated here so that callers using showError directly also get the
        // fallback icon.
        if (iconRes <= 0) {
            imageView.setImageResource(R.mipmap.empty);
        } else {
            imageView.setImageResource(iconRes);
        }

        if (StringUtils.isEmpty(text)) {
            titleView.setText("未知错误");
        } else {
            titleView.setText(text);
        }

        loadingLayout.setVisibility(GONE);
        errorLayout.setVisibility(View.VISIBLE);
        // A string switch throws NullPointerException if type is null. Any tag other than the two
        // known ones shows the reload view, the same as a time-out.
        switch (type) {
            case timeOutTag:
                reloadView.setVisibility(VISIBLE);
                break;
            case emptyTag:
                reloadView.setVisibility(GONE);
                break;
            default:
                reloadView.setVisibility(VISIBLE);
        }
    }

    /**
     * 点击重试监听时间
     */
    public void setReLoadListener(OnClickListener onClickListener) {
        // Can be called at any time after construction, because reloadView is bound in the
        // constructor.
        if (reloadView != null) {
            reloadView.setOnClickListener(onClickListener);
        }
    }
}
