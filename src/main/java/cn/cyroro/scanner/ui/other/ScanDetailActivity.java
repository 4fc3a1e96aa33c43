/*
 * Shows a scanned document's first page image and lets the user rename it, toggle a text watermark
 * overlay, save the image to the gallery, share it as a JPEG or a one-page PDF, and confirm
 * saving. The document arrives as a parcel, is reloaded from the database, and its image is shown;
 * once the layout has a size, the watermark is drawn over it. watermarkContent is the shared
 * state: the toggle, the overlay drawing and the save step all read it, and only the save step
 * writes it back to the file record. Saving goes through an ad request whose result in showAds
 * finishes the save. Leaving a newly created document without saving deletes it.
 */
package cn.cyroro.scanner.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.DialogLabelEntity;
import cn.cyroro.scanner.entity.EventMessage;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.ui.home.MainActivity;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.FileUtils;
import com.android.library.utils.ToastHelper;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import app.analytics.Analytics;
import app.analytics.Navigator;
import app.data.dao.DocHelper;
import app.data.dao.NewFileEntityOps;
import app.feature.contract.FeaturePresenter;
import app.feature.contract.ViewContracts;
import app.util.AppFileManager;
import app.util.ImageLoader;
import app.util.ImageUtils2;
import app.util.PdfBuilder;
import app.ui.WatermarkBuilder;
import app.dialog.AdConfirmDialog;
import app.dialog.BottomListDialog;
import app.dialog.RenameDialog;
import app.dialog.WatermarkDialog;

import com.itextpdf.text.PageSize;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Detail screen for one document. It also receives ad results from the presenter through showAds
 * and onError2, and back-arrow clicks from the title bar through leftClick.
 */
public class ScanDetailActivity extends BaseActivity implements View.OnClickListener, ViewContracts.AdActionView, TitleBarView.TitleBarClickListener {
    private ImageView imageView;
    private FrameLayout adContainer;
    private RelativeLayout imageLayout;
    private TitleBarView titleBar4;
    private BottomListDialog shareDialog;
    private AdConfirmDialog saveDialog;
    private TextView watermarkText;
    private WatermarkDialog watermarkDialog;
    private RenameDialog renameDialog;
    private ViewContracts.PdfView presenter;
    private DocEntity docEntity;
    /**
     * True when the screen was opened right after creating the document; together with saved, it
     * decides whether leaving deletes the document.
     */
    private boolean isCreate;
    /**
     * Set only by the finish button. Once set, leftClick keeps a newly created document instead of
     * deleting it.
     */
    private boolean saved = false;
    /**
     * The order matters: the share dialog's listener maps position 0 to PDF and 1 to JPG, and the
     * third entry, cancel, triggers neither share.
     */
    private List<DialogLabelEntity> shareLabels = new ArrayList<>();
    /**
     * The watermark text currently shown, or empty for none. It is kept in memory until the finish
     * button stores it on the file record.
     */
    private String watermarkContent = "";
    private final static int requestCode = 1;

    public static void startDetail(Activity activity, DocEntity docEntity) {
        // Opens the screen as if the document had just been created, so backing out without saving
        // deletes it.
        startDetailWithCreate(activity, docEntity, true);
    }

    public static void startDetailWithCreate(Activity activity, DocEntity docEntity, boolean isCreate) {
        // The extra keys here must match the ones initData reads back.
        Intent intent = new Intent(activity, ScanDetailActivity.class);
        intent.putExtra("docEntity", docEntity);
        intent.putExtra("isCreate", isCreate);
        activity.startActivity(intent);
    }

