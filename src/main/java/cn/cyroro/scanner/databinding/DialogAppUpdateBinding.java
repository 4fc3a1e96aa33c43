/*
 * Binds the dialog_app_update layout to a holder with a close ImageView, a ProgressBar and six
 * TextViews under a RelativeLayout root. inflate creates the view tree and hands it to bind. bind
 * looks up each child by ID in a fixed order and either returns the filled holder or throws on the
 * first ID it cannot find. Callers reach the dialog's parts through the public fields, and the
 * root through getRoot.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvServiceLoad;

  @NonNull
  public final TextView tvTitle;

  private DialogAppUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ProgressBar mProgressBar, @NonNull TextView tvAgree, @NonNull TextView tvCancel,
      @NonNull TextView tvDes, @NonNull TextView tvNumber, @NonNull TextView tvServiceLoad,
      @NonNull TextView tvTitle) {
    // The constructor is private, so a holder can only come from bind, after all eight views have
    // been found non-null.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mProgressBar = mProgressBar;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvDes = tvDes;
    this.tvNumber = tvNumber;
    this.tvServiceLoad = tvServiceLoad;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params sized for that
    // container. addView below attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in order: iv_close, mProgressBar, tv_agree, tv_cancel, tv_des, tv_number,
    // tv_service_load, tv_title. A null at any step breaks out with id still set to that step's
    // ID. findViewById's result is cast to the declared type on assignment, so a view of the wrong
    // class throws ClassCastException instead.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = rootView.findViewById(id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_service_load;
      TextView tvServiceLoad = rootView.findViewById(id);
      if (tvServiceLoad == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view passed in is cast to RelativeLayout, so bind also fails if the layout's root
      // element is another type.
      return new DialogAppUpdateBinding((RelativeLayout) rootView, ivClose, mProgressBar, tvAgree,
          tvCancel, tvDes, tvNumber, tvServiceLoad, tvTitle);
    }
    // For example, if only tv_number is missing, the loop of checks stops there, and the message
    // is the fixed prefix followed by the full resource name for tv_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
