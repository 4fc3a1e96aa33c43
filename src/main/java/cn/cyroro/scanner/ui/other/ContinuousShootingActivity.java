/*
 * Lets the user page through the photos from a continuous-shooting session and edit them in place.
 * The photos are held in the shared App.newFileEntities list. currentIndex is 1-based and starts
 * on the last photo. refreshCounters shows the position and hides the arrows at either end, and
 * showCurrentBitmap decodes the current file. Rotating writes a new JPEG and points the entity at
 * it. Deleting removes the entity from the list. Finishing stores all photos in a new document,
 * then either has the presenter fetch an ad or closes at once; showAds closes CameraActivity and
 * this screen.
 */
package cn.cyroro.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.http.ErrorMessage;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.ToastHelper;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import app.analytics.Analytics;
import app.data.dao.DocHelper;
import app.feature.contract.ViewContracts;
import app.feature.contract.FeaturePresenter;
import app.util.AppFileManager;
import app.util.ImageUtils2;
import app.dialog.NewConfirmDialog;
import app.util.ActivityHelper;
import cn.cyroro.scanner.common.UserModeConfig;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ContinuousShootingActivity extends BaseActivity implements ViewContracts.AdActionView, View.OnClickListener {

    /**
     * Set through setPresenter; used only to request the "continuous_shooting" ad.
     */
    private ViewContracts.PdfView presenter;
    private CropImageView cropImageView;
    private ImageView previousButton;
    private ImageView nextButton;
    private LinearLayout rotateLayout;
    private LinearLayout finishLayout;
    private LinearLayout deleteLayout;
    private TextView presentCountView;
    private TextView photoCountView;
    //当前第几张（从1开始）
    private int currentIndex;
    //总共多少张图片
    private int totalCount;
    private List<NewFileEntity> entityList;
    private String path;
    private StringBuilder stringBuilder;
    /**
     * Degrees applied to the current photo; cycles 0, 90, 180, 270 and is reset to 0 whenever a
     * photo is shown.
     */
    private int rotation;
    /**
     * Decoded current photo, unrotated. Every rotation is computed from it rather than from the
     * previous rotated result.
     */
    private Bitmap bitmap;
    private NewConfirmDialog deleteDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_continuous_shooting;
    }

    /**
     * Passes a null list. The pages actually shown are read from App.newFileEntities in initData.
     */
    public static void start(Activity activity) {
        startWithEntities(activity, null);
    }

    public static void startWithEntities(Activity activity, List<NewFileEntity> entities) {
        Intent intent = new Intent(activity, ContinuousShootingActivity.class);
        intent.putExtra("fileEntityList", (Parcelable) entities);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // With App.newFileEntities null, nothing is set up, and counters and the image stay empty.
        if (App.newFileEntities == null) {
            return;
        }

        entityList = new ArrayList<>();
        entityList.addAll(App.newFileEntities);
        //初始化当前第几张图片
        currentIndex = App.newFileEntities.size();
        //初始化总共几张图片
        totalCount = App.newFileEntities.size();

        // Starting at the last photo means that, for 3 photos, the counters read 3 and 3, next is
        // hidden and previous is visible.
        refreshCounters();
        showCurrentBitmap();
    }

    @Override
    public void initView() {
        new FeaturePresenter(this);

        presentCountView = findViewById(R.id.tv_present_count);
        photoCountView = findViewById(R.id.tv_photo_count);
        cropImageView = findViewById(R.id.mCropImageView);
        nextButton = findViewById(R.id.iv_next_page);
        previousButton = findViewById(R.id.iv_on_piece);
        rotateLayout = findViewById(R.id.ll_rotate);
        finishLayout = findViewById(R.id.ll_finish);
        deleteLayout = findViewById(R.id.ll_delete);

        finishLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        rotateLayout.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        stringBuilder = new StringBuilder();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_finish:
                saveAllEntities();
                Analytics.onEvent(this, "Continuous_save_successfully");
                ToastHelper.showDefaultToast(getString(R.string.common_save_success));
                // The presenter asks for the ad only when ads are on for a non-VIP user; without
                // one the screens close at once.
                if (UserModeConfig.getInstance().isShowAd() && !UserModeConfig.getInstance().isVipUser()) {
                    presenter.showMessage("continuous_shooting");
                } else {
                    // A null response takes showAds' empty branch, which closes CameraActivity and
                    // this screen right away.
                    showAds(null, "continuous_shooting");
                }
                break;
            case R.id.iv_next_page:
                Analytics.onEvent(this, "Continuous_down");
                // No bounds check here; the buttons are hidden at the ends by refreshCounters,
                // which keeps currentIndex within 1..totalCount.
                currentIndex++;
                refreshCounters();
                showCurrentBitmap();
                break;
            case R.id.iv_on_piece:
                Analytics.onEvent(this, "Continuous_up");
                currentIndex--;
                refreshCounters();
                showCurrentBitmap();
                break;
            case R.id.ll_rotate:
                Analytics.onEvent(this, "Continuous_revolve");
                rotateImage();
                saveRotation();
                break;
            case R.id.ll_delete:
                Analytics.onEvent(this, "Continuous_delete");
                showDeleteDialog();
                break;
        }
    }

    private void rotateImage() {
        // Wraps after 270. For example 180 becomes 270, and 270 becomes 0, which shows the bitmap
        // as decoded.
        rotation = rotation >= 270 ? 0 : rotation + 90;
        cropImageView.setImageBitmap(ImageUtils2.rotateBitmap(rotation, bitmap));
    }

    private void showDeleteDialog() {

        // A new dialog is built each time, and the field holds the newest one so its callbacks
        // dismiss the right instance.
        deleteDialog = new NewConfirmDialog(this, getString(R.string.common_delete_index_photo));
        deleteDialog.setCallback(new NewConfirmDialog.NewConfirmCallback() {
            @Override
            public void doCancel() {

                NewConfirmDialog newConfirmDialog = getDeleteDialog(ContinuousShootingActivity.this);
               newConfirmDialog.dismiss();
            }

            @Override
            public void doConfirm() {

                deleteCurrentPhoto(ContinuousShootingActivity.this);
                Analytics.onEvent(ContinuousShootingActivity.this, "Continuous_delete_successfully");

                // The counters are redrawn after removal because removeCurrentEntity updates
                // totalCount but does not touch the count views.
                updateCounters(ContinuousShootingActivity.this);

                NewConfirmDialog newConfirmDialog = getDeleteDialog(ContinuousShootingActivity.this);
                newConfirmDialog.dismiss();
            }

        });
        deleteDialog.show();
    }

    private void refreshCounters() {
        //更新当前页码
        presentCountView.setText("" + currentIndex);
        photoCountView.setText("" + totalCount);

        // Examples with (current, total): (1, 1) hides both arrows, (1, 3) shows only next, (3, 3)
        // shows only previous, and (2, 3) shows both.
        if (totalCount == 1 && currentIndex == 1) {
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        } else if (currentIndex == 1 && totalCount > currentIndex) {
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
        } else if (currentIndex == totalCount && currentIndex > 1) {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the page at currentIndex (1-based) from App.newFileEntities. Removing the only page clears App.newFileEntities
     * and closes the screen.
     */
    private void removeCurrentEntity() {
        // i keeps the index from before removal. With 3 photos and i = 3, element 2 is removed and
        // currentIndex drops to 2. With i = 2, element 1 is removed; the size is now 2, which
        // equals i, so currentIndex becomes 1. With i = 1, element 0 is removed and currentIndex
        // stays 1.
        int i = currentIndex;
        if (App.newFileEntities.size() == 1) {
            App.newFileEntities.clear();
            finish();
            return;
        } else if (i == App.newFileEntities.size()) {
            App.newFileEntities.remove(i - 1);
            currentIndex--;
        } else {

            // currentIndex is 1-based
            App.newFileEntities.remove(i - 1);
        }
        if (i == App.newFileEntities.size() && App.newFileEntities.size() > 1) {

            currentIndex--;
        }

        // totalCount follows the shared list, which is the one source of the photos shown.
        totalCount = App.newFileEntities.size();
        showCurrentBitmap();
    }

    private void saveRotation() {
        // Saves the decoded bitmap held in the field, rotated by the current rotation, and records
        // the result as the current page's processed path.
        String saveFilePath = AppFileManager.saveJpeg(ImageUtils2.rotateBitmap(rotation, bitmap));
        // currentIndex - 1 converts the 1-based position into a list index.
        App.newFileEntities.get(currentIndex - 1).setFilePath(saveFilePath);
    }

    //保存所有文件到文档中
    private void saveAllEntities() {
        // Each entity gets its own currentTimeMillis reading for its times and name. The random
        // part of the name is a double in the range [2, 100001), printed with its fraction.
        NewFileEntity[] entities = new NewFileEntity[App.newFileEntities.size()];
        for (int i = 0; i < App.newFileEntities.size(); i++) {
            NewFileEntity entity = App.newFileEntities.get(i);
            long timeCurrent = System.currentTimeMillis();
            entity.setCreateTime(timeCurrent);
            entity.setUpdateTime(timeCurrent);
            entity.setFilePath(entity.getFilePath());
            String name = timeCurrent + "_" + (Math.random() * 99999 + 1 + 1) + "_IMG";
            entity.setName(name);
            entities[i] = entity;
        }
        DocHelper.createDocWithFiles(15, true, entities);
    }

    private void showCurrentBitmap() {
        // With currentIndex 0 nothing is decoded and the current display is left unchanged.
        if ((currentIndex - 1) < 0) {
            return;
        }

        path = App.newFileEntities.get(currentIndex - 1).getFilePath();
        bitmap = BitmapFactory.decodeFile(path);
        // Resetting here makes the first rotate of a newly shown photo go to 90.
        rotation = 0;
        String path1 = path;
        //获取图片的方向
        ImageUtils2.readExifRotation(path1);

        // Only an EXIF rotation of exactly 90 is corrected for display. The rotation field and
        // saved rotations still start from the decoded bitmap.
        if (ImageUtils2.readExifRotation(path1) == 90) {
            cropImageView.setImageBitmap(ImageUtils2.rotateBitmap90(bitmap));
        } else {
            cropImageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void setPresenter(ViewContracts.PdfView pdfPresenter) {
        presenter = BeanUtils.checkNotNull(pdfPresenter);
    }

    @Override
    public void onError2(ErrorMessage errorMessage) {

    }

    @Override
    public void closeActivity() {
        super.closeActivity();
    }

    @Override
    public void showAds(List<AdContentEntity> response, String tag) {
        // An empty or null response closes both screens for the "continuous_shooting" tag and is
        // ignored for any other tag.
        if (BeanUtils.isEmpty(response)) {
            if ("continuous_shooting".equals(tag)) {
                ActivityHelper.finishActivity(CameraActivity.class);
                ContinuousShootingActivity.this.finish();
            }
            return;
        }
        if ("continuous_shooting".equals(tag)) {
            //连续拍照保存
            new AdManagerHolder().loadAdAndShow(response, new AdCallbacks() {
                @Override
                public void onClose() {
                    super.onClose();
                    ActivityHelper.finishActivity(CameraActivity.class);
                    ContinuousShootingActivity.this.finish();
                }

                @Override
                public void onFail(int failStatus, @NotNull String failReason, int duration) {
                    super.onFail(failStatus, failReason, duration);
                    ActivityHelper.finishActivity(CameraActivity.class);
                    ContinuousShootingActivity.this.finish();
                }
            });

        }
    }

    @Override
    public void onAction() {

    }

    /**
     * These static accessors give the delete dialog's anonymous callback access to private members
     * through an explicit activity reference.
     */
    public static void deleteCurrentPhoto(ContinuousShootingActivity activity) {
        activity.removeCurrentEntity();
    }

    public static void updateCounters(ContinuousShootingActivity activity) {
        activity.refreshCounters();
    }

    public static NewConfirmDialog getDeleteDialog(ContinuousShootingActivity activity) {
        return activity.deleteDialog;
    }

}
