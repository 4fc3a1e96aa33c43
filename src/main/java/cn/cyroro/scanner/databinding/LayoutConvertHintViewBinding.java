/*
 * Holds typed references to a hint view made of a close image and a text in a RelativeLayout root,
 * inflated from layout_convert_hint_view. It uses the same view IDs as
 * LayoutConvertFailedHintViewBinding, so bind accepts any RelativeLayout root that contains those
 * two children. inflate creates the tree and calls bind, which checks each child and also exposes
 * the root as rlSyncHintRoot.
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

public final class LayoutConvertHintViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConvertClose;

  @NonNull
  public final RelativeLayout rlSyncHintRoot;

  @NonNull
  public final TextView tvConvertHintStr;

  private LayoutConvertHintViewBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutConvertHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConvertHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; with attachToParent true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_convert_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConvertHintViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID whose lookup failed.
    int id;
    // If iv_convert_close is missing, the exception names it without checking tv_convert_hint_str;
    // a null result jumps past the return to the throw.
    missingId: {
      id = R.id.iv_convert_close;
      ImageView ivConvertClose = rootView.findViewById(id);
      if (ivConvertClose == null) {
        break missingId;
      }

      // rlSyncHintRoot is the cast root, not a found child, so it is the same object getRoot
      // returns.
      RelativeLayout rlSyncHintRoot = (RelativeLayout) rootView;

      id = R.id.tv_convert_hint_str;
      TextView tvConvertHintStr = rootView.findViewById(id);
      if (tvConvertHintStr == null) {
        break missingId;
      }

      return new LayoutConvertHintViewBinding((RelativeLayout) rootView, ivConvertClose,
          rlSyncHintRoot, tvConvertHintStr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
