/*
 * Holds typed references to a hint view made of a close image and a text inside a RelativeLayout
 * root. The inflate overloads build the tree from layout_convert_failed_hint_view and pass its
 * root to bind, which checks both children by ID. The root is also exposed as rlSyncHintRoot.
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

public final class LayoutConvertFailedHintViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConvertClose;

  @NonNull
  public final RelativeLayout rlSyncHintRoot;

  @NonNull
  public final TextView tvConvertHintStr;

  private LayoutConvertFailedHintViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivConvertClose, @NonNull RelativeLayout rlSyncHintRoot,
      @NonNull TextView tvConvertHintStr) {
    this.rootView = rootView;
    this.ivConvertClose = ivConvertClose;
    this.rlSyncHintRoot = rlSyncHintRoot;
    this.tvConvertHintStr = tvConvertHintStr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConvertFailedHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; the root is added to it only after
   * inflation with attach off, so bind always gets the layout root.
   */
  @NonNull
  public static LayoutConvertFailedHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_convert_failed_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConvertFailedHintViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID whose lookup failed.
    int id;
    // Lookups run in order iv_convert_close, then tv_convert_hint_str; whichever is null first
    // leaves its ID in id and skips past the return to the throw.
    missingId: {
      id = R.id.iv_convert_close;
      ImageView ivConvertClose = rootView.findViewById(id);
      if (ivConvertClose == null) {
        break missingId;
      }

      // No lookup here: the root doubles as rlSyncHintRoot, which requires the root to be a
      // RelativeLayout.
      RelativeLayout rlSyncHintRoot = (RelativeLayout) rootView;

      id = R.id.tv_convert_hint_str;
      TextView tvConvertHintStr = rootView.findViewById(id);
      if (tvConvertHintStr == null) {
        break missingId;
      }

      return new LayoutConvertFailedHintViewBinding((RelativeLayout) rootView, ivConvertClose,
          rlSyncHintRoot, tvConvertHintStr);
    }
    // The message carries the full resource name of package, type and entry, for example one
    // ending in id/tv_convert_hint_str.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
