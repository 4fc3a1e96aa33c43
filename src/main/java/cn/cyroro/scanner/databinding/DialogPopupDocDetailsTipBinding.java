/*
 * Gives typed access to the dialog_popup_doc_details_tip layout: a LinearLayout root with a close
 * ImageView and a ViewFlipper. The inflate overloads create the view tree and delegate to bind.
 * bind looks up both ids and builds the binding only when both exist. If either is absent it
 * throws a NullPointerException naming the first missing id.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class DialogPopupDocDetailsTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewFlipper tipLeftFlipper;

  private DialogPopupDocDetailsTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ViewFlipper tipLeftFlipper) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tipLeftFlipper = tipLeftFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupDocDetailsTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupDocDetailsTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so bind receives the layout root. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_popup_doc_details_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupDocDetailsTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // tip_left_flipper must be a ViewFlipper or a subclass of it; a view of another type under
      // this id fails the cast with ClassCastException rather than being reported as missing.
      id = R.id.tip_left_flipper;
      ViewFlipper tipLeftFlipper = (ViewFlipper) rootView.findViewById(id);
      if (tipLeftFlipper == null) {
        break missingId;
      }

      // All lookups succeeded; the root cast still requires a LinearLayout as the layout's top
      // element.
      return new DialogPopupDocDetailsTipBinding((LinearLayout) rootView, ivClose, tipLeftFlipper);
    }
    // For example, with only iv_close present, id is R.id.tip_left_flipper here and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
