/*
 * Holds typed references to a page indicator: iv_last_page and iv_next_page images and a count
 * text under a RelativeLayout root, which is also exposed as rlPhotoIndicatorRoot. inflate builds
 * the tree from layout_photo_indicator_view and passes it to bind, which finds the three children
 * by ID and throws naming the first one missing.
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

public final class LayoutPhotoIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLastPage;

  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final RelativeLayout rlPhotoIndicatorRoot;

  @NonNull
  public final TextView tvPhotoCount;

  private LayoutPhotoIndicatorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLastPage, @NonNull ImageView ivNextPage,
      @NonNull RelativeLayout rlPhotoIndicatorRoot, @NonNull TextView tvPhotoCount) {
    this.rootView = rootView;
    this.ivLastPage = ivLastPage;
    this.ivNextPage = ivNextPage;
    this.rlPhotoIndicatorRoot = rlPhotoIndicatorRoot;
    this.tvPhotoCount = tvPhotoCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the layout's root is returned; a true attachToParent requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.layout_photo_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoIndicatorViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID whose lookup failed.
    int id;
    // Lookup order is iv_last_page, iv_next_page, tv_photo_count; the first null breaks to the
    // throw with id still set to that ID.
    missingId: {
      id = R.id.iv_last_page;
      ImageView ivLastPage = rootView.findViewById(id);
      if (ivLastPage == null) {
        break missingId;
      }

      id = R.id.iv_next_page;
      ImageView ivNextPage = rootView.findViewById(id);
      if (ivNextPage == null) {
        break missingId;
      }

      // The root doubles as rlPhotoIndicatorRoot; because this cast comes before the
      // tv_photo_count lookup, a root of the wrong type throws ClassCastException even if that
      // text is missing.
      RelativeLayout rlPhotoIndicatorRoot = (RelativeLayout) rootView;

      id = R.id.tv_photo_count;
      TextView tvPhotoCount = rootView.findViewById(id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      return new LayoutPhotoIndicatorViewBinding((RelativeLayout) rootView, ivLastPage, ivNextPage,
          rlPhotoIndicatorRoot, tvPhotoCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
