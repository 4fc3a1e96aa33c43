/*
 * Opens one page of a saved document in a crop view so the user can rotate it and adjust the crop.
 * On finish, cropping and saving run on a worker thread, then the page record is pointed at the
 * new JPEG and stored. The page is found again by index in the document's page list, so the index
 * must match the order reorderDocEntities gives.
 */
package cn.cyroro.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.cyroro.scanner.base.BaseVBActivity;
import cn.cyroro.scanner.databinding.ActivityOnceAgainBinding;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.NewFileEntity;

import com.blankj.utilcode.util.ImageUtils;

import app.analytics.ImageEnhancer;
import app.data.dao.NewFileEntityOps;
import app.util.AppFileManager;

import java.util.List;

/**
 * Crops one page of a saved document again: the page is shown with its corners, and the new
 * crop replaces the page's picture (the store then posts event 16).
 */
public class OnceAgainActivity extends BaseVBActivity<ActivityOnceAgainBinding> {

    /**
     * The page record loaded in initData and rewritten in saveCrop.
     */
    private NewFileEntity fileEntity;

    public static void startWithDoc(Activity activity, int position, DocEntity docEntity) {
        Intent intent = new Intent(activity, OnceAgainActivity.class);
        intent.putExtra("position", position);
        // DocEntity travels as a Parcelable and is read back with getParcelableExtra in initData.
        intent.putExtra("docEntity", docEntity);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        binding.llRotate.setOnClickListener(v -> binding.mCropImageView.rotate());
        binding.llFinish.setOnClickListener(v -> saveCrop());
    }

    @Override
    public void initData() {
        DocEntity docEntity = getIntent().getParcelableExtra("docEntity");
        List<NewFileEntity> pages = NewFileEntityOps.reorderDocEntities(docEntity.getLocalId());
        // The position must be a valid index into the page list; a missing extra selects page 0.
        fileEntity = pages.get(getIntent().getIntExtra("position", 0));
        binding.mCropImageView.setImageAndPoint(ImageUtils.getBitmap(fileEntity.getFilePath()));
    }

    private void saveCrop() {
        // The dialog covers the background crop and save, and closes on the UI thread afterwards.
        showCommonSubmitDialog("");
        new Thread(() -> {
            // Cropping and JPEG encoding run off the UI thread so the screen does not freeze on
            // large images.
            Bitmap crop = ImageEnhancer.cropBitmapRecycle(false, binding.mCropImageView.getBitmap(), binding.mCropImageView.getCropPoints());
            String path = AppFileManager.saveJpegToUseDir(crop);
            runOnUiThread(() -> {
                dismissCommonSubmiDialog();
                // A null path means the save failed. The dialog closes, the record is left
                // unchanged and the screen stays open.
                if (path != null) {
                    fileEntity.setFilePath(path);
                    // Only the file path changes before the record is stored.
                    NewFileEntityOps.updateEntity(fileEntity);
                    finish();
                }
            });
        }).start();
    }
}
