/*
 * Crop screen for table recognition: it loads the image of the first pending file into a crop
 * view. The user can rotate it and switch between full-image and auto-detected corners, and each
 * corner change is written onto that file entity. Pressing next weighs the remaining count and VIP
 * state. With quota, it crops the image, saves a JPEG, base64-encodes it and hands it to the
 * presenter. Without quota, it requests a paid-count offer or opens the member page. The OCR
 * result is stored on the file, turned into a document and opened in TableDetailActivity, while a
 * pending order id and waiting flag let onResume re-check a payment.
 */
package cn.cyroro.scanner.ui.table;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.BottomListBarViewEntity;
import cn.cyroro.scanner.entity.MemberEntity;
import cn.cyroro.scanner.entity.OcrToExcelEntity;
import cn.cyroro.scanner.entity.PayResultEntity;
import cn.cyroro.scanner.entity.UserSurplusCountEntity;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.ui.xpop.CommonCountPayDialog;
import cn.cyroro.scanner.ui.xpop.PayStoreCountDialog;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.BottomListBarView;
import cn.cyroro.scanner.widgets.TitleBarView;
import cn.cyroro.scanner.widgets.cropImageView.CropImageView;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.FileUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.ImageUtils;

import app.analytics.ImageEnhancer;
import app.analytics.Navigator;
import app.data.dao.DocHelper;
import app.feature.contract.ViewContracts;
import app.feature.contract.FeaturePresenter;
import app.util.AppFileManager;
import app.util.BitmapEncoder;
import app.dialog.VipAdDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Crop step before table recognition; it works on the first entry of App.newFileEntities and quits
 * if that file is missing.
 */
public class CutTableActivity extends BaseActivity implements ViewContracts.OcrPayView {
    private CropImageView mCropImageView;
    /**
     * Same object as App.newFileEntities.get(0); corners, rotation and result paths are written
     * into it directly.
     */
    private NewFileEntity file;
    private Bitmap bitmap;
    /**
     * 底部列表View
     */
    private BottomListBarView bottom_view;

