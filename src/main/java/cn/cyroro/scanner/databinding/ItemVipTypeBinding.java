/*
 * Holds typed references to the views of the item_vip_type layout: a RelativeLayout root and four
 * TextViews. The root is exposed twice, through getRoot and through layoutItem, because bind uses
 * the root view directly for that field instead of searching for it. The inflate overloads build
 * the tree and call bind, which throws naming the first missing id.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class ItemVipTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ivType holds a TextView, so text methods apply to it, not image ones.
   */
  @NonNull
  public final TextView ivType;

  /**
   * Always the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemVipTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivType,
      @NonNull RelativeLayout layoutItem, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.layoutItem = layoutItem;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens next, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTypeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null, so the message names the earliest
    // missing id; missing tv_price and tv_title reports tv_price.
    missingId: {
      id = R.id.iv_type;
      TextView ivType = (TextView) rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so id is not updated and there is no null check
      // for it; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = (TextView) rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as layoutItem.
      return new ItemVipTypeBinding((RelativeLayout) rootView, ivType, layoutItem, tvOriginalPrice,
          tvPrice, tvTitle);
    }
    // The id left from the failed lookup is turned into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
