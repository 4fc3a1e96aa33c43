/*
 * Replaces the picture of one existing page. The caller passes a page index in, the user shoots or
 * picks an image, and the same index comes back with the new file path, so the caller knows which
 * page to swap. initData stores the index and returnPath echoes it back. onViewClicked dispatches
 * the close, shutter and album buttons by view id.
 */
package cn.cyroro.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.luck.picture.lib2.PictureSelector;
import com.luck.picture.lib2.entity.LocalMedia;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;

import app.util.AppFileManager;

import java.io.File;
import java.util.List;

/**
 * Retakes one page: a new photo, or one picked from the album, goes back to the caller as
 * result 10101 with the page's "position" and the new picture's "path".
 */
public class CameraResetActivity extends BaseActivity {

    /**
     * These view fields are public and not assigned in this class; mCameraView must be set before
     * initView runs, since initView uses it straight away.
     */
    public TitleBarView mTitleBar;
    public CameraView mCameraView;
    public ImageView mIvClose;
    public ImageView mIvTake;
    public ImageView mIvAlbum;
    public ImageView mIvPhotoPreview;
    public TextView mTvCount;
    public RelativeLayout mRlPhotoPreviewRoot;

    /**
     * Index of the page being replaced. It is -1 when the launching intent left it out, and it is
     * returned unchanged.
     */
    private int position;

    /**
     * The request code is the caller's own, so the caller matches the result. position should be
     * the page's index in the caller's list.
     */
    public static void startForResult(Activity activity, int requestCode, int position) {
        Intent intent = new Intent(activity, CameraResetActivity.class);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_photo;
    }

    @Override
    public void initView() {
        // Binding the camera to the lifecycle lets it open and release with the screen's resume
        // and pause.
        mCameraView.setLifecycleOwner(this);
        mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // The file callback receives null when writing fails. In that case only the dialog
                // closes and the user can shoot again.
                result.toFile(new File(AppFileManager.createTempImagePath()), file -> {
                    dismissCommonSubmiDialog();
                    if (file != null) {
                        returnPath(file.getPath());
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        // A missing extra gives -1, which returnPath passes back as it is.
        position = getIntent().getIntExtra("position", -1);
    }

    /**
     * Only the close, shutter and album ids act; any other view id falls through to default and is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_take:
                // The dialog is dismissed in the file callback of onPictureTaken, after the
                // capture has been written.
                showCommonSubmitDialog("");
                mCameraView.takePicture();
                break;
            case R.id.iv_album:
                // The picked image returns through onActivityResult below.
                AppExtKt.openPictureSelector(this, 1, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick under request 188 is handled; cancelling keeps the camera open.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (!result.isEmpty()) {
                LocalMedia media = result.get(0);
                // The Android Q copy path is preferred; when it is empty, getPath is used.
                String path = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
                // The pick is copied so this branch, like the camera one, returns an
                // AppFileManager path.
                returnPath(AppFileManager.copyToTempImage(path));
            }
        }
    }

    private void returnPath(String path) {
        Intent intent = new Intent();
        // Echoing the index lets the caller replace the right page, for example page 3 when
        // launched with position 3, without remembering what it asked for.
        intent.putExtra("position", position);
        intent.putExtra("path", path);
        // Result code 10101 is what the caller checks. Finishing here returns exactly one page per
        // launch.
        setResult(10101, intent);
        finish();
    }
}
