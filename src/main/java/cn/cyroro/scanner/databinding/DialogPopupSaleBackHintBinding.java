/*
 * Holds direct references to the twelve TextViews of the dialog_popup_sale_back_hint layout under
 * a RelativeLayout root. inflate builds the view tree and passes its root to bind, which looks up
 * every child by ID once and builds the instance through the private constructor. Callers then
 * read the public final fields instead of calling findViewById themselves. The first absent child
 * aborts binding with a NullPointerException naming that ID.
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

public final class DialogPopupSaleBackHintBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same view that was passed to bind; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivConfirm;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSaleDiscountPrice;

  @NonNull
  public final TextView tvSaleDownTime;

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

  /**
   * Private, so instances come only from bind, which passes each argument only after finding it
   * non-null.
   */
  private DialogPopupSaleBackHintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivConfirm, @NonNull TextView tvClose, @NonNull TextView tvSaleDiscountPrice,
      @NonNull TextView tvSaleDownTime, @NonNull TextView tvSaleInitialPrice,
      @NonNull TextView tvSaleName, @NonNull TextView tvSalePrice, @NonNull TextView tvSaleTimeHour,
      @NonNull TextView tvSaleTimeMillisecond, @NonNull TextView tvSaleTimeMinute,
      @NonNull TextView tvSaleTimeSecond, @NonNull TextView tvSaleUnit) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.tvClose = tvClose;
    this.tvSaleDiscountPrice = tvSaleDiscountPrice;
    this.tvSaleDownTime = tvSaleDownTime;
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

  /**
   * Searches view and its descendants for each required ID in the fixed order below, stopping at
   * the first one that is missing. For example, if tv_close is absent, id holds R.id.tv_close when
   * the block is left and the ten later lookups never run.
   */
  @NonNull
  public static DialogPopupSaleBackHintBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.iv_confirm;
      // findViewById has a generic return type, so a view of another type under this ID fails with
      // ClassCastException at this assignment rather than at the null check.
      TextView ivConfirm = view.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = view.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_sale_discount_price;
      TextView tvSaleDiscountPrice = view.findViewById(id);
      if (tvSaleDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_down_time;
      TextView tvSaleDownTime = view.findViewById(id);
      if (tvSaleDownTime == null) {
        break missingId;
      }

      id = R.id.tv_sale_initial_price;
      TextView tvSaleInitialPrice = view.findViewById(id);
      if (tvSaleInitialPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_name;
      TextView tvSaleName = view.findViewById(id);
      if (tvSaleName == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = view.findViewById(id);
      if (tvSalePrice == null) {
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

      id = R.id.tv_sale_unit;
      TextView tvSaleUnit = view.findViewById(id);
      if (tvSaleUnit == null) {
        break missingId;
      }

      // view must itself be a RelativeLayout, since it is cast here even after every child was
      // found.
      return new DialogPopupSaleBackHintBinding((RelativeLayout) view, ivConfirm, tvClose,
          tvSaleDiscountPrice, tvSaleDownTime, tvSaleInitialPrice, tvSaleName, tvSalePrice,
          tvSaleTimeHour, tvSaleTimeMillisecond, tvSaleTimeMinute, tvSaleTimeSecond, tvSaleUnit);
    }
    // Resolves the numeric ID to its resource name so the message says which view is missing
    // rather than printing a raw integer.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogPopupSaleBackHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupSaleBackHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so LayoutInflater returns the layout root itself; attaching,
    // when asked for, happens separately below, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_popup_sale_back_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
