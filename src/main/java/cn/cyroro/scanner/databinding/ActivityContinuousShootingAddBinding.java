/*
 * Binds the activity_continuous_shooting_add layout, whose LinearLayout root holds three
 * ImageViews, a CameraView from the otaliastudios cameraview library and a TitleBarView. Callers
 * get a binding through inflate or bind. bind resolves the five ids in declaration order and
 * builds the binding only after every lookup returns a view. A missing id ends the lookup at once
 * with a NullPointerException carrying that id's resource name.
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

import com.otaliastudios.cameraview.CameraView;

public final class ActivityContinuousShootingAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final CameraView mCustomCameraView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityContinuousShootingAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlbum, @NonNull ImageView ivClose, @NonNull ImageView ivTake,
      @NonNull CameraView mCustomCameraView, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivClose = ivClose;
    this.ivTake = ivTake;
    this.mCustomCameraView = mCustomCameraView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinuousShootingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinuousShootingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the return value is the layout root and not parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_continuous_shooting_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinuousShootingAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_album;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // If iv_album and iv_close resolve but iv_take does not, the break leaves id as
      // R.id.iv_take, and the CameraView and title bar are never looked up.
      id = R.id.iv_take;
      ImageView ivTake = rootView.findViewById(id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.mCustomCameraView;
      // A view under this id that is not a CameraView fails with ClassCastException at this
      // assignment, before the null check is reached.
      CameraView mCustomCameraView = rootView.findViewById(id);
      if (mCustomCameraView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityContinuousShootingAddBinding((LinearLayout) rootView, ivAlbum, ivClose,
          ivTake, mCustomCameraView, titleBar);
    }
    // Any failed lookup ends here, with id still naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
