/*
 * Connects CenterHomeFragment's annotated view fields to the views in its layout and sends clicks
 * on four of them to onViewClicked. Each field is filled by an id lookup with a type check. The
 * four clickable views are also kept privately so that unbind can remove their listeners. unbind
 * clears the fragment's fields and listeners, and it may run only once per binding.
 */
package cn.cyroro.scanner.ui.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CenterHomeFragment_ViewBinding implements Unbinder {
  private CenterHomeFragment target;

  private View rlStartVipView;

  private View layoutInfoView;

  private View btnVipStateView;

  private View layoutVipView;

  @UiThread
  public CenterHomeFragment_ViewBinding(final CenterHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another class. The
    // layout must keep these ids and widget types.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvUserVipStatus = Utils.findRequiredViewAsType(source, R.id.tv_user_vip_status, "field 'mTvUserVipStatus'", TextView.class);
    target.mPbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'mPbBar'", ProgressBar.class);
    target.mTvUsedSpace = Utils.findRequiredViewAsType(source, R.id.tv_used_space, "field 'mTvUsedSpace'", TextView.class);
    // Clickable views are first fetched as a plain View, so the same reference is cast into the
    // field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_start_vip, "field 'mRlStartVip' and method 'onViewClicked'");
    target.mRlStartVip = Utils.castView(view, R.id.rl_start_vip, "field 'mRlStartVip'", RelativeLayout.class);
    rlStartVipView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, then forwards the view;
    // onViewClicked tells the four views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_info, "field 'mLayoutInfo' and method 'onViewClicked'");
    target.mLayoutInfo = Utils.castView(view, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
    layoutInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlVipRoot = Utils.findRequiredViewAsType(source, R.id.ll_vip_root, "field 'mLlVipRoot'", LinearLayout.class);
    target.mIvAddUsedSpace = Utils.findRequiredViewAsType(source, R.id.iv_add_used_space, "field 'mIvAddUsedSpace'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_vip_state, "field 'mBtnVipState' and method 'onViewClicked'");
    target.mBtnVipState = Utils.castView(view, R.id.btn_vip_state, "field 'mBtnVipState'", Button.class);
    btnVipStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vip, "field 'mLayoutVip' and method 'onViewClicked'");
    target.mLayoutVip = Utils.castView(view, R.id.layout_vip, "field 'mLayoutVip'", RelativeLayout.class);
    layoutVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mRlList'", RecyclerView.class);
    target.mRecommendList = Utils.findRequiredViewAsType(source, R.id.recommend_list, "field 'mRecommendList'", RecyclerView.class);
    target.mLayoutRecommend = Utils.findRequiredViewAsType(source, R.id.layout_recommend, "field 'mLayoutRecommend'", LinearLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.mTvUserGuestId = Utils.findRequiredViewAsType(source, R.id.tv_user_guest_id, "field 'mTvUserGuestId'", TextView.class);
    // mTvUserCenter is bound as a field only, and this class gives it no click listener.
    target.mTvUserCenter = Utils.findRequiredViewAsType(source, R.id.tv_user_center, "field 'mTvUserCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable for clearing its fields after this.target is
    // nulled. Nulling it is what makes a second call throw.
    CenterHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvAvatar = null;
    target.mTvUsername = null;
    target.mTvUserVipStatus = null;
    target.mPbBar = null;
    target.mTvUsedSpace = null;
    target.mRlStartVip = null;
    target.mLayoutInfo = null;
    target.mLlVipRoot = null;
    target.mIvAddUsedSpace = null;
    target.mBtnVipState = null;
    target.mLayoutVip = null;
    target.mRlList = null;
    target.mRecommendList = null;
    target.mLayoutRecommend = null;
    target.mFrameLayout = null;
    target.mTvUserGuestId = null;
    target.mTvUserCenter = null;

    // Listeners are detached before the view references are dropped, so the views stop holding
    // listeners that capture the fragment.
    rlStartVipView.setOnClickListener(null);
    rlStartVipView = null;
    layoutInfoView.setOnClickListener(null);
    layoutInfoView = null;
    btnVipStateView.setOnClickListener(null);
    btnVipStateView = null;
    layoutVipView.setOnClickListener(null);
    layoutVipView = null;
  }
}
