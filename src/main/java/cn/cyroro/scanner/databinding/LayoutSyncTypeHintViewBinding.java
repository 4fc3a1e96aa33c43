/*
 * Wraps one inflated layout whose RelativeLayout root also fills the rlSyncHintRoot field, next to
 * an ImageView and a TextView found by id. Both inflate overloads feed bind, which checks the two
 * looked-up children in order and then builds the instance through the private constructor.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class LayoutSyncTypeHintViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSyncClose;

  /**
   * Refers to the same object as rootView, since bind assigns the root itself here instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout rlSyncHintRoot;

  @NonNull
  public final TextView tvSyncHintStr;

  private LayoutSyncTypeHintViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSyncClose, @NonNull RelativeLayout rlSyncHintRoot,
      @NonNull TextView tvSyncHintStr) {
    this.rootView = rootView;
    this.ivSyncClose = ivSyncClose;
    this.rlSyncHintRoot = rlSyncHintRoot;
    this.tvSyncHintStr = tvSyncHintStr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSyncTypeHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSyncTypeHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts, while
    // parent still sets its LayoutParams; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sync_type_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSyncTypeHintViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_sync_close;
      ImageView ivSyncClose = rootView.findViewById(id);
      if (ivSyncClose == null) {
        break missingId;
      }

      // Not looked up, so id keeps its previous value and this view can never be reported missing;
      // the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlSyncHintRoot = (RelativeLayout) rootView;

      id = R.id.tv_sync_hint_str;
      TextView tvSyncHintStr = rootView.findViewById(id);
      if (tvSyncHintStr == null) {
        break missingId;
      }

      return new LayoutSyncTypeHintViewBinding((RelativeLayout) rootView, ivSyncClose,
          rlSyncHintRoot, tvSyncHintStr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
