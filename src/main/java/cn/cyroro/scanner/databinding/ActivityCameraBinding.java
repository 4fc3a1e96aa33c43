/*
 * Keeps direct references to the views of the activity_camera layout so callers can reach each
 * child without their own lookups. The two inflate methods build the view tree from that layout
 * and hand its root to bind. bind finds every required child by id, casts each one to its declared
 * type and passes them all to the private constructor. After that the object only stores
 * references. A missing child makes bind throw instead of returning a partial binding.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.CameraSplashView;
import cn.cyroro.scanner.widgets.CenterShowHorizontalScrollView;
import cn.cyroro.scanner.widgets.DocumentView;
import cn.cyroro.scanner.widgets.TitleBarView;

/**
 * Instances come only from bind, which returns only after every lookup succeeds, so no field here
 * is ever null.
 */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view type under ad_close and applies no cast to
   * it.
   */
  @NonNull
  public final View adClose;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final CameraSplashView cameraSpView;

  @NonNull
  public final FrameLayout flSaveAnimation;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivCameraDocsScan;

  @NonNull
  public final ImageView ivCameraRecognitionType;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseScan;

  @NonNull
  public final ImageView ivDocumentBg;

  @NonNull
  public final ImageView ivPhotoPreview;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final ImageView ivTakeAnimation;

  @NonNull
  public final RelativeLayout layoutScan;

  @NonNull
  public final CenterShowHorizontalScrollView mCenterScrollView;

  @NonNull
  public final DocumentView mDocumentView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlAdView;

  /**
   * Typed as LinearLayout, so the layout must put a LinearLayout (or subclass) under
   * rl_continuous_shooting, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlContinuousShooting;

  @NonNull
  public final RelativeLayout rlIdPhotoRoot;

  @NonNull
  public final RelativeLayout rlPermissionsRoot;

  @NonNull
  public final RelativeLayout rlPhotoPreviewRoot;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCameraPermissionsBtn;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPermissionsCloseBtn;

  @NonNull
  public final TextView tvScanTitle;

  @NonNull
  public final TextView tvStateScan;

  /**
   * Private so that only bind, after all lookups have passed, can create an instance; it stores
   * the references and does not change the views.
   */
  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull View adClose,
      @NonNull PreviewView cameraPreview, @NonNull CameraSplashView cameraSpView,
      @NonNull FrameLayout flSaveAnimation, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivCameraDocsScan, @NonNull ImageView ivCameraRecognitionType,
      @NonNull ImageView ivCertificate, @NonNull ImageView ivClose, @NonNull ImageView ivCloseScan,
      @NonNull ImageView ivDocumentBg, @NonNull ImageView ivPhotoPreview, @NonNull ImageView ivScan,
      @NonNull ImageView ivTake, @NonNull ImageView ivTakeAnimation,
      @NonNull RelativeLayout layoutScan, @NonNull CenterShowHorizontalScrollView mCenterScrollView,
      @NonNull DocumentView mDocumentView, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rlAdView, @NonNull LinearLayout rlContinuousShooting,
      @NonNull RelativeLayout rlIdPhotoRoot, @NonNull RelativeLayout rlPermissionsRoot,
      @NonNull RelativeLayout rlPhotoPreviewRoot, @NonNull TitleBarView titleBar,
      @NonNull TextView tvCameraPermissionsBtn, @NonNull TextView tvCount,
      @NonNull TextView tvPermissionsCloseBtn, @NonNull TextView tvScanTitle,
      @NonNull TextView tvStateScan) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.cameraPreview = cameraPreview;
    this.cameraSpView = cameraSpView;
    this.flSaveAnimation = flSaveAnimation;
    this.ivAlbum = ivAlbum;
    this.ivCameraDocsScan = ivCameraDocsScan;
    this.ivCameraRecognitionType = ivCameraRecognitionType;
    this.ivCertificate = ivCertificate;
    this.ivClose = ivClose;
    this.ivCloseScan = ivCloseScan;
    this.ivDocumentBg = ivDocumentBg;
    this.ivPhotoPreview = ivPhotoPreview;
    this.ivScan = ivScan;
    this.ivTake = ivTake;
    this.ivTakeAnimation = ivTakeAnimation;
    this.layoutScan = layoutScan;
    this.mCenterScrollView = mCenterScrollView;
    this.mDocumentView = mDocumentView;
    this.relativeLayout = relativeLayout;
    this.rlAdView = rlAdView;
    this.rlContinuousShooting = rlContinuousShooting;
    this.rlIdPhotoRoot = rlIdPhotoRoot;
    this.rlPermissionsRoot = rlPermissionsRoot;
    this.rlPhotoPreviewRoot = rlPhotoPreviewRoot;
    this.titleBar = titleBar;
    this.tvCameraPermissionsBtn = tvCameraPermissionsBtn;
    this.tvCount = tvCount;
    this.tvPermissionsCloseBtn = tvPermissionsCloseBtn;
    this.tvScanTitle = tvScanTitle;
    this.tvStateScan = tvStateScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, after bind cast it to RelativeLayout;
    // repeated calls return that same object.
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params derived from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent, if any, only to build layout
    // params; attaching is done separately below, before bind runs its lookups.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException, so
      // callers that pass true must also supply a parent.
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true,
    // and it stays attached even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // The first view that is not found stops the lookup; its id is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried.
    // The success path returns inside the block, so the code after it runs only after a break.
    missingId: {
      id = R.id.ad_close;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id; this is the only case the checks below turn into the descriptive error.
      View adClose = rootView.findViewById(id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      // If the view under camera_preview exists but is not a PreviewView, the cast throws
      // ClassCastException before the null check; the same applies to every cast lookup below.
      PreviewView cameraPreview = (PreviewView) rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.camera_sp_view;
      CameraSplashView cameraSpView = (CameraSplashView) rootView.findViewById(id);
      if (cameraSpView == null) {
        break missingId;
      }

      id = R.id.fl_save_animation;
      FrameLayout flSaveAnimation = (FrameLayout) rootView.findViewById(id);
      if (flSaveAnimation == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = (ImageView) rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_camera_docs_scan;
      ImageView ivCameraDocsScan = (ImageView) rootView.findViewById(id);
      if (ivCameraDocsScan == null) {
        break missingId;
      }

      id = R.id.iv_camera_recognition_type;
      ImageView ivCameraRecognitionType = (ImageView) rootView.findViewById(id);
      if (ivCameraRecognitionType == null) {
        break missingId;
      }

      id = R.id.iv_certificate;
      ImageView ivCertificate = (ImageView) rootView.findViewById(id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_scan;
      ImageView ivCloseScan = (ImageView) rootView.findViewById(id);
      if (ivCloseScan == null) {
        break missingId;
      }

      id = R.id.iv_document_bg;
      ImageView ivDocumentBg = (ImageView) rootView.findViewById(id);
      if (ivDocumentBg == null) {
        break missingId;
      }

      id = R.id.iv_photo_preview;
      ImageView ivPhotoPreview = (ImageView) rootView.findViewById(id);
      if (ivPhotoPreview == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = (ImageView) rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_take;
      ImageView ivTake = (ImageView) rootView.findViewById(id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.iv_take_animation;
      ImageView ivTakeAnimation = (ImageView) rootView.findViewById(id);
      if (ivTakeAnimation == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      RelativeLayout layoutScan = (RelativeLayout) rootView.findViewById(id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.mCenterScrollView;
      CenterShowHorizontalScrollView mCenterScrollView = (CenterShowHorizontalScrollView) rootView.findViewById(id);
      if (mCenterScrollView == null) {
        break missingId;
      }

      id = R.id.mDocumentView;
      DocumentView mDocumentView = (DocumentView) rootView.findViewById(id);
      if (mDocumentView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_ad_view;
      RelativeLayout rlAdView = (RelativeLayout) rootView.findViewById(id);
      if (rlAdView == null) {
        break missingId;
      }

      id = R.id.rl_continuous_shooting;
      LinearLayout rlContinuousShooting = (LinearLayout) rootView.findViewById(id);
      if (rlContinuousShooting == null) {
        break missingId;
      }

      id = R.id.rl_id_photo_root;
      RelativeLayout rlIdPhotoRoot = (RelativeLayout) rootView.findViewById(id);
      if (rlIdPhotoRoot == null) {
        break missingId;
      }

      id = R.id.rl_permissions_root;
      RelativeLayout rlPermissionsRoot = (RelativeLayout) rootView.findViewById(id);
      if (rlPermissionsRoot == null) {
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

      id = R.id.tv_camera_permissions_btn;
      TextView tvCameraPermissionsBtn = (TextView) rootView.findViewById(id);
      if (tvCameraPermissionsBtn == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_permissions_close_btn;
      TextView tvPermissionsCloseBtn = (TextView) rootView.findViewById(id);
      if (tvPermissionsCloseBtn == null) {
        break missingId;
      }

      id = R.id.tv_scan_title;
      TextView tvScanTitle = (TextView) rootView.findViewById(id);
      if (tvScanTitle == null) {
        break missingId;
      }

      id = R.id.tv_state_scan;
      TextView tvStateScan = (TextView) rootView.findViewById(id);
      if (tvStateScan == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast of rootView throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new ActivityCameraBinding((RelativeLayout) rootView, adClose, cameraPreview,
          cameraSpView, flSaveAnimation, ivAlbum, ivCameraDocsScan, ivCameraRecognitionType,
          ivCertificate, ivClose, ivCloseScan, ivDocumentBg, ivPhotoPreview, ivScan, ivTake,
          ivTakeAnimation, layoutScan, mCenterScrollView, mDocumentView, relativeLayout, rlAdView,
          rlContinuousShooting, rlIdPhotoRoot, rlPermissionsRoot, rlPhotoPreviewRoot, titleBar,
          tvCameraPermissionsBtn, tvCount, tvPermissionsCloseBtn, tvScanTitle, tvStateScan);
    }
    // Example: ad_close and camera_preview are found but camera_sp_view is not. The break leaves
    // id equal to R.id.camera_sp_view, so getResourceName gives a name of the form
    // package:id/camera_sp_view, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException; its message names only the first missing
    // id, even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
