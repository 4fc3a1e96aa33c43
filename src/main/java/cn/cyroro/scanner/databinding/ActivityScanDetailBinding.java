/*
 * Wraps the inflated scan detail screen so callers reach its eleven child views through typed
 * final fields instead of repeated lookups. Construction runs one way: either inflate method
 * inflates the layout and hands the root to bind, which finds every child by ID and only then
 * calls the private constructor. Nothing can be reassigned after construction, so a binding stays
 * tied to the one view tree it was built from. If any required child is absent, bind throws
 * instead of returning a partly filled object.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityScanDetailBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot; bind casts it to RelativeLayout,
   * so it has that type by construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutDeleteWatermark;

  @NonNull
  public final LinearLayout layoutFinish;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutWatermark;

  @NonNull
  public final LinearLayout llSavePhoto;

  @NonNull
  public final FrameLayout mFragmentAd;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvWatermarkText;

  /**
   * Private so instances come only from bind, after every reference has been checked as non-null.
   */
  private ActivityScanDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutDeleteWatermark,
      @NonNull LinearLayout layoutFinish, @NonNull RelativeLayout layoutImage,
      @NonNull LinearLayout layoutShare, @NonNull LinearLayout layoutWatermark,
      @NonNull LinearLayout llSavePhoto, @NonNull FrameLayout mFragmentAd,
      @NonNull TitleBarView titleBar, @NonNull TextView tvWatermarkText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutBottom = layoutBottom;
    this.layoutDeleteWatermark = layoutDeleteWatermark;
    this.layoutFinish = layoutFinish;
    this.layoutImage = layoutImage;
    this.layoutShare = layoutShare;
    this.layoutWatermark = layoutWatermark;
    this.llSavePhoto = llSavePhoto;
    this.mFragmentAd = mFragmentAd;
    this.titleBar = titleBar;
    this.tvWatermarkText = tvWatermarkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no parent layout params are generated for the root and it is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityScanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only so the inflater can build matching layout
    // params. Letting the inflater attach would make it return the parent rather than the new
    // root, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_scan_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout holding all required children. A wrong root
   * type fails with ClassCastException at the final cast, and a missing child fails with
   * NullPointerException.
   */
  @NonNull
  public static ActivityScanDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block is a single exit. Any failed lookup breaks out with id still holding the
    // ID that failed, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_delete_watermark;
      LinearLayout layoutDeleteWatermark = rootView.findViewById(id);
      if (layoutDeleteWatermark == null) {
        break missingId;
      }

      id = R.id.layout_finish;
      LinearLayout layoutFinish = rootView.findViewById(id);
      if (layoutFinish == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_watermark;
      LinearLayout layoutWatermark = rootView.findViewById(id);
      if (layoutWatermark == null) {
        break missingId;
      }

      id = R.id.ll_save_photo;
      LinearLayout llSavePhoto = rootView.findViewById(id);
      if (llSavePhoto == null) {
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

      id = R.id.tv_watermark_text;
      TextView tvWatermarkText = rootView.findViewById(id);
      if (tvWatermarkText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityScanDetailBinding((RelativeLayout) rootView, ivImage, layoutBottom,
          layoutDeleteWatermark, layoutFinish, layoutImage, layoutShare, layoutWatermark,
          llSavePhoto, mFragmentAd, titleBar, tvWatermarkText);
    }
    // Example: if iv_image is found but layout_bottom is not, id is R.id.layout_bottom here, and
    // getResourceName turns it into the full resource name ending in id/layout_bottom for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no null was dereferenced, so callers handling a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
