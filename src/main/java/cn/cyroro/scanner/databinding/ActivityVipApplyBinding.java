/*
 * Inflates the activity_vip_apply layout and looks up its 25 id-bearing child views once, holding
 * each in a public final field so callers reach them without repeated findViewById calls. Control
 * runs from either inflate overload into bind. bind walks the ids in a fixed order and either
 * builds the instance through the private constructor or throws at the first id it cannot find.
 * The root view must be a RelativeLayout, because bind casts it to one and getRoot returns it
 * under that type. Once built, the instance never changes which views it points to, though the
 * views themselves stay mutable.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;
import cn.cyroro.scanner.widgets.VipCouponView;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class ActivityVipApplyBinding implements ViewBinding {
  /**
   * Kept private so callers get the root only through getRoot, which meets the ViewBinding
   * contract with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null once an instance exists, because bind returns only after
   * every lookup succeeds. The fields mirror the ids bind searches, in the same order.
   */
  @NonNull
  public final CheckBox cbPayView;

  @NonNull
  public final ImageView ivSaleBtn;

  @NonNull
  public final LinearLayout llPayRoot;

  @NonNull
  public final LinearLayout llSaleBottomRoot;

  @NonNull
  public final RecyclerView mPayWayList;

  @NonNull
  public final RecyclerView mRecyclerViewBuyDes;

  @NonNull
  public final RecyclerView mRecyclerViewFeedback;

  @NonNull
  public final RecyclerView mVipStoreList;

  @NonNull
  public final RelativeLayout rlBottomRoot;

  @NonNull
  public final RelativeLayout rlFlashSaleView;

  @NonNull
  public final RecyclerView rlvRightsList;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvFlashUnit;

  @NonNull
  public final TextView tvPayView;

  @NonNull
  public final TextView tvSaleBottomBuyPrice;

  @NonNull
  public final TextView tvSaleBottomOldPrice;

  @NonNull
  public final TextView tvSaleBottomPay;

  @NonNull
  public final TextView tvSaleBottomPrice;

  @NonNull
  public final TextView tvSaleDownTime;

  @NonNull
  public final TextView tvSaleName;

  @NonNull
  public final TextView tvSalePrice;

  /**
   * Banner and CircleIndicator come from the com.youth.banner library. bind casts to these exact
   * classes, so the views under view_banner and view_indicator must be instances of them or of
   * subclasses.
   */
  @NonNull
  public final Banner viewBanner;

  @NonNull
  public final CircleIndicator viewIndicator;

  @NonNull
  public final VipCouponView viewVipCoupon;

  /**
   * Private so every instance passes through bind's null checks; it only stores references and
   * does no lookup. With ten TextView and five RecyclerView parameters, swapping two arguments of
   * the same type still compiles but wires a field to the wrong view, so argument order must
   * follow the field list.
   */
  private ActivityVipApplyBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbPayView,
      @NonNull ImageView ivSaleBtn, @NonNull LinearLayout llPayRoot,
      @NonNull LinearLayout llSaleBottomRoot, @NonNull RecyclerView mPayWayList,
      @NonNull RecyclerView mRecyclerViewBuyDes, @NonNull RecyclerView mRecyclerViewFeedback,
      @NonNull RecyclerView mVipStoreList, @NonNull RelativeLayout rlBottomRoot,
      @NonNull RelativeLayout rlFlashSaleView, @NonNull RecyclerView rlvRightsList,
      @NonNull TitleBarView titleBar, @NonNull TextView tvBuy, @NonNull TextView tvFlashUnit,
      @NonNull TextView tvPayView, @NonNull TextView tvSaleBottomBuyPrice,
      @NonNull TextView tvSaleBottomOldPrice, @NonNull TextView tvSaleBottomPay,
      @NonNull TextView tvSaleBottomPrice, @NonNull TextView tvSaleDownTime,
      @NonNull TextView tvSaleName, @NonNull TextView tvSalePrice, @NonNull Banner viewBanner,
      @NonNull CircleIndicator viewIndicator, @NonNull VipCouponView viewVipCoupon) {
    this.rootView = rootView;
    this.cbPayView = cbPayView;
    this.ivSaleBtn = ivSaleBtn;
    this.llPayRoot = llPayRoot;
    this.llSaleBottomRoot = llSaleBottomRoot;
    this.mPayWayList = mPayWayList;
    this.mRecyclerViewBuyDes = mRecyclerViewBuyDes;
    this.mRecyclerViewFeedback = mRecyclerViewFeedback;
    this.mVipStoreList = mVipStoreList;
    this.rlBottomRoot = rlBottomRoot;
    this.rlFlashSaleView = rlFlashSaleView;
    this.rlvRightsList = rlvRightsList;
    this.titleBar = titleBar;
    this.tvBuy = tvBuy;
    this.tvFlashUnit = tvFlashUnit;
    this.tvPayView = tvPayView;
    this.tvSaleBottomBuyPrice = tvSaleBottomBuyPrice;
    this.tvSaleBottomOldPrice = tvSaleBottomOldPrice;
    this.tvSaleBottomPay = tvSaleBottomPay;
    this.tvSaleBottomPrice = tvSaleBottomPrice;
    this.tvSaleDownTime = tvSaleDownTime;
    this.tvSaleName = tvSaleName;
    this.tvSalePrice = tvSalePrice;
    this.viewBanner = viewBanner;
    this.viewIndicator = viewIndicator;
    this.viewVipCoupon = viewVipCoupon;
  }

  /**
   * Returns the same RelativeLayout that bind received. All the child fields live somewhere under
   * it, so it is the view to place on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it somewhere.
   */
  @NonNull
  public static ActivityVipApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build layout params, then attaches by hand with
   * addView, so attachment happens at most once. When attachToParent is true, parent must be
   * non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityVipApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout's own root rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_vip_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view tree, not only one from inflate above, and searches it with
   * findViewById, which checks the view itself and all its descendants. Each found view is cast to
   * its declared type, so a view of an unrelated class under a listed id throws ClassCastException
   * instead of reaching the constructor.
   */
  @NonNull
  public static ActivityVipApplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below while id still
    // holds the failing id. For example, if cb_pay_view and iv_sale_btn are found but ll_pay_root
    // is not, the break leaves id = R.id.ll_pay_root and the two found views are dropped.
    missingId: {
      // id is reassigned before each lookup so that, at any break, it names the lookup that just
      // failed.
      id = R.id.cb_pay_view;
      CheckBox cbPayView = (CheckBox) rootView.findViewById(id);
      if (cbPayView == null) {
        break missingId;
      }

      id = R.id.iv_sale_btn;
      ImageView ivSaleBtn = (ImageView) rootView.findViewById(id);
      if (ivSaleBtn == null) {
        break missingId;
      }

      id = R.id.ll_pay_root;
      LinearLayout llPayRoot = (LinearLayout) rootView.findViewById(id);
      if (llPayRoot == null) {
        break missingId;
      }

      id = R.id.ll_sale_bottom_root;
      LinearLayout llSaleBottomRoot = (LinearLayout) rootView.findViewById(id);
      if (llSaleBottomRoot == null) {
        break missingId;
      }

      id = R.id.mPayWayList;
      RecyclerView mPayWayList = (RecyclerView) rootView.findViewById(id);
      if (mPayWayList == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_buy_des;
      RecyclerView mRecyclerViewBuyDes = (RecyclerView) rootView.findViewById(id);
      if (mRecyclerViewBuyDes == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_feedback;
      RecyclerView mRecyclerViewFeedback = (RecyclerView) rootView.findViewById(id);
      if (mRecyclerViewFeedback == null) {
        break missingId;
      }

      id = R.id.mVipStoreList;
      RecyclerView mVipStoreList = (RecyclerView) rootView.findViewById(id);
      if (mVipStoreList == null) {
        break missingId;
      }

      id = R.id.rl_bottom_root;
      RelativeLayout rlBottomRoot = (RelativeLayout) rootView.findViewById(id);
      if (rlBottomRoot == null) {
        break missingId;
      }

      id = R.id.rl_flash_sale_view;
      RelativeLayout rlFlashSaleView = (RelativeLayout) rootView.findViewById(id);
      if (rlFlashSaleView == null) {
        break missingId;
      }

      id = R.id.rlv_rights_list;
      RecyclerView rlvRightsList = (RecyclerView) rootView.findViewById(id);
      if (rlvRightsList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = (TextView) rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_flash_unit;
      TextView tvFlashUnit = (TextView) rootView.findViewById(id);
      if (tvFlashUnit == null) {
        break missingId;
      }

      id = R.id.tv_pay_view;
      TextView tvPayView = (TextView) rootView.findViewById(id);
      if (tvPayView == null) {
        break missingId;
      }

      id = R.id.tv_sale_bottom_buy_price;
      TextView tvSaleBottomBuyPrice = (TextView) rootView.findViewById(id);
      if (tvSaleBottomBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_bottom_old_price;
      TextView tvSaleBottomOldPrice = (TextView) rootView.findViewById(id);
      if (tvSaleBottomOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_bottom_pay;
      TextView tvSaleBottomPay = (TextView) rootView.findViewById(id);
      if (tvSaleBottomPay == null) {
        break missingId;
      }

      id = R.id.tv_sale_bottom_price;
      TextView tvSaleBottomPrice = (TextView) rootView.findViewById(id);
      if (tvSaleBottomPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_down_time;
      TextView tvSaleDownTime = (TextView) rootView.findViewById(id);
      if (tvSaleDownTime == null) {
        break missingId;
      }

      id = R.id.tv_sale_name;
      TextView tvSaleName = (TextView) rootView.findViewById(id);
      if (tvSaleName == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = (TextView) rootView.findViewById(id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.view_banner;
      Banner viewBanner = (Banner) rootView.findViewById(id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      CircleIndicator viewIndicator = (CircleIndicator) rootView.findViewById(id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.view_vip_coupon;
      VipCouponView viewVipCoupon = (VipCouponView) rootView.findViewById(id);
      if (viewVipCoupon == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null; the cast requires rootView itself to
      // be a RelativeLayout.
      return new ActivityVipApplyBinding((RelativeLayout) rootView, cbPayView, ivSaleBtn, llPayRoot,
          llSaleBottomRoot, mPayWayList, mRecyclerViewBuyDes, mRecyclerViewFeedback, mVipStoreList,
          rlBottomRoot, rlFlashSaleView, rlvRightsList, titleBar, tvBuy, tvFlashUnit, tvPayView,
          tvSaleBottomBuyPrice, tvSaleBottomOldPrice, tvSaleBottomPay, tvSaleBottomPrice,
          tvSaleDownTime, tvSaleName, tvSalePrice, viewBanner, viewIndicator, viewVipCoupon);
    }
    // Turns the numeric id back into its package:type/entry resource name for the message. This
    // runs only on the break path.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so no caller ever holds a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
