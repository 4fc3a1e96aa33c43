/*
 * Runs a multi-mode camera screen on CameraX. Once the camera permission is granted, it binds a
 * 4:3 preview and a still-capture use case. Each stored shutter photo or album pick passes through
 * processImagePath, which appends it to the shared App.newFileEntities list. The integer
 * cameraMode comes from the "type" extra and changes with the tab strip. It decides which buttons
 * show, how many shots make a set, and where startCaptureByMode hands the set off. In mode 4, each
 * capture is decoded as a QR code with ZXing, and the code calls takePhoto again until text is
 * found. cameraMode, batchMode, handwritingMode and selectedTabId are static, so they outlive this
 * activity instance.
 */
package cn.cyroro.scanner.ui.other;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Size;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.CameraHDData;
import cn.cyroro.scanner.entity.TabEntity;
import cn.cyroro.scanner.ui.certificate.CutCertificateActivity;
import cn.cyroro.scanner.ui.oldphoto.CropPageActivity;
import cn.cyroro.scanner.ui.table.CutTableActivity;
import cn.cyroro.scanner.ui.webview.CommonH5Actvity;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.CameraSplashView;
import cn.cyroro.scanner.widgets.CenterShowHorizontalScrollView;
import cn.cyroro.scanner.widgets.DocumentView;
import cn.cyroro.scanner.widgets.TitleBarView;
import cn.cyroro.scanner.widgets.dialog.PopupHintStrDialog;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib2.PictureSelector;
import com.luck.picture.lib2.entity.LocalMedia;
import com.luck.picture.lib2.tools.PictureFileUtils;

