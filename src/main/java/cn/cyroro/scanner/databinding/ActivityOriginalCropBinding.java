/*
 * Binds the bottom bar, crop view, title bar and photo-count text of the activity_original_crop
 * layout to typed fields. Both inflate overloads end in bind, which checks bottom_view,
 * iv_crop_image, title_bar and tv_photo_count in that order and stops at the first one not found.
 * Only a full match yields an instance.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.BottomListBarView;
import cn.cyroro.scanner.widgets.TitleBarView;
import cn.cyroro.scanner.widgets.cropImageView.CropImageView;

/**
 * Holds references only. All fields are final and the constructor is private, so bind is the sole
 * way to build one.
 */
public final class ActivityOriginalCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomListBarView bottomView;

  @NonNull
  public final CropImageView ivCropImage;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvPhotoCount;

  private ActivityOriginalCropBinding(@NonNull LinearLayout rootView,
      @NonNull BottomListBarView bottomView, @NonNull CropImageView ivCropImage,
      @NonNull TitleBarView titleBar, @NonNull TextView tvPhotoCount) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivCropImage = ivCropImage;
    this.titleBar = titleBar;
    this.tvPhotoCount = tvPhotoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOriginalCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone root: there is no parent, so no container supplies layout
    // parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOriginalCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_original_crop, parent, false);
    // Attaching here instead of through inflate keeps the returned root the layout itself. addView
    // places it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOriginalCropBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_view;
      BottomListBarView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_crop_image;
      CropImageView ivCropImage = rootView.findViewById(id);
      if (ivCropImage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_photo_count;
      TextView tvPhotoCount = rootView.findViewById(id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      return new ActivityOriginalCropBinding((LinearLayout) rootView, bottomView, ivCropImage,
          titleBar, tvPhotoCount);
    }
    // Reached only through a break, with id holding the first missing view. For example, a layout
    // that lacks tv_photo_count but has the other three reports tv_photo_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
