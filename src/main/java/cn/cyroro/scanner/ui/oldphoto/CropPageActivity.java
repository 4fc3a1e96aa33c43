/*
 * Lets the user adjust the crop of the first pending image in App.newFileEntities, then sends the
 * cropped bitmap off for old-photo repair and opens the result page. initView moves the entity's
 * path to its original path, loads that file into the crop view and builds the bottom bar.
 * Crop-view callbacks and bottom-bar taps keep the entity's index points in step with the view. A
 * remaining repair count is fetched with showCount(3) on every resume. When VIP display is on and
 * that count is used up, the repair button shows pricing or checks VIP instead, and onResume
 * re-queries a pending order by the saved filePath. showColour stores the returned URL on the
 * shared entity before starting CropPageResultActivity.
 */
package cn.cyroro.scanner.ui.oldphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseVBActivity;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.databinding.ActivityCropPageBinding;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.BottomListBarViewEntity;
import cn.cyroro.scanner.entity.EventMessage;
import cn.cyroro.scanner.entity.ImageToColour;
import cn.cyroro.scanner.entity.MemberEntity;
import cn.cyroro.scanner.entity.PayResultEntity;
import cn.cyroro.scanner.entity.UserSurplusCountEntity;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.ui.xpop.CommonCountPayDialog;
import cn.cyroro.scanner.ui.xpop.PayStoreCountDialog;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.TitleBarView;
import cn.cyroro.scanner.widgets.cropImageView.CropImageView;
import cn.cyroro.scanner.widgets.dialog.PopupHintStrDialog;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.FileUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.ImageUtils;

import app.feature.contract.FeaturePresenter;
import app.feature.contract.ViewContracts;
import app.util.BitmapEncoder;
import app.util.FileUtils2;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片裁剪
 */
public class CropPageActivity extends BaseVBActivity<ActivityCropPageBinding> implements TitleBarView.TitleBarClickListener, View.OnClickListener, ViewContracts.PayMemberView {
    /**
     * Holds the first entry of App.newFileEntities; it is the same object the result page reads back, so
     * changes made here are visible there.
     */
    private NewFileEntity fileEntity;
    /**
     * Decoded original image shown in the crop view; rotateImage does nothing while it is null.
     */
    private Bitmap mBitmap;
    private ArrayList<BottomListBarViewEntity> bottomBarEntities;
    private ViewContracts.PdfView mPresenter;
    /**
     * Remaining repair count from showSurplusCount, decremented locally after each successful
     * repair; while VIP display is on, a value of 0 or less sends the repair button to payment.
     */
    private int surplusNumber = 0;
    /**
     * 是否需要检查订单状态
     */
    private boolean needCheckOrder = false;
    /**
     * Order identifier handed back by the pay dialog's onOrderCreated; onResume and the store
     * dialog's refresh pass it to showHint to check that order.
     */
    private String filePath;

    /**
     * Kept so the store dialog's onPaySuccess can close the member pay dialog too.
     */
    private CommonCountPayDialog payDialog;
    private PayStoreCountDialog payStoreCountDialog;

    @Override
    public void initData() {


    }

    @Override
    public void initView() {

        // 绑定presenter
        new FeaturePresenter(this);

        binding.titleBar.setTitleBarClickListener(this);
        binding.tvOneClickRepair.setOnClickListener(this);

        if (UserModeConfig.getInstance().isShowVip()) {
            binding.tvRemainingRepairTimes.setVisibility(View.VISIBLE);
        } else {
            binding.tvRemainingRepairTimes.setVisibility(View.GONE);
        }

        // Continues only if a first entity exists and its file path exists on disk; otherwise it
        // shows a toast and closes.
        if (App.newFileEntities.size() > 0 && App.newFileEntities.get(0) != null && App.newFileEntities.get(0).getFilePath() != null && FileUtils.isFileExist(App.newFileEntities.get(0).getFilePath())) {
            fileEntity = App.newFileEntities.get(0);
            // The original path is kept for loading and cropping, and the working path is cleared;
            // the result page later fills it with the saved repaired JPEG.
            fileEntity.setOriginalFilePath(fileEntity.getFilePath());
            fileEntity.setFilePath("");
            // 初始化裁剪工具
            initCropView();
            // 初始化底部工具栏
            initBottomBar();
        } else {
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
            // super.finish bypasses the overridden finish, so no exit confirmation is shown for a
            // missing file.
            super.finish();
        }
    }

