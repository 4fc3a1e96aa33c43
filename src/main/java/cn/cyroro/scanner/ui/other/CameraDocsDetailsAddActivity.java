/*
 * Lets the user add one page to a document, either by shooting with the camera view or by picking
 * one album image. Both paths end in returnPath, which sends back a file path made by
 * AppFileManager and closes the screen. The shutter opens a progress dialog, and the picture's
 * file callback closes it once the write is done. Callers start the screen through the shared
 * launcher instance.
 */
package cn.cyroro.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.cyroro.scanner.base.BaseVBActivity;
import cn.cyroro.scanner.databinding.ActivityContinuousShootingAddBinding;
import cn.cyroro.scanner.utils.AppExtKt;

import com.luck.picture.lib2.PictureSelector;
import com.luck.picture.lib2.entity.LocalMedia;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import app.util.AppFileManager;

import java.io.File;
import java.util.List;

/**
 * Adds a page to a document: a photo, or one picked from the album, goes back to the document
 * screen as result 10101 with the picture's "path".
 */
public class CameraDocsDetailsAddActivity extends BaseVBActivity<ActivityContinuousShootingAddBinding> {

    /**
     * Shared instance, so callers reach start as CameraDocsDetailsAddActivity.launcher.start(...).
     */
    public static final Launcher launcher = new Launcher();

    public static class Launcher {
        /** Opened for request 10103, the document screen's camera request. */
        public void start(Activity activity, int count, long docId, boolean continuous) {
            // The caller must watch for request 10103 in its own onActivityResult to get the
            // returned path.
            activity.startActivityForResult(new Intent(activity, CameraDocsDetailsAddActivity.class), 10103);
        }
    }

    @Override
    public void initView() {
        // Tying the camera view to this activity's lifecycle lets it open and release the camera
        // as the screen resumes and pauses, so no manual start or stop is needed.
        binding.mCustomCameraView.setLifecycleOwner(this);
        binding.mCustomCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // The capture is written to a new path from createTempImagePath. The callback
                // receives null when the write fails: the dialog still closes, but the screen
                // stays open for another try.
                result.toFile(new File(AppFileManager.createTempImagePath()), file -> {
                    dismissCommonSubmiDialog();
                    if (file != null) {
                        returnPath(file.getPath());
                    }
                });
            }
        });
        binding.ivClose.setOnClickListener(v -> finish());
        binding.ivTake.setOnClickListener(v -> {
            // The dialog stays up from the tap until the file callback in onPictureTaken dismisses
            // it.
            showCommonSubmitDialog("");
            binding.mCustomCameraView.takePicture();
        });
        // An album pick comes back through onActivityResult, not through the camera listener.
        binding.ivAlbum.setOnClickListener(v -> AppExtKt.openPictureSelector(this, 1, 1));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick under request 188 is handled. A cancelled pick leaves the camera
        // screen open.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (!result.isEmpty()) {
                LocalMedia media = result.get(0);
                // The Android Q copy path wins when the picker filled it in. If getAndroidQToPath
                // is empty, getPath is used instead.
                String path = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
                // Copying through copyToTempImage means both branches return a path made by
                // AppFileManager.
                returnPath(AppFileManager.copyToTempImage(path));
            }
        }
    }

    private void returnPath(String path) {
        Intent intent = new Intent();
        intent.putExtra("path", path);
        // The caller checks for result code 10101, not RESULT_OK. Finishing right away means each
        // launch returns at most one path.
        setResult(10101, intent);
        finish();
    }
}