    private ArrayList<BottomListBarViewEntity> bottomList;
    private TextView tv_table_count;
    private View btn_next;
    /**
     * Stays 0 until the first showSurplusCount reply, so a click before then takes the payment
     * branches when VIP display is on.
     */
    private int surplusCount = 0;       // 剩余次数
    private VipAdDialog exportHelper;
    /**
     * Assigned only through setPresenter; the FeaturePresenter built in initView is not kept.
     */
    private ViewContracts.PdfView presenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CutTableActivity.class));
    }

    private void initBottomBar() {
        bottomList = new ArrayList<>();
        // Ids 1 and 2 are the cases handled by the proxy click switch below.
        bottomList.add(new BottomListBarViewEntity(1, R.mipmap.icon_rotate_black, getString(R.string.common_rotate)));
        bottomList.add(new BottomListBarViewEntity(2, R.mipmap.icon_crop_max, getString(R.string.common_crop_max),
                false, true, true,
                R.mipmap.icon_crop_auto, getString(R.string.common_crop_auto), false));
        bottom_view.setAdapterData(bottomList);

        bottom_view.setProxyClick(new BottomListBarView.ProxyClickListener() {
            @Override
            public void onItemProxyClick(@NotNull BottomListBarViewEntity entity) {
                switch (entity.getId()) {
                    case 1:
                        //旋转
                        rotateByStep();
                        break;
                    case 2:
                        // Down-selected: crop to the whole image and record those corners;
                        // otherwise restore the auto-detected corners saved by onImageFindPoint.
                        if (entity.getDownSelect()) {
                            mCropImageView.setFullImgCrop();
                            file.setIndexPoints(mCropImageView.getFullImgCropPoints());
                        } else {
                            if (file != null) {
                                // The stored auto points are converted with Gson into a Point
                                // array before being applied to both the view and the file.
                                Point[] points = AppExtKt.convertWithGson(file.getAutoPoints(), Point[].class);
                                mCropImageView.setCropPoints(points);
                                file.setIndexPoints(points);
                            }
                        }
                        break;
                }
            }
        });
    }

    private void initCropListener() {
        mCropImageView.setMoreTouchEvent(new CropImageView.MoreTouchEvent() {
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
                // Runs when the view reports found corners; flags the file as having auto points
                // and keeps a converted copy for the bottom bar's auto crop option.
                if (mCropImageView != null && file != null) {
                    // 识别完毕，可展示处理后的四角
                    file.setIsAutoPoints(1);
                    file.setAutoPoints(AppExtKt.convertWithGson(mCropImageView.getCropPoints(), Point[].class));
                    file.setIndexPoints(mCropImageView.getCropPoints());
                    setMaxPointsHint(mCropImageView.isMaxPoints());
                }
            }

            @Override
            public void onMoreUp(Point[] points) {
                // Each finished drag writes the new corners to the file, so submitCrop uses the
                // corners the user set.
                updateFilePoints(points);
                setMaxPointsHint(mCropImageView.isMaxPoints());
            }
        });
    }

    /**
     * 转发处理视图/实体改变逻辑
     */
    private void updateFilePoints(Point[] points) {
        if (file != null) {
            file.setIndexPoints(points);
        }
    }

    /**
     * 改变底部最大拖拽角是否展示
     *
     * @param isMaxPoints 当前点角是否已经最大
     */
    private void setMaxPointsHint(boolean isMaxPoints) {
        // Passes isMaxPoints to the bottom bar's down-select state for the item addressed by 1.
        bottom_view.setItemDownSelect(1, isMaxPoints);
    }

    private void onNextClicked(View view) {
        // For non-VIP users, showMessage is called with this key before any branch below is
        // chosen.
        if (!AppExtKt.checkVip(false)) {
            AppExtKt.showMessage("Form_identify_identify");
        }
        // Recognition goes ahead directly when VIP display is off or quota remains; surplusCount 3
        // submits, while 0 with VIP display on falls through to the payment branches.
        if (!UserModeConfig.getInstance().isShowVip() || surplusCount > 0) {
            showCommonSubmitDialog("");
            submitCrop();
        } else {
            // On the Huawei IAP path only a user passing checkVip(true) gets a submit; anyone else
            // gets no response from this click.
            if (UserModeConfig.getUserModeConfig().getIsHuaweiIap()) {
                if (AppExtKt.checkVip(true)) {
                    showCommonSubmitDialog("");
                    submitCrop();
                }
            } else {
                if (AppExtKt.checkVip(false)) {
                    // Set before requesting prices so onResume knows to query pendingOrderId when
                    // the user returns.
                    isWaitingForPayment = true;
                    HashMap<String, Object> objectHashMap = new HashMap<>();
                    objectHashMap.put("priceType", 3);
                    objectHashMap.put("scheme", "excelPrice");
                    // priceType 3 and scheme excelPrice are the parameters sent with the price
                    // request.
                    presenter.showObjectMap(objectHashMap);
                } else {
                    ToastHelper.showDefaultToast(getString(R.string.common_not_free_count_hint));
                    AppExtKt.showMessage("Form_identify_identify");
                    Navigator.openMemberPage(this, "Form_");
                }
            }
        }
    }

    private boolean isWaitingForPayment = false; // 记录是否正在等待支付结果
    private CommonCountPayDialog countPayDialog;

    @Override
    public void showMember(MemberEntity data) {
        if (BeanUtils.isEmpty(data)) {
            return;
        }
        countPayDialog = new CommonCountPayDialog(this, data, new CommonCountPayDialog.PayCallback() {
            @Override
            public void onOrderCreated(@NonNull String orderId) {
                // Kept for the order status queries made from onResume and from the pay-result
                // dialog's onRefresh.
                pendingOrderId = orderId;
            }

            @Override
            public void dismissLoading() {
                dismissCommonSubmiDialog();
            }

            @Override
            public void showLoading() {
                showCommonSubmitDialog("");
            }
        }, "Form_");
        AppExtKt.showPopup(this, countPayDialog);
    }

    @Override
    public void showPayResult(PayResultEntity data) {
        if (BeanUtils.isEmpty(data)) {
            return;
        }
        AppExtKt.showPopup(this, new PayStoreCountDialog(this, data, new PayStoreCountDialog.PayCallback() {
            @Override
            public void onPaySuccess() {
                // 支付成功 关闭支付的 次数弹窗，刷新 当前剩余次数
                if (countPayDialog != null) {
                    countPayDialog.dismiss();
                }
                // The count is refreshed with 2, the same argument onResume passes.
                presenter.showCount(2);
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onRefresh() {
                // 刷新支付成功订单
                presenter.showHint(pendingOrderId);
            }
        }, "Form_"));
    }

    @Override
    public void showOcrResult(OcrToExcelEntity resBody) {
        if (BeanUtils.isEmpty(resBody)) {
            dismissCommonSubmiDialog();
            ToastHelper.showDefaultToast(getString(R.string.download_failed));
            return;
        }

        if (!AppExtKt.checkVip(true)) {
            // 非会员 往服务器存储计次
            presenter.showIndex(file.getType());
        }
        // 给原文件 设置为 Excel
        file.setOcrResult(resBody.getExcel());
        // getExcel goes into the file's OCR result and getPreview into its excel field.
        file.setExcel(resBody.getPreview());
        dismissCommonSubmiDialog();
        // Built from App.newFileEntities.get(0), the same entity just updated; a returned id of -1
        // skips opening the detail screen.
        long mainId = DocHelper.createDocWithFiles(file.getType(), false, App.newFileEntities.get(0));
        if (mainId != -1) {
            TableDetailActivity.startCreate(this, DocHelper.getDocById(mainId));
        }
    }

    private String pendingOrderId; // 订单号

    @Override
    public void initData() {
        // All four checks must pass: a non-empty list, a non-null first entry, a non-null path and
        // an existing file; otherwise a toast is shown and the activity closes before any setup
        // below.
        if (App.newFileEntities.size() > 0
                && App.newFileEntities.get(0) != null
                && App.newFileEntities.get(0).getFilePath() != null
                && FileUtils.isFileExist(App.newFileEntities.get(0).getFilePath())) {
            file = App.newFileEntities.get(0);
        } else {
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
            finish();
            return;
        }
        initCropListener();
        bitmap = ImageUtils.getBitmap(file.getFilePath());
        mCropImageView.setImageAndPoint(bitmap);

        titleBar.setTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        btn_next.setOnClickListener(this::onNextClicked);
    }

    /**
     * 旋转
     */
    private void rotateByStep() {
        if (bitmap == null) {
            return;
        }

        // Flags that a rotation was set before the angle is advanced.
        file.setIsSetRotate(1);
        Integer rotate = file.getRotate();
        // The angle cycles in 90-degree steps through 0, 90, 180 and 270; 180 becomes 270, and 270
        // resets to 0.
        if (rotate >= 270) {
            file.setRotate(0);
        } else {
            file.setRotate(rotate + 90);
        }
        mCropImageView.rotate();
    }

    /**
     * 点击下一步
     */
    private void submitCrop() {
        showCommonSubmitDialog(getString(R.string.common_loading));

        // Crops the bitmap held by the crop view using the file's index points, which every corner
        // change above keeps current.
        Bitmap cropBitmap = ImageEnhancer.cropBitmapRecycle(false, mCropImageView.getBitmap(), file.getIndexPoints());
        if (cropBitmap == null) {
            dismissCommonSubmiDialog();
            ToastHelper.showDefaultToast("获取图片失败，无法生成表格");
            return;
        }
        // The crop is saved as a JPEG and recorded as the filter path, then read back from that
        // file and encoded, so the base64 string comes from the saved JPEG.
        String filePath = AppFileManager.saveJpeg(cropBitmap);
        file.setFilterPath(filePath);
        String base64String = BitmapEncoder.bitmapToBase64(BitmapFactory.decodeFile(filePath));
        // The loading dialog shown above stays until showOcrResult or onError2 dismisses it.
        presenter.showLoading(base64String);
    }


    @Override
    public void initView() {
        new FeaturePresenter(this);
        mCropImageView = findViewById(R.id.mCropImageView);
        bottom_view = findViewById(R.id.bottom_view);
        tv_table_count = findViewById(R.id.tv_table_count);
        btn_next = findViewById(R.id.btn_next);
        initBottomBar();
        AppExtKt.showMessage("Form_crop_page");
    }

    /**
     * 展示剩余次数
     *
     * @param data 剩余额度
     */
    @Override
    public void showSurplusCount(UserSurplusCountEntity data) {
        // Dismissed before the empty check, so the loading dialog also closes on an empty reply.
        dismissCommonSubmiDialog();
        if (BeanUtils.isEmpty(data)) {
            return;
        }
        // 根据是否是vip 展示不同次数
        if (AppExtKt.checkVip(false)) {
            // VIPs count recharge plus VIP uses and others recharge plus free uses; recharge 2 and
            // free 1 gives 3.
            surplusCount = data.getRechargeCount() + data.getVipCount();
        } else {
            surplusCount = data.getRechargeCount() + data.getFreeCount();
        }
        // The count text is shown only when VIP display is on, but surplusCount is updated either
        // way.
        if (UserModeConfig.getInstance().isShowVip()) {
            tv_table_count.setText(String.format(getString(R.string.common_table_residue_degree), surplusCount));
        }
    }

    @Override
    public void setPresenter(ViewContracts.PdfView presenter) {
        this.presenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void onError2(ErrorMessage errorMessage) {
        // Dismissing first keeps a loading dialog from staying open after a failed request.
        dismissCommonSubmiDialog();
        handleError(errorMessage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_table_cut;
    }

    @Override
    public void closeActivity() {
        super.closeActivity();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen refreshes the remaining count that onNextClicked compares
        // against zero.
        presenter.showCount(2);
        // 检查是否正在等待支付结果
        if (isWaitingForPayment && !TextUtils.isEmpty(pendingOrderId)) {
            isWaitingForPayment = false; // 清除等待标志
            presenter.showHint(pendingOrderId);
        }
    }
}
