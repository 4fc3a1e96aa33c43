/*
 * Binds the item_banner_main layout, a RelativeLayout root holding a single banner ImageView. Both
 * inflate overloads end in bind, which resolves that one child before constructing, so ivBanner is
 * never null on a built instance.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class ItemBannerMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  private ItemBannerMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the item root rather than the parent; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_banner_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerMainBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // With only one child, the failure path always reports iv_banner, and getResourceName gives
    // its full name for the message.
    missingId: {
      ImageView ivBanner = rootView.findViewById(R.id.iv_banner);
      if (ivBanner == null) {
        id = R.id.iv_banner;
        break missingId;
      }
      return new ItemBannerMainBinding((RelativeLayout) rootView, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
