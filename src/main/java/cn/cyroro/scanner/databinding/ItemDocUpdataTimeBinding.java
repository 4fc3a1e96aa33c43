/*
 * Wraps the item_doc_updata_time layout in a holder with ten typed child views (four images, one
 * linear layout, five labels) under a RelativeLayout root. Both inflate overloads inflate the
 * layout and pass its root to bind, and bind can also be called on an existing view. bind resolves
 * all ten children by id in a fixed order and throws naming the first one absent. A returned
 * holder therefore has every field non-null, and it holds no state beyond those view references.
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

public final class ItemDocUpdataTimeBinding implements ViewBinding {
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
  public final TextView tvCount;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSurplusDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this private constructor, after each argument has passed its null check.
   */
  private ItemDocUpdataTimeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivMore, @NonNull ImageView ivSelected, @NonNull ImageView ivSynType,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvCount, @NonNull TextView tvState,
      @NonNull TextView tvSurplusDay, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivMore = ivMore;
    this.ivSelected = ivSelected;
    this.ivSynType = ivSynType;
    this.layoutContent = layoutContent;
    this.tvCount = tvCount;
    this.tvState = tvState;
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
  public static ItemDocUpdataTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocUpdataTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false so it can shape the row's layout params while the
    // inflater still returns the row's own root.
    View root = inflater.inflate(R.layout.item_doc_updata_time, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the one-argument overload always passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for errors: with tv_count and tv_title both missing, the search stops at
   * tv_count, and only that id is reported.
   */
  @NonNull
  public static ItemDocUpdataTimeBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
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
      return new ItemDocUpdataTimeBinding((RelativeLayout) rootView, ivBg, ivMore, ivSelected,
          ivSynType, layoutContent, tvCount, tvState, tvSurplusDay, tvTime, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
