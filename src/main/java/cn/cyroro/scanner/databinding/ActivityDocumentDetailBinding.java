/*
 * Maps the activity_document_detail layout onto eight typed view fields plus its LinearLayout
 * root: a BottomListBarView, two RoundedImageView instances, an ImageView, two RelativeLayout
 * containers, a FrameLayout and a title bar. An instance is built only through bind, either
 * directly on an existing view tree or by way of inflate. bind checks every ID before the private
 * constructor runs, so no field is ever null. getRoot returns the same view that bind received,
 * cast to LinearLayout.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.BottomListBarView;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityDocumentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomListBarView bottomView;

  /**
   * ivImage and ivImage2 come from different IDs, iv_image and iv_image2, so they are two distinct
   * views even though they share a type.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final RoundedImageView ivImage2;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * findViewById searches the whole subtree from the root, so these containers and any views
   * nested inside them are found at any depth.
   */
  @NonNull
  public final RelativeLayout layoutCenter;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final FrameLayout mFragmentAd;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityDocumentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BottomListBarView bottomView, @NonNull RoundedImageView ivImage,
      @NonNull RoundedImageView ivImage2, @NonNull ImageView ivQrCode,
      @NonNull RelativeLayout layoutCenter, @NonNull RelativeLayout layoutImage,
      @NonNull FrameLayout mFragmentAd, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivImage = ivImage;
    this.ivImage2 = ivImage2;
    this.ivQrCode = ivQrCode;
    this.layoutCenter = layoutCenter;
    this.layoutImage = layoutImage;
    this.mFragmentAd = mFragmentAd;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent is used only to produce fitting layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_document_detail, parent, false);
    // A true attachToParent requires a non-null parent, because addView below is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved. Each step overwrites it before its lookup, so after a
    // break it names exactly the view that returned null.
    int id;
    missingId: {
      id = R.id.bottom_view;
      BottomListBarView bottomView = (BottomListBarView) rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView ivImage = (RoundedImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // A view with ID iv_image2 that is not a RoundedImageView fails this cast with
      // ClassCastException. That exception is not caught, so it never reaches the missing-ID
      // message.
      id = R.id.iv_image2;
      RoundedImageView ivImage2 = (RoundedImageView) rootView.findViewById(id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = (ImageView) rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_center;
      RelativeLayout layoutCenter = (RelativeLayout) rootView.findViewById(id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = (RelativeLayout) rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.mFragment_ad;
      FrameLayout mFragmentAd = (FrameLayout) rootView.findViewById(id);
      if (mFragmentAd == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all eight lookups, so a tree with a
      // different root class still performs every lookup before failing.
      return new ActivityDocumentDetailBinding((LinearLayout) rootView, bottomView, ivImage,
          ivImage2, ivQrCode, layoutCenter, layoutImage, mFragmentAd, titleBar);
    }
    // Example: if everything is present except title_bar, the seven earlier lookups succeed, the
    // eighth breaks out with id = R.id.title_bar, and the message ends in id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
