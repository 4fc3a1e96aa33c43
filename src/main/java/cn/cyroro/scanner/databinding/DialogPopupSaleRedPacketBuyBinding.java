/*
 * Collects the fifteen named children of the dialog_popup_sale_red_packet_buy layout, a Button,
 * three ImageViews, five LinearLayouts and six TextViews, under a RelativeLayout root. Both
 * inflate overloads end in bind, which a caller holding an already inflated view may also call
 * directly; bind resolves each ID once in declaration order and passes all of them to the private
 * constructor. Callers then work through the public final fields and getRoot. Any missing child
 * stops binding with a NullPointerException naming it, so no partly filled instance is created.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class DialogPopupSaleRedPacketBuyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnComfirm;

  @NonNull
  public final ImageView ivAlipaySelect;

  @NonNull
  public final ImageView ivSaleTag;

  @NonNull
  public final ImageView ivWxSelect;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llOldUserTitle;

  /**
   * A LinearLayout found by ID inside the root and distinct from rootView; getRoot returns the
   * outer RelativeLayout, not this.
   */
  @NonNull
  public final LinearLayout llRedPacketRoot;

  @NonNull
  public final LinearLayout llSaleTitle;

  @NonNull
  public final LinearLayout llWxPay;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDayPrice;

  @NonNull
  public final TextView tvDayPrice2;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvSalePrice;

  /**
   * Private and reached only from bind after all fifteen lookups have succeeded, so every field is
   * non-null and, being final, fixed for the life of the instance.
   */
  private DialogPopupSaleRedPacketBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnComfirm, @NonNull ImageView ivAlipaySelect, @NonNull ImageView ivSaleTag,
      @NonNull ImageView ivWxSelect, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llOldUserTitle, @NonNull LinearLayout llRedPacketRoot,
      @NonNull LinearLayout llSaleTitle, @NonNull LinearLayout llWxPay, @NonNull TextView tvClose,
      @NonNull TextView tvDayPrice, @NonNull TextView tvDayPrice2, @NonNull TextView tvDownTime,
      @NonNull TextView tvPayPrice, @NonNull TextView tvSalePrice) {
    this.rootView = rootView;
    this.btnComfirm = btnComfirm;
    this.ivAlipaySelect = ivAlipaySelect;
    this.ivSaleTag = ivSaleTag;
    this.ivWxSelect = ivWxSelect;
    this.llAlipay = llAlipay;
    this.llOldUserTitle = llOldUserTitle;
    this.llRedPacketRoot = llRedPacketRoot;
    this.llSaleTitle = llSaleTitle;
    this.llWxPay = llWxPay;
    this.tvClose = tvClose;
    this.tvDayPrice = tvDayPrice;
    this.tvDayPrice2 = tvDayPrice2;
    this.tvDownTime = tvDownTime;
    this.tvPayPrice = tvPayPrice;
    this.tvSalePrice = tvSalePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup reassigns id before searching, so on any break id holds exactly the ID that came
   * back null. The declared type of each local must match the element in the layout, because the
   * generic result of findViewById is cast at the assignment and throws ClassCastException there.
   */
  @NonNull
  public static DialogPopupSaleRedPacketBuyBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.btn_comfirm;
      Button btnComfirm = view.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.iv_alipay_select;
      ImageView ivAlipaySelect = view.findViewById(id);
      if (ivAlipaySelect == null) {
        break missingId;
      }

      id = R.id.iv_sale_tag;
      ImageView ivSaleTag = view.findViewById(id);
      if (ivSaleTag == null) {
        break missingId;
      }

      id = R.id.iv_wx_select;
      ImageView ivWxSelect = view.findViewById(id);
      if (ivWxSelect == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = view.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_old_user_title;
      LinearLayout llOldUserTitle = view.findViewById(id);
      if (llOldUserTitle == null) {
        break missingId;
      }

      id = R.id.ll_red_packet_root;
      LinearLayout llRedPacketRoot = view.findViewById(id);
      if (llRedPacketRoot == null) {
        break missingId;
      }

      id = R.id.ll_sale_title;
      LinearLayout llSaleTitle = view.findViewById(id);
      if (llSaleTitle == null) {
        break missingId;
      }

      id = R.id.ll_wx_pay;
      LinearLayout llWxPay = view.findViewById(id);
      if (llWxPay == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = view.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_day_price;
      TextView tvDayPrice = view.findViewById(id);
      if (tvDayPrice == null) {
        break missingId;
      }

      // tv_day_price and tv_day_price2 are separate IDs and both are required; removing either
      // from the layout makes bind throw.
      id = R.id.tv_day_price2;
      TextView tvDayPrice2 = view.findViewById(id);
      if (tvDayPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_down_time;
      TextView tvDownTime = view.findViewById(id);
      if (tvDownTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = view.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = view.findViewById(id);
      if (tvSalePrice == null) {
        break missingId;
      }

      // The cast requires view to be a RelativeLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DialogPopupSaleRedPacketBuyBinding((RelativeLayout) view, btnComfirm,
          ivAlipaySelect, ivSaleTag, ivWxSelect, llAlipay, llOldUserTitle, llRedPacketRoot,
          llSaleTitle, llWxPay, tvClose, tvDayPrice, tvDayPrice2, tvDownTime, tvPayPrice, tvSalePrice);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogPopupSaleRedPacketBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupSaleRedPacketBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the call returns the inflated root itself; with true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_popup_sale_red_packet_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
