/*
 * Shows one scanned certificate document: its page images sized to the card type, an optional text
 * watermark overlay, a banner ad, and a bottom bar for watermarking, saving to the gallery and
 * sharing. initView binds views and creates the presenter, then initData sizes the images, loads
 * the files (which also decides the starting watermark text), builds the bottom bar from that text
 * and draws the watermark on the first pre-draw. Share and gallery actions capture the on-screen
 * image layout, watermark included, as a bitmap. Leaving an unsaved new document deletes it, while
 * saving stores the watermark text on the first file and returns home, possibly after a video ad.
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.BottomListBarViewEntity;
import cn.cyroro.scanner.entity.DialogLabelEntity;
import cn.cyroro.scanner.entity.EventMessage;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.ui.home.MainActivity;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.BottomListBarView;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.DpPxUtil;
import com.android.library.utils.FileUtils;
import com.android.library.utils.ToastHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import app.analytics.Navigator;
import app.data.dao.AppDatabase;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.jetbrains.annotations.NotNull;

public class DocumentDetailActivity extends BaseActivity implements ViewContracts.AdActionView, TitleBarView.TitleBarClickListener, ImageLoader.ImageLoadCallback {

    /**
     * Id of the watermark toggle in the bottom bar; the save-to-gallery and share items use ids 2
     * and 3.
     */
    private static final int ACTION_FLAG = 1;
    private List<NewFileEntity> fileEntities;
    private ArrayList<BottomListBarViewEntity> bottomItems;
    private BottomListBarView bottomBar;
    private ViewContracts.PdfView presenter;
    private RoundedImageView mainImage;
    private RoundedImageView secondImage;
    private FrameLayout adContainer;
    private DocEntity docEntity;
    private RenameDialog renameDialog;
    private BottomListDialog shareDialog;
    private RelativeLayout imageLayout;
    private ImageView qrCodeView;
    private String shareTitle;
    private RelativeLayout centerLayout;
    private String placeholderText;
    private boolean createMode;
    private AdConfirmDialog exitDialog;
    private WatermarkDialog watermarkDialog;
    private List<DialogLabelEntity> shareItems = new ArrayList<>();
    /**
     * Set by rightClick so that leaving afterwards no longer deletes a newly created document.
     */
    private boolean saved = false;
    /**
     * Empty means no watermark; addWatermark draws nothing for it.
     */
    private String watermarkText = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_document_detail;
    }

    private void showShareDialog() {
        if (shareDialog == null) {
            // Built lazily once and reused, so the share items must already be filled by
            // setupShareItems in initView.
            shareDialog = new BottomListDialog(this, shareItems, "certificate_detail_video");
            shareDialog.setTitleText(getString(R.string.common_share_type));
            shareDialog.setListener((label, position) -> onShareChosen(label, position));
        }
        shareDialog.show();
    }


    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new AdConfirmDialog(this);
            exitDialog.setListener(new AdConfirmDialog.AdConfirmListener() {
                @Override
                public void doCancel() {
                    // Cancelling deletes the document before closing, while confirming closes and
                    // keeps it.
                    DocHelper.deleteDoc(docEntity.getLocalId(), false);
                    exitDialog.dismiss();
                    DocumentDetailActivity.this.finish();
                }

                @Override
                public void doConfirm() {
                    DocumentDetailActivity.this.finish();
                }
            });
        }
        exitDialog.show();
    }

    private void showRenameDialog() {
        if (renameDialog == null) {
            renameDialog = new RenameDialog(this);
            renameDialog.setCallback(new RenameDialog.RenameCallback() {
                @Override
                public void onConfirm(String fileName) {
                    // Any existing document with that name blocks the rename, including this one
                    // under its current name; the dialog stays open so the user can try another
                    // name.
                    if (DocHelper.queryDocsByName(fileName).size() > 0) {
                        ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                        return;
                    }
                    docEntity.setName(fileName);
                    DocHelper.updateDocStatus(docEntity, 2);
                    titleBar.setTitle(fileName);
                    ToastHelper.showDefaultToast(getString(R.string.common_edit_success));
                    renameDialog.dismiss();
                }
            });
        }
        renameDialog.show();
    }

    private void showWatermarkDialog() {
        if (watermarkDialog == null) {
            watermarkDialog = new WatermarkDialog(this);
            watermarkDialog.setCallback(new WatermarkDialog.WatermarkCallback() {
                @Override
                public void onConfirm(String text, String color) {
                    watermarkText = text;
                    // Uses the layout's measured size, which is set by the time the dialog can be
                    // confirmed because the screen has already been drawn.
                    addWatermark(imageLayout.getMeasuredWidth(), imageLayout.getMeasuredHeight());
                    watermarkDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    // Inverts the selection flag of the first bar item, the watermark toggle added
                    // first in setupBottomBar, and redraws the bar.
                    if (bottomBar != null && bottomItems.size() > 0) {
                        bottomItems.get(0).setDownSelect(!bottomItems.get(0).getDownSelect());
                        bottomBar.notifyDataChanged();
                    }
                }
            });
        }
        watermarkDialog.show();
    }

    public static void startForCreate(Activity activity, DocEntity doc) {
        startDetail(activity, doc, true);
    }

    /**
     * The two extras are read back in initData; a missing "isCreate" there defaults to true.
     */
    public static void startDetail(Activity activity, DocEntity doc, boolean created) {
        Intent i = new Intent(activity, DocumentDetailActivity.class);
        i.putExtra("docEntity", doc);
        i.putExtra("isCreate", created);
        activity.startActivity(i);
    }

    private void loadFiles() {
        // Attaching to the DAO session and resetting the cached list makes getFiles re-query the
        // files from the database instead of returning a stale list.
        docEntity.attach(AppDatabase.getInstance().getDaoSession());
        docEntity.resetFiles();
        fileEntities = docEntity.getFiles();
        if (BeanUtils.isEmpty(fileEntities)) return;
        NewFileEntity first = fileEntities.get(0);
        // VIP users get the text stored on the first file, or none; everyone else gets a forced
        // watermark of the app name plus a fixed suffix.
        if (UserModeConfig.getInstance().isVipUser()) {
            if (first.getWaterMarkText() != null) {
                watermarkText = first.getWaterMarkText();
            } else {
                watermarkText = "";
            }
        } else {
            watermarkText = getString(R.string.app_name) + "创建";
        }
        for (int i = 0; i < fileEntities.size(); i++) {
            NewFileEntity file = fileEntities.get(i);
            // The first file goes to mainImage and every later file to secondImage, so with three
            // files the third replaces the second. Remote paths load asynchronously with this
            // activity as callback, while local files are decoded synchronously here.
            if (file.getPreferredPath().contains("http")) {
                ImageLoader.loadBitmapSimple(this, file.getPreferredPath(), i == 0 ? mainImage : secondImage, file.getLocalId(), this);
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPreferredPath());
                bitmap = AppExtKt.rotateBitmap(bitmap, getPageCount());
                if (i == 0) {
                    mainImage.setImageBitmap(bitmap);
                } else {
                    secondImage.setImageBitmap(bitmap);
                }
            }
        }
    }

    private void onShareChosen(DialogLabelEntity item, int index) {
        // The capture includes any watermark view over the images. The share items run PDF, JPG,
        // cancel, so index 2 only dismisses the dialog.
        Bitmap screenshot = ImageUtils2.captureView(imageLayout);
        String path = AppFileManager.saveJpeg(screenshot);
        if (index == 0) {
            AppExtKt.showMessage("Certificate_scan_pdf_share");
            String pdfPath = createPdf(path);
            // The PDF path may be null, in which case shareFile shares nothing.
            shareFile(this, pdfPath, "*/*");
        } else if (index == 1) {
            AppExtKt.showMessage("Certificate_scan_jpg_share");
            shareFile(this, path, "image/*");
        }
        shareDialog.dismiss();
    }

    private void setupShareItems() {
        // The order of these three entries fixes the index values handled in onShareChosen.
        shareItems.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_pdf), true, true));
        shareItems.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_jpg), true, true));
        shareItems.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.common_cancel)));
    }

    private void setupBottomBar() {
        bottomItems = new ArrayList<>();
        bottomItems.add(new BottomListBarViewEntity(
                ACTION_FLAG,
                R.mipmap.icon_add_watermark,
                getString(R.string.common_watermark_add),
                true,
                true,
                true,
                R.mipmap.icon_remove_watermark,
                getString(R.string.common_watermark_remove),
                !TextUtils.isEmpty(watermarkText)
        ));
        bottomItems.add(new BottomListBarViewEntity(2, R.mipmap.save_photo, getString(R.string.common_to_photos), true, true));
        bottomItems.add(new BottomListBarViewEntity(3, R.mipmap.icon_share_black, getString(R.string.common_share)));
        bottomBar.setAdapterData(bottomItems);
        bottomBar.setProxyClick(new BottomListBarView.ProxyClickListener() {
            @Override
            public void onItemProxyClick(@NotNull BottomListBarViewEntity item) {
                int id = item.getId();
                if (id == ACTION_FLAG) {
                    if (!item.getDownSelect()) {
                        AppExtKt.showMessage("Certificate_scan_watermark");
                    }
                    // When the VIP gate applies, tapping opens the member center instead, whatever
                    // the toggle state.
                    if (UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser()) {
                        Navigator.openMemberCenter(DocumentDetailActivity.this);
                    } else {
                        // A selected toggle asks for new watermark text; an unselected one removes
                        // the current watermark.
                        if (item.getDownSelect()) {
                            DocumentDetailActivity.this.showWatermarkDialog();
                        } else {
                            DocumentDetailActivity.this.clearWatermark();
                        }
                    }
                } else if (id == 2) {
                    AppExtKt.showMessage("Certificate_scan_share");
                    if (UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser()) {
                        AppExtKt.showMessage("Certificate_scan_save_album");
                        Navigator.openMemberPage(DocumentDetailActivity.this, "Certificate_");
                    } else {
                        Bitmap screenshot = ImageUtils2.captureView(imageLayout);
                        // The gallery image is named after the document.
                        ImageUtils2.saveBitmapToGallery(DocumentDetailActivity.this, screenshot, DocumentDetailActivity.this.docEntity.getName());
                    }
                } else if (id == 3) {
                    AppExtKt.showMessage("Certificate_scan_save_album");
                    // Sharing requires a logged-in user, otherwise the login page opens.
                    if (!UserModeConfig.getInstance().isLogin()) {
                        Navigator.openLoginPage(DocumentDetailActivity.this);
                    } else {
                        showShareDialog();
                    }
                }
            }
        });
    }

    @Override
    public void onImageSaved(String key) {
    }

    private void clearWatermark() {
        // Any child after the first is treated as the watermark view that addWatermark adds, so at
        // most one is removed.
        if (imageLayout.getChildCount() > 1) {
            imageLayout.removeViewAt(1);
        }
        watermarkText = "";
    }

    private void applyLayoutForType() {
        // Corners are first reset to square, so only types 5 and 10 end with rounded 4 dp corners.
        // Types not listed keep the sizes from the layout file.
        mainImage.setCornerRadius(AutoSizeUtils.dp2px(this, 0));
        secondImage.setCornerRadius(AutoSizeUtils.dp2px(this, 0));
        int type = docEntity.getType();
        switch (type) {
            case 5:
            case 10:
                mainImage.setCornerRadius(AutoSizeUtils.dp2px(this, 4));
                secondImage.setCornerRadius(AutoSizeUtils.dp2px(this, 4));
                secondImage.setVisibility(View.VISIBLE);
                setViewSize(mainImage, 145f, 91.3f);
                setViewSize(secondImage, 145f, 91.3f);
                break;
            case 6:
                secondImage.setVisibility(View.GONE);
                setViewSize(mainImage, 190f, 276.5f);
                break;
            case 7:
                secondImage.setVisibility(View.GONE);
                setViewSize(mainImage, 190f, 270.15f);
                break;
            case 8:
                secondImage.setVisibility(View.GONE);
                setViewSize(mainImage, 125f, 366.9f);
                break;
            case 9:
                secondImage.setVisibility(View.VISIBLE);
                setViewSize(mainImage, 278.85f, 95f);
                setViewSize(secondImage, 278.85f, 95f);
                break;
            case 11:
                secondImage.setVisibility(View.GONE);
                setViewSize(mainImage, 240f, 334.65f);
                break;
            case 12:
                secondImage.setVisibility(View.GONE);
                setViewSize(mainImage, 326f, 461f);
                break;
        }
        // Closes the progress dialog shown in initView once the images are sized.
        dismissCommonSubmiDialog();
    }

    @Override
    public void initData() {
        AppExtKt.showMessage("Certificate_scan_details");
        docEntity = getIntent().getParcelableExtra("docEntity");
        // Order matters below: loadBanner runs loadFiles, which sets watermarkText, and
        // setupBottomBar reads that text for the toggle's starting state.
        createMode = getIntent().getBooleanExtra("isCreate", true);
        if (docEntity == null) return;
        titleBar.setTitle(docEntity.getName());
        titleBar.setTitleImageAndShow(R.mipmap.tianxie);
        titleBar.setTitleOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog();
            }
        });
        applyLayoutForType();
        loadBanner();
        setupBottomBar();
        // The watermark (the forced one for non-VIP users) is drawn once the images have their size.
        imageLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes it run once; returning false skips this frame
                // so the next one is drawn with the watermark in place.
                imageLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                addWatermark(imageLayout.getWidth(), imageLayout.getHeight());
                return false;
            }
        });
    }

    private void setCenterPadding(int left, int top, int right, int bottom) {
        centerLayout.setPadding(DpPxUtil.dip2px(this, left), DpPxUtil.dip2px(this, top), DpPxUtil.dip2px(this, right), DpPxUtil.dip2px(this, bottom));
    }

    private void loadBanner() {
        // Requests banner ads from the presenter, which is only set once initView has created
        // FeaturePresenter.
        presenter.showMessage("certificate_detail_banner");
        loadFiles();
        UserModeConfig.getInstance().isVipUser();
    }

    // Two-sided card types (5, 9, 10) yield 1, all others 2
    private int getPageCount() {
        int t = docEntity.getType();
        if (t == 5 || t == 9 || t == 10) return 1;
        return 2;
    }

    /**
     * Creating FeaturePresenter is expected to call setPresenter, which assigns the presenter that
     * loadBanner later uses.
     */
    @Override
    public void initView() {
        // Shown here and closed by applyLayoutForType during initData.
        showCommonSubmitDialog("图片生成中");
        new FeaturePresenter(this);
        mainImage = (RoundedImageView) findViewById(R.id.iv_image);
        adContainer = (FrameLayout) findViewById(R.id.mFragment_ad);
        imageLayout = (RelativeLayout) findViewById(R.id.layout_image);
        qrCodeView = (ImageView) findViewById(R.id.iv_qr_code);
        secondImage = (RoundedImageView) findViewById(R.id.iv_image2);
        centerLayout = (RelativeLayout) findViewById(R.id.layout_center);
        bottomBar = (BottomListBarView) findViewById(R.id.bottom_view);
        titleBar.setTitleBarClickListener(this);
        setupShareItems();
    }

    /**
     * Sizes are in dp, converted to pixels for the current screen; for example type 6 sets the
     * main image to 190 by 276.5 dp.
     */
    private void setViewSize(View view, float widthDp, float heightDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = AutoSizeUtils.dp2px(this, widthDp);
        params.height = AutoSizeUtils.dp2px(this, heightDp);
        view.setLayoutParams(params);
    }

    private void addWatermark(int width, int height) {
        String size = width + "-" + height;
        // An empty text returns early and leaves any existing watermark view on screen.
        if (TextUtils.isEmpty(watermarkText)) {
            return;
        }
        // Replaces a previous watermark rather than stacking another on top of it.
        if (imageLayout.getChildCount() > 1) {
            imageLayout.removeViewAt(1);
        }
        // 584965597 is 0x22DDDDDD, a faint semi-transparent grey
        WatermarkBuilder.getInstance()
                .setText(watermarkText)
                .setSize(width, height)
                .setColor(584965597)
                .setTextSize(16f)
                .setRotation(-30f)
                .addToLayout(imageLayout);
    }

    /**
     * Returns null when the source is null or missing. Otherwise it places the single JPEG on an
     * A4 page with margins, in a "pdf" folder under the app's base path, named with the current
     * millisecond time so repeated shares do not overwrite each other.
     */
    public String createPdf(String source) {
        if (source == null) return null;
        if (!FileUtils.isFileExist(source)) return null;
        String dir = FileUtils.getBaseFilePath(this, "pdf");
        FileUtils.createDir(dir);
        String name = "scanner_" + System.currentTimeMillis() + ".pdf";
        String target = dir + File.separator + name;
        PdfBuilder.createPdfWithMargin(PageSize.A4, Arrays.asList(new String[]{source}), target);
        return target;
    }

    private void shareFile(Context context, String path, String mime) {
        if (path == null) return;
        File file = new File(path);
        if (!file.exists()) return;
        Intent share = new Intent(Intent.ACTION_SEND);
        // From API 24 a content URI from the FileProvider, plus a read grant, is needed for other
        // apps to open the file; older versions take a plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(context, "cn.cyroro.scanner.fileprovider", file);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        share.setType(mime);
        Intent chooser = Intent.createChooser(share, "分享内容");
        // The chooser only starts when some app can handle the send intent; otherwise nothing
        // happens.
        if (share.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        }
    }

    @Override
    public void leftClick() {
        // Exceptions from the delete are caught so finish still runs.
        try {
            if (createMode && !saved) {
                if (docEntity != null) DocHelper.deleteDoc(docEntity.getLocalId(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onBackPressed() {

        // Back goes through leftClick instead of the default handling, so an unsaved new document
        // is deleted here too.
        leftClick();

    }

    @Override
    public void rightClick() {
        // Set first so that leaving after saving keeps the document.
        saved = true;
        AppExtKt.showMessage("Certificate_scan_save");
        if (!BeanUtils.isEmpty(fileEntities) && fileEntities.get(0) != null) {
            NewFileEntity file = fileEntities.get(0);
            // Nothing changes when both the stored and current texts are empty or null, or when
            // both are set and equal. If only one is set, the current text is written, so a stored
            // "A" with current "" becomes "". If both are set but differ, the current text
            // replaces the stored one.
            if (file.getWaterMarkText() != null || !TextUtils.isEmpty(watermarkText)) {
                if (file.getWaterMarkText() != null && !TextUtils.isEmpty(watermarkText)) {
                    if (!file.getWaterMarkText().equals(watermarkText)) {
                        file.setWaterMarkText(watermarkText);
                        file.setUpdateTime(System.currentTimeMillis());
                        NewFileEntityOps.resetEntityStatus(file);
                    }
                } else {
                    file.setWaterMarkText(watermarkText);
                    file.setUpdateTime(System.currentTimeMillis());
                    NewFileEntityOps.resetEntityStatus(file);
                }
            }
        }
        ToastHelper.showDefaultToast(getString(R.string.common_save_success));
        // Posts event code 16 to subscribers so other screens can react to the saved document.
        EventBus.getDefault().post(new EventMessage<>(16));
        // Either requests a video ad, whose result in showAds returns home, or returns home
        // directly.
        if (AppExtKt.shouldShowVipAd()) {
            presenter.showMessage("certificate_detail_video");
        } else {
            MainActivity.startHome(this);
            finish();
        }
    }

    @Override
    public void onError2(ErrorMessage error) {
        handleError(error);
    }

    @Override
    public void setPresenter(ViewContracts.PdfView presenter) {
        this.presenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void showAds(List<AdContentEntity> list, String advertisingType) {
        if (BeanUtils.isEmpty(list)) {
            // With no video ad the flow would stop here, so it goes home at once; an empty banner
            // list just shows nothing.
            if ("certificate_detail_video".equals(advertisingType)) {
                MainActivity.startHome(this);
                finish();
            }
            return;
        }
        if ("certificate_detail_banner".equals(advertisingType)) {
            AdManagerHolder adManager = new AdManagerHolder();
            adManager.loadAdAndShow(list, adContainer);
        } else if ("certificate_detail_video".equals(advertisingType)) {
            new AdManagerHolder().loadAdAndShow(list, new AdCallbacks() {
                // Closing the video and failing to load it both lead home, so saving always leaves
                // this screen.
                @Override
                public void onClose() {
                    super.onClose();
                    MainActivity.startHome(DocumentDetailActivity.this);
                    DocumentDetailActivity.this.finish();
                }

                @Override
                public void onFail(int errorCode, @NotNull String errorMsg, int adType) {
                    super.onFail(errorCode, errorMsg, adType);
                    MainActivity.startHome(DocumentDetailActivity.this);
                    DocumentDetailActivity.this.finish();
                }
            });
        }
    }

    @Override
    public void onAction() {
    }

}
