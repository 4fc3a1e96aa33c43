/*
 * Binds the dialog_popup_old_user_sale_red_packet layout to a LinearLayout root, one ImageView and
 * five TextViews. inflate creates the tree, optionally attaches it to a parent, and passes it to
 * bind. bind finds the six ids in a fixed order and constructs the object only when all of them
 * are present. The first missing id stops binding with a NullPointerException naming it, so a
 * built binding never holds a null view.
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

public final class DialogPopupOldUserSaleRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvMoneyOff;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private DialogPopupOldUserSaleRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvConfirm, @NonNull TextView tvDownTime,
      @NonNull TextView tvMoneyOff, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvDownTime = tvDownTime;
    this.tvMoneyOff = tvMoneyOff;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupOldUserSaleRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must add the returned root to a container or dialog
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupOldUserSaleRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; the parent only provides
    // layout params until addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.dialog_popup_old_user_sale_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupOldUserSaleRedPacketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in the order iv_close, tv_confirm, tv_down_time, tv_money_Off, tv_price,
      // tv_title. The message names the earliest missing one, even if later ones are also absent.
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_down_time;
      TextView tvDownTime = (TextView) rootView.findViewById(id);
      if (tvDownTime == null) {
        break missingId;
      }

      // The id is spelled tv_money_Off, and resource ids are case-sensitive, so the layout must
      // declare exactly that spelling for this lookup to succeed.
      id = R.id.tv_money_Off;
      TextView tvMoneyOff = (TextView) rootView.findViewById(id);
      if (tvMoneyOff == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even when all six
      // views were found.
      return new DialogPopupOldUserSaleRedPacketBinding((LinearLayout) rootView, ivClose, tvConfirm,
          tvDownTime, tvMoneyOff, tvPrice, tvTitle);
    }
    // For example, if the first three views are found but tv_money_Off is not, id still holds
    // R.id.tv_money_Off and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
