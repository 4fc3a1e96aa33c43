/*
 * Binds the activity_docs_photo_edit layout: a LinearLayout root holding a BottomListBarView, a
 * PhotoView, a FrameLayout, a PhotoIndicatorView and a title bar. inflate builds the view tree and
 * hands it to bind. bind resolves all five children by ID before calling the private constructor,
 * so an instance exists only when the whole layout matched. The object holds no state beyond these
 * final references.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.BottomListBarView;
import cn.cyroro.scanner.widgets.PhotoIndicatorView;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityDocsPhotoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomListBarView bottomView;

  @NonNull
  public final PhotoView ivPhoto;

  @NonNull
  public final FrameLayout mFragmentAd;

  @NonNull
  public final PhotoIndicatorView pivView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityDocsPhotoEditBinding(@NonNull LinearLayout rootView,
      @NonNull BottomListBarView bottomView, @NonNull PhotoView ivPhoto,
      @NonNull FrameLayout mFragmentAd, @NonNull PhotoIndicatorView pivView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivPhoto = ivPhoto;
    this.mFragmentAd = mFragmentAd;
    this.pivView = pivView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocsPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate called with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocsPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never forwarded to the inflater. A true attachToParent takes effect only
    // through addView below, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_docs_photo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocsPhotoEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_view;
      BottomListBarView bottomView = (BottomListBarView) rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      PhotoView ivPhoto = (PhotoView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // This ID is written in mixed case, and an error message shows it as mFragment_ad exactly.
      id = R.id.mFragment_ad;
      FrameLayout mFragmentAd = (FrameLayout) rootView.findViewById(id);
      if (mFragmentAd == null) {
        break missingId;
      }

      id = R.id.piv_view;
      PhotoIndicatorView pivView = (PhotoIndicatorView) rootView.findViewById(id);
      if (pivView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens here, after every lookup, so a root of another class
      // fails with ClassCastException rather than the missing-ID message.
      return new ActivityDocsPhotoEditBinding((LinearLayout) rootView, bottomView, ivPhoto,
          mFragmentAd, pivView, titleBar);
    }
    // Example: when only the indicator is missing, the first four lookups succeed and the message
    // ends in id/piv_view. A NullPointerException is thrown instead of returning null, so no
    // caller ever receives a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