    private void initBottomBar() {
        bottomBarEntities = new ArrayList<>();
        bottomBarEntities.add(new BottomListBarViewEntity(1, R.mipmap.icon_rotate_black, getString(R.string.common_rotate)));
        // The crop item (id 2) carries a second icon and label for its alternate state;
        // onBottomItemSelected reads that state through getDownSelect.
        bottomBarEntities.add(new BottomListBarViewEntity(2, R.mipmap.icon_crop_max, getString(R.string.common_crop_max), false, true, true, R.mipmap.icon_crop_auto, getString(R.string.common_crop_auto), false));
        // Type 1 adds a recognition item and type 3 a translation item, both with id 3, which
        // onBottomItemSelected ignores; other types get only rotate and crop.
        int type = fileEntity.getType();
        if (type == 1) {
            bottomBarEntities.add(new BottomListBarViewEntity(3, R.mipmap.icon_photo_discern, getString(R.string.common_high_recognition), true, true, FileUtils2.getFunctionConfig().getLiteracy()));
            AppExtKt.showMessage("Word_photo_tailor");
        } else if (type == 3) {
            bottomBarEntities.add(new BottomListBarViewEntity(3, R.mipmap.icon_photo_translate, getString(R.string.camera_translate), true, true, FileUtils2.getFunctionConfig().getTranslate()));
        }
        binding.bottomView.setAdapterData(bottomBarEntities);
        binding.bottomView.setProxyClick(entity -> {
            onBottomItemSelected(entity);
        });

    }

