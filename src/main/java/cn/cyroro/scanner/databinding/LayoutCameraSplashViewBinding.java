/*
 * Holds typed references to the views of the layout_camera_splash_view layout: a RelativeLayout
 * root, three ImageViews, a LinearLayout and two TextViews. bind finds six of these by id and
 * takes rlSplashCameraRoot directly from the root, so that field and getRoot return the same
 * object. The inflate overloads build the tree and call bind, which either returns a fully set
 * binding or throws naming the first missing id.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class LayoutCameraSplashViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSplashCameraBg;

  @NonNull
  public final ImageView ivSplashCameraNoFile;

  @NonNull
  public final ImageView ivSplashClose;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Always the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout rlSplashCameraRoot;

  @NonNull
  public final TextView tvSplashCameraConfirm;

  @NonNull
  public final TextView tvSplashCameraName;

  private LayoutCameraSplashViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSplashCameraBg, @NonNull ImageView ivSplashCameraNoFile,
      @NonNull ImageView ivSplashClose, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlSplashCameraRoot, @NonNull TextView tvSplashCameraConfirm,
      @NonNull TextView tvSplashCameraName) {
    this.rootView = rootView;
    this.ivSplashCameraBg = ivSplashCameraBg;
    this.ivSplashCameraNoFile = ivSplashCameraNoFile;
    this.ivSplashClose = ivSplashClose;
    this.llRoot = llRoot;
    this.rlSplashCameraRoot = rlSplashCameraRoot;
    this.tvSplashCameraConfirm = tvSplashCameraConfirm;
    this.tvSplashCameraName = tvSplashCameraName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraSplashViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraSplashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching happens separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_camera_splash_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraSplashViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The six lookups run in this order and the block exits at the first null, so only that id is
    // reported; a layout missing iv_splash_close and tv_splash_camera_name reports
    // iv_splash_close.
    missingId: {
      id = R.id.iv_splash_camera_bg;
      ImageView ivSplashCameraBg = (ImageView) rootView.findViewById(id);
      if (ivSplashCameraBg == null) {
        break missingId;
      }

      id = R.id.iv_splash_camera_no_file;
      ImageView ivSplashCameraNoFile = (ImageView) rootView.findViewById(id);
      if (ivSplashCameraNoFile == null) {
        break missingId;
      }

      id = R.id.iv_splash_close;
      ImageView ivSplashClose = (ImageView) rootView.findViewById(id);
      if (ivSplashClose == null) {
        break missingId;
      }

      id = R.id.ll_root;
      // llRoot is found by id like the image and text views, and the cast throws
      // ClassCastException if that view is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so id keeps the ll_root value and no null check
      // is made; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlSplashCameraRoot = (RelativeLayout) rootView;

      // id is reassigned before each lookup so a failure here reports tv_splash_camera_confirm
      // rather than the earlier ll_root.
      id = R.id.tv_splash_camera_confirm;
      TextView tvSplashCameraConfirm = (TextView) rootView.findViewById(id);
      if (tvSplashCameraConfirm == null) {
        break missingId;
      }

      id = R.id.tv_splash_camera_name;
      TextView tvSplashCameraName = (TextView) rootView.findViewById(id);
      if (tvSplashCameraName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rlSplashCameraRoot.
      return new LayoutCameraSplashViewBinding((RelativeLayout) rootView, ivSplashCameraBg,
          ivSplashCameraNoFile, ivSplashClose, llRoot, rlSplashCameraRoot, tvSplashCameraConfirm,
          tvSplashCameraName);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
