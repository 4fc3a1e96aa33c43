/*
 * Binds the activity_table_splash_preview layout to typed references. inflate builds the view
 * tree, then bind looks up two ImageViews and a TitleBarView by ID. The private constructor stores
 * them together with the LinearLayout root. Callers read the public fields after inflate or bind
 * returns, and getRoot gives the root for display.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityTableSplashPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityTableSplashPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDown, @NonNull ImageView ivTake, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivTake = ivTake;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableSplashPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableSplashPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left false here and done below, so when attachToParent is true the parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_table_splash_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableSplashPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check. When a view is absent, the break
    // leaves id naming that first missing view, and the exception below reports it; later IDs are
    // not searched.
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_take;
      ImageView ivTake = rootView.findViewById(id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityTableSplashPreviewBinding((LinearLayout) rootView, ivDown, ivTake,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
