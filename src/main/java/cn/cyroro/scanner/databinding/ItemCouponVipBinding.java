/*
 * Wraps the item_coupon_vip layout in a holder exposing one image view and one title label under a
 * RelativeLayout root. Inflating and binding share one path: each inflate overload inflates the
 * layout and passes the root to bind, which checks both children by id. If either child is
 * missing, bind throws an exception naming that id.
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

public final class ItemCouponVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final TextView tvTitle;

  private ItemCouponVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRadio,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRadio = ivRadio;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the row is
    // left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_radio;
      ImageView ivRadio = rootView.findViewById(id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCouponVipBinding((RelativeLayout) rootView, ivRadio, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the message names the exact absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