    private void addShareLabels() {
        shareLabels.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_pdf), true, true));
        shareLabels.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_jpg), false, true));
        shareLabels.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.common_cancel)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_detail;
    }

    @Override
    public void initData() {
        // The loading dialog stays up until the image has been laid out and watermarked, or until
        // loading fails.
        showCommonSubmitDialog("");
        // Requests the banner ad. The presenter must already have been set through setPresenter,
        // and the reply arrives in showAds with this source string.
        presenter.showMessage("scanner_detail_banner");
        docEntity = (DocEntity) getIntent().getParcelableExtra("docEntity");
        // Defaults to true, so an intent without this extra is treated as a new document.
        isCreate = getIntent().getBooleanExtra("isCreate", true);
        // With no document there is nothing to show, and the loading dialog is left as it is.
        if (docEntity == null) {
            return;
        }

        titleBar.setTitle(docEntity.getName());
        titleBar.setTitleOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onEvent(ScanDetailActivity.this, "FIle_title");
                showRenameDialog();
            }
        });

        loadDocument();
    }

    private void loadDocument() {
        // Replaces the parcelled copy with the stored record so that later edits work on current
        // data, such as the saved watermark text.
        docEntity = DocHelper.getDocById(docEntity.getLocalId());
        if (!BeanUtils.isEmpty(docEntity.getFiles())) {
            // Only the first file is shown and watermarked; any other pages are not displayed
            // here.
            NewFileEntity file = docEntity.getFiles().get(0);
            // VIP users start with their stored watermark, or none. Everyone else always starts
            // with a watermark made of the app name and a fixed suffix, which the toggle can still
            // remove.
            if (UserModeConfig.getInstance().isVipUser()) {
                if (file.getWaterMarkText() != null) {
                    watermarkContent = file.getWaterMarkText();
                } else {
                    watermarkContent = "";
                }
            } else {
                watermarkContent = getString(R.string.app_name) + "创建";
            }
            // A path containing "http" is treated as remote and loaded asynchronously; the
            // watermark waits for the loader's saved callback. A local path is decoded
            // synchronously on the main thread.
            if (file.getPreferredPath().contains("http")) {
                ImageLoader.loadBitmapSimple(this, file.getPreferredPath(), imageView, file.getLocalId(), new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onImageSaved(String savedPath) {
                        waitForLayoutThenWatermark();
                    }
                });
            } else {
                Bitmap bm = BitmapFactory.decodeFile(file.getPreferredPath());
                imageView.setImageBitmap(bm);
                waitForLayoutThenWatermark();
            }
        } else {
            // A document with no files cannot be shown, so the screen closes with an error toast.
            dismissCommonSubmiDialog();
            finish();
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
        }
    }

    /**
     * The watermark needs the real size of imageLayout, which is zero before layout. Waiting for
     * the next pre-draw pass gives laid-out dimensions.
     */
    private void waitForLayoutThenWatermark() {
        dismissCommonSubmiDialog();
        imageLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener unregisters itself so the watermark is drawn only once, not before
                // every frame.
                imageLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                int w = imageLayout.getWidth();
                int h = imageLayout.getHeight();
                drawWatermark(w, h);
                dismissCommonSubmiDialog();
                // Returning false cancels this one draw pass, so the frame is redrawn with the
                // overlay just added rather than without it.
                return false;
            }
        });
    }

    @Override
    public void initView() {
        // The presenter is not kept here; this screen's presenter field is filled only through
        // setPresenter.
        new FeaturePresenter(this);
        imageView = findViewById(R.id.iv_image);
        adContainer = findViewById(R.id.mFragment_ad);
        imageLayout = findViewById(R.id.layout_image);
        titleBar4 = findViewById(R.id.title_bar);
        watermarkText = findViewById(R.id.tv_watermark_text);
        findViewById(R.id.layout_share).setOnClickListener(this);
        findViewById(R.id.ll_save_photo).setOnClickListener(this);
        findViewById(R.id.layout_finish).setOnClickListener(this);
        findViewById(R.id.title_bar).setOnClickListener(this);
        findViewById(R.id.layout_watermark).setOnClickListener(this);
        findViewById(R.id.layout_delete_watermark).setOnClickListener(this);
        titleBar.setTitleBarClickListener(this);
        titleBar.setTitleImageAndShow(R.mipmap.tianxie);
        titleBar.setTitleTouchListener();
        titleBar.hideRightLayout();
        // The labels are built once, before the share dialog is first created with this list.
        addShareLabels();
    }

    @Override
    public void leftClick() {
        // A new document that was never confirmed with the finish button is removed before
        // leaving. Existing documents opened for viewing are always kept.
        if (isCreate) {
            if (!saved) {
                DocHelper.deleteDoc(docEntity.getLocalId(), false);
            }
        }
        finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void setPresenter(ViewContracts.PdfView presenter) {
        // Fails fast on a null presenter, because initData and the finish button call it without
        // checks.
        this.presenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same path as the title bar's back arrow, so the unsaved-document
        // cleanup also runs here.
        leftClick();
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_share:
                Analytics.onEvent(ScanDetailActivity.this, "FIle_share");
                // Sharing needs a logged-in user; otherwise the login page opens and no dialog is
                // shown.
                if (!UserModeConfig.getInstance().isLogin()) {
                    Navigator.openLoginPage(this);
                    return;
                }
                showShareDialog();
                break;
            case R.id.layout_finish:
                saved = true;
                Analytics.onEvent(ScanDetailActivity.this, "Written_save_successfully");
                NewFileEntity file = docEntity.getFiles().get(0);
                boolean needUpdate = false;
                // An update is needed whenever the stored and current texts differ in presence or
                // value. For example, stored "A" with current "A" needs no update, stored null
                // with current "B" needs one, and stored "A" with current "" (watermark removed)
                // needs one.
                if (file.getWaterMarkText() != null || !TextUtils.isEmpty(watermarkContent)) {
                    if (file.getWaterMarkText() != null && !TextUtils.isEmpty(watermarkContent)) {
                        if (!file.getWaterMarkText().equals(watermarkContent)) {
                            needUpdate = true;
                        }
                    } else {
                        needUpdate = true;
                    }
                }
                if (needUpdate) {
                    file.setWaterMarkText(watermarkContent);
                    file.setUpdateTime(System.currentTimeMillis());
                    // The change is written only here, so a watermark added or removed and then
                    // left with back is never saved.
                    NewFileEntityOps.resetEntityStatus(file);
                }
                // Requests the save pop-up ad; the success toast, the event and the return to the
                // main screen happen in showAds when that ad closes, fails or is not returned.
                presenter.showMessage("save_pop_video");
                break;
            case R.id.layout_watermark:
                // Where the membership prompt is enabled, non-VIP users are sent to the member
                // centre instead of editing the watermark.
                if (UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser()) {
                    Navigator.openMemberCenter(this);
                    return;
                }
                // The same button both adds and removes: an empty watermark opens the input
                // dialog, and any other value removes the overlay.
                if (TextUtils.isEmpty(watermarkContent)) {
                    Analytics.onEvent(ScanDetailActivity.this, "File_watermark");
                    showWatermarkDialog();
                } else {
                    Analytics.onEvent(ScanDetailActivity.this, "FIle_watermark_out");
                    removeWatermark();
                }
                break;
            case R.id.ll_save_photo:
                Analytics.onEvent(ScanDetailActivity.this, "File_album");
                if (UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser()) {
                    Navigator.openMemberCenter(this);
                    return;
                }
                // The saved picture is a capture of imageLayout, so it includes any watermark
                // overlay currently shown, not just the raw scan.
                ImageUtils2.saveBitmapToGallery(this, ImageUtils2.captureView(imageLayout), docEntity.getName());
                Analytics.onEvent(ScanDetailActivity.this, "File_album_successfully");
                break;

            case R.id.title_bar:
                Analytics.onEvent(ScanDetailActivity.this, "FIle_title");
                showRenameDialog();
                break;
        }
    }

    private void removeWatermark() {
        // The code treats the second child of imageLayout as the watermark overlay that
        // drawWatermark adds. Any earlier child is left in place.
        if (imageLayout.getChildCount() > 1) {
            imageLayout.removeViewAt(1);
        }
        watermarkText.setText(getString(R.string.common_watermark_add));
        watermarkContent = "";
    }

    /**
     * Redraws the overlay at the given size. An empty watermark draws nothing, which is how the
     * default empty state of a VIP user shows no watermark.
     */
    private void drawWatermark(int w, int h) {
        if (TextUtils.isEmpty(watermarkContent)) {
            return;
        }
        // An existing overlay is removed first so that repeated draws replace it instead of
        // stacking.
        if (imageLayout.getChildCount() > 1) {
            imageLayout.removeViewAt(1);
        }
        WatermarkBuilder
                .getInstance()
                .setText(watermarkContent)
                .setSize(w, h)
                .setColor(584965597)
                .setTextSize(16)
                .setRotation(-30)
                .addToLayout(imageLayout);
        // The toggle button's label now offers removal, matching the branch onClick takes while
        // watermarkContent is not empty.
        watermarkText.setText(getString(R.string.common_watermark_remove));
    }

    @Override
    public void onError2(ErrorMessage errorMessage) {
        handleError(errorMessage);
    }

    private void shareFile(Context context, String filePath, String fileType) {
        // A null path, such as a failed PDF export, or a missing file ends the share silently.
        if (filePath == null) return;
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "cn.cyroro.scanner.fileprovider", file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        intent.setType(fileType);
        Intent destIntent = Intent.createChooser(intent, "分享内容");
        // The chooser is started only when some app can handle the send intent, to avoid an
        // exception when none is installed.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(destIntent);
        }
    }

    private void showWatermarkDialog() {
        // Type 0 is logged under the file event names and every other type under the credential
        // names.
        if (docEntity.getType() == 0) {
            Analytics.onEvent(ScanDetailActivity.this, "File_watermark_add");
        } else {
            Analytics.onEvent(ScanDetailActivity.this, "Credential_watermark_add");
        }

        // The dialog and its callback are built once and reused on later opens.
        if (watermarkDialog == null) {
            watermarkDialog = new WatermarkDialog(this);
            watermarkDialog.setCallback(new WatermarkDialog.WatermarkCallback() {
                @Override
                public void onConfirm(String watermark, String color) {
                    watermarkContent = watermark;
                    // Measured sizes can be used here directly, because the dialog opens only
                    // after the screen has been laid out.
                    drawWatermark(imageLayout.getMeasuredWidth(), imageLayout.getMeasuredHeight());
                    if (docEntity.getType() == 0) {
                        Analytics.onEvent(ScanDetailActivity.this, "File_watermark_add_successfully");
                    } else {
                        Analytics.onEvent(ScanDetailActivity.this, "Credential_watermark_add_successfully");
                    }
                    watermarkDialog.dismiss();
                }

                @Override
                public void doCancel() {

                }
            });
        }
        watermarkDialog.show();
    }

    private void showShareDialog() {
        // Created lazily and reused, with the fixed label order from addShareLabels.
        if (shareDialog == null) {
            shareDialog = new BottomListDialog(this, shareLabels, "scanner_detail_video");
            shareDialog.setTitleText(getString(R.string.common_share_type));
            shareDialog.setListener((item, position) -> {
                // The view is captured at the moment of the tap, so the shared image shows the
                // current watermark state. Both share types start from this JPEG.
                String path = AppFileManager.saveJpeg(ImageUtils2.captureView(imageLayout));
                if (position == 0) {
                    Analytics.onEvent(ScanDetailActivity.this, "File_share_PDF");
                    // exportPdf returns null if the JPEG was not written, and then nothing is
                    // shared.
                    shareFile(ScanDetailActivity.this, exportPdf(path), "*/*");
                } else if (position == 1) {
                    Analytics.onEvent(ScanDetailActivity.this, "File_share_JPG");
                    shareFile(ScanDetailActivity.this, path, "image/*");
                }
                shareDialog.dismiss();
            });
        }
        shareDialog.show();
    }

    private void showSaveDialog() {
        if (saveDialog == null) {
            saveDialog = new AdConfirmDialog(this);
            saveDialog.setListener(new AdConfirmDialog.AdConfirmListener() {
                @Override
                public void doCancel() {
                    // Cancelling discards the document; confirming keeps it and just closes the
                    // screen.
                    DocHelper.deleteDoc(docEntity.getLocalId(), false);
                    saveDialog.dismiss();
                    finish();
                }

                @Override
                public void doConfirm() {
                    Analytics.onEvent(ScanDetailActivity.this, "File_save_successfully");
                    finish();
                }
            });
        }
        saveDialog.show();
    }

    private void showRenameDialog() {
        if (renameDialog == null) {
            renameDialog = new RenameDialog(this);
            renameDialog.setCallback(new RenameDialog.RenameCallback() {
                @Override
                public void onConfirm(String name) {
                    // Any stored document with that name, including this one, makes the rename
                    // fail with a toast and keeps the dialog open.
                    if (DocHelper.queryDocsByName(name).size() > 0) {
                        ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                        return;
                    }

                    docEntity.setName(name);
                    // The new name is stored with status 2 and then reflected in the title bar.
                    DocHelper.updateDocStatus(docEntity, 2);
                    titleBar.setTitle(name);
                    ToastHelper.showDefaultToast(getString(R.string.common_edit_success));

                    renameDialog.dismiss();
                    Analytics.onEvent(ScanDetailActivity.this, "File_title_successfully");
                }
            });
        }
        renameDialog.show();
    }

    /**
     * Ends a save: a toast, a broadcast event with code 16 for other screens listening on
     * EventBus, then a return to the main screen and closing this one.
     */
    private void finishSave() {
        ToastHelper.showDefaultToast(getString(R.string.common_save_success));
        EventBus.getDefault().post(new EventMessage<>(16));
        MainActivity.start3(ScanDetailActivity.this);
        finish();
    }

    @Override
    public void showAds(List<AdContentEntity> ads, String source) {
        // For the save request, an empty ad list must still finish the save; otherwise the finish
        // button would do nothing visible. An empty banner reply just shows nothing.
        if (BeanUtils.isEmpty(ads)) {
            if ("save_pop_video".equals(source)) {
                finishSave();
            }
            return;
        }
        // Each ad request is told apart by the source string it was made with; replies for any
        // other source are ignored.
        if ("scanner_detail_banner".equals(source)) {
            AdManagerHolder adManagerHolder = new AdManagerHolder();
            adManagerHolder.loadAdAndShow(ads, adContainer);
        } else if ("save_pop_video".equals(source)) {
            AdManagerHolder adManagerHolder = new AdManagerHolder();
            adManagerHolder.loadAdAndShow(ads, new AdCallbacks() {
                @Override
                public void onClose() {
                    super.onClose();
                    finishSave();
                }

                @Override
                public void onFail(int code, @NotNull String message, int rit) {
                    super.onFail(code, message, rit);
                    ToastHelper.showDefaultToast(message);
                    finishSave();
                }
            });
        }
    }

    /**
     * Wraps a single JPEG into an A4 PDF with margins. It returns the target path, or null when
     * the image file does not exist.
     */
    public String exportPdf(String imagePath) {
        if (!FileUtils.isFileExist(imagePath)) {
            return null;
        }

        String dir = FileUtils.getBaseFilePath(this, "temp_dir/pdf");
        FileUtils.createDir(dir);
        // A millisecond timestamp keeps names distinct between exports, for example
        // scanner_<millis>.pdf inside the temp_dir/pdf folder.
        String name = "scanner_" + System.currentTimeMillis() + ".pdf";
        String path = dir + File.separator + name;
        List<String> images = Arrays.asList(imagePath);
        PdfBuilder.createPdfWithMargin(PageSize.A4, images, path);

        return path;
    }
}
