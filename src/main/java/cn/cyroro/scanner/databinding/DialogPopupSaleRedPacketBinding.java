/*
 * Binds the dialog_popup_sale_red_packet layout, a RelativeLayout root with two ImageView
 * children, into one object. inflate creates the tree and hands its root to bind, which finds both
 * children and fails with a NullPointerException naming whichever one it finds missing first.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class DialogPopupSaleRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOpen;

  private DialogPopupSaleRedPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivOpen) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOpen = ivOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupSaleRedPacketBinding bind(@NonNull View view) {
    int id;
    // The children are checked in order, so if both are absent the exception names iv_close and
    // iv_open is never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = view.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = view.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      return new DialogPopupSaleRedPacketBinding((RelativeLayout) view, ivClose, ivOpen);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogPopupSaleRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupSaleRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind casts to
    // RelativeLayout; parent is only added to afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_popup_sale_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
