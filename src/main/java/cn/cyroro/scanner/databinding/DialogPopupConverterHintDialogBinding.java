/*
 * Binds the dialog_popup_converter_hint_dialog layout to four typed child-view fields and its
 * LinearLayout root. inflate builds the tree, using the parent only for layout params and
 * attaching it only on request, then hands it to bind. bind requires all four ids in the tree and
 * checks them in the order iv_close, ll_converter_bg, tv_confirm, tv_converter_name. It throws a
 * NullPointerException naming the first one that is absent. Instances come only from bind through
 * the private constructor.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class DialogPopupConverterHintDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llConverterBg;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConverterName;

  private DialogPopupConverterHintDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llConverterBg,
      @NonNull TextView tvConfirm, @NonNull TextView tvConverterName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llConverterBg = llConverterBg;
    this.tvConfirm = tvConfirm;
    this.tvConverterName = tvConverterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupConverterHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no parent layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupConverterHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root. Attachment, when requested, is done
    // by the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_popup_converter_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupConverterHintDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // llConverterBg must really be a LinearLayout; a view with this id of another type throws
      // ClassCastException here rather than taking the null path.
      id = R.id.ll_converter_bg;
      LinearLayout llConverterBg = (LinearLayout) rootView.findViewById(id);
      if (llConverterBg == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_converter_name;
      TextView tvConverterName = (TextView) rootView.findViewById(id);
      if (tvConverterName == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new DialogPopupConverterHintDialogBinding((LinearLayout) rootView, ivClose,
          llConverterBg, tvConfirm, tvConverterName);
    }
    // For example, with tv_confirm absent, the break leaves id equal to R.id.tv_confirm, and that
    // id's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
