/*
 * Wraps the item_dir layout in a holder with ten typed child views (four images, two linear
 * layouts, four labels) under a RelativeLayout root. Callers inflate it, optionally adding it to a
 * parent, or pass an existing view to bind; both routes converge on bind. bind resolves every
 * child by id and either returns a holder whose fields are all non-null or throws naming the
 * missing id. The holder keeps no other state, so one instance belongs to one inflated row.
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
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class ItemDirBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivSynType;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSurplusDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this private constructor, so each field is set from a view already checked for
   * null.
   */
  private ItemDirBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivMore, @NonNull ImageView ivSelected, @NonNull ImageView ivSynType,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutHead,
      @NonNull TextView tvNum, @NonNull TextView tvSurplusDay, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivMore = ivMore;
    this.ivSelected = ivSelected;
    this.ivSynType = ivSynType;
    this.layoutContent = layoutContent;
    this.layoutHead = layoutHead;
    this.tvNum = tvNum;
    this.tvSurplusDay = tvSurplusDay;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced to false here so the inflater returns the layout's own root rather than the
    // parent, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_dir, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the one-argument overload always passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ten children in a fixed order, and the first null stops the search, so when several
   * are absent the error names only the earliest, for example iv_more before tv_time.
   */
  @NonNull
  public static ItemDirBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_syn_type;
      ImageView ivSynType = rootView.findViewById(id);
      if (ivSynType == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_surplusDay;
      TextView tvSurplusDay = rootView.findViewById(id);
      if (tvSurplusDay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemDirBinding((RelativeLayout) rootView, ivBg, ivMore, ivSelected, ivSynType,
          layoutContent, layoutHead, tvNum, tvSurplusDay, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
