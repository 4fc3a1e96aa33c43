/*
 * Shows each photo in the shared App.newFileEntities list, one page at a time, in a crop view
 * where the user can rotate it, drag its corners, switch between detected and full-image corners,
 * retake a page or delete it. `fileEntity` always points at the entity of the page on screen.
 * Touch, rotate and crop actions write the rotation and corner points back into that entity. When
 * the user goes on, a background thread turns every entity into an output path, then a UI-thread
 * step opens a filter screen for type 0 or saves a document and opens its detail screen.
 */
package cn.cyroro.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.utils.AppExtKt;
import static cn.cyroro.scanner.utils.AppExtKt.showPopup;
import cn.cyroro.scanner.widgets.PhotoIndicatorView;
import cn.cyroro.scanner.widgets.TitleBarView;
import cn.cyroro.scanner.widgets.cropImageView.CropImageView;
import cn.cyroro.scanner.widgets.dialog.PopupHintStrDialog;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.FileUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.Analytics;
import app.analytics.ImageEnhancer;
import app.data.dao.DocHelper;
import app.util.AppFileManager;
import app.util.ImageUtils2;
import app.util.FileUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 拍照裁剪
 */
public class CutScanActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Entity of the page now shown; `loadPosition` sets it, and every edit on this screen is
     * written into it.
     */
    private NewFileEntity fileEntity;
    private int position;
    private Long docId;
    private Bitmap bitmap;
    private PhotoIndicatorView indicatorView;
    private LinearLayout deleteLayout;
    private LinearLayout resetLayout;
    private CropImageView cropImageView;
    private LinearLayout rotateLayout;
    private byte[] imageBytes;
    private ImageView cropIcon;
    private TextView cropText;
    /**
     * Toggle state for the crop button: when true, the next press applies the whole-image crop;
     * when false, it restores the detected auto points.
     */
    private int cropMode;
    private int lastPosition;
    /**
     * `toggleAutoCrop` keeps the button's icon and label matched to what the next press will do.
     */
    private Boolean autoCrop = false;
    /**
     * Passed to `CameraResetActivity` for a retake and checked in `onActivityResult` together with
     * result code 10101.
     */
    private final int requestCode = 10102;

    /**
     * Opens the screen on page 0 with docId 0, the same defaults `initData` uses when the extras
     * are absent.
     */
    public static void start(Activity context) {
        CutScanActivity.start5(context, 0);
    }

    public static void start5(Activity context, int currentPage) {
        CutScanActivity.start4(context, 0, 0L);
    }

    /**
     * `initData` reads the "position" and "docId" extras with `getIntExtra` and `getLongExtra`, so
     * the keys here must match those.
     */
    public static void start4(Activity context, int currentPage, Long docId) {
        Intent intent = new Intent(context, CutScanActivity.class);
        intent.putExtra("position", currentPage);
        intent.putExtra("docId", docId);
        context.startActivity(intent);
    }

    private void fixOrientation() {
        if ((fileEntity.getType() == 5 || fileEntity.getType() == 9 || fileEntity.getType() == 10 || fileEntity.getType() == 8) &&//证件翻转
                bitmap.getWidth() < bitmap.getHeight()) {//图片翻转
            fileEntity.setRotate(180);
            rotateImage();
        }
    }

    private void updateTitle() {
        // Types 5, 9 and 10 are two-sided, so their title depends on whether page 0 or another
        // page is shown; types 6, 7, 8, 11 and 12 share one title; any other type keeps the
        // current title.
        switch (fileEntity.getType()) {
            case 0:
                titleBar.setTitle("裁剪");
                break;
            case 5:
                if (position == 0) {
                    titleBar.setTitle("正面矫正裁剪页");
                } else {
                    titleBar.setTitle("反面矫正裁剪页");
                }
                break;
            case 6:
            case 7:
            case 11:
            case 12:
            case 8:
                titleBar.setTitle("矫正裁剪页");
                break;
            case 9:
                if (position == 0) {
                    titleBar.setTitle("主页裁剪页");
                } else {
                    titleBar.setTitle("车辆裁剪页");
                }
                break;
            case 10:
                if (position == 0) {
                    titleBar.setTitle("银行卡裁剪页");
                } else {
                    titleBar.setTitle("证件裁剪页");
                }
                break;
            default:
                break;
        }
        titleBar.setTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                // Goes through the overridden `finish`, so a confirmation popup may appear before
                // the screen closes.
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
    }


    /**
     * Set once the indicator has shown the last page and never cleared afterwards; for types other
     * than 0, saving is allowed only after this is set.
     */
    private boolean lastPageReached = false;

    /**
     * 旋转图片
     */
    private void rotateImage() {
        // A page whose bitmap failed to load has nothing to rotate, so the entity is left
        // unchanged.
        if (bitmap == null) return;
        // Marking the rotation lets `loadPosition` restore this page later through
        // `setImageWithRotate` instead of plain points.
        fileEntity.setIsSetRotate(1); //旋转
        Integer rotate = fileEntity.getRotate();
        // Stored rotation steps 0→90→180→270→0, and any value of 270 or more wraps to 0; for
        // example, the -90 set in `loadPosition` becomes 0 on the first press.
        if (rotate >= 270) rotate = 0;
        else rotate = rotate + 90;
        fileEntity.setRotate(rotate);
        cropImageView.rotate();  //旋转只需调用此方法即可
    }

    private void saveAndNext() {
        // With nothing to save, the screen closes through `super.finish` so the confirmation popup
        // is skipped.
        if (App.newFileEntities.size() == 0) {
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
            super.finish();
            return;
        }
        showCommonSubmitDialog(getString(R.string.common_loading));
        Thread thread = new Thread() {
            @Override
            public void run() {
                ArrayList<String> outPaths = new ArrayList<>();
                for (NewFileEntity f : App.newFileEntities) {
                    Bitmap bitmap;
                    // Entities without detected points contribute their original path unchanged;
                    // the others are rotated, cropped and saved as new files.
                    if (f.getIsAutoPoints() == 0) {
                        outPaths.add(f.getFilePath());
                    } else {
                        f.getRotate();
                        bitmap = ImageUtils.getBitmap(f.getFilePath());
                        // Turns the image about its centre by the stored rotation; the final true
                        // lets the library recycle the source bitmap.
                        bitmap = ImageUtils.rotate(bitmap, f.getRotate(), bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, true);
                        // 图片扭正裁剪
                        Bitmap cropBitmap = ImageEnhancer.cropBitmap(bitmap, f.getIndexPoints());
                        // A failed crop stops the whole run, so `handleResults` is never posted
                        // and no partial result reaches the next screen.
                        if (cropBitmap == null) {
                            ToastUtils.showShort("图片错误");
                            dismissCommonSubmiDialog();
                            return;
                        }
                        // 保存图片并传回路径
                        String filePath = AppFileManager.saveBitmapWithTimestamp(cropBitmap, true);
                        outPaths.add(filePath);
                    }
                }
                // Views, dialogs and activity starts must run on the UI thread, so the results go
                // back through `runOnUiThread`.
                runOnUiThread(() -> handleResults(outPaths));
            }

            private void handleResults(ArrayList<String> outPaths) {
                dismissCommonSubmiDialog();
                Analytics.onEvent(CutScanActivity.this, "Credential_next");
                if (fileEntity.getType() == 0) {
                    // Exactly one path is added per entity unless the run aborted, so equal sizes
                    // mean every page was produced.
                    if (App.newFileEntities.size() == outPaths.size()) {
                        FilterActivity.startWithDocId(CutScanActivity.this, outPaths, docId);
                    } else {
                        ToastUtils.showShort("保存图片数据出错");
                    }
                } else {
                    // `outPaths.get(i)` matches entity i because the loop above added paths in
                    // list order.
                    List<String> oldPaths = new ArrayList<>();
                    for (int i = 0; i < App.newFileEntities.size(); i++) {
                        NewFileEntity entity = App.newFileEntities.get(i);
                        oldPaths.add(entity.getFilePath());
                        entity.setFilePath(outPaths.get(i));
                    }

                    // FileUtils2.saveFiles reads the file paths from App.newFileEntities, so the
                    // cropped output paths are swapped into the entities just before this call and
                    // the original paths are put back only after a new document id is returned.
                    long newDocId = FileUtils2.saveFiles(false, 0L);
                    // A result of -1 from `saveFiles` means the document was not created.
                    if (newDocId != -1) {
                        DocEntity mDocEntity1 = DocHelper.getDocById(newDocId);
                        // The original paths are written back only if the list still has the same
                        // length as the saved copy.
                        if (App.newFileEntities.size() == oldPaths.size()) {
                            for (int i = 0; i < App.newFileEntities.size(); i++) {
                                NewFileEntity entity = App.newFileEntities.get(i);
                                entity.setFilePath(oldPaths.get(i));
                            }
                        }
                        DocumentDetailActivity.startForCreate(CutScanActivity.this, mDocEntity1);
                    } else {
                        ToastUtils.showShort("保存图片数据出错");
                    }
                }
            }
        };
        thread.start();
    }

    /**
     * Called after a drag ends and after a rotate, so the entity always holds the corners last
     * shown; it does nothing while no page is loaded.
     */
    private void saveCropPoints(Point[] cropPoints) {
        if (fileEntity != null) {
            fileEntity.setIndexPoints(cropPoints);
        }
    }

    private void toggleAutoCrop() {
        autoCrop = !autoCrop;
        if (!autoCrop) {
            cropIcon.setImageResource(R.mipmap.icon_crop_auto);
            cropText.setText(getString(R.string.common_crop_auto));
        } else {
            cropIcon.setImageResource(R.mipmap.icon_crop_max);
            cropText.setText(getString(R.string.common_crop_max));
        }
    }

    /**
     * Makes the entity at this index the current page and draws it: first-time pages go through
     * `setImageAndPoint`, while pages that already have points are restored from the entity.
     */
    private void loadPosition(int position) {
        fileEntity = App.newFileEntities.get(position);
        updateTitle();
        bitmap = ImageUtils.getBitmap(fileEntity.getFilePath());
        // If the file cannot be read, the crop view keeps the previous image and only the loading
        // dialog is closed.
        if (bitmap == null) {
            ToastHelper.showDefaultToast("获取图片失败！请检测图库里图片是否删除！");
            fileEntity.getFilePath();
            dismissCommonSubmiDialog();
            return;
        }
        if (fileEntity.getIsAutoPoints() == 0) {
            // On a first load, a portrait image of card type 5, 8, 9 or 10 is turned by -90
            // degrees so width and height swap. For example, 1080×1920 becomes 1920×1080.
            if ((fileEntity.getType() == 5 || fileEntity.getType() == 9 || fileEntity.getType() == 10 || fileEntity.getType() == 8) &&//证件翻转
                    bitmap.getWidth() < bitmap.getHeight()) {//图片翻转
                fileEntity.setRotate(-90);
                fileEntity.setIsSetRotate(1);
                bitmap = ImageUtils2.rotateBitmap(fileEntity.getRotate(), bitmap);
            }
        }
        if (fileEntity.getIsAutoPoints() == 0) {
            // Pages with no stored points are handed to the view as a bare image, and its
            // `onImageFindPoint` callback later fills the entity.
            cropImageView.setImageAndPoint(bitmap);
        } else if (fileEntity.getIsAutoPoints() == 1) {
            if (cropImageView != null) {
                if (fileEntity.getIsSetRotate() == 0) {
                    cropImageView.setImageBitmap(bitmap);
                    cropImageView.setCropPoints(fileEntity.getIndexPoints());
                } else {
                    // Rotated pages need the angle passed with the points so the saved corners
                    // line up with the turned image.
                    cropImageView.setImageWithRotate(bitmap, fileEntity.getRotate(), fileEntity.getIndexPoints());
                }
                toggleAutoCrop();
            }
            dismissCommonSubmiDialog();
        }
    }

    @Override
    public void closeActivity() {
        super.closeActivity();
        // The cancel event name depends on whether the pages are a document scan (type 0) or a
        // credential scan.
        if (fileEntity.getType() == 0) {
            Analytics.onEvent(this, "File_scan_cancel");
        } else {
            Analytics.onEvent(this, "Credential_cancel");
        }
    }

    @Override
    public void finish() {
        // A multi-page document scan closes without asking; every other case asks before
        // discarding the pages.
        if (fileEntity.getType() == 0  && App.newFileEntities.size() > 1) {
            super.finish();
            return;
        }
        showPopup(this, new PopupHintStrDialog(this, getString(R.string.cut_scan_finish_hint), getString(R.string.common_cancel),
                getString(R.string.common_clear_img_preview), new PopupHintStrDialog.ClickListener() {
            @Override
            public void confirm() {
                // Calls the base `finish` directly, because calling this override again would
                // reopen the popup.
                CutScanActivity.super.finish();
            }

            @Override
            public void cancel() {

            }
        }));
    }

    @Override
    public void initData() {
        position = getIntent().getIntExtra("position", 0);
        docId = getIntent().getLongExtra("docId", 0L);
        // This check runs before any page is loaded, so `fileEntity` is still null; the failure
        // path uses `super.finish` because the override reads `fileEntity`.
        if (App.newFileEntities.size() <= 0 || App.newFileEntities.get(position) == null || App.newFileEntities.get(position).getFilePath() == null ||
                !FileUtils.isFileExist(App.newFileEntities.get(position).getFilePath())) {
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
            super.finish();
            return;
        }
        if (App.newFileEntities.get(0).getType() != 0) {
            AppExtKt.showMessage("Certificate_scan_tailor");
        }
        // Delete and retake are only offered when more than one page exists, which matches the
        // delete guard in `onClick`.
        if (App.newFileEntities.size() > 1) {
            deleteLayout.setVisibility(View.VISIBLE);
            resetLayout.setVisibility(View.VISIBLE);
        }
        cropImageView.setMoreTouchEvent(new CropImageView.MoreTouchEvent() {
            @Override
            public void onDismiss() {
                dismissCommonSubmiDialog();
            }

            @Override
            public void onImageFindPoint() {
                if (cropImageView != null && fileEntity != null) {
                    // Marks the page as detected. `autoPoints` keeps the detected corners for the
                    // crop button to restore, while `indexPoints` holds the corners the user
                    // edits.
                    fileEntity.setIsAutoPoints(1);
                    fileEntity.setAutoPoints(AppExtKt.convertWithGson(cropImageView.getCropPoints(), Point[].class));
                    fileEntity.setIndexPoints(cropImageView.getCropPoints());
                    toggleAutoCrop();
                }
            }

            @Override
            public void onMoreUp(Point[] cropPoints) {
                saveCropPoints(cropPoints);
            }

            @Override
            public void onShow() {
                showCommonSubmitDialog(getString(R.string.common_loading));
            }
        });
        indicatorView.setData(App.newFileEntities.size(), 0, new PhotoIndicatorView.OnPageChangeListener2() {
            @Override
            public void onPageLeave(int position) {
                // Clears the crop view before the next page is loaded into it.
                if (cropImageView != null) {
                    cropImageView.reset();
                }
            }

            @Override
            public void onPageChanged(int position) {
                // Reaching index size-1 unlocks saving for credential scans.
                if (position == App.newFileEntities.size() - 1) {
                    lastPageReached = true;
                }
                CutScanActivity.this.position = position;
                loadPosition(position);
            }
        });
    }

      @Override
    public void initView() {
        cropImageView = findViewById(R.id.mCropImageView);
        indicatorView = findViewById(R.id.piv_view);
        rotateLayout = findViewById(R.id.layout_rotate);
        cropIcon = findViewById(R.id.iv_crop);
        cropText = findViewById(R.id.tv_crop);
        deleteLayout = findViewById(R.id.layout_del_photo);
        resetLayout = findViewById(R.id.layout_reset_photo);
        findViewById(R.id.layout_crop).setOnClickListener(this);
        findViewById(R.id.layout_next).setOnClickListener(this);
        rotateLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        resetLayout.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_cut;
    }

    /**
     * 接收重拍回调处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a retake result (code 10101) for this screen's request code is handled; a missing
        // intent or a position of -1 is ignored.
        if (requestCode == this.requestCode && resultCode == 10101) {
            if (data == null) return;
            int position = data.getIntExtra("position", -1);
            if (position == -1) return;
            NewFileEntity entity = App.newFileEntities.get(position);
            String path = data.getStringExtra("path");
            entity.setFilePath(path);
            //重置当前页面，视为未拍照，做归零操作
            entity.clearDetectionState();
            loadPosition(position);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_rotate:
                // The analytics event name is chosen by scan type.
                if (fileEntity.getType() == 0) {
                    Analytics.onEvent(this, "File_revolve");
                } else {
                    Analytics.onEvent(this, "Credential_revolve");
                }
                // A manual rotate keeps the entity's auto points state, so saveAndNext applies
                // the stored rotation and the turned crop points to this image.
                rotateImage();
                // Stores the turned corners with the new rotation so `saveAndNext` crops the
                // rotated image with matching points.
                saveCropPoints(cropImageView.getCropPoints());
                break;
            case R.id.layout_reset_photo:
                CameraResetActivity.startForResult(this, requestCode, position);
                break;
            case R.id.layout_crop:
                // When `autoCrop` is true, the page switches to whole-image corners; otherwise it
                // goes back to the detected corners. The flag is flipped afterwards so the button
                // offers the opposite choice.
                if (autoCrop) {
                    cropImageView.setFullImgCrop();
                    fileEntity.setIndexPoints(cropImageView.getFullImgCropPoints());
                } else if (fileEntity != null) {
                    Point[] cropPoints = AppExtKt.convertWithGson(fileEntity.getAutoPoints(), Point[].class);
                    cropImageView.setCropPoints(cropPoints);
                    fileEntity.setIndexPoints(cropPoints);
                }
                toggleAutoCrop();
                break;
            case R.id.layout_next:
                if (BeanUtils.isEmpty(App.newFileEntities)) {
                    return;
                }
                // The scan type is read from the first entity. For example, a two-page type 5 card
                // on page 0 only moves to page 1, and the next press there saves.
                Integer type = App.newFileEntities.get(0).getType();
                if (lastPageReached || type == 0) {
                    if (type == 0) {
                        AppExtKt.showMessage("Document_scan_next");
                    } else {
                        AppExtKt.showMessage("Certificate_scan_next");
                    }
                    saveAndNext();
                } else {
                    indicatorView.showNext();
                }
                break;
            case R.id.layout_del_photo:
                // Refuses an out-of-range index, and refuses to delete the only page.
                if (position < 0 || position > App.newFileEntities.size() - 1 || App.newFileEntities.size() == 1) {
                    return;
                }
                showPopup(this, new PopupHintStrDialog(this, getString(R.string.common_delete_index_photo), getString(R.string.common_cancel), getString(R.string.common_confirm), new PopupHintStrDialog.ClickListener() {
                    @Override
                    public void confirm() {
                        // Reads `position` when the user confirms, so it removes whichever page is
                        // current at that moment; the indicator then drops one page so its count
                        // matches the list.
                        App.newFileEntities.remove(position);
                        indicatorView.removeLastPage();
                    }

                    @Override
                    public void cancel() {

                    }
                }));
                break;
            default:
                break;
        }
    }
}
