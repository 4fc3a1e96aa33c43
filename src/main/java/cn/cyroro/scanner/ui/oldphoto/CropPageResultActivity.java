/*
 * Shows the repaired photo, either as a new result taken from App.newFileEntities (isCreate true)
 * or as an existing DocEntity passed in the intent. For a new result, Glide downloads the image at
 * ossPath, saves it as a JPEG and sets that path on the entity. The right title button then saves
 * the pending files under fileName and returns to MainActivity. Export and album save both capture
 * the image view; export is limited to VIP users and goes through a share chooser. Tapping the
 * title opens a rename dialog that rejects names already used by a stored doc.
 */
package cn.cyroro.scanner.ui.oldphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseVBActivity;
import cn.cyroro.scanner.databinding.ActivityCropPageResultBinding;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.ui.home.MainActivity;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.android.library.utils.ToastHelper;

import app.data.dao.AppDatabase;
import app.data.dao.DocHelper;
import app.util.AppFileManager;
import app.util.DateUtils;
import app.util.FileUtils2;
import app.util.ImageLoader;
import app.util.ImageUtils2;
import app.dialog.RenameDialog;
import app.listener.StateListener;
import app.analytics.Navigator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.List;

/**
 * 老照片修复结果页面
 */
public class CropPageResultActivity extends BaseVBActivity<ActivityCropPageResultBinding> implements TitleBarView.TitleBarClickListener, View.OnClickListener {
    private NewFileEntity fileEntity;
    private DocEntity docEntity;
    /**
     * Title text, and the name written on save or rename.
     */
    private String fileName;
    /**
     * true means a new result taken from App.newFileEntities; false means an existing DocEntity opened
     * from storage, which must then be present in the intent.
     */
    private Boolean isCreate;

    private RenameDialog fileNameDialog;

    public static void start(Activity context) {
        // Used by the crop page: no doc and isCreate true, so the entity comes from
        // App.newFileEntities.
        startWithDoc(context, null, true);
    }

    public static void startWithDoc(Activity context, DocEntity docEntity, boolean isCreate) {
        Intent intent = new Intent(context, CropPageResultActivity.class);
        // The doc extra is left out when null; with isCreate false, initView then shows a
        // data-error toast.
        if (docEntity != null) {
            intent.putExtra("docEntity", docEntity);
        }
        intent.putExtra("isCreate", isCreate);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Reads isCreate and fileEntity, which initView sets, so initView must run first. A new
        // result's default name is the type name, "_" and the current time formatted as yyyy/MM/dd
        // HH:mm:ss.
        fileName = isCreate ? buildDefaultFileName() : docEntity.getName();


        binding.titleBar.setTitleImageAndShow(R.mipmap.tianxie);
        binding.titleBar.setTitle(fileName);
        // Only new results get a save button; rightClick checks isCreate as well.
        if (isCreate) {
            binding.titleBar.setRightText(getString(R.string.common_save));
        }
    }

