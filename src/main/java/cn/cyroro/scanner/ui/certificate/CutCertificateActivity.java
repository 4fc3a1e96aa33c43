/*
 * Lets the user crop the captured photo to an ID-photo size and sends the crop off for processing.
 * initData takes the first entry of App.newFileEntities, shows it in the crop view at a default
 * 25:35 ratio, and quits with a toast if that file is missing. Picking a size goes through
 * CertificateSelectActivity and back into onActivityResult. Next either plays an ad first or calls
 * cropAndSubmit straight away. That method sends a Base64 crop to the presenter, and
 * showBaiduResult saves the returned foreground, creates a document and opens
 * CertificateDetailActivity.
 */
package cn.cyroro.scanner.ui.certificate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.BaiduResult;
import cn.cyroro.scanner.entity.RatioEntity;
import cn.cyroro.scanner.entity.StatisticsEntity;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.TitleBarView;
import cn.cyroro.scanner.widgets.dialog.PopupHintStrDialog;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.FileUtils;
import com.android.library.utils.ToastHelper;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import app.data.dao.DocHelper;
import app.data.dao.UserStore;
import app.dialog.HelpDialog;
import app.dialog.VipAdDialog;
import app.feature.contract.FeaturePresenter;
import app.feature.contract.ViewContracts;
import app.util.AppFileManager;
import app.util.BitmapEncoder;
import app.util.ImageUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CutCertificateActivity extends BaseActivity
        implements View.OnClickListener,
        ViewContracts.BaiduView, TitleBarView.TitleBarClickListener {

    private ViewContracts.PdfView presenter;
    private String filePath;
    private CropImageView cropImageView;
    private TextView ratioText;

    private RatioEntity ratio;
    /**
     * The index last returned by the size screen; it is passed back there so the list opens on the
     * current choice.
     */
    private int selectedPosition;

    private StatisticsEntity statistics;
    private UserStore<StatisticsEntity> statisticsTracker;

    private VipAdDialog progressDialog;
    private HelpDialog helpDialog;

    /**
     * The same object as App.newFileEntities.get(0), so changing its path also changes the entry
     * later given to createDocWithFiles.
     */
    private NewFileEntity file;

    public static final int requestCode = 1;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, CutCertificateActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setPresenter(ViewContracts.PdfView presenter) {
        this.presenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void showAds(List<AdContentEntity> ads, String sceneName) {
        // The ad is only a gate: when it closes or fails to load, cropAndSubmit still runs, so the
        // crop is submitted either way.
        if ("id_photo_video".equals(sceneName)) {
            new AdManagerHolder().loadAdAndShow(ads, new AdCallbacks() {
                @Override
                public void onClose() {
                    super.onClose();
                    cropAndSubmit();
                }

                @Override
                public void onFail(int code, @NotNull String message, int retryCount) {
                    super.onFail(code, message, retryCount);
                    cropAndSubmit();
                }
            });
        }
    }

    /**
     * Every normal exit (the left button, back, or finish calls) first asks for confirmation; only
     * confirm really closes the screen.
     */
    @Override
    public void finish() {
        AppExtKt.showPopup(this, new PopupHintStrDialog(this,
                getString(R.string.cut_scan_finish_hint),
                getString(R.string.common_cancel),
                getString(R.string.common_clear_img_preview),
                new PopupHintStrDialog.ClickListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {
                        // Calls the base finish directly so this override does not show the popup
                        // again.
                        CutCertificateActivity.super.finish();
                    }
                }));
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void initData() {
        // Needs cropImageView and ratioText already found by initView. The first pending file must
        // exist and have a path that exists on disk.
        if (App.newFileEntities.size() > 0 && App.newFileEntities.get(0) != null
                && App.newFileEntities.get(0).getFilePath() != null
                && FileUtils.isFileExist(App.newFileEntities.get(0).getFilePath())) {
            ratio = new RatioEntity("一寸", 25, 35, 295, 413);
            file = App.newFileEntities.get(0);
            filePath = file.getFilePath();
            Bitmap bitmap = ImageUtils2.decodeFileWithDensity(this, filePath);
            // A photo whose EXIF rotation reads 90 is turned before display; any other value shows
            // the bitmap as decoded.
            if (ImageUtils2.readExifRotation(filePath) == 90) {
                cropImageView.setImageBitmap(ImageUtils2.rotateBitmap90(bitmap));
            } else {
                cropImageView.setImageBitmap(bitmap);
            }

            cropImageView.setAspectRatio(25, 35);
            ratioText.setText("尺寸选择" + ":" + "一寸");
            return;
        }

        ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
        // Bypasses the confirming finish so a missing file closes the screen without a prompt.
        super.finish();
    }

    @Override
    public void initView() {
        new FeaturePresenter(this);

        cropImageView = findViewById(R.id.mCropImageView);
        ratioText = findViewById(R.id.tv_language);
        findViewById(R.id.btn_next).setOnClickListener(this);
        findViewById(R.id.iv_question).setOnClickListener(this);
        findViewById(R.id.layout_language).setOnClickListener(this);
        titleBar.setTitleBarClickListener(this);

        statisticsTracker = new UserStore<>();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CutCertificateActivity.requestCode && data != null) {
                // A null ratio keeps the previous size and label, but selectedPosition is still
                // updated.
                ratio = data.getParcelableExtra("data");
                selectedPosition = data.getIntExtra("position", 0);
                if (ratio != null) {
                    ratioText.setText("尺寸选择" + ":" + ratio.title);
                    cropImageView.setAspectRatio(ratio.width, ratio.height);
                }
            }
        }
    }

    private void cropAndSubmit() {
        // Without a ratio nothing is cropped and no loading dialog is shown.
        if (this.ratio == null) {
            return;
        }

        showCommonSubmitDialog(getString(R.string.common_loading));

        int ratioWidth = ratio.cropWidth;
        int ratioHeight = ratio.cropHeight;

        String pixel = ratioWidth + "----" + ratioHeight;
        // The crop is produced at the ratio's cropWidth by cropHeight rather than at the on-screen
        // crop size.
        Bitmap bitmap = cropImageView.getCroppedImage(ratio.cropWidth, ratio.cropHeight);
        // Bitmaps over 4 by getBitmapSizeMb are recompressed before encoding; smaller ones are
        // sent as they are.
        if (ImageUtils2.getBitmapSizeMb(bitmap) > 4) {
            bitmap = ImageUtils2.recompressBitmap(bitmap);
        }

        String base64Image = BitmapEncoder.bitmapToBase64(bitmap);
        // Sends the Base64 crop to the presenter; the reply comes back in showBaiduResult, and
        // errors go to onError2.
        presenter.showTitle(base64Image);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_question:
                showHelpDialog();
                break;

            case R.id.layout_language:
                AppExtKt.reportEvent("ID_photo_generate");
                CertificateSelectActivity.start(this, selectedPosition);
                break;

            case R.id.btn_next:
                // When shouldShowVipAd is true, the crop waits for the ad flow in showAds.
                if (AppExtKt.shouldShowVipAd()) {
                    presenter.showMessage("id_photo_video");
                } else {
                    cropAndSubmit();
                }
                break;
        }
    }

    private void showHelpDialog() {
        if (helpDialog == null) {
            helpDialog = new HelpDialog(this);
        }

        helpDialog.show();
    }


    @Override
    public void showBaiduResult(BaiduResult result) {
        // With no source file the result is dropped and the loading dialog is left open.
        if (BeanUtils.isEmpty(file)) {
            return;
        }

        if (result == null) {
            dismissCommonSubmiDialog();
            return;
        }

        // The loading dialog is closed whether or not the result has a foreground.
        dismissCommonSubmiDialog();
        // The foreground is decoded and saved as a PNG, and its path replaces the file's path. If
        // the pending list is now empty, no document is created.
        if (result.foreground != null) {
            Bitmap bitmap = BitmapEncoder.base64ToBitmap(result.foreground);
            String avatarPath = AppFileManager.savePng(bitmap);
            file.setFilePath(avatarPath);

            // 创建文档
            if (App.newFileEntities.size() == 0) {
                return;
            }

            long docId = DocHelper.createDocWithFiles(file.getType(), false, App.newFileEntities.get(0));
            // A return of -1 is treated as failure, and the detail screen is not opened.
            if (docId != -1) {
                CertificateDetailActivity.start(this, DocHelper.getDocById(docId));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError2(ErrorMessage errorMessage) {
        // Errors show through handleError and also close the loading dialog opened by
        // cropAndSubmit.
        handleError(errorMessage);
        dismissCommonSubmiDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_cut;
    }

}