    private void onBottomItemSelected(BottomListBarViewEntity data) {
        int id = data.getId();
        switch (id) {
            case 1:
                //旋转图片
                rotateImage();
                break;
            case 2:
                //留边最大化
                if (data.getDownSelect()) {
                    binding.mCropImageView.setFullImgCrop();
                    fileEntity.setIndexPoints(binding.mCropImageView.getFullImgCropPoints());
                } else {
                    if (fileEntity != null) {
                        Point[] autoPoints = AppExtKt.convertWithGson(fileEntity.getAutoPoints(), Point[].class);
                        binding.mCropImageView.setCropPoints(autoPoints);
                        fileEntity.setIndexPoints(autoPoints);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void rotateImage() {
        if (mBitmap == null) {
            return;
        }
        // The rotation steps by 90 and wraps at 270: 0→90→180→270→0, so a value starting in that
        // set stays in it.
        fileEntity.setIsSetRotate(1);
        Integer rotate = fileEntity.getRotate();
        if (rotate >= 270) {
            fileEntity.setRotate(0);
        } else {
            fileEntity.setRotate(rotate + 90);
        }
        binding.mCropImageView.rotate();
    }

    /**
     * 保存当前裁剪点
     */
    private void savePoints(Point[] points) {
        if (fileEntity != null) {
            fileEntity.setIndexPoints(points);
        }
    }

    /**
     * 更新最大化按键状态
     */
    private void updateMaxPointsState(boolean maxPoints) {
        // Passes 1, which is the list position of the crop item (id 2) in bottomBarEntities.
        binding.bottomView.setItemDownSelect(1, maxPoints);
    }

    private void initCropView() {
        // Loading is shown and dismissed around the view's work. onImageFindPoint handles
        // auto-detected edges, and onMoreUp handles points after the user's touch ends.
        binding.mCropImageView.setMoreTouchEvent(new CropImageView.MoreTouchEvent() {
            @Override
            public void onShow() {
                showCommonSubmitDialog(getString(R.string.common_loading));
            }

            @Override
            public void onDismiss() {
                dismissCommonSubmiDialog();
            }

            @Override
            public void onImageFindPoint() {
                //如果是自动识别边框
                if (binding.mCropImageView != null && fileEntity != null) {
                    //设置自动识别的点
                    fileEntity.setIsAutoPoints(1);
                    // autoPoints keeps a converted copy of the detected points so the crop item
                    // can restore them later; indexPoints is the crop currently in use.
                    fileEntity.setAutoPoints(AppExtKt.convertWithGson(binding.mCropImageView.getCropPoints(), Point[].class));
                    fileEntity.setIndexPoints(binding.mCropImageView.getCropPoints());
                    //更新按键状态
                    updateMaxPointsState(binding.mCropImageView.isMaxPoints());
                }
            }

            @Override
            public void onMoreUp(Point[] points) {
                //存储点位
                savePoints(points);
                //更新按键状态
                updateMaxPointsState(binding.mCropImageView.isMaxPoints());
            }
        });
        //设置准备好裁剪的图片
        mBitmap = ImageUtils.getBitmap(fileEntity.getOriginalFilePath());
        binding.mCropImageView.setImageAndPoint(mBitmap);
    }

    @Override
    public void leftClick() {
        // Goes through the overridden finish, so the back arrow asks for confirmation.
        finish();
    }

    @Override
    public void rightClick() {

    }

    private void updateRepairTimesText() {
        // VIP users (checkVip(false) true) never see the count; others see surplusNumber in the
        // formatted string.
        if (AppExtKt.checkVip(false)) {
            binding.tvRemainingRepairTimes.setVisibility(View.GONE);
        } else {
            binding.tvRemainingRepairTimes.setVisibility(View.VISIBLE);
            binding.tvRemainingRepairTimes.setText(String.format(getString(R.string.common_remaining_repair_times), surplusNumber));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_one_click_repair:



                // Only non-VIP users trigger this showMessage call; repair still continues below
                // for everyone.
                if (!AppExtKt.checkVip(false)) {
                    AppExtKt.showMessage("Oldphoto_repair");
                }


                // Example: VIP display on, surplusNumber 0, not IAP: a price list is requested
                // with priceType 3 and needCheckOrder is set. With the same state under IAP,
                // checkVip(true) must pass before repairing. With surplusNumber 2, or with VIP
                // display off, repair starts at once.
                if (UserModeConfig.getInstance().isShowVip() && surplusNumber <= 0) {
                    if (UserModeConfig.getUserModeConfig().getIsHuaweiIap()) {
                        if (AppExtKt.checkVip(true)) {
                            showCommonSubmitDialog(getString(R.string.common_repairing_photos));
                            // The cropped bitmap from the view is Base64-encoded and sent; the
                            // reply comes back in showColour or onError2.
                            mPresenter.showResult(BitmapEncoder.bitmapToBase64(binding.mCropImageView.getBitmap()));
                        }
                    } else {
                        needCheckOrder = true;
                        HashMap<String, Object> objectMap = new HashMap<>();
                        objectMap.put("priceType", 3);
                        objectMap.put("scheme", "oldImagePrice");

                        mPresenter.showObjectMap(objectMap);
                    }
                } else {
                    showCommonSubmitDialog(getString(R.string.common_repairing_photos));
                    mPresenter.showResult(BitmapEncoder.bitmapToBase64(binding.mCropImageView.getBitmap()));
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void setPresenter(ViewContracts.PdfView realObj) {
        mPresenter = BeanUtils.checkNotNull(realObj);
    }


    @Override
    public void showPayResult(PayResultEntity mEntity) {
        if (BeanUtils.isEmpty(mEntity)) {
            return;
        }

        // Refresh re-checks the saved order by filePath. Success closes the member dialog and
        // re-fetches the count.
        payStoreCountDialog = new PayStoreCountDialog(this, mEntity, new PayStoreCountDialog.PayCallback() {
            @Override
            public void onRefresh() {
                mPresenter.showHint(filePath);
            }

            @Override
            public void onPaySuccess() {
                if (payDialog != null) {
                    payDialog.dismiss();
                }
                mPresenter.showCount(3);
            }

            @Override
            public void onDismiss() {

            }
        }, "Oldphoto_");

        AppExtKt.showPopup(this, payStoreCountDialog);
    }

    @Override
    public void showMember(MemberEntity entity) {
        if (BeanUtils.isEmpty(entity)) {
            return;
        }

        // The order id from onOrderCreated is stored in filePath so onResume can check it after
        // the user returns.
        payDialog = new CommonCountPayDialog(this, entity, new CommonCountPayDialog.PayCallback() {
            @Override
            public void onOrderCreated(@NonNull String filePath) {
                CropPageActivity.this.filePath = filePath;
            }

            @Override
            public void showLoading() {
                showCommonSubmitDialog("");
            }

            @Override
            public void dismissLoading() {
                dismissCommonSubmiDialog();
            }
        }, "Oldphoto_");

        AppExtKt.showPopup(this, payDialog);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Code 16 closes the store dialog and re-fetches the count, as onPaySuccess does, without
        // touching payDialog.
        switch (event.getCode()) {
            case 16:

                if (payStoreCountDialog != null) {
                    payStoreCountDialog.dismiss();
                }
                mPresenter.showCount(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void showSurplusCount(UserSurplusCountEntity mEntity) {
        // Loading is dismissed before the empty check so it never stays up on an empty reply.
        dismissCommonSubmiDialog();
        if (BeanUtils.isEmpty(mEntity)) {
            return;
        }
        surplusNumber = mEntity.getUserCount();
        updateRepairTimesText();

    }

    @Override
    public void showColour(ImageToColour entity) {
        dismissCommonSubmiDialog();
        if (BeanUtils.isEmpty(entity)) {
            return;
        }
        // The local decrement shows a used repair at once, e.g. 3 becomes 2, until the next
        // showCount replaces it.
        surplusNumber--;
        updateRepairTimesText();
        fileEntity.setOssPath(entity.getFileUrl());
        // The result page reads the OSS path from the same entity in App.newFileEntities, so it must be
        // set before start.
        CropPageResultActivity.start(this);
    }

    @Override
    public void onError2(ErrorMessage errorMessage) {
        handleError(errorMessage);
        dismissCommonSubmiDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is re-fetched on every resume. The order check runs once per needCheckOrder
        // setting and only when an order id was received.
        mPresenter.showCount(3);
        if (needCheckOrder && !TextUtils.isEmpty(filePath)) {
            needCheckOrder = false;
            mPresenter.showHint(filePath);
        }
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, CropPageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void finish() {

        // Closing always asks first; only confirm calls super.finish, and cancel leaves the page
        // open.
        PopupHintStrDialog popupHintStrDialog = new PopupHintStrDialog(this,
                getString(R.string.cut_scan_finish_hint),
                getString(R.string.common_cancel),
                getString(R.string.common_clear_img_preview), new PopupHintStrDialog.ClickListener() {
            @Override
            public void confirm() {
                CropPageActivity.super.finish();
            }

            @Override
            public void cancel() {

            }
        });
        AppExtKt.showPopup(this, popupHintStrDialog);
    }
}
