/*
 * Wraps one inflated layout with a LinearLayout root, three TextViews and a plain View. Both
 * inflate overloads route the root to bind, which checks the four children in order and only then
 * calls the private constructor, so every public field is final and non-null.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class LayoutXpopupSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHintCentent;

  @NonNull
  public final TextView tvSync;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View viewLine;

  private LayoutXpopupSyncBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvHintCentent, @NonNull TextView tvSync, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvHintCentent = tvHintCentent;
    this.tvSync = tvSync;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXpopupSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXpopupSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept at attachToRoot false since true would return the parent rather than the layout root
    // bind casts; the parent only supplies LayoutParams, and attachToParent true needs it
    // non-null.
    View root = inflater.inflate(R.layout.layout_xpopup_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXpopupSyncBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint_centent;
      TextView tvHintCentent = rootView.findViewById(id);
      if (tvHintCentent == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = rootView.findViewById(id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException when bind is handed a root that is not a LinearLayout.
      return new LayoutXpopupSyncBinding((LinearLayout) rootView, tvCancel, tvHintCentent, tvSync,
          viewLine);
    }
    // Only a break arrives here, so id is the first lookup that returned null, for example tv_sync
    // when tv_cancel and tv_hint_centent exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
