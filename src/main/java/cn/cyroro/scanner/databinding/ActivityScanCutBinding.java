/*
 * Binds the activity_scan_cut layout to ten required child views, including the CropImageView,
 * PhotoIndicatorView and TitleBarView widgets, under a LinearLayout root. inflate builds the
 * layout with an optional parent and hands its top view to bind, the single place the fields are
 * resolved. bind looks up each ID in field order, breaks out at the first missing one and throws a
 * NullPointerException with that ID's resource name; on success every field is non-null and
 * getRoot returns the view bind was given.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.PhotoIndicatorView;
import cn.cyroro.scanner.widgets.TitleBarView;
import cn.cyroro.scanner.widgets.cropImageView.CropImageView;

public final class ActivityScanCutBinding implements ViewBinding {
  /**
   * Kept for getRoot; it is the view passed to bind itself, not a descendant located by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCrop;

  @NonNull
  public final LinearLayout layoutCrop;

  @NonNull
  public final LinearLayout layoutDelPhoto;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutResetPhoto;

  @NonNull
  public final LinearLayout layoutRotate;

  @NonNull
  public final CropImageView mCropImageView;

  @NonNull
  public final PhotoIndicatorView pivView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCrop;

  /**
   * Private, reached only from bind once all ten lookups succeeded, so no argument here is null.
   */
  private ActivityScanCutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCrop,
      @NonNull LinearLayout layoutCrop, @NonNull LinearLayout layoutDelPhoto,
      @NonNull LinearLayout layoutNext, @NonNull LinearLayout layoutResetPhoto,
      @NonNull LinearLayout layoutRotate, @NonNull CropImageView mCropImageView,
      @NonNull PhotoIndicatorView pivView, @NonNull TitleBarView titleBar,
      @NonNull TextView tvCrop) {
    this.rootView = rootView;
    this.ivCrop = ivCrop;
    this.layoutCrop = layoutCrop;
    this.layoutDelPhoto = layoutDelPhoto;
    this.layoutNext = layoutNext;
    this.layoutResetPhoto = layoutResetPhoto;
    this.layoutRotate = layoutRotate;
    this.mCropImageView = mCropImageView;
    this.pivView = pivView;
    this.titleBar = titleBar;
    this.tvCrop = tvCrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own top view even when a parent is
    // given, which bind requires; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_scan_cut, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or addView throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.iv_crop;
      ImageView ivCrop = rootView.findViewById(id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.layout_crop;
      LinearLayout layoutCrop = rootView.findViewById(id);
      if (layoutCrop == null) {
        break missingId;
      }

      id = R.id.layout_del_photo;
      LinearLayout layoutDelPhoto = rootView.findViewById(id);
      if (layoutDelPhoto == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = rootView.findViewById(id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layout_reset_photo;
      LinearLayout layoutResetPhoto = rootView.findViewById(id);
      if (layoutResetPhoto == null) {
        break missingId;
      }

      id = R.id.layout_rotate;
      LinearLayout layoutRotate = rootView.findViewById(id);
      if (layoutRotate == null) {
        break missingId;
      }

      id = R.id.mCropImageView;
      // The lookup casts to CropImageView from the widgets package; a plain ImageView under
      // mCropImageView in this layout would throw ClassCastException.
      CropImageView mCropImageView = rootView.findViewById(id);
      if (mCropImageView == null) {
        break missingId;
      }

      id = R.id.piv_view;
      PhotoIndicatorView pivView = rootView.findViewById(id);
      if (pivView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = rootView.findViewById(id);
      if (tvCrop == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; for example, had tv_crop been missing, the nine
      // earlier lookups would pass and the tenth would jump to the error below instead.
      return new ActivityScanCutBinding((LinearLayout) rootView, ivCrop, layoutCrop, layoutDelPhoto,
          layoutNext, layoutResetPhoto, layoutRotate, mCropImageView, pivView, titleBar, tvCrop);
    }
    // getResourceName turns the numeric ID into a package:id/entry string so the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
