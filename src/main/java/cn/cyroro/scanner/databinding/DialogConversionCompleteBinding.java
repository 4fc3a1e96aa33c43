/*
 * Binds the dialog_conversion_complete layout to a holder with two ImageViews and two TextViews
 * under a RelativeLayout root. Both inflate overloads end in bind, which finds every child by ID
 * before building the holder. Callers use the public fields for the close and format images and
 * the two text actions, and pass getRoot to whatever shows the dialog.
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

public final class DialogConversionCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFormat;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvShare;

  private DialogConversionCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivFormat, @NonNull TextView tvOpen,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFormat = ivFormat;
    this.tvOpen = tvOpen;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConversionCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConversionCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with the parent's layout params. addView then attaches it only
    // on request, and this needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_conversion_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConversionCompleteBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, iv_close, iv_format, tv_open, tv_share, and the first null breaks
    // out. findViewById searches rootView and its descendants. If an ID is used twice, only the
    // first match found is bound.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_format;
      ImageView ivFormat = rootView.findViewById(id);
      if (ivFormat == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogConversionCompleteBinding((RelativeLayout) rootView, ivClose, ivFormat,
          tvOpen, tvShare);
    }
    // Only reached through a break. For example, if tv_share alone is missing, id equals
    // R.id.tv_share and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
