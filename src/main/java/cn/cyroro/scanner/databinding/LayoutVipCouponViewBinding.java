/*
 * Wraps one inflated layout with a RelativeLayout root, an ImageView and five TextViews, all
 * required. Either inflate overload ends in bind, which looks the children up in a fixed order and
 * builds the instance only when every one is found, so the public fields are never null.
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

public final class LayoutVipCouponViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSaleBtn;

  @NonNull
  public final TextView tvFlashUnit;

  @NonNull
  public final TextView tvSaleDownTime;

  @NonNull
  public final TextView tvSaleName;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSaleRemark;

  private LayoutVipCouponViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSaleBtn, @NonNull TextView tvFlashUnit,
      @NonNull TextView tvSaleDownTime, @NonNull TextView tvSaleName,
      @NonNull TextView tvSalePrice, @NonNull TextView tvSaleRemark) {
    this.rootView = rootView;
    this.ivSaleBtn = ivSaleBtn;
    this.tvFlashUnit = tvFlashUnit;
    this.tvSaleDownTime = tvSaleDownTime;
    this.tvSaleName = tvSaleName;
    this.tvSalePrice = tvSalePrice;
    this.tvSaleRemark = tvSaleRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout root's layout_ attributes are not turned into LayoutParams and
    // the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true LayoutInflater would return the parent, not the
    // layout root that bind casts to RelativeLayout. parent only supplies LayoutParams, and
    // attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.layout_vip_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipCouponViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if tv_sale_name and
      // tv_sale_remark are both absent, only tv_sale_name appears in the message.
      id = R.id.iv_sale_btn;
      ImageView ivSaleBtn = rootView.findViewById(id);
      if (ivSaleBtn == null) {
        break missingId;
      }

      id = R.id.tv_flash_unit;
      TextView tvFlashUnit = rootView.findViewById(id);
      if (tvFlashUnit == null) {
        break missingId;
      }

      id = R.id.tv_sale_down_time;
      TextView tvSaleDownTime = rootView.findViewById(id);
      if (tvSaleDownTime == null) {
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

      id = R.id.tv_sale_remark;
      TextView tvSaleRemark = rootView.findViewById(id);
      if (tvSaleRemark == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is handed a view that is not a
      // RelativeLayout, even if all six ids are present below it.
      return new LayoutVipCouponViewBinding((RelativeLayout) rootView, ivSaleBtn, tvFlashUnit,
          tvSaleDownTime, tvSaleName, tvSalePrice, tvSaleRemark);
    }
    // Only a break reaches this line, so id names the lookup that came back null, rendered by
    // getResourceName as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
