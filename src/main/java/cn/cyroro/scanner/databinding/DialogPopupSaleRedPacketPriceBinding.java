/*
 * Binds the sale red packet price dialog layout to typed fields, one for each child view with an
 * id. The inflate methods inflate the layout and hand its root to bind, and bind can also take a
 * root inflated elsewhere. bind looks up all eleven views in a fixed order and builds the instance
 * only when every one is found; otherwise it throws, naming the first absent id. The instance
 * holds final references and does no work after construction.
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

/**
 * A view binding class for the layout file
 * dialog_popup_sale_red_packet_price.xml.
 */
public final class DialogPopupSaleRedPacketPriceBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ivConfirm;

  @NonNull
  public final TextView tvSaleDiscountPrice;

  @NonNull
  public final TextView tvSaleInitialPrice;

  @NonNull
  public final TextView tvSaleName;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSaleTimeHour;

  @NonNull
  public final TextView tvSaleTimeMillisecond;

  @NonNull
  public final TextView tvSaleTimeMinute;

  @NonNull
  public final TextView tvSaleTimeSecond;

  @NonNull
  public final TextView tvSaleUnit;

  private DialogPopupSaleRedPacketPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView ivConfirm,
      @NonNull TextView tvSaleDiscountPrice, @NonNull TextView tvSaleInitialPrice,
      @NonNull TextView tvSaleName, @NonNull TextView tvSalePrice, @NonNull TextView tvSaleTimeHour,
      @NonNull TextView tvSaleTimeMillisecond, @NonNull TextView tvSaleTimeMinute,
      @NonNull TextView tvSaleTimeSecond, @NonNull TextView tvSaleUnit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.tvSaleDiscountPrice = tvSaleDiscountPrice;
    this.tvSaleInitialPrice = tvSaleInitialPrice;
    this.tvSaleName = tvSaleName;
    this.tvSalePrice = tvSalePrice;
    this.tvSaleTimeHour = tvSaleTimeHour;
    this.tvSaleTimeMillisecond = tvSaleTimeMillisecond;
    this.tvSaleTimeMinute = tvSaleTimeMinute;
    this.tvSaleTimeSecond = tvSaleTimeSecond;
    this.tvSaleUnit = tvSaleUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupSaleRedPacketPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so there is no parent to build layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupSaleRedPacketPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the inflater still uses parent to
    // build the root's layout params but returns the layout root rather than parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_popup_sale_red_packet_price, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupSaleRedPacketPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so after a break it still holds the id whose lookup failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      TextView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.tv_sale_discount_price;
      TextView tvSaleDiscountPrice = rootView.findViewById(id);
      if (tvSaleDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_initial_price;
      TextView tvSaleInitialPrice = rootView.findViewById(id);
      if (tvSaleInitialPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_name;
      TextView tvSaleName = rootView.findViewById(id);
      if (tvSaleName == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = rootView.findViewById(id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_time_hour;
      TextView tvSaleTimeHour = rootView.findViewById(id);
      if (tvSaleTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_sale_time_millisecond;
      TextView tvSaleTimeMillisecond = rootView.findViewById(id);
      if (tvSaleTimeMillisecond == null) {
        break missingId;
      }

      id = R.id.tv_sale_time_minute;
      TextView tvSaleTimeMinute = rootView.findViewById(id);
      if (tvSaleTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_sale_time_second;
      TextView tvSaleTimeSecond = rootView.findViewById(id);
      if (tvSaleTimeSecond == null) {
        break missingId;
      }

      id = R.id.tv_sale_unit;
      TextView tvSaleUnit = rootView.findViewById(id);
      if (tvSaleUnit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, or a
      // ClassCastException is thrown.
      return new DialogPopupSaleRedPacketPriceBinding((RelativeLayout) rootView, ivClose, ivConfirm,
          tvSaleDiscountPrice, tvSaleInitialPrice, tvSaleName, tvSalePrice, tvSaleTimeHour,
          tvSaleTimeMillisecond, tvSaleTimeMinute, tvSaleTimeSecond, tvSaleUnit);
    }
    // Lookups run in field order; for example, if only tv_sale_name is absent, the four lookups
    // before it succeed, the fifth breaks, and the message carries the resource name of
    // tv_sale_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
