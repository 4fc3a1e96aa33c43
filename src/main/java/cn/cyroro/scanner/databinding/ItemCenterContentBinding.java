/*
 * Binds an item_center_content tree and keeps two images and two text views from it under a
 * RelativeLayout root. inflate creates the tree, optionally adds it to a parent, and hands the
 * root to bind. bind checks the views in the order iv_more, mIvImage, mTvContent, tv_number and
 * stops at the first one absent. Resource ids keep their mixed naming styles: the fields mIvImage
 * and mTvContent match ids of the same spelling.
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

public final class ItemCenterContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView mIvImage;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView tvNumber;

  private ItemCenterContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMore,
      @NonNull ImageView mIvImage, @NonNull TextView mTvContent, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.mIvImage = mIvImage;
    this.mTvContent = mTvContent;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is separate, so bind receives the
    // item root rather than the parent.
    View root = inflater.inflate(R.layout.item_center_content, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_more;
      // findViewById searches the root and all its descendants, so a matching id anywhere in the
      // tree satisfies the lookup.
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.mIvImage;
      ImageView mIvImage = rootView.findViewById(id);
      if (mIvImage == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = rootView.findViewById(id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a RelativeLayout. This
      // happens only after all four lookups succeed.
      return new ItemCenterContentBinding((RelativeLayout) rootView, ivMore, mIvImage, mTvContent,
          tvNumber);
    }
    // For example, with mTvContent absent but iv_more and mIvImage present, id is R.id.mTvContent,
    // and tv_number is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
