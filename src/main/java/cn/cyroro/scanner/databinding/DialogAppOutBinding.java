/*
 * Binds the views of the dialog_app_out layout: two TextViews, a LinearLayout, a FrameLayout and a
 * RelativeLayout root, held as final fields. inflate creates the view tree and hands it to bind.
 * bind finds each required child by ID and builds the holder, or throws naming the first ID it
 * could not find.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class DialogAppOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final TextView tvDescribe;

  private DialogAppOutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull LinearLayout layoutContent,
      @NonNull FrameLayout mFrameLayout, @NonNull TextView tvDescribe) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layoutContent = layoutContent;
    this.mFrameLayout = mFrameLayout;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppOutBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for the three-argument form with no parent and no attaching, for a root that is
    // shown as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached. When requested, it is then attached by hand with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppOutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null exits the block. For example, if
    // btn_cancel and btn_confirm are found but layout_content is not, the error names
    // layout_content.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. Any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new DialogAppOutBinding((RelativeLayout) rootView, btnCancel, btnConfirm, layoutContent,
          mFrameLayout, tvDescribe);
    }
    // This line runs only after a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
