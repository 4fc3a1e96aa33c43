/*
 * Binds the item_bottom_list_bar_view layout and exposes its icon, VIP badge image, label text and
 * tip-number text, plus the root layout itself. inflate builds the tree and may attach it. bind
 * then looks up the required children in a fixed order and fails on the first one that is absent.
 * rlRoot is not looked up by id: it is the root cast to RelativeLayout, so rlRoot and getRoot()
 * return the same object.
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

public final class ItemBottomListBarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBottomIcon;

  @NonNull
  public final ImageView ivBottomVip;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvBottomStr;

  @NonNull
  public final TextView tvVipTipNum;

  private ItemBottomListBarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBottomIcon, @NonNull ImageView ivBottomVip,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvBottomStr, @NonNull TextView tvVipTipNum) {
    this.rootView = rootView;
    this.ivBottomIcon = ivBottomIcon;
    this.ivBottomVip = ivBottomVip;
    this.rlRoot = rlRoot;
    this.tvBottomStr = tvBottomStr;
    this.tvVipTipNum = tvVipTipNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomListBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomListBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind always gets the layout's own root. With attaching
    // turned on, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_bottom_list_bar_view, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the views are already in the parent when the binding is
      // returned. This path needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomListBarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label gives every failed lookup one jump to the shared error path. id is assigned before
    // each break, so Java sees it as definitely assigned where the code after the block reads it.
    missingId: {
      id = R.id.iv_bottom_icon;
      ImageView ivBottomIcon = rootView.findViewById(id);
      if (ivBottomIcon == null) {
        break missingId;
      }

      id = R.id.iv_bottom_vip;
      ImageView ivBottomVip = rootView.findViewById(id);
      if (ivBottomVip == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout. It runs after the
      // two image lookups, so a missing image is reported before a wrong root type.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_bottom_str;
      TextView tvBottomStr = rootView.findViewById(id);
      if (tvBottomStr == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_num;
      TextView tvVipTipNum = rootView.findViewById(id);
      if (tvVipTipNum == null) {
        break missingId;
      }

      return new ItemBottomListBarViewBinding((RelativeLayout) rootView, ivBottomIcon, ivBottomVip,
          rlRoot, tvBottomStr, tvVipTipNum);
    }
    // For example, if iv_bottom_vip is absent, the first lookup succeeds and the second breaks out
    // with id = R.id.iv_bottom_vip. The message names that resource, and tv_bottom_str and
    // tv_vip_tip_num are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
