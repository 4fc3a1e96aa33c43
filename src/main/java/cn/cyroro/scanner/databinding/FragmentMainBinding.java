/*
 * Wraps the sixteen child views of the fragment_main layout under a LinearLayout root, among them
 * a banner, a Lottie animation, four tab images, a list and three sale-time text views. Every path
 * to an instance goes through bind. It looks the children up one by one in a fixed order and only
 * then hands them all to the private constructor, so each public field is non-null. The instance
 * holds no other state, and the root it returns is the same view that was bound.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

import com.airbnb.lottie.LottieAnimationView;
import com.youth.banner.Banner;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ImageView ivCouponRedIcon;

  @NonNull
  public final LottieAnimationView ivLottieTake;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab5;

  @NonNull
  public final ImageView ivTab6;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final LinearLayout llNotifyRoot;

  @NonNull
  public final RelativeLayout rlMainCouponRoot;

  @NonNull
  public final RelativeLayout rlMainSplashAnimation;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final TextView tvSaleTimeMillisecond;

  @NonNull
  public final TextView tvSaleTimeMinute;

  @NonNull
  public final TextView tvSaleTimeSecond;

  /**
   * Private so that only bind can build an instance, after each argument has been checked against
   * null. Many parameters share a type, so the argument order must match the call in bind; a swap
   * would compile but bind the wrong view.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerView,
      @NonNull ImageView ivCouponRedIcon, @NonNull LottieAnimationView ivLottieTake,
      @NonNull ImageView ivTab1, @NonNull ImageView ivTab2, @NonNull ImageView ivTab5,
      @NonNull ImageView ivTab6, @NonNull ImageView ivVipTag, @NonNull LinearLayout llNotifyRoot,
      @NonNull RelativeLayout rlMainCouponRoot, @NonNull RelativeLayout rlMainSplashAnimation,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rlvList,
      @NonNull TextView tvSaleTimeMillisecond, @NonNull TextView tvSaleTimeMinute,
      @NonNull TextView tvSaleTimeSecond) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.ivCouponRedIcon = ivCouponRedIcon;
    this.ivLottieTake = ivLottieTake;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab5 = ivTab5;
    this.ivTab6 = ivTab6;
    this.ivVipTag = ivVipTag;
    this.llNotifyRoot = llNotifyRoot;
    this.rlMainCouponRoot = rlMainCouponRoot;
    this.rlMainSplashAnimation = rlMainSplashAnimation;
    this.rlTitle = rlTitle;
    this.rlvList = rlvList;
    this.tvSaleTimeMillisecond = tvSaleTimeMillisecond;
    this.tvSaleTimeMinute = tvSaleTimeMinute;
    this.tvSaleTimeSecond = tvSaleTimeSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast and stored, typed more narrowly than the View
    // declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes have no container to resolve against, and the
    // view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only supplies layout parameters. Attaching is
    // done just below, so bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // With attachToParent true, a null parent makes addView throw, so the two arguments must
    // agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in field order and the first null wins. For example, if iv_tab_1 and rl_title
    // are both absent, banner_view, iv_coupon_red_icon and iv_lottie_take resolve, iv_tab_1 sets
    // id and breaks out, and rl_title is never searched, so only iv_tab_1 is reported.
    missingId: {
      // findViewById searches rootView and its whole subtree. A view with the right id but the
      // wrong class throws ClassCastException at this assignment rather than being reported as
      // missing.
      Banner bannerView = rootView.findViewById(R.id.banner_view);
      if (bannerView == null) {
        id = R.id.banner_view;
        break missingId;
      }
      ImageView ivCouponRedIcon = rootView.findViewById(R.id.iv_coupon_red_icon);
      if (ivCouponRedIcon == null) {
        id = R.id.iv_coupon_red_icon;
        break missingId;
      }
      LottieAnimationView ivLottieTake = rootView.findViewById(R.id.iv_lottie_take);
      if (ivLottieTake == null) {
        id = R.id.iv_lottie_take;
        break missingId;
      }
      ImageView ivTab1 = rootView.findViewById(R.id.iv_tab_1);
      if (ivTab1 == null) {
        id = R.id.iv_tab_1;
        break missingId;
      }
      ImageView ivTab2 = rootView.findViewById(R.id.iv_tab_2);
      if (ivTab2 == null) {
        id = R.id.iv_tab_2;
        break missingId;
      }
      ImageView ivTab5 = rootView.findViewById(R.id.iv_tab_5);
      if (ivTab5 == null) {
        id = R.id.iv_tab_5;
        break missingId;
      }
      ImageView ivTab6 = rootView.findViewById(R.id.iv_tab_6);
      if (ivTab6 == null) {
        id = R.id.iv_tab_6;
        break missingId;
      }
      ImageView ivVipTag = rootView.findViewById(R.id.iv_vip_tag);
      if (ivVipTag == null) {
        id = R.id.iv_vip_tag;
        break missingId;
      }
      LinearLayout llNotifyRoot = rootView.findViewById(R.id.ll_notify_root);
      if (llNotifyRoot == null) {
        id = R.id.ll_notify_root;
        break missingId;
      }
      RelativeLayout rlMainCouponRoot = rootView.findViewById(R.id.rl_main_coupon_root);
      if (rlMainCouponRoot == null) {
        id = R.id.rl_main_coupon_root;
        break missingId;
      }
      RelativeLayout rlMainSplashAnimation = rootView.findViewById(R.id.rl_main_splash_animation);
      if (rlMainSplashAnimation == null) {
        id = R.id.rl_main_splash_animation;
        break missingId;
      }
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        id = R.id.rl_title;
        break missingId;
      }
      RecyclerView rlvList = rootView.findViewById(R.id.rlv_list);
      if (rlvList == null) {
        id = R.id.rlv_list;
        break missingId;
      }
      TextView tvSaleTimeMillisecond = rootView.findViewById(R.id.tv_sale_time_millisecond);
      if (tvSaleTimeMillisecond == null) {
        id = R.id.tv_sale_time_millisecond;
        break missingId;
      }
      TextView tvSaleTimeMinute = rootView.findViewById(R.id.tv_sale_time_minute);
      if (tvSaleTimeMinute == null) {
        id = R.id.tv_sale_time_minute;
        break missingId;
      }
      TextView tvSaleTimeSecond = rootView.findViewById(R.id.tv_sale_time_second);
      if (tvSaleTimeSecond == null) {
        id = R.id.tv_sale_time_second;
        break missingId;
      }
      // Reached only when all sixteen lookups returned non-null; the cast requires rootView to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new FragmentMainBinding((LinearLayout) rootView, bannerView, ivCouponRedIcon,
          ivLottieTake, ivTab1, ivTab2, ivTab5, ivTab6, ivVipTag, llNotifyRoot, rlMainCouponRoot,
          rlMainSplashAnimation, rlTitle, rlvList, tvSaleTimeMillisecond, tvSaleTimeMinute,
          tvSaleTimeSecond);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the missing view rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