    private String buildDefaultFileName() {
        return App.getInstance().getTypeName(fileEntity.getType()) + "_" + DateUtils.formatDate(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss");
    }

    @Override
    public void initView() {
        // A missing extra counts as a new result.
        isCreate = getIntent().getBooleanExtra("isCreate", true);

        if (isCreate) {
            fileEntity = App.newFileEntities.get(0);
        } else {
            docEntity = getIntent().getParcelableExtra("docEntity");
            if (docEntity == null) {
                ToastHelper.showDefaultToast("数据错误");
                return;
            }
            // The doc is attached to the DAO session and its cached files are reset, so getFiles
            // loads them from the database; only the first file is shown.
            docEntity.attach(AppDatabase.getInstance().getDaoSession());
            docEntity.resetFiles();
            fileEntity = docEntity.getFiles().get(0);
        }

        binding.titleBar.setTitleOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog();
            }
        });
        if (fileEntity == null || TextUtils.isEmpty(fileEntity.getPreferredPath())) {
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
            super.finish();
        } else {
            if (isCreate) {
                // The downloaded bitmap is saved to the app directory and that path set as
                // filePath before being shown, so filePath stays empty until the download
                // completes.
                Glide.with(this)
                        .asBitmap()
                        .placeholder(R.mipmap.icon_convert_default_img)
                        .load(fileEntity.getOssPath())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                String savedPath = AppFileManager.saveJpegToUseDir(resource);
                                fileEntity.setFilePath(savedPath);
                                app.imageloader.ImageLoader.loadImage(CropPageResultActivity.this, savedPath, binding.mImageView);
                            }
                        });
            } else {
                // Paths containing "http" are loaded as remote with the doc's local id; others use
                // the local image loader.
                if (fileEntity.getPreferredPath().contains("http")) {
                    ImageLoader.loadBitmapSimple(this, fileEntity.getPreferredPath(), binding.mImageView, fileEntity.getDocLocalId(),null);
                } else {
                    app.imageloader.ImageLoader.load(this, fileEntity.getPreferredPath(), binding.mImageView,
                            R.mipmap.icon_convert_default_img, null);
                }
            }

            // Listeners are attached only when the entity passed the path check.
            binding.titleBar.setTitleBarClickListener(this);
            binding.tvSavePhotoAlbum.setOnClickListener(this);
            binding.tvExport.setOnClickListener(this);
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        if (isCreate) {
            // The name is set on the entity before saveFilesInternal saves the pending files; the
            // main page then opens and this page closes.
            fileEntity.setName(fileName);
            FileUtils2.saveFilesInternal(true, 0L, fileName, true);
            MainActivity.start3(this);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_export:
                AppExtKt.showMessage("Oldphoto_export");
                // Non-VIP users go to the member page and nothing is exported.
                if (!AppExtKt.checkVip(false)) {
                    Navigator.openMemberPage(this, "Oldphoto_");
                    return;
                }
                // The exported JPEG is captured from the image view, not read from fileEntity's
                // stored file.
                String jpgFilePath = AppFileManager.saveJpeg(ImageUtils2.captureView(binding.mImageView));
                AppExtKt.showMessage("Certificate_scan_jpg_share");
                shareFile(this, jpgFilePath, "image/*");
                break;
            case R.id.tv_save_photo_album:
                AppExtKt.showMessage("Oldphoto_save");
                AppExtKt.saveImgPhoto(this, ImageUtils2.captureView(binding.mImageView), new StateListener() {
                    @Override
                    public void onStart() {
                        dismissCommonSubmiDialog();
                    }

                    @Override
                    public void onCancel() {
                        showCommonSubmitDialog("");
                    }

                    @Override
                    public void onEnd() {

                    }
                });
                break;
        }
    }

    private void shareFile(Context context, final String filePath, String typeStr) {
        // Returns silently for a null path or a missing file.
        if (filePath == null) return;
        File file = new File(filePath); // 相应路径下的文件

        if (!file.exists()) return;

        Intent intent = new Intent(Intent.ACTION_SEND); // 设置发送动作

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "cn.cyroro.scanner.fileprovider", file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)); // 将文件设置到定向
        }

        intent.setType(typeStr); // 分享的类型
        Intent chooser = Intent.createChooser(intent, "分享内容");
        // The chooser starts only if some app handles ACTION_SEND for this type.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        }
    }

    /**
     * 重命名菜单点击事件
     */
    private void showRenameDialog() {
        // The dialog is built once and reused, so setName runs only on the first tap.
        if (fileNameDialog == null) {
            fileNameDialog = new RenameDialog(this);
            fileNameDialog.setName(fileName);
            fileNameDialog.setCallback(new RenameDialog.RenameCallback() {
                @Override
                public void onConfirm(String newName) {
                    // Any stored doc with that name blocks the rename and the dialog stays open;
                    // re-entering an existing doc's own current name is rejected too.
                    List<DocEntity> docEntities = DocHelper.queryDocsByName(newName);
                    if (docEntities.size() > 0) {
                        ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                        return;
                    }
                    fileName = newName;
                    binding.titleBar.setTitle(newName);
                    // A new result only changes the field and title, and the name is written on
                    // save. An existing doc is updated at once with status 2.
                    if (!isCreate) {
                        docEntity.setName(newName);
                        DocHelper.updateDocStatus(docEntity, 2);
                    }
                    ToastHelper.showDefaultToast(getString(R.string.common_edit_success));
                    fileNameDialog.dismiss();
                }
            });
        }
        fileNameDialog.show();
    }
}
