/*
 * Binds the fragment_center_home layout, a RelativeLayout root with nineteen child views, among
 * them a Button, a CircleImageView, a ProgressBar, two RecyclerViews, a TitleBarView and five
 * TextViews. inflate builds the tree from the layout, optionally attaches it to a parent, and
 * passes the root to bind. bind resolves each id in field order and stops at the first view not
 * found. The constructor is private and only bind calls it, so every field refers to a view in
 * this tree and none is null.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCenterHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVipState;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivAddUsedSpace;

  /**
   * Declared as CircleImageView, so the view under iv_avatar must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Typed as plain View, so any widget class under iv_line binds without a cast failure, unlike
   * the other fields.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final RelativeLayout layoutVip;

  @NonNull
  public final LinearLayout llVipRoot;

  @NonNull
  public final ProgressBar pbBar;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final RelativeLayout rlStartVip;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvUsedSpace;

  @NonNull
  public final TextView tvUserCenter;

  @NonNull
  public final TextView tvUserGuestId;

  @NonNull
  public final TextView tvUserVipStatus;

  @NonNull
  public final TextView tvUsername;

  /**
   * Five TextView and two RecyclerView parameters sit side by side, so the call in bind must keep
   * this order; a swap would still compile but bind the wrong view to a field.
   */
  private FragmentCenterHomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnVipState,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivAddUsedSpace,
      @NonNull CircleImageView ivAvatar, @NonNull View ivLine, @NonNull LinearLayout layoutInfo,
      @NonNull LinearLayout layoutRecommend, @NonNull RelativeLayout layoutVip,
      @NonNull LinearLayout llVipRoot, @NonNull ProgressBar pbBar,
      @NonNull RecyclerView recommendList, @NonNull RecyclerView rlList,
      @NonNull RelativeLayout rlStartVip, @NonNull TitleBarView titleBar,
      @NonNull TextView tvUsedSpace, @NonNull TextView tvUserCenter,
      @NonNull TextView tvUserGuestId, @NonNull TextView tvUserVipStatus,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnVipState = btnVipState;
    this.frameLayout = frameLayout;
    this.ivAddUsedSpace = ivAddUsedSpace;
    this.ivAvatar = ivAvatar;
    this.ivLine = ivLine;
    this.layoutInfo = layoutInfo;
    this.layoutRecommend = layoutRecommend;
    this.layoutVip = layoutVip;
    this.llVipRoot = llVipRoot;
    this.pbBar = pbBar;
    this.recommendList = recommendList;
    this.rlList = rlList;
    this.rlStartVip = rlStartVip;
    this.titleBar = titleBar;
    this.tvUsedSpace = tvUsedSpace;
    this.tvUserCenter = tvUserCenter;
    this.tvUserGuestId = tvUserGuestId;
    this.tvUserVipStatus = tvUserVipStatus;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; a non-null parent only shapes the root's
    // layout params, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.fragment_center_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; inflate(inflater) never gets here because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed one names the missing view.
    int id;
    // All nineteen checks share this label; leaving by break bypasses the return, so a binding
    // exists only when the block runs to its end.
    missingId: {
      id = R.id.btn_vip_state;
      Button btnVipState = rootView.findViewById(R.id.btn_vip_state);
      if (btnVipState == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_add_used_space;
      ImageView ivAddUsedSpace = rootView.findViewById(R.id.iv_add_used_space);
      if (ivAddUsedSpace == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_line;
      // No cast occurs for iv_line because the target type is View; only a null result stops
      // binding here.
      View ivLine = rootView.findViewById(R.id.iv_line);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = rootView.findViewById(R.id.layout_info);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_recommend;
      LinearLayout layoutRecommend = rootView.findViewById(R.id.layout_recommend);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.layout_vip;
      RelativeLayout layoutVip = rootView.findViewById(R.id.layout_vip);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.ll_vip_root;
      LinearLayout llVipRoot = rootView.findViewById(R.id.ll_vip_root);
      if (llVipRoot == null) {
        break missingId;
      }

      id = R.id.pb_bar;
      ProgressBar pbBar = rootView.findViewById(R.id.pb_bar);
      if (pbBar == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      // recommend_list and rl_list are both RecyclerViews found by distinct ids, so swapping those
      // ids in the layout would swap the fields without any error.
      RecyclerView recommendList = rootView.findViewById(R.id.recommend_list);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = rootView.findViewById(R.id.rl_list);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rl_start_vip;
      RelativeLayout rlStartVip = rootView.findViewById(R.id.rl_start_vip);
      if (rlStartVip == null) {
        break missingId;
      }

      // Example: with every view present except title_bar, thirteen lookups succeed, id becomes
      // R.id.title_bar, and the five TextView lookups after it never run.
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_used_space;
      TextView tvUsedSpace = rootView.findViewById(R.id.tv_used_space);
      if (tvUsedSpace == null) {
        break missingId;
      }

      id = R.id.tv_user_center;
      TextView tvUserCenter = rootView.findViewById(R.id.tv_user_center);
      if (tvUserCenter == null) {
        break missingId;
      }

      id = R.id.tv_user_guest_id;
      TextView tvUserGuestId = rootView.findViewById(R.id.tv_user_guest_id);
      if (tvUserGuestId == null) {
        break missingId;
      }

      id = R.id.tv_user_vip_status;
      TextView tvUserVipStatus = rootView.findViewById(R.id.tv_user_vip_status);
      if (tvUserVipStatus == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(R.id.tv_username);
      if (tvUsername == null) {
        break missingId;
      }

      // The root cast requires fragment_center_home's outermost view to be a RelativeLayout,
      // matching getRoot's return type.
      return new FragmentCenterHomeBinding((RelativeLayout) rootView, btnVipState, frameLayout,
          ivAddUsedSpace, ivAvatar, ivLine, layoutInfo, layoutRecommend, layoutVip, llVipRoot, pbBar,
          recommendList, rlList, rlStartVip, titleBar, tvUsedSpace, tvUserCenter, tvUserGuestId,
          tvUserVipStatus, tvUsername);
    }
    // Only the first absent view is named; if tv_used_space and tv_username were both absent, the
    // message would name tv_used_space because it is checked first.
    String resourceName = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than null returned, so callers never receive a binding with
    // an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
