/*
 * Binds the dialog_popup_sale_red_packet_coupons4 layout, whose root is a LinearLayout, to one
 * ImageView and seven TextView children. inflate creates the view tree and passes its root to
 * bind. bind finds each child by ID in field order and builds the instance through the private
 * constructor, so every field is set once and is never null. A missing child ends binding with a
 * NullPointerException naming its resource.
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

public final class DialogPopupSaleRedPacketCoupons4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMoneyOff;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleTimeHour;

  @NonNull
  public final TextView tvSaleTimeMillisecond;

  @NonNull
  public final TextView tvSaleTimeMinute;

  @NonNull
  public final TextView tvSaleTimeSecond;

  /**
   * Private; bind is its only caller in this class, and it passes only views it has found.
   */
  private DialogPopupSaleRedPacketCoupons4Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvConfirm, @NonNull TextView tvMoneyOff,
      @NonNull TextView tvPrice, @NonNull TextView tvSaleTimeHour,
      @NonNull TextView tvSaleTimeMillisecond, @NonNull TextView tvSaleTimeMinute,
      @NonNull TextView tvSaleTimeSecond) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvMoneyOff = tvMoneyOff;
    this.tvPrice = tvPrice;
    this.tvSaleTimeHour = tvSaleTimeHour;
    this.tvSaleTimeMillisecond = tvSaleTimeMillisecond;
    this.tvSaleTimeMinute = tvSaleTimeMinute;
    this.tvSaleTimeSecond = tvSaleTimeSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupSaleRedPacketCoupons4Binding bind(@NonNull View view) {
    int id;
    // Labeled block used as an early exit: each null result breaks to the code after the block,
    // where id still names the failed lookup, so with both tv_price and tv_confirm absent the
    // message names tv_confirm.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = view.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = view.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The ID is tv_money_Off with a capital O; resource names are case-sensitive, so the layout
      // must use exactly this spelling or the lookup returns null and bind throws.
      id = R.id.tv_money_Off;
      TextView tvMoneyOff = view.findViewById(id);
      if (tvMoneyOff == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = view.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_time_hour;
      TextView tvSaleTimeHour = view.findViewById(id);
      if (tvSaleTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_sale_time_millisecond;
      TextView tvSaleTimeMillisecond = view.findViewById(id);
      if (tvSaleTimeMillisecond == null) {
        break missingId;
      }

      id = R.id.tv_sale_time_minute;
      TextView tvSaleTimeMinute = view.findViewById(id);
      if (tvSaleTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_sale_time_second;
      TextView tvSaleTimeSecond = view.findViewById(id);
      if (tvSaleTimeSecond == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if bind is given a view of another
      // type, even one that contains all eight children.
      return new DialogPopupSaleRedPacketCoupons4Binding((LinearLayout) view, ivClose, tvConfirm,
          tvMoneyOff, tvPrice, tvSaleTimeHour, tvSaleTimeMillisecond, tvSaleTimeMinute,
          tvSaleTimeSecond);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogPopupSaleRedPacketCoupons4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupSaleRedPacketCoupons4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflated root can get layout params from it. Attaching is kept
    // separate so inflate returns the root rather than parent, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_popup_sale_red_packet_coupons4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
