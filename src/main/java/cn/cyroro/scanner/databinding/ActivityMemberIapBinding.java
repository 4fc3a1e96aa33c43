/*
 * Binds the activity_member_iap layout: it inflates the layout, finds twenty-seven child views by
 * resource id and keeps each one in a public final field beside the RelativeLayout root. Callers
 * start with one of the inflate overloads or call bind on a view they already hold. Both inflate
 * overloads end in bind, which does every lookup and is the only caller of the private
 * constructor. The constructor runs only after every lookup succeeds, so each field of a returned
 * instance is non-null. A layout that lacks any listed id makes bind throw an exception naming
 * that id, so no partial binding is ever returned.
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

public final class ActivityMemberIapBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so the layout root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbPayView;

  @NonNull
  public final ImageView ivSaleBtn;

  @NonNull
  public final LinearLayout llPayRoot;

  @NonNull
  public final LinearLayout llSaleBottomRoot;

  @NonNull
  public final LinearLayout llSubIntro;

  @NonNull
  public final LinearLayout llSubLayout;

  @NonNull
  public final RecyclerView mPayWayList;

  @NonNull
  public final RecyclerView mRecyclerViewBuyDes;

  @NonNull
  public final RecyclerView mVipStoreList;

  /**
   * Held as a LinearLayout, so the view carrying rl_bottom_root must be a LinearLayout or a
   * subclass. Otherwise the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlBottomRoot;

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

  @NonNull
  public final TextView tvSubTip;

  /**
   * bind only locates the banner and the indicator. Nothing in this class configures either one or
   * connects them to each other.
   */
  @NonNull
  public final Banner viewBanner;

  @NonNull
  public final CircleIndicator viewIndicator;

  @NonNull
  public final VipCouponView viewVipCoupon;

  /**
   * Private so that bind is the only way to build an instance. It stores the references as given
   * and checks none of them, relying on bind to pass only non-null views.
   */
  private ActivityMemberIapBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbPayView,
      @NonNull ImageView ivSaleBtn, @NonNull LinearLayout llPayRoot,
      @NonNull LinearLayout llSaleBottomRoot, @NonNull LinearLayout llSubIntro,
      @NonNull LinearLayout llSubLayout, @NonNull RecyclerView mPayWayList,
      @NonNull RecyclerView mRecyclerViewBuyDes, @NonNull RecyclerView mVipStoreList,
      @NonNull LinearLayout rlBottomRoot, @NonNull RelativeLayout rlFlashSaleView,
      @NonNull RecyclerView rlvRightsList, @NonNull TitleBarView titleBar, @NonNull TextView tvBuy,
      @NonNull TextView tvFlashUnit, @NonNull TextView tvPayView,
      @NonNull TextView tvSaleBottomBuyPrice, @NonNull TextView tvSaleBottomOldPrice,
      @NonNull TextView tvSaleBottomPay, @NonNull TextView tvSaleBottomPrice,
      @NonNull TextView tvSaleDownTime, @NonNull TextView tvSaleName,
      @NonNull TextView tvSalePrice, @NonNull TextView tvSubTip, @NonNull Banner viewBanner,
      @NonNull CircleIndicator viewIndicator, @NonNull VipCouponView viewVipCoupon) {
    this.rootView = rootView;
    this.cbPayView = cbPayView;
    this.ivSaleBtn = ivSaleBtn;
    this.llPayRoot = llPayRoot;
    this.llSaleBottomRoot = llSaleBottomRoot;
    this.llSubIntro = llSubIntro;
    this.llSubLayout = llSubLayout;
    this.mPayWayList = mPayWayList;
    this.mRecyclerViewBuyDes = mRecyclerViewBuyDes;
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
    this.tvSubTip = tvSubTip;
    this.viewBanner = viewBanner;
    this.viewIndicator = viewIndicator;
    this.viewVipCoupon = viewVipCoupon;
  }

  /**
   * Returns the same root held since construction, typed as RelativeLayout so an activity can pass
   * it straight to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes have no parent to supply layout
   * params for them.
   */
  @NonNull
  public static ActivityMemberIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is then
   * dereferenced. With a null parent and false, the call behaves like the one-argument overload.
   */
  @NonNull
  public static ActivityMemberIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent. It still returns the layout's own root rather than parent, and bind needs that root
    // as its starting view.
    View root = inflater.inflate(R.layout.activity_member_iap, parent, false);
    // Attaching by hand after inflation keeps root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and stops at the first one that is
   * absent. findViewById also matches rootView itself. A view of the wrong class surfaces as a
   * ClassCastException at its typed assignment.
   */
  @NonNull
  public static ActivityMemberIapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a shared failure exit. Each break skips the constructor call and
    // lands on the throw below, with id still holding the resource id whose lookup failed.
    missingId: {
      // id is set before each lookup rather than after, so it already names the view being
      // searched for when the null check breaks out.
      id = R.id.cb_pay_view;
      CheckBox cbPayView = rootView.findViewById(id);
      if (cbPayView == null) {
        break missingId;
      }

      id = R.id.iv_sale_btn;
      ImageView ivSaleBtn = rootView.findViewById(id);
      if (ivSaleBtn == null) {
        break missingId;
      }

      id = R.id.ll_pay_root;
      LinearLayout llPayRoot = rootView.findViewById(id);
      if (llPayRoot == null) {
        break missingId;
      }

      id = R.id.ll_sale_bottom_root;
      LinearLayout llSaleBottomRoot = rootView.findViewById(id);
      if (llSaleBottomRoot == null) {
        break missingId;
      }

      id = R.id.ll_sub_intro;
      LinearLayout llSubIntro = rootView.findViewById(id);
      if (llSubIntro == null) {
        break missingId;
      }

      id = R.id.ll_sub_layout;
      LinearLayout llSubLayout = rootView.findViewById(id);
      if (llSubLayout == null) {
        break missingId;
      }

      id = R.id.mPayWayList;
      RecyclerView mPayWayList = rootView.findViewById(id);
      if (mPayWayList == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_buy_des;
      RecyclerView mRecyclerViewBuyDes = rootView.findViewById(id);
      if (mRecyclerViewBuyDes == null) {
        break missingId;
      }

      id = R.id.mVipStoreList;
      RecyclerView mVipStoreList = rootView.findViewById(id);
      if (mVipStoreList == null) {
        break missingId;
      }

      id = R.id.rl_bottom_root;
      LinearLayout rlBottomRoot = rootView.findViewById(id);
      if (rlBottomRoot == null) {
        break missingId;
      }

      id = R.id.rl_flash_sale_view;
      RelativeLayout rlFlashSaleView = rootView.findViewById(id);
      if (rlFlashSaleView == null) {
        break missingId;
      }

      id = R.id.rlv_rights_list;
      RecyclerView rlvRightsList = rootView.findViewById(id);
      if (rlvRightsList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_flash_unit;
      TextView tvFlashUnit = rootView.findViewById(id);
      if (tvFlashUnit == null) {
        break missingId;
      }

      id = R.id.tv_pay_view;
      TextView tvPayView = rootView.findViewById(id);
      if (tvPayView == null) {
        break missingId;
      }

      id = R.id.tv_sale_bottom_buy_price;
      TextView tvSaleBottomBuyPrice = rootView.findViewById(id);
      if (tvSaleBottomBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_bottom_old_price;
      TextView tvSaleBottomOldPrice = rootView.findViewById(id);
      if (tvSaleBottomOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_bottom_pay;
      TextView tvSaleBottomPay = rootView.findViewById(id);
      if (tvSaleBottomPay == null) {
        break missingId;
      }

      id = R.id.tv_sale_bottom_price;
      TextView tvSaleBottomPrice = rootView.findViewById(id);
      if (tvSaleBottomPrice == null) {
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

      id = R.id.tv_sub_tip;
      TextView tvSubTip = rootView.findViewById(id);
      if (tvSubTip == null) {
        break missingId;
      }

      id = R.id.view_banner;
      Banner viewBanner = rootView.findViewById(id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      CircleIndicator viewIndicator = rootView.findViewById(id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.view_vip_coupon;
      VipCouponView viewVipCoupon = rootView.findViewById(id);
      if (viewVipCoupon == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null. The root cast throws
      // ClassCastException if the view given to bind is not a RelativeLayout.
      return new ActivityMemberIapBinding((RelativeLayout) rootView, cbPayView, ivSaleBtn,
          llPayRoot, llSaleBottomRoot, llSubIntro, llSubLayout, mPayWayList, mRecyclerViewBuyDes,
          mVipStoreList, rlBottomRoot, rlFlashSaleView, rlvRightsList, titleBar, tvBuy, tvFlashUnit,
          tvPayView, tvSaleBottomBuyPrice, tvSaleBottomOldPrice, tvSaleBottomPay, tvSaleBottomPrice,
          tvSaleDownTime, tvSaleName, tvSalePrice, tvSubTip, viewBanner, viewIndicator,
          viewVipCoupon);
    }
    // Turns the numeric id into its full package:type/entry name, so a missing tv_buy gives a
    // message ending in :id/tv_buy. Only the first missing id in lookup order is reported, even if
    // later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
