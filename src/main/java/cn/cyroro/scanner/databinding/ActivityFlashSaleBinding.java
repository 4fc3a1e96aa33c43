/*
 * Binds the activity_flash_sale layout, whose only bound view is its LinearLayout root, so no
 * child lookups are needed.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class ActivityFlashSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  private ActivityFlashSaleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is done by addView, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_flash_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashSaleBinding bind(@NonNull View rootView) {
    // This explicit null check is the only failure path apart from the cast, since there are no
    // IDs to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llRoot is the root itself, so llRoot and getRoot return the same object. A root that is not
    // a LinearLayout throws ClassCastException.
    LinearLayout llRoot = (LinearLayout) rootView;

    return new ActivityFlashSaleBinding((LinearLayout) rootView, llRoot);
  }
}
