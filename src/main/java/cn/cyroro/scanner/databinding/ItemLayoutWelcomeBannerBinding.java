/*
 * Wraps the welcome banner item layout so callers reach its one ImageView through a typed field
 * rather than repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds the image by id, checks that it exists and builds the holder. bind can also be called
 * on a view inflated elsewhere, as long as that view's root is a RelativeLayout.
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

public final class ItemLayoutWelcomeBannerBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, so callers get the whole item view from the
   * same object that holds its child references.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  private ItemLayoutWelcomeBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutWelcomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutWelcomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching yet. The inflater
    // then returns the inflated root itself rather than the parent. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_layout_welcome_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutWelcomeBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        // Jumps past the return to the error path, with id still holding the id that was not
        // found.
        break missingId;
      }

      return new ItemLayoutWelcomeBannerBinding((RelativeLayout) rootView, bannerImage);
    }
    // The numeric id is turned into its resource name, so the exception names the missing view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
