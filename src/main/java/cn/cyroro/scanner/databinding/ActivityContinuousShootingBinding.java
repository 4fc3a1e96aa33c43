/*
 * Binds the activity_continuous_shooting layout: a LinearLayout root with eleven child views,
 * including a CropImageView from the edmodo cropper library, a FrameLayout container and two count
 * TextViews. inflate builds the view tree and hands it to bind. bind checks the eleven ids one
 * after another and builds the binding through the private constructor only when all are present.
 * Otherwise it throws a NullPointerException naming the first absent id. Fields are final and
 * assigned once, so a binding always refers to the views of the tree it was created from.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityContinuousShootingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final ImageView ivOnPiece;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llRotate;

  @NonNull
  public final CropImageView mCropImageView;

  @NonNull
  public final FrameLayout mFragmentAd;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvPresentCount;

  /**
   * Parameters arrive in the same order in which bind checks the ids. Reordering either side would
   * silently swap views, because several parameters share the LinearLayout, ImageView or TextView
   * types and the compiler cannot tell them apart.
   */
  private ActivityContinuousShootingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNextPage, @NonNull ImageView ivOnPiece,
      @NonNull LinearLayout layoutLanguage, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llFinish, @NonNull LinearLayout llRotate,
      @NonNull CropImageView mCropImageView, @NonNull FrameLayout mFragmentAd,
      @NonNull TitleBarView titleBar, @NonNull TextView tvPhotoCount,
      @NonNull TextView tvPresentCount) {
    this.rootView = rootView;
    this.ivNextPage = ivNextPage;
    this.ivOnPiece = ivOnPiece;
    this.layoutLanguage = layoutLanguage;
    this.llDelete = llDelete;
    this.llFinish = llFinish;
    this.llRotate = llRotate;
    this.mCropImageView = mCropImageView;
    this.mFragmentAd = mFragmentAd;
    this.titleBar = titleBar;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPresentCount = tvPresentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinuousShootingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the returned root,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinuousShootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root rather than parent. The later
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_continuous_shooting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinuousShootingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if the first six views resolve but mCropImageView is absent, id is
    // R.id.mCropImageView at the break. The message then names it, and mFragment_ad through
    // tv_present_count are never looked up.
    missingId: {
      id = R.id.iv_next_page;
      ImageView ivNextPage = rootView.findViewById(id);
      if (ivNextPage == null) {
        break missingId;
      }

      id = R.id.iv_on_piece;
      ImageView ivOnPiece = rootView.findViewById(id);
      if (ivOnPiece == null) {
        break missingId;
      }

      id = R.id.layout_language;
      LinearLayout layoutLanguage = rootView.findViewById(id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = rootView.findViewById(id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.ll_rotate;
      LinearLayout llRotate = rootView.findViewById(id);
      if (llRotate == null) {
        break missingId;
      }

      id = R.id.mCropImageView;
      // A view under this id that is not a CropImageView fails with ClassCastException on
      // assignment, not through the null check.
      CropImageView mCropImageView = rootView.findViewById(id);
      if (mCropImageView == null) {
        break missingId;
      }

      id = R.id.mFragment_ad;
      FrameLayout mFragmentAd = rootView.findViewById(id);
      if (mFragmentAd == null) {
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

      id = R.id.tv_present_count;
      TextView tvPresentCount = rootView.findViewById(id);
      if (tvPresentCount == null) {
        break missingId;
      }

      // Reached only with all eleven views found; the root must also be a LinearLayout or this
      // cast throws.
      return new ActivityContinuousShootingBinding((LinearLayout) rootView, ivNextPage, ivOnPiece,
          layoutLanguage, llDelete, llFinish, llRotate, mCropImageView, mFragmentAd, titleBar,
          tvPhotoCount, tvPresentCount);
    }
    // Resolves the last id tried to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
