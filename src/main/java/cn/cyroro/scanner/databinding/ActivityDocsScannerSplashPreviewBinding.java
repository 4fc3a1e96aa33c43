/*
 * Exposes the three views of the activity_docs_scanner_splash_preview layout, a
 * LottieAnimationView, an ImageView and a title bar, as typed fields under a LinearLayout root.
 * inflate creates the tree and delegates to bind. bind looks up each child by ID and constructs
 * the binding only when all three are present, otherwise throwing with the name of the first
 * absent ID.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityDocsScannerSplashPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LottieAnimationView, so the layout must declare that class for iv_lottie_take; any
   * other view under that ID fails the cast in bind.
   */
  @NonNull
  public final LottieAnimationView ivLottieTake;

  @NonNull
  public final ImageView ivSplashPreview;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityDocsScannerSplashPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivLottieTake, @NonNull ImageView ivSplashPreview,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.ivLottieTake = ivLottieTake;
    this.ivSplashPreview = ivSplashPreview;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocsScannerSplashPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocsScannerSplashPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here gives the root layout params for that parent even though the inflater
    // does not attach it. Attaching is done only by the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_docs_scanner_splash_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocsScannerSplashPreviewBinding bind(@NonNull View rootView) {
    // Lookups run as iv_lottie_take, iv_splash_preview, title_bar. Example: a layout lacking both
    // the image and the title bar reports iv_splash_preview, because the second lookup breaks out
    // before the third is tried.
    int id;
    missingId: {
      id = R.id.iv_lottie_take;
      LottieAnimationView ivLottieTake = (LottieAnimationView) rootView.findViewById(id);
      if (ivLottieTake == null) {
        break missingId;
      }

      id = R.id.iv_splash_preview;
      ImageView ivSplashPreview = (ImageView) rootView.findViewById(id);
      if (ivSplashPreview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityDocsScannerSplashPreviewBinding((LinearLayout) rootView, ivLottieTake,
          ivSplashPreview, titleBar);
    }
    // getResourceName gives the full package:type/entry form of the ID that the break left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