import app.analytics.Analytics;
import app.analytics.Navigator;
import app.flashsale.FlashSaleRepository;
import app.scan.decode.BitmapLuminanceSource;
import app.util.AppFileManager;
import app.util.ImageUtils2;
import app.util.StatusBarUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class CameraActivity extends BaseActivity implements TitleBarView.TitleBarClickListener, View.OnClickListener, CenterShowHorizontalScrollView.OnPositionSelectedListener, DocumentView.DocumentConfirmListener, CameraSplashView.CameraSplashListener {

    /**
     * Current mode, static so it is shared by every instance. initView sets it from the launch
     * extra, initTabs turns 17 into 0, and onPositionSelected sets it from the chosen tab's id.
     * Almost every branch in this class switches on it.
     */
    private static int cameraMode;
    /**
     * Read only by resetState in mode 15, where it decides whether the saved list is cleared. It
     * is set by a confirmed certificate type, a tab change and the continuous-shooting button, and
     * cleared again after the mode-15 clear.
     */
    private boolean needsClear = false;
    /**
     * Static and true by default. Launch mode 17 forces it on, and picking the plain document tab
     * turns it off. Picking the batch tab turns it on only when checkVip passes. In mode 0 it
     * decides whether earlier photos are kept between shots and how many album images may be
     * picked.
     */
    public static boolean batchMode = true;

    private CenterShowHorizontalScrollView tabScrollView;
    private TextView countText;
    private ImageView photoPreviewView;
    private ImageView closeButton;
    
    private ImageView takeButton;
    private ImageView albumButton;
    private RelativeLayout previewLayout;
    private DocumentView documentView;
    

    private RelativeLayout scanLayout;
    private TextView scanTitleText;
    private TextView actionText;
    /**
     * Set by showScanResult when the decoded text starts with "http". It decides whether tapping
     * the action text opens the text as a URL or copies it.
     */
    private boolean urlResult;
    private ImageView certificateView;
    private RelativeLayout adLayout;

    private CameraSplashView splashView;

    private List<TabEntity> tabEntities = new ArrayList<>();
    private PreviewView previewView;
    private ImageCapture imageCapture;
    /**
     * Number of images in the current set. processImagePath compares it with maxShots,
     * updateDocumentBackground uses it as the guide-image index, and resetState sets it back to 0.
     */
    private int photoCount = 0;
    private ImageView recognitionTypeButton;
    /**
     * Guide images keyed by certificate tab id. Entry i is shown before shot i, so ids 5, 9 and
     * 10, which take two shots, have two entries and the others have one.
     */
    private SparseArray<Integer[]> tabIconMap = new SparseArray<>();
    private ImageView documentBgView;
    private RelativeLayout idPhotoLayout;
    private RelativeLayout permissionLayout;
    /**
     * Set only by a shutter tap. In non-QR modes, onImageSaved stores the photo only while this is
     * true and then clears it. Captures started from the album button or the scan-close button are
     * therefore not saved.
     */
    private boolean pendingCapture = false;
    /**
     * Copied from each album item's isAutoCorp and written onto every entity saved after that.
     * Camera shots do not reset it, so they carry the last album value.
     */
    private boolean autoCropEnabled = false;
    /**
     * Cleared when an album result arrives and set again by each stored camera shot. In mode 0,
     * startCaptureByMode opens the crop preview only while it is true. Album picks instead reach
     * the details screen through openCropDetailsIfDocument.
     */
    private boolean documentCaptureEnabled = true;
    /**
     * Makes bindCamera request the camera provider only once per instance. onResume also reads it
     * to tell whether binding still has to start after permission is granted in system settings.
     */
    private boolean cameraBindingStarted = false;
    public static boolean handwritingMode = false;
    private String currentImagePath;
    /**
     * Tracks which lens is bound, so switchCamera knows which selector to bind next.
     */
    private boolean backCamera = true;
    private Camera camera;
    /**
     * Holds the torch state that leftClick last requested. It is flipped after every toggle.
     */
    private boolean torchOn;
    private Long lastSelectedId = 0L;
    private List<CameraHDData> hdDataList = new ArrayList<>();
    private FrameLayout saveAnimationLayout;
    private ImageView takeAnimationView;

    /**
     * Called after an album result has been processed. Only mode 0 goes on to the details screen,
     * with id 0L.
     */
    private void openCropDetailsIfDocument() {
        if (cameraMode == 0) {
            CropDetailsActivity.Companion.start(this, 0L);
        }
    }

    /**
     * Uses the displayed scan text itself as the URI for an ACTION_VIEW intent. When no app can
     * handle it, ActivityNotFoundException is caught and a toast is shown instead of crashing.
     */
    private void openResultUrl() {
        Analytics.onEvent(this, "QR_internet");
        Uri mUri = Uri.parse(scanTitleText.getText().toString());
        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        try {
            startActivity(mIntent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.showDefaultToast("无法打开网址");
        }
    }

    /**
     * Handler for the button on the permission overlay that checkCameraPermission shows when the
     * camera permission is missing.
     */
    private void onPermissionButtonClick(View
                                                 view) {
        requestCameraPermission();
    }

    /**
     * The screen cannot work without the camera, so closing the permission overlay finishes the
     * activity after a toast.
     */
    private void onPermissionCloseClick(View view) {
        ToastUtils.showLong("相机功能必须授予相机权限才能预览和使用");
        finish();
    }

    /**
     * Three outcomes are possible. Full grant hides the overlay and binds the camera, a grant
     * without all permissions finishes the activity, and a denial opens the settings dialog.
     */
    private void requestCameraPermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(@NonNull List<String> denied, boolean never) {
                        showPermissionDeniedDialog(denied);
                    }

                    @Override
                    public void onGranted(@NonNull List<String> granted, boolean all) {
                        if (all) {
                            if (permissionLayout != null) {
                                permissionLayout.setVisibility(View.GONE);
                            }
                            bindCamera();
                        } else {
                            ToastUtils.showLong("相机功能必须授予相机权限才能预览和使用");
                            finish();
                        }
                    }
                });
    }

    /**
     * The dialog cannot be dismissed by an outside touch or the back key, so the user must choose.
     * Confirm opens the system permission page for the denied permissions, and onResume binds the
     * camera if the user grants it there. Cancel finishes the activity.
     */
    private void showPermissionDeniedDialog(@NonNull final List<String> permissions) {
        new com.lxj.xpopup.XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm("权限提示", "相机功能必须授予相机权限才能预览和使用，是否前往设置页手动开启相机权限？", "取消", "去设置",
                        new com.lxj.xpopup.interfaces.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                XXPermissions.startPermissionActivity(CameraActivity.this, permissions);
                            }
                        }, new com.lxj.xpopup.interfaces.OnCancelListener() {

                            @Override
                            public void onCancel() {
                                ToastUtils.showLong("相机功能必须授予相机权限才能预览和使用");
                                finish();
                            }
                        }, false)
                .show();
    }

    /**
     * -2 is the "no type" sentinel: no extras are attached, so initView falls back to mode 0.
     */
    public static void startDefault(Activity activity) {
        startWithType(activity, -2);
    }

    /**
     * The type is stored under the key "type" that initView reads. It is left out only for -2.
     */
    public static void startWithType(Activity activity, int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        if (type != -2) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void initStatusBar() {
        // Gives the status bar the camera's dark color, then switches the status-bar icons to
        // their light form so they stay visible.
        com.jaeger.library.StatusBarUtil.setColor(this, Color.parseColor("#191819"), 0);
        StatusBarUtils.clearStatusBarDarkIcon(this);
    }

    /**
     * Callback from CameraSplashView, registered through setProxyCall in initView. It hides both
     * capture buttons while the splash is shown.
     */
    @Override
    public void onShow() {
        albumButton.setVisibility(View.INVISIBLE);
        takeButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onHide() {
        // Mode 4 keeps both capture buttons hidden because its captures are started by the code,
        // not by the user.
        if (cameraMode != 4) {
            albumButton.setVisibility(View.VISIBLE);
            takeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Number of images that make up one set before startCaptureByMode runs. It is 2 for
     * certificate ids 5, 9 and 10 and otherwise 1, and tab changes and the close button reset it
     * to 1. Before anything sets it, it is 0, so the first image already satisfies photoCount >=
     * maxShots.
     */
    private int maxShots;

    /**
     * Static certificate type id, defaulting to 5 or 8 depending on Navigator.getDefaultCode(). It
     * picks the guide images, the shot count, the hand-off target and the type stored on each
     * entity in mode 2.
     */
    private static int selectedTabId = Navigator.getDefaultCode() == 0 ? 5 : 8;

    /**
     * Callback when a certificate type is picked in the document view. resetState runs first,
     * while the old id is still set, so the list and count start empty. The new id, shot count and
     * first guide image are then applied. The close tag is set to "black", so the close button
     * leads back to the type picker instead of finishing.
     */
    @Override
    public void onDocumentConfirmed(TabEntity entity) {
        albumButton.setVisibility(View.VISIBLE);
        needsClear = true;
        resetState();
        selectedTabId = entity.getId();
        documentView.setVisibility(View.GONE);
        takeButton.setVisibility(View.VISIBLE);
        if (entity.getId() == 5 || entity.getId() == 9 || entity.getId() == 10) {
            maxShots = 2;
        } else {
            maxShots = 1;
        }
        updateDocumentBackground(photoCount);
        AppExtKt.showMessage("Certificate_scan_making");
        setCloseIcon(R.mipmap.icon_black_white, "black");
    }

    @Override
    public void initData() {
        // Deletes the picture selector's cache directory when the screen starts, so earlier
        // temporary picks do not pile up.
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    @Override
    public void initView() {

        Bundle bundle = getIntent().getExtras();
        // Without extras the mode is 0. Otherwise "type" is read, with 0 as the default. A type of
        // 17 is turned into 0 later, in initTabs.
        if (getIntent().getExtras() == null) {
            cameraMode = 0;
        } else {
            cameraMode = getIntent().getExtras().getInt("type", 0);
        }

        titleBar.setTitleBarClickListener(this);

        previewView = findViewById(R.id.camera_preview);

        tabScrollView = findViewById(R.id.mCenterScrollView);
        documentView = findViewById(R.id.mDocumentView);
        takeButton = findViewById(R.id.iv_take);
        albumButton = findViewById(R.id.iv_album);
        countText = findViewById(R.id.tv_count);

        documentBgView = findViewById(R.id.iv_document_bg);

        scanLayout = findViewById(R.id.layout_scan);
        scanTitleText = findViewById(R.id.tv_scan_title);
        actionText = findViewById(R.id.tv_state_scan);
        certificateView = findViewById(R.id.iv_certificate);
        idPhotoLayout = findViewById(R.id.rl_id_photo_root);
        adLayout = findViewById(R.id.rl_ad_view);

        previewLayout = findViewById(R.id.rl_photo_preview_root);

        photoPreviewView = findViewById(R.id.iv_photo_preview);

        closeButton = findViewById(R.id.iv_close);
        recognitionTypeButton = findViewById(R.id.iv_camera_recognition_type);

        permissionLayout = findViewById(R.id.rl_permissions_root);

        findViewById(R.id.tv_camera_permissions_btn).setOnClickListener(view -> onPermissionButtonClick(view));
        findViewById(R.id.tv_permissions_close_btn).setOnClickListener(view -> onPermissionCloseClick(view));

        splashView = findViewById(R.id.camera_sp_view);

        findViewById(R.id.iv_take).setOnClickListener(this);
        takeAnimationView = findViewById(R.id.iv_take_animation);
        saveAnimationLayout = findViewById(R.id.fl_save_animation);
        findViewById(R.id.iv_album).setOnClickListener(this);
        findViewById(R.id.iv_close_scan).setOnClickListener(this);
        findViewById(R.id.ad_close).setOnClickListener(this);
        closeButton.setOnClickListener(this);
        recognitionTypeButton.setOnClickListener(this);
        actionText.setOnClickListener(this);
        certificateView.setOnClickListener(this);
        adLayout.setOnClickListener(this);
        previewLayout.setOnClickListener(this);
        findViewById(R.id.rl_continuous_shooting).setOnClickListener(this);
        documentView.setOnDocumentListener(this);
        // Lets the splash view call back into onShow and onHide.
        splashView.setProxyCall(this);

        // initTabs must run before the permission check because it may turn mode 17 into 0 and it
        // registers the tab listener. The camera may be bound straight away by
        // checkCameraPermission.
        initTabs();
        initTabIcons();

        checkCameraPermission();
    }

    /**
     * If the permission is already granted, the overlay is hidden and the camera is bound.
     * Otherwise the overlay is shown and nothing is bound until its button leads to
     * requestCameraPermission.
     */
    private void checkCameraPermission() {
        if (XXPermissions.isGranted(CameraActivity.this, Manifest.permission.CAMERA)) {
            if (permissionLayout != null) {
                permissionLayout.setVisibility(View.GONE);
            }
            bindCamera();
        } else {
            if (permissionLayout != null) {
                permissionLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stays null until the future in bindCamera completes. switchCamera rebinds through it.
     */
    private ProcessCameraProvider cameraProvider;

    /**
     * Builds a new preview and a new capture use case on every call. unbindAll runs first, so
     * switching lenses replaces the earlier binding instead of adding a second one. Binding to
     * this activity's lifecycle lets CameraX open and close the camera with it. If binding throws,
     * camera keeps its previous value.
     */
    public void bindCameraUseCases(@NonNull ProcessCameraProvider cameraProvider, CameraSelector cameraSelector) {

        Preview preview = new Preview.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // Fixed rotation 0 with a portrait target resolution. The real orientation is read back
        // from the saved file and applied in onImageSaved.
        imageCapture = new ImageCapture.Builder()
                .setTargetRotation(Surface.ROTATION_0)
                .setTargetResolution(new Size(2448, 3264))
                .build();

        try {
            cameraProvider.unbindAll();
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
        } catch (Exception ignored) {

        }

    }


    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    /**
     * Requests the process camera provider once. The listener runs on the main executor, so the
     * use cases are bound on the main thread.
     */
    private void bindCamera() {

        if (cameraBindingStarted) {
            return;
        }
        cameraBindingStarted = true;
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
                bindCameraUseCases(cameraProvider, CameraSelector.DEFAULT_BACK_CAMERA);
            } catch (ExecutionException | InterruptedException ignored) {

            }
        }, ContextCompat.getMainExecutor(this));

    }

    /**
     * Each array lists guide images in shot order. Ids 5, 9 and 10 have two entries, matching
     * their maxShots of 2.
     */
    private void initTabIcons() {
        tabIconMap.put(5, new Integer[]{R.mipmap.icon_documents_id_y, R.mipmap.icon_documents_id_n});
        tabIconMap.put(7, new Integer[]{R.mipmap.icon_documents_passport});
        tabIconMap.put(8, new Integer[]{R.mipmap.icon_documents_passport});
        tabIconMap.put(9, new Integer[]{R.mipmap.icon_documents_driving_y, R.mipmap.icon_documents_driving_n});
        tabIconMap.put(10, new Integer[]{R.mipmap.icon_documents_card_y, R.mipmap.icon_documents_card_n});
        tabIconMap.put(11, new Integer[]{R.mipmap.icon_documents_house});
        tabIconMap.put(12, new Integer[]{R.mipmap.icon_documents_house});
        tabIconMap.put(6, new Integer[]{R.mipmap.icon_documents_passport});
        tabIconMap.put(4, new Integer[]{R.mipmap.icon_scan_blue_max});
        tabIconMap.put(13, new Integer[]{R.mipmap.icon_documents_people});
    }

    /**
     * Toggles the torch and does nothing until a camera is bound. The icon shows the new state,
     * and torchOn is flipped after the command is sent.
     */
    @Override
    public void leftClick() {
        Analytics.onEvent(this, "Flash_lamp");
        if (camera == null) {
            return;
        }
        CameraControl cameraControl = camera.getCameraControl();
        if (torchOn) {
            cameraControl.enableTorch(false);
            titleBar.setLeftDrawable(R.mipmap.icon_light_white);
        } else {
            cameraControl.enableTorch(true);
            titleBar.setLeftDrawable(R.mipmap.icon_light_green);
        }
        torchOn = !torchOn;
    }

    /**
     * Set in onResume and cleared in onPause. The camera-closed capture error shows its toast only
     * while this is true.
     */
    private boolean resumed = false;
    /**
     * Set when a capture fails with ERROR_CAMERA_CLOSED in mode 4. onResume clears it and starts
     * the QR capture chain again.
     */
    private boolean qrScanInterrupted = false;

    /**
     * A result that is not RESULT_OK only matters when it is the crop preview's own request and
     * result code, which plays a save animation. An OK result is handled only for request 188, the
     * album pick.
     */
    @Override
    public void onActivityResult(int requestCode, int
            resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> result;
        String realFilePath = "";

        if (resultCode != RESULT_OK) {
            if (requestCode == CropPreviewActivity.Launcher.getRequestCode() && resultCode == CropPreviewActivity.Launcher.getResultCode()) {

                // Puts a temporary full-width image of the newest entity on the overlay layout. It
                // is animated and then removed in clearSaveAnimation.
                ImageView saveAnimationView = new ImageView(this);
                saveAnimationView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
                saveAnimationView.setAdjustViewBounds(true);
                saveAnimationLayout.addView(saveAnimationView);
                saveAnimationView.setVisibility(View.VISIBLE);
                // Assumes App.newFileEntities is not empty when the crop preview reports a save.
                Bitmap bitmap = ImageUtils2.decodeFileSafely(App.newFileEntities.get(App.newFileEntities.size() - 1).getPreferredPath());
                saveAnimationView.setImageBitmap(bitmap);
                // The flight target is near the bottom-right corner, where the preview thumbnail
                // sits. For example, a 1080 px wide screen at density 3 gives 1080 - 182 = 898 px
                // for targetX. The pivot at 0,0 lets the view shrink toward its top-left corner,
                // which is moved to the target.
                int targetX = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(60.5f);
                int targetY = ScreenUtils.getAppScreenHeight() - SizeUtils.dp2px(87f);
                saveAnimationView.setPivotX(0);
                saveAnimationView.setPivotY(0);
                saveAnimationView.animate()
                        .withLayer()
                        .scaleX(0)
                        .scaleY(0)
                        .translationX(targetX)
                        .translationY(targetY)
                        .setDuration(700)
                        .withEndAction(() -> clearSaveAnimation(bitmap, saveAnimationView))
                        .setInterpolator(new DecelerateInterpolator()).start();
                // Refreshes the thumbnail and count right away, while the animation is still
                // running.
                updatePreviewThumbnail();

            }

            return;
        }

        switch (requestCode) {
            case 188:
                // Turned off so that mode 0 does not also launch the crop preview for each album
                // image. After the loop, openCropDetailsIfDocument opens the details screen
                // instead.
                documentCaptureEnabled = false;
                result = PictureSelector.obtainMultipleResult(data);
                // For each picked item, the path is chosen in this order: compressed path, Android
                // Q copy path, original path, real path, then plain path. Each non-empty path is
                // copied to a temporary image before processImagePath. In batch mode this adds one
                // entity per item.
                for (int i = 0; i < result.size(); i++) {
                    LocalMedia media = result.get(i);
                    if (media.isCompressed()) {
                        realFilePath = media.getCompressPath();
                    } else {
                        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                            realFilePath = media.getAndroidQToPath();
                        } else {
                            if (media.isOriginal()) {
                                realFilePath = media.getOriginalPath();
                            } else {
                                if (!TextUtils.isEmpty(media.getRealPath())) {
                                    realFilePath = media.getRealPath();
                                } else {
                                    realFilePath = media.getPath();
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(realFilePath)) {
                        autoCropEnabled = media.isAutoCorp();
                        processImagePath(AppFileManager.copyToTempImage(realFilePath));
                    }
                }
                // Runs once after every picked item has been added.
                openCropDetailsIfDocument();
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ad_close:
                adLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_album:
                // 图库
                if (App.newFileEntities.size() > 9) {
                    ToastHelper.showGlobalToast(CameraActivity.this, getString(R.string.common_take_max_photo_hint));
                } else {
                    splashView.hideRoot();
                    switch (cameraMode) {
                        case 0:
                            // 文档扫描
                            AppExtKt.showMessage("Document_scan_photo");
                            if (batchMode) {
                                // Batch document picking is limited to the room left under 9. For
                                // example, 4 saved files allow 5 more.
                                AppExtKt.openPictureSelector(this, 2, 9 - App.newFileEntities.size(), true);
                            } else {
                                AppExtKt.openPictureSelector(this, 1, 1, true);
                            }
                            break;
                        case 2:
                            // 证件识别
                            AppExtKt.showMessage("Certificate_scan_album");

                            // For two-shot certificate types, a finished pair is dropped first so
                            // a new pair starts. Then 0 saved files allow 2 picks and 1 saved file
                            // allows 1.
                            if (selectedTabId == 5 || selectedTabId == 9 || selectedTabId == 10) {
                                if (App.newFileEntities.size() == 2) {
                                    App.newFileEntities.clear();
                                }
                                int remainingSelection = 2 - App.newFileEntities.size();
                                AppExtKt.openPictureSelector(this, 2, remainingSelection);
                            } else {
                                AppExtKt.openPictureSelector(this, 1, 1);
                            }
                            break;
                        case 14:
                            // 表格识别
                            AppExtKt.showMessage("Form_album");
                            AppExtKt.openPictureSelector(this, 1, 1);
                            break;
                        case 16:
                            // 老照片修复
                            AppExtKt.showMessage("Oldphoto_album");
                            AppExtKt.openPictureSelector(this, 1, 1);
                            break;
                        case 13:
                            // 证件照
                            AppExtKt.showMessage("ID_photo_album");
                            AppExtKt.openPictureSelector(this, 1, 1);
                            break;
                        default:
                            // 图库
                            AppExtKt.openPictureSelector(this, 1, 1);
                            break;
                    }
                    // Runs after the picker has opened. pendingCapture is false here, so in non-QR
                    // modes the captured frame is not stored. In mode 4 the frame is decoded as
                    // usual.
                    takePhoto();
                    scanLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_camera_recognition_type:
                // Static toggle. It sets the button icon here and the mode-1 icon in
                // onPositionSelected, and it is passed to the mode-3 hand-off.
                handwritingMode = !handwritingMode;
                recognitionTypeButton.setImageResource(handwritingMode ? R.mipmap.icon_image_recognition_script : R.mipmap.icon_image_recognition_printing);
                break;
            // Closes the certificate intro, brings back the capture buttons and shows the guide
            // image for the first shot.
            case R.id.iv_certificate:
                AppExtKt.showMessage("ID_photo_making");
                certificateView.setVisibility(View.GONE);
                takeButton.setVisibility(View.VISIBLE);
                albumButton.setVisibility(View.VISIBLE);
                updateDocumentBackground(0);
                break;
            case R.id.iv_take:
                // Must be set before takePhoto, because onImageSaved stores the photo in non-QR
                // modes only while this is true.
                pendingCapture = true;
                takePhoto();
                break;
            case R.id.rl_photo_preview_root:
                // Tapping the thumbnail opens the details screen with id 0L for the images saved
                // so far.
                CropDetailsActivity.Companion.start(this, 0L);
                break;
            case R.id.iv_close_scan:
                // Hides the scan result and captures another frame, which keeps the QR loop going
                // in mode 4.
                takePhoto();
                scanLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_state_scan:

                if (urlResult) {
                    openResultUrl();
                } else {
                    boolean copy = StringUtils.copyText(CameraActivity.this, scanTitleText.getText().toString());
                    if (copy) {
                        ToastHelper.showDefaultToast(getString(R.string.common_copy_success));
                    } else {
                        ToastHelper.showDefaultToast("复制失败，请反馈问题");
                    }

                }

                break;
            case R.id.iv_close:


                // In mode 0, saved images lead to a discard dialog, and confirming clears them
                // through clearPreview. With no images, the screen finishes.
                switch (cameraMode) {
                    case 0:
                        if (hasPreviewImage()) {
                            showDiscardDialog(new PopupHintStrDialog.ClickListener() {
                                @Override
                                public void confirm() {
                                    clearPreview();
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        } else {
                            finish();
                        }
                        break;
                    default:

                        // In every other mode, a "black" close tag means a set is in progress. The
                        // close button then returns to the document-type picker, drops the saved
                        // list and resets maxShots, instead of finishing.
                        if (hasPreviewImage()) {
                            setCloseIcon(R.mipmap.icon_close_white, "close");
                            documentView.setVisibility(View.VISIBLE);
                            documentView.setTypeSelectPosition(selectedTabId);
                            albumButton.setVisibility(View.INVISIBLE);
                            documentBgView.setVisibility(View.GONE);
                            takeButton.setVisibility(View.INVISIBLE);
                            maxShots = 1;
                            App.newFileEntities.clear();
                        } else {
                            finish();
                        }
                        break;
                }

                break;
            case R.id.rl_ad_view:
                // Tapping the ad opens a titled web page and then hides the ad.
                CommonH5Actvity.launchWithTitleOptions(this,
                        "http://app.example/h5/page/download.html",
                        "证件照美颜",
                        false, true, true);
                adLayout.setVisibility(View.GONE);
                break;
            case R.id.rl_continuous_shooting:
                Analytics.onEvent(this, "Continuous_next");
                // Opens the continuous-shooting screen. needsClear makes the next mode-15 reset
                // clear the saved list.
                ContinuousShootingActivity.start(this);
                needsClear = true;
                break;
            default:
                break;
        }
    }

    /**
     * The title bar's right button switches between the back and front lens.
     */
    @Override
    public void rightClick() {
        Analytics.onEvent(this, "Camera_change");
        switchCamera();
    }

    /**
     * Flips backCamera and rebinds with the matching default selector. bindCameraUseCases unbinds
     * the old lens first.
     */
    private void switchCamera() {
        if (backCamera) {
            backCamera = false;
            bindCameraUseCases(cameraProvider, CameraSelector.DEFAULT_FRONT_CAMERA);
        } else {
            backCamera = true;
            bindCameraUseCases(cameraProvider, CameraSelector.DEFAULT_BACK_CAMERA);
        }
    }

    private void takePhoto() {
        // Does nothing until both the camera and the capture use case are bound, so no loading
        // dialog is left showing.
        if (camera == null || imageCapture == null) {
            return;
        }
        showCommonSubmitDialog("loading");
        // Each capture writes to a new temporary file. The callbacks run on the main executor, so
        // they can touch views directly.
        final File photoFile = new File(AppFileManager.createTempImagePath());
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();

        imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {

            @Override
            public void onError(ImageCaptureException error) {
                // Every branch builds a message from the error code. The loading dialog is
                // dismissed at the end, whatever the code.
                String message = "ERROR: " + error.getMessage();
                switch (error.getImageCaptureError()) {
                    case ImageCapture.ERROR_UNKNOWN:
                        message = "系统相机返回未知错误！" + message;
                        ToastUtils.showLong(message);
                        break;
                    case ImageCapture.ERROR_FILE_IO:
                        message = "系统相机返回保存图片失败！" + message;
                        ToastUtils.showLong(message);
                        break;
                    case ImageCapture.ERROR_CAPTURE_FAILED:
                        message = "系统相机返回捕获图片错误！" + message;
                        ToastUtils.showLong(message);
                        break;
                    // In mode 4 this marks the QR chain as interrupted so onResume restarts it.
                    // The toast is shown only while the screen is in the foreground.
                    case ImageCapture.ERROR_CAMERA_CLOSED:
                        if (cameraMode == 4) {
                            qrScanInterrupted = true;
                        }
                        if (CameraActivity.this.resumed) {
                            message = "系统相机返回相机连接断开,请检查其他APP相机占用！" + message;
                            ToastUtils.showLong(message);
                        }
                        break;
                    case ImageCapture.ERROR_INVALID_CAMERA:
                        message = "系统相机返回没有检测到摄像头！" + message;
                        ToastUtils.showLong(message);
                        break;
                    default:
                        break;
                }
                dismissCommonSubmiDialog();
            }

            @Override
            public void onImageSaved(ImageCapture.OutputFileResults output) {
                try {
                    // Reads the rotation degree from the file and decodes the bitmap from the
                    // saved URI. A non-zero degree is applied about the image center, so later
                    // steps always get an upright image.
                    int degree = ImageUtils.getRotateDegree(photoFile.toString());
                    Bitmap bitmap = ImageUtils.getBitmap(getContentResolver().openInputStream(output.getSavedUri()));
                    // A null bitmap returns early after dismissing the dialog.
                    if (bitmap == null) {
                        App.getInstance().captureSucceeded = false;
                        ToastUtils.showLong("拍照保存异常！");
                        dismissCommonSubmiDialog();
                        return;
                    }
                    if (degree != 0) {
                        bitmap = ImageUtils.rotate(bitmap, degree, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                    }
                    // Mode 4 decodes every frame, whatever pendingCapture holds. The other modes
                    // store a frame only when a shutter tap asked for it.
                    if (cameraMode == 4) {
                        decodeQrCode(bitmap);
                    } else {
                        if (pendingCapture) {
                            pendingCapture = false;
                            documentCaptureEnabled = true;
                            processImagePath(AppFileManager.saveJpeg(bitmap));
                        }
                    }

                    // Tells the rest of the app, through the App instance, whether this capture
                    // succeeded. The FileNotFoundException path sets it to false.
                    App.getInstance().captureSucceeded = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    App.getInstance().captureSucceeded = false;
                    ToastUtils.showLong("拍照保存异常！" + e.getMessage());
                }
                dismissCommonSubmiDialog();
            }
        });
    }

    /**
     * An empty path only shows a toast. Otherwise resetStateIfNeeded runs before counting, so a
     * new set starts from zero. For example, with certificate id 5 and maxShots 2, shot 1 gives
     * photoCount 1 and guide image 1. Shot 2 gives 2 and the hand-off. Shot 3 finds photoCount 2,
     * resets and counts 1.
     */
    private void processImagePath(String imagePath) {
        FlashSaleRepository.INSTANCE.setRepeatEnabled(true);
        if (TextUtils.isEmpty(imagePath)) {
            ToastHelper.showDefaultToast("没有检测到图片");
        } else {
            resetStateIfNeeded();
            photoCount++;
            currentImagePath = imagePath;
            // The entity's index argument is App.newFileEntities.size() before the add, i.e. this image's
            // position in the list.
            saveNewFileEntity();

            if (photoCount >= maxShots) {
                startCaptureByMode();
            } else {
                updateDocumentBackground(photoCount);
            }

        }
    }

    private void startCaptureByMode() {

        // The hand-off needs at least one saved entity. An empty list leads to a toast and no
        // screen change.
        if (App.newFileEntities.size() == 0) {
            ToastHelper.showDefaultToast("图片保存失败,请查看权限是否正常,或联系客服寻求帮助");
            return;
        }

        switch (cameraMode) {
            case 0:

                // 文档扫描

                if (documentCaptureEnabled) {
                    AppExtKt.showMessage("Document_scan_take_pictures");
                    CropPreviewActivity.Launcher.startWithDocId(this, !batchMode);
                }

                break;
            case 2:

                // 证件识别

                AppExtKt.showMessage("Certificate_scan_take_pictures");

                // Only ids 5 to 12 hand off to CutScanActivity. Other ids leave the set as it is.
                // In every case the guide goes back to the first image for the next set.
                switch (selectedTabId) {
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        CutScanActivity.start(this);
                        break;
                    default:
                        break;
                }
                updateDocumentBackground(0);
                break;
            case 1:
                // 文字提取
                CutLiteracyActivity.start(this);
                AppExtKt.showMessage("Word_photo_take_pictures");
                break;
            case 13:
                // 证件照
                AppExtKt.showMessage("ID_photo_take_pictures");
                CutCertificateActivity.launch(this);
                break;
            case 3:
                // 翻译提取
                AppExtKt.showMessage("Translation_photo_take_pictures");
                // Mode 3 opens the same screen as mode 1, and it also passes the handwritingMode
                // toggle.
                CutLiteracyActivity.start(this, handwritingMode);
                break;
            case 14:
                // 表格识别
                AppExtKt.showMessage("Form_photo");
                CutTableActivity.start(this);
                break;
            case 16:
                // 老照片修复
                AppExtKt.showMessage("Oldphoto_photo");
                CropPageActivity.start(this);
                break;

            default:
                break;

        }

    }

    /**
     * Acts only in mode 2. count is used as an index into the selected type's guide list. For
     * example, id 5 with count 1 shows its second image, while id 7 with count 1 hides the guide
     * because it has only one.
     */
    private void updateDocumentBackground(int count) {
        if (cameraMode == 2) {
            Integer[] icons = tabIconMap.get(selectedTabId);
            if (icons != null && icons.length > count) {
                documentBgView.setImageResource(icons[count]);
                documentBgView.setVisibility(View.VISIBLE);
            } else {
                documentBgView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the path, count and guide, and calls clearPreview, which also empties the saved list
     * if the thumbnail is showing. Mode 15 then clears the list only when needsClear asks for it,
     * so continuous shots build up. Every other mode always clears the list.
     */
    private void resetState() {
        currentImagePath = null;
        documentBgView.setVisibility(View.GONE);
        photoCount = 0;
        updateDocumentBackground(0);
        clearPreview();
        switch (cameraMode) {
            case 15:
                // 连拍模式
                if (needsClear) {
                    App.newFileEntities.clear();
                    if (countText != null) {
                        countText.setText("");
                    }
                    needsClear = false;
                }
                break;
            default:
                App.newFileEntities.clear();
                break;
        }
    }

    // Two-sided certificates keep the first photo until the second one is taken;
    // batch document scanning keeps all photos.
    private void resetStateIfNeeded() {
        if (cameraMode == 2) {
            if (selectedTabId != 5 && selectedTabId != 9 && selectedTabId != 10) {
                resetState();
            } else if (photoCount == 2) {
                resetState();
            }
        } else if (cameraMode == 0) {
            if (!batchMode) {
                resetState();
            }
        } else {
            // Every mode except 0 and 2 is single-shot, so each new image replaces the last one.
            resetState();
        }
    }

    /**
     * The entity's type is the certificate tab id in mode 2 and the mode number otherwise. The
     * file path comes from currentImagePath, which must be set first.
     */
    private void saveNewFileEntity() {
        NewFileEntity entity = AppExtKt.createImageFileEntity(currentImagePath,
                cameraMode == 2 ? selectedTabId : cameraMode, App.newFileEntities.size());
        entity.isAutoCrop = autoCropEnabled;
        App.newFileEntities.add(entity);
    }

    /**
     * Modes 0 and 17 get two tabs that share id 0 and differ only in title. Mode 17 is then turned
     * into batch document mode. Other known modes get one tab, and unknown modes get none.
     */
    private void initTabs() {
        switch (cameraMode) {
            case 0: // 文档扫描
            case 17:
                tabEntities.add(new TabEntity(0, getString(R.string.camera_docs)));
                tabEntities.add(new TabEntity(0, getString(R.string.common_application_batch), R.mipmap.icon_camera_horizontal_vip));
                if (cameraMode == 17) {
                    cameraMode = 0;
                    batchMode = true;
                }
                break;
            case 1: // 文字提取
                tabEntities.add(new TabEntity(1, getString(R.string.camera_ocr)));
                break;
            case 2: // 证件识别
                tabEntities.add(new TabEntity(2, getString(R.string.camera_id_card)));
                break;
            case 3: // 翻译提取
                tabEntities.add(new TabEntity(3, getString(R.string.camera_translate)));
                break;
            case 4: // 二维码识别
                tabEntities.add(new TabEntity(4, getString(R.string.camera_qr_code)));
                break;

            case 13: // 证件照
                tabEntities.add(new TabEntity(13, getString(R.string.camera_id_photo)));
                break;
            case 14: // 表格识别
                tabEntities.add(new TabEntity(14, getString(R.string.camera_execl)));
                break;
            case 15: // 连拍模式
                tabEntities.add(new TabEntity(15, getString(R.string.camera_continuous)));
                break;
            case 16: // 老照片修复
                tabEntities.add(new TabEntity(16, getString(R.string.camera_old_repair)));
                break;
            default:
                break;
        }
        tabScrollView.setData(tabEntities);
        // findTabIndex returns the first tab with the id. In mode 0 that is the plain document
        // tab, at index 0, even when the screen was launched as mode 17.
        int index = findTabIndex(cameraMode);
        tabScrollView.setDefaultPosition(index);
        tabScrollView.setScrollListener(this);
    }

    /**
     * Returns the first index whose tab id matches. An empty list or no match gives 0.
     */
    private int findTabIndex(int id) {
        if (BeanUtils.isEmpty(tabEntities)) {
            return 0;
        } else {
            for (int i = 0; i < tabEntities.size(); i++) {
                if (tabEntities.get(i).getId() == id) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Every tab change first resets the set and brings all optional views back to their default
     * visibility. The per-mode changes are applied after that.
     */
    @Override
    public void onPositionSelected(int index) {
        cameraMode = tabEntities.get(index).getId();
        needsClear = true;
        resetState();
        documentBgView.setVisibility(View.GONE);
        scanLayout.setVisibility(View.GONE);
        maxShots = 1;
        pendingCapture = false;

        idPhotoLayout.setVisibility(View.GONE);
        certificateView.setVisibility(View.VISIBLE);
        adLayout.setVisibility(View.GONE);
        recognitionTypeButton.setVisibility(View.GONE);
        albumButton.setVisibility(View.VISIBLE);
        takeButton.setVisibility(View.VISIBLE);
        documentView.setVisibility(View.GONE);

        // The batch tab is recognised by its title because both document tabs have id 0. Without
        // VIP, the strip is moved back to the first id-0 tab. In both cases the method returns
        // early and skips the splash and per-mode setup.
        if (cameraMode == 0 && tabEntities.get(index).getTitle().equals(getString(R.string.common_application_batch))) {
            if (AppExtKt.checkVip(true)) {
                batchMode = true;
            } else {
                tabScrollView.setDefaultPosition(findTabIndex(cameraMode));
            }
            return;
        }
        splashView.showSplash(cameraMode);
        setCloseIcon(R.mipmap.icon_close_white, "close");

        // The first switch changes visibility for each mode, and the second switch sends only that
        // mode's analytics event.
        switch (cameraMode) {
            case 0:
                // 文档扫描
                batchMode = false;
                break;
            case 1:
                // 文字提取
                recognitionTypeButton.setVisibility(View.VISIBLE);
                recognitionTypeButton.setImageResource(handwritingMode ? R.mipmap.icon_image_recognition_script : R.mipmap.icon_image_recognition_printing);
                AppExtKt.showMessage(handwritingMode ? "Word_photo_writing" : "Word_photo_printing");
                break;
            case 2:
                // 证件识别

                albumButton.setVisibility(View.INVISIBLE);
                takeButton.setVisibility(View.INVISIBLE);
                documentView.setVisibility(View.VISIBLE);
                documentView.setTypeSelectPosition(selectedTabId);
                break;
            case 4:
                // 二维码识别
                albumButton.setVisibility(View.INVISIBLE);
                takeButton.setVisibility(View.INVISIBLE);
                // Mode 4 starts capturing straight away, with no shutter tap. Failed decodes then
                // keep calling takePhoto.
                takePhoto();
                updateDocumentBackground(0);
                break;
            case 13:
                // 证件照
                albumButton.setVisibility(View.INVISIBLE);
                takeButton.setVisibility(View.INVISIBLE);
                idPhotoLayout.setVisibility(View.VISIBLE);
                if (UserModeConfig.getInstance().isShowAd()) {
                    adLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 14:
                // 表格识别

                break;
            case 15:
                // 连拍模式
                albumButton.setVisibility(View.INVISIBLE);

                break;
            case 16:
                // 老照片修复

                break;

            default:
                break;

        }

        switch (cameraMode) {
            case 0:
                AppExtKt.showMessage("Document_scan");
                break;
            case 1:
                AppExtKt.showMessage("Word_photo");
                break;
            case 2:
                AppExtKt.showMessage("Certificate_scan");
                break;
            case 3:
                AppExtKt.showMessage("Translation_photo");
                break;
            case 4:
                Analytics.onEvent(this, "QR_code");
                break;
            case 13:
                AppExtKt.showMessage("ID_photo");
                break;
            case 14:
                AppExtKt.showMessage("Form_identify");
                break;
            case 15:
                Analytics.onEvent(this, "Continuous_shooting");
                break;
            case 16:
                AppExtKt.showMessage("Oldphoto");
                break;
            default:
                break;
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Binds the camera when permission was granted outside this screen, for example in system
        // settings, and binding has not started yet.
        if (!cameraBindingStarted && XXPermissions.isGranted(CameraActivity.this, Manifest.permission.CAMERA)) {
            checkCameraPermission();
        }
        // Restarts the QR capture chain that a camera-closed error stopped while the screen was in
        // the background. It restarts only if the screen is still in mode 4.
        if (qrScanInterrupted) {
            qrScanInterrupted = false;
            if (cameraMode == 4) {
                takePhoto();
            }
        }
        if (cameraMode == 0) {
            // Returning from crop screens may change App.newFileEntities, so the thumbnail and count are
            // refreshed.
            updatePreviewThumbnail();
        }
    }


    private void placeholder() {
    }

    /**
     * An empty list hides the preview through clearPreview. Otherwise the preview is shown with
     * the "black" close tag, the count, and the newest entity's file loaded as the thumbnail.
     */
    private void updatePreviewThumbnail() {
        if (App.newFileEntities.size() == 0) {
            clearPreview();
        } else {
            if (previewLayout.getVisibility() != View.VISIBLE) {
                previewLayout.setVisibility(View.VISIBLE);
                setCloseIcon(R.mipmap.icon_black_white, "black");
            }
            countText.setText(String.valueOf(App.newFileEntities.size()));
            app.imageloader.ImageLoader.loadImage(CameraActivity.this, App.newFileEntities.get(App.newFileEntities.size() - 1).getFilePath(), photoPreviewView);
        }
    }

    /**
     * End action of the save animation. It recycles the decoded bitmap and removes every view from
     * the overlay layout.
     */
    private void clearSaveAnimation(Bitmap bitmap, ImageView saveAnimationView) {
        if (saveAnimationLayout != null) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                saveAnimationView.setImageBitmap(null);
                saveAnimationLayout.removeAllViews();
            }
        }
    }

    private void clearPreview() {
        // Guarded by visibility so repeated calls do not clear App.newFileEntities again; note that while
        // the preview is hidden this call leaves App.newFileEntities untouched.
        if (previewLayout.getVisibility() != View.INVISIBLE) {
            App.newFileEntities.clear();
            setCloseIcon(R.mipmap.icon_close_white, "close");
            previewLayout.setVisibility(View.INVISIBLE);
            countText.setText("");
            photoPreviewView.setImageResource(0);
        }
    }

    /**
     * The tag ("close" or "black") is the state that hasPreviewImage reads, so the icon and the
     * tag always change together.
     */
    private void setCloseIcon(int res, String s) {
        closeButton.setImageResource(res);
        closeButton.setTag(s);
    }

    private Boolean hasPreviewImage() {
        if (closeButton.getTag() != null && closeButton.getTag().equals("black")) {
            if (cameraMode == 0) {
                // In document mode a "black" tag alone is not enough; only batch mode with at
                // least one file in App.newFileEntities counts as having a preview, so single-shot
                // document mode closes straight away.
                return batchMode && App.newFileEntities.size() > 0;
            }
            // Outside mode 0, the "black" tag alone means a set is in progress.
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Asks whether to discard the shown preview images. The listener handles confirm and cancel.
     */
    private void showDiscardDialog(PopupHintStrDialog.ClickListener clickListener) {
        AppExtKt.showPopup(this, new PopupHintStrDialog(this, getString(R.string.camera_out_compile_preview), getString(R.string.common_cancel), getString(R.string.common_clear_img_preview), clickListener));
    }

    /**
     * Tries to decode a QR code from the captured frame, with a UTF-8 character-set hint and the
     * hybrid binarizer. QRCodeReader looks only for QR codes.
     */
    private void decodeQrCode(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        bitmap = ImageUtils2.recompressBitmap(bitmap);
        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        BitmapLuminanceSource source = new BitmapLuminanceSource(bitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader qrReader = new QRCodeReader();
        Result decodeResult = null;
        try {
            decodeResult = qrReader.decode(binaryBitmap, hints);
            showScanResult(decodeResult.getText());
        } catch (NotFoundException | ChecksumException | FormatException e) {
            // A failed decode in mode 4 starts the next capture. This forms the scan loop, which
            // stops when text is shown or the mode changes.
            if (cameraMode == 4) {
                takePhoto();
            }
            e.printStackTrace();
        }
    }

    /**
     * Empty text counts as a miss and captures again. Otherwise the loop pauses on the result
     * panel until the scan-close button captures again.
     */
    private void showScanResult(String text) {
        if (StringUtils.isEmpty(text)) {
            takePhoto();
        } else {
            scanLayout.setVisibility(View.VISIBLE);
            scanTitleText.setText(text);
            // The "http" prefix check also matches "https" addresses.
            urlResult = text.startsWith("http");
            if (urlResult) {
                // setFlags replaces the paint's whole flag set rather than adding one flag, so the
                // non-URL branch sets it back to 0.
                scanTitleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                actionText.setText("打开网址");
            } else {
                scanTitleText.getPaint().setFlags(0);
                actionText.setText("复制内容");
            }
        }
    }

    /**
     * Turns the torch off when leaving the screen and puts back the torch-off icon.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if (camera != null && torchOn) {
            camera.getCameraControl().enableTorch(false);
        }
        titleBar.setLeftDrawable(R.mipmap.icon_light_white);
    }

    @Override
    public void onPostCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

}
