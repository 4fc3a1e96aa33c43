/*
 * Binds the views of the activity_camera_photo layout, whose top element must be a LinearLayout
 * holding a CameraView and the capture, album, close, preview and count controls. inflate builds
 * the tree and calls bind. bind looks up each child by id in a fixed order and builds the binding
 * only when all of them are found. Otherwise it throws with the resource name of the first id it
 * did not find.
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
import cn.cyroro.scanner.widgets.TitleBarView;

import com.otaliastudios.cameraview.CameraView;

public final class ActivityCameraPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CameraView from the com.otaliastudios.cameraview library rather than a platform view, so the
   * layout must declare that class under the id camera.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPhotoPreview;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final RelativeLayout rlPhotoPreviewRoot;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCount;

  private ActivityCameraPhotoBinding(@NonNull LinearLayout rootView, @NonNull CameraView camera,
      @NonNull ImageView ivAlbum, @NonNull ImageView ivClose, @NonNull ImageView ivPhotoPreview,
      @NonNull ImageView ivTake, @NonNull RelativeLayout rlPhotoPreviewRoot,
      @NonNull TitleBarView titleBar, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.camera = camera;
    this.ivAlbum = ivAlbum;
    this.ivClose = ivClose;
    this.ivPhotoPreview = ivPhotoPreview;
    this.ivTake = ivTake;
    this.rlPhotoPreviewRoot = rlPhotoPreviewRoot;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the root is added to parent below only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraPhotoBinding bind(@NonNull View rootView) {
    // The first view that is not found stops the lookup; its id is reported below.
    int id;
    // On a failed lookup, the break skips the constructor and leaves id set to that view's id for
    // the error report after the block.
    missingId: {
      id = R.id.camera;
      CameraView camera = (CameraView) rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = (ImageView) rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_photo_preview;
      ImageView ivPhotoPreview = (ImageView) rootView.findViewById(id);
      if (ivPhotoPreview == null) {
        break missingId;
      }

      id = R.id.iv_take;
      ImageView ivTake = (ImageView) rootView.findViewById(id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.rl_photo_preview_root;
      RelativeLayout rlPhotoPreviewRoot = (RelativeLayout) rootView.findViewById(id);
      if (rlPhotoPreviewRoot == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException unless the layout's top element is a
      // LinearLayout.
      return new ActivityCameraPhotoBinding((LinearLayout) rootView, camera, ivAlbum, ivClose,
          ivPhotoPreview, ivTake, rlPhotoPreviewRoot, titleBar, tvCount);
    }
    // For example, if only tv_count is missing, id is R.id.tv_count here, and the exception
    // message ends with its full package:id/tv_count name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
