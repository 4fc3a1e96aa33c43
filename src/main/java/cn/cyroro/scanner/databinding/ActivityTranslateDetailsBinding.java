/*
 * Binds the activity_translate_details layout to typed fields: a button, two ImageViews, a
 * zoomable PhotoView, LinearLayout and RelativeLayout containers, a FrameLayout, a TitleBarView
 * and an EditText. bind looks up nine child IDs in order but takes llLiteracy straight from the
 * root without a search. As a result, llLiteracy and the private rootView field hold the same
 * object. bind either returns a fully populated instance or throws, naming the first absent ID.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityTranslateDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivPullDown;

  @NonNull
  public final ImageView ivPullUp;

  /**
   * ivSamplePhotos is a PhotoView from the photoview library rather than a plain ImageView, so
   * callers reach its zoom and pan API through this field.
   */
  @NonNull
  public final PhotoView ivSamplePhotos;

  /**
   * Because this field is the root itself, changing its visibility or padding affects the whole
   * screen, just as it would through getRoot().
   */
  @NonNull
  public final LinearLayout llLiteracy;

  @NonNull
  public final LinearLayout llSamplePhotos;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final RelativeLayout rlPullUpDown;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final EditText tvContent;

  private ActivityTranslateDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivPullDown, @NonNull ImageView ivPullUp,
      @NonNull PhotoView ivSamplePhotos, @NonNull LinearLayout llLiteracy,
      @NonNull LinearLayout llSamplePhotos, @NonNull FrameLayout mFrameLayout,
      @NonNull RelativeLayout rlPullUpDown, @NonNull TitleBarView titleBar,
      @NonNull EditText tvContent) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivPullDown = ivPullDown;
    this.ivPullUp = ivPullUp;
    this.ivSamplePhotos = ivSamplePhotos;
    this.llLiteracy = llLiteracy;
    this.llSamplePhotos = llSamplePhotos;
    this.mFrameLayout = mFrameLayout;
    this.rlPullUpDown = rlPullUpDown;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_translate_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_pull_down;
      ImageView ivPullDown = rootView.findViewById(id);
      if (ivPullDown == null) {
        break missingId;
      }

      id = R.id.iv_pull_up;
      ImageView ivPullUp = rootView.findViewById(id);
      if (ivPullUp == null) {
        break missingId;
      }

      id = R.id.iv_sample_photos;
      // The element with iv_sample_photos must actually be a PhotoView. A plain ImageView with
      // this ID is found by findViewById but fails the cast with ClassCastException.
      PhotoView ivSamplePhotos = rootView.findViewById(id);
      if (ivSamplePhotos == null) {
        break missingId;
      }

      // The root view itself is the literacy layout.
      LinearLayout llLiteracy = (LinearLayout) rootView;

      // The cast of the root just above runs before this lookup. A root that is not a LinearLayout
      // therefore throws ClassCastException before ll_sample_photos or any later ID is checked.
      id = R.id.ll_sample_photos;
      LinearLayout llSamplePhotos = rootView.findViewById(id);
      if (llSamplePhotos == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.rl_pull_up_down;
      RelativeLayout rlPullUpDown = rootView.findViewById(id);
      if (rlPullUpDown == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The same root object fills two constructor arguments, once as the root and once as
      // llLiteracy.
      return new ActivityTranslateDetailsBinding((LinearLayout) rootView, btnNext, ivPullDown,
          ivPullUp, ivSamplePhotos, llLiteracy, llSamplePhotos, mFrameLayout, rlPullUpDown, titleBar,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
