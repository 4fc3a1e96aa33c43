/*
 * Binds dialog_new_confirm, whose root is a RelativeLayout, to three TextViews named cancel,
 * confirm and describe. inflate produces the view tree and bind checks it. bind returns the holder
 * only when all three IDs resolve under the given root; otherwise it throws with the first
 * unresolved name.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class DialogNewConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView describe;

  private DialogNewConfirmBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView describe) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.describe = describe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, at this step it only shapes the root's layout params; the optional
    // attach happens next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_new_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order cancel, confirm, describe; if both confirm and describe are absent,
    // only confirm is reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = rootView.findViewById(id);
      if (describe == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout for this cast to succeed.
      return new DialogNewConfirmBinding((RelativeLayout) rootView, cancel, confirm, describe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
