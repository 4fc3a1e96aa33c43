/*
 * Wraps the inflated activity_certificate_detail layout, whose root must be a LinearLayout, and
 * exposes ten of its child views as final fields so callers reach them without repeated lookups.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated view to bind. Both paths end in bind, which resolves every child by id and is the only
 * caller of the private constructor. A binding is either complete or not created at all: the first
 * absent id aborts with a NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityCertificateDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout layoutSavePhoto;

  @NonNull
  public final FrameLayout mFragmentAd;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, and only after checking every argument, so each public field is non-null
   * for the whole life of the binding.
   */
  private ActivityCertificateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutImage, @NonNull LinearLayout layoutSavePhoto,
      @NonNull FrameLayout mFragmentAd, @NonNull RecyclerView mRecyclerView,
      @NonNull TitleBarView titleBar, @NonNull TextView tvReset, @NonNull TextView tvShare,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutBottom = layoutBottom;
    this.layoutImage = layoutImage;
    this.layoutSavePhoto = layoutSavePhoto;
    this.mFragmentAd = mFragmentAd;
    this.mRecyclerView = mRecyclerView;
    this.titleBar = titleBar;
    this.tvReset = tvReset;
    this.tvShare = tvShare;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build the root's layout params for, and the
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout's own root rather than parent.
    // The view is added by hand afterwards, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_certificate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten child views in a fixed order, checking each one before the next. For example,
   * if iv_image is found but layout_bottom is absent, id holds R.id.layout_bottom at the break.
   * That name goes into the exception, and no later id is checked.
   */
  @NonNull
  public static ActivityCertificateDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      id = R.id.layout_image;
      LinearLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_save_photo;
      LinearLayout layoutSavePhoto = rootView.findViewById(id);
      if (layoutSavePhoto == null) {
        break missingId;
      }

      id = R.id.mFragment_ad;
      FrameLayout mFragmentAd = rootView.findViewById(id);
      if (mFragmentAd == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; any other root type fails here with
      // ClassCastException even when all ids were found.
      return new ActivityCertificateDetailBinding((LinearLayout) rootView, ivImage, layoutBottom,
          layoutImage, layoutSavePhoto, mFragmentAd, mRecyclerView, titleBar, tvReset, tvShare,
          tvTips);
    }
    // Turns the numeric id into its resource name, so the message names the view instead of
    // showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
