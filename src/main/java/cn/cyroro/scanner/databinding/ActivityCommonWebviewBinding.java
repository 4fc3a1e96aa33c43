/*
 * Binds the activity_common_webview layout, whose LinearLayout root holds a WebView and a
 * TitleBarView, and hands both out as final fields. Both inflate paths funnel into bind. bind
 * looks the two views up by id and either builds the binding or throws, naming the first id it
 * could not find.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityCommonWebviewBinding(@NonNull LinearLayout rootView, @NonNull WebView mWebView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.mWebView = mWebView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the result is the layout root and not parent. The optional
    // addView runs afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mWebView;
      WebView mWebView = rootView.findViewById(id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the bound root to be a
      // LinearLayout.
      return new ActivityCommonWebviewBinding((LinearLayout) rootView, mWebView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
