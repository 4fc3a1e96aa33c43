/*
 * Crops a photo before text recognition or translation. It takes the first entry of
 * App.newFileEntities, shows its image in a CropImageView, and lets the user rotate it, switch
 * between full-image and auto-detected crop points, and pick a recognition language. The entity's
 * type selects the flow: 1 for recognition and 3 for translation. The type sets the button text,
 * quota checks, ad tags and result screen. On submit, the cropped area is saved as a JPEG and sent
 * to Baidu OCR, and the joined text is stored on the shared fileEntity. The result screen then
 * opens either directly or after a video ad whose tag showAds handles.
 */
package cn.cyroro.scanner.ui.other;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.BaiduResultEntity;
import cn.cyroro.scanner.entity.BottomListBarViewEntity;
import cn.cyroro.scanner.entity.LanguageEntity;
import cn.cyroro.scanner.entity.StatisticsEntity;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.BottomListBarView;
import cn.cyroro.scanner.widgets.TitleBarView;
import cn.cyroro.scanner.widgets.cropImageView.CropImageView;
import cn.cyroro.scanner.widgets.dialog.PopupHintStrDialog;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.FileUtils;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.blankj.utilcode.util.ImageUtils;
import com.google.gson.Gson;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import app.analytics.ImageEnhancer;
import app.analytics.Navigator;
import app.data.dao.UserStore;
import app.dialog.HelpDialog;
import app.dialog.VipAdDialog;
import app.feature.contract.FeaturePresenter;
import app.feature.contract.ViewContracts;
import app.util.AppFileManager;
import app.util.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class CutLiteracyActivity extends BaseActivity implements View.OnClickListener,
        ViewContracts.ActionView, TitleBarView.TitleBarClickListener {

    /**
     * Opens the screen with isRecognitionScript false, so recognition uses the accurate basic OCR
     * call with the chosen language.
     */
    public static void start(Activity activity) {
        start(activity, false);
    }

    /**
     * The boolean is read back in initData. True sends the image to handwriting recognition
     * instead of the language-aware basic call.
     */
    public static void start(Activity activity, boolean isRecognitionScript) {
        Intent intent = new Intent(activity, CutLiteracyActivity.class);
        intent.putExtra("isRecognitionScript", isRecognitionScript);
        activity.startActivity(intent);
    }

    private CropImageView cropImageView;
    private UserStore<StatisticsEntity> statisticsLoader;
    private TextView languageTextView;
    private BottomListBarView bottomListBar;
    private ArrayList<BottomListBarViewEntity> bottomListBarItems;
    private Button submitButton;
    private Bitmap bitmap;
    private boolean isRecognitionScript;
    /**
     * Language type passed to the basic OCR request. initData and the language picker overwrite
     * this default, and the handwriting branch ignores it.
     */
    private String languageCode = "CHN_ENG"; // 识别语言
    private HelpDialog helpDialog;
    private NewFileEntity fileEntity;
    private ViewContracts.PdfView presenter;
    private VipAdDialog resultHolder;
    private int cropState;

    private byte[] imageBytes;
    private Point[] cropPoints;
    private int rotationAngle;
    private LanguageEntity selectedLanguage;
    /**
     * Position of the current language. It is handed to LanguageSelectActivity and updated from
     * the picker's "position" extra, which defaults to 0.
     */
    private int languageIndex;

    /**
     * 请求选择语言的请求码
     */
    public static final int REQUEST_LANGUAGE = 0x01;

    /**
     * Builds the rotate item (id 1) and the crop item (id 2); the crop item's extra arguments give
     * it a second icon and label for auto crop. The ids are what onBottomItemClick switches on. It
     * reads fileEntity, so it may only run after initView has assigned it.
     */
    private void initBottomBar() {
        bottomListBarItems = new ArrayList<>();
        bottomListBarItems.add(new BottomListBarViewEntity(1, R.mipmap.icon_rotate_black, getString(R.string.common_rotate)));
        bottomListBarItems.add(new BottomListBarViewEntity(2, R.mipmap.icon_crop_max, getString(R.string.common_crop_max),
                false,
                true,true, R.mipmap.icon_crop_auto, getString(R.string.common_crop_auto),false));

        // Type 1 labels the submit button as recognition and type 3 as translation; other types
        // keep the layout's text.
        if (fileEntity.getType() == 1) {
            AppExtKt.showMessage("Word_photo_tailor");
            submitButton.setText(getString(R.string.common_recognition));
        } else if (fileEntity.getType() == 3) {
            submitButton.setText(getString(R.string.common_translation));
        }
        bottomListBar.setAdapterData(bottomListBarItems);

        bottomListBar.setProxyClick(this::onBottomItemClick);
    }

    /**
     * Dispatches bottom bar taps by item id; unknown ids do nothing.
     */
    private void onBottomItemClick(BottomListBarViewEntity entity) {
        switch (entity.getId()) {
            // 旋转
            case 1:
                rotateImage();
                break;
            // 裁剪
            case 2:
                // The crop item toggles. When it is down-selected it snaps to the whole image;
                // otherwise it restores the points saved on fileEntity by onImageFindPoint,
                // converted back to a Point array. Either way, the chosen points become the index
                // points that startRecognition crops with.
                if (entity.getDownSelect()) {
                    // 全图裁剪
                    cropImageView.setFullImgCrop();
                    fileEntity.setIndexPoints(cropImageView.getFullImgCropPoints());
                } else {
                    if (fileEntity != null) {
                        Point[] points = AppExtKt.convertWithGson(fileEntity.getAutoPoints(), Point[].class);
                        cropImageView.setCropPoints(points);
                        fileEntity.setIndexPoints(points);
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * Gatekeeper for the submit button, and checkLogin(true) must pass first. VIP users, and types
     * other than 1 and 3, skip the quota check. A non-VIP user of type 1 or 3 with no free quota
     * is sent to the member page with a flow-specific tag and shown a toast instead of
     * recognizing.
     */
    private void onNextClick(View view) {

        if (!AppExtKt.checkLogin(true)) return;

        if (!AppExtKt.checkVip(false)) {
            if (fileEntity.getType() == 1) {
                AppExtKt.showMessage("Word_photo_accurate");
                // 试用剩余数 > 0
                if (!FileUtils2.isFreeQuotaAvailable(fileEntity.getType())) {
                    Navigator.openMemberPage(this,"accurate_");
                    ToastHelper.showDefaultToast(getString(R.string.common_not_free_count_hint));
                    return;
                }
            } else if (fileEntity.getType() == 3) {
                AppExtKt.showMessage("Translation_photo_identify");
                // 试用剩余数 > 0
                if (!FileUtils2.isFreeQuotaAvailable(fileEntity.getType())) {
                    Navigator.openMemberPage(this,"Translation_");
                    ToastHelper.showDefaultToast(getString(R.string.common_not_free_count_hint));
                    return;
                }
            }
        }

        startRecognition();
    }

    /**
     * Shared success path of both OCR callbacks. It closes the loading dialog that
     * startRecognition opened and joins the words. The text and the saved JPEG path are stored on
     * fileEntity only when something was recognized; an empty result shows a toast and leaves the
     * entity unchanged.
     */
    private void saveRecognitionResult(List<? extends WordSimple> words, String path) {
        dismissCommonSubmiDialog();
        // 识别结果
        StringBuilder result = new StringBuilder();
        // 处理识别结果
        for (WordSimple wordResult : words) {
            result.append(wordResult.getWords());
            // A newline follows any word whose last character, now the buffer's last, is in the
            // listed punctuation set, and any word shorter than 20 characters. For example,
            // "Hello" (5 characters) becomes "Hello\n". A 25-character fragment ending in a letter
            // is glued to the next word, so long wrapped lines join back together.
            if (Pattern.matches("[`~!@#$^&*()=|':<>/\uff01\uffe5\u2026\uff08\uff09\u2014\u3010\u3011\u2018\uff1a]", result.substring(result.length() - 1))) {
                result.append("\n");
            } else if (wordResult.getWords().length() < 20){
                result.append("\n");
            }
        }
        if (StringUtils.isEmpty(result.toString())) {
            ToastHelper.showDefaultToast(getString(R.string.toast_no_content_recognition));
            return;
        }

        fileEntity.setFilePath(path);
        // ASCII commas and colons are swapped for their full-width forms before storing, e.g.
        // "a,b:c" becomes "a，b：c".
        String ocrResultStr = result.toString().replace(",", "，").replace(":", "：");
        fileEntity.setOcrResult(ocrResultStr);

        // When an ad should show, the presenter is asked with a tag naming the flow, and showAds
        // checks for those same tags before opening the result screen. Otherwise results open
        // immediately.
        if (AppExtKt.shouldShowVipAd()) {
            if (fileEntity.getType() == 1) {
                presenter.showMessage("photo_literacy_accurate_video");
            } else if (fileEntity.getType() == 3) {
                presenter.showMessage("photo_translate_accurate_video");
            }
        } else {
            openResultDetails();
        }
    }
    /**
     * 图片旋转
     */
    private void rotateImage() {
        // Does nothing until loadImage has produced a bitmap.
        if (bitmap == null) return;
        fileEntity.setIsSetRotate(1);
        Integer rotate = fileEntity.getRotate();
        // Rotation steps by 90 and wraps: 0, 90, 180, 270, then back to 0. The stored angle stays
        // within 0 to 270 while cropImageView turns the preview in step.
        if (rotate >= 270) {
            fileEntity.setRotate(0);
        } else {
            fileEntity.setRotate(rotate + 90);
        }
        cropImageView.rotate();
    }

    /**
     * Shows the loading dialog, which every callback path closes: the error handlers directly and
     * the success handlers through saveRecognitionResult.
     */
    private void startRecognition() {
        showCommonSubmitDialog(getString(R.string.common_loading));

        // 是否是vip用户
        if (!AppExtKt.checkVip(false)) { // 如果是vip用户不需要显示剩余次数
            // 剩余试用次数的提示
            presenter.showIndex(fileEntity.getType());
        }

        // Crops the current view bitmap to fileEntity's index points and writes it to a JPEG. That
        // path is both uploaded and later stored as the entity's file path.
        String path = AppFileManager.saveJpeg(ImageEnhancer.cropBitmapRecycle(false, cropImageView.getBitmap(), fileEntity.getIndexPoints()));

        if (isRecognitionScript) {
            // 分栏识别内容
            OcrRequestParams request = new OcrRequestParams();
            request.setImageFile(new File(path));
            // 分栏
            request.putParam("recognize_granularity", "big");
            request.putParam("probability", "true");
            OCR.getInstance(this).recognizeHandwriting(request, new OnResultListener<OcrResponseResult>() {
                @Override
                public void onError(OCRError error) {
                    dismissCommonSubmiDialog();
                    // 调用失败
                    ToastHelper.showDefaultToast(getString(R.string.toast_failure_recognition));
                }

                @Override
                public void onResult(OcrResponseResult result) {
                    // The handwriting response is parsed from its raw JSON into BaiduResultEntity
                    // to get the word list.
                    BaiduResultEntity entity = new Gson().fromJson(result.getJsonRes(), BaiduResultEntity.class);

                    saveRecognitionResult(entity.getWords_result(), path);
                }
            });
        } else {
            // 不分栏
            GeneralBasicParams request = new GeneralBasicParams();
            request.setImageFile(new File(path));
            // CHN_ENG表示识别中英文, ENG表示识别英语
            request.setLanguageType(languageCode);
            // Asks the service to detect the image orientation as well.
            request.setDetectDirection(true);
            OCR.getInstance(this).recognizeAccurateBasic(request, new OnResultListener<GeneralResult>() {
                @Override
                public void onError(OCRError error) {
                    dismissCommonSubmiDialog();
                    // 调用失败
                    ToastHelper.showDefaultToast(getString(R.string.toast_failure_recognition));
                }

                @Override
                public void onResult(GeneralResult result) {
                    List<? extends WordSimple> words = result.getWordList();
                    saveRecognitionResult(words, path);
                }
            });
        }
    }

    /**
     * 保存裁剪的点
     */
    private void saveCropPoints(Point[] points) {
        // Ignored when no entity is loaded; called each time a drag on the crop view ends.
        if (fileEntity != null) {
            fileEntity.setIndexPoints(points);
        }
    }

    /**
     * 设置最大范围裁剪的点按钮状态
     */
    private void setMaxPointsState(boolean isMaxPoints) {
        bottomListBar.setItemDownSelect(1, isMaxPoints);
    }

    /**
     * Decodes the image at fileEntity's path, which initView checked exists, and hands it to the
     * crop view. The bitmap field is also the guard in rotateImage.
     */
    private void loadImage() {
        // 读取图片
        bitmap = ImageUtils.getBitmap(fileEntity.getFilePath());
        // 加载图片并设置点
        cropImageView.setImageAndPoint(bitmap);
    }

    /**
     * Creates the help dialog on first use and reuses that instance afterwards.
     */
    private void showHelpDialog() {
        if (helpDialog == null)
            helpDialog = new HelpDialog(this);
        helpDialog.show();
    }

    @Override
    public void closeActivity() {
        super.closeActivity();
    }

    /**
     * Only the two video tags used by saveRecognitionResult lead anywhere, and other tags are
     * ignored. With no ad data they open the result screen directly. Otherwise the ad is loaded
     * and the result screen opens when it closes or fails, so the user reaches results either way.
     */
    @Override
    public void showAds(List<AdContentEntity> data, String showLogType) {
        if (BeanUtils.isEmpty(data)) {
            if ("photo_translate_accurate_video".equals(showLogType) || "photo_literacy_accurate_video".equals(showLogType)) {
                openResultDetails();
            }
            return;
        }
        // 打开视频广告
        if ("photo_translate_accurate_video".equals(showLogType) || "photo_literacy_accurate_video".equals(showLogType)) {
            AdManagerHolder holder = new AdManagerHolder();
            holder.loadAdAndShow(data, new AdCallbacks(){

                @Override
                public void onClose() {
                    super.onClose();
                    openResultDetails();
                }

                @Override
                public void onFail(int i, @NotNull String s, int i1) {
                    super.onFail(i, s, i1);
                    openResultDetails();
                }
            });
        }
    }

    @Override
    public void finish() {
        // Every call to finish, including the title bar's back button through leftClick, first
        // asks for confirmation. Confirm calls the real finish through CutLiteracyActivity.super,
        // and cancel leaves the screen open.
        AppExtKt.showPopup(this, new PopupHintStrDialog(this, getString(R.string.cut_scan_finish_hint), getString(R.string.common_cancel), getString(R.string.common_clear_img_preview), new PopupHintStrDialog.ClickListener() {
            @Override
            public void confirm() {
                CutLiteracyActivity.super.finish();
            }

            @Override
            public void cancel() {

            }
        }));
    }

    /**
     * Uses fileEntity directly, so it depends on initView having assigned it.
     */
    @Override
    public void initData() {
        // 是否需要识别脚本
        isRecognitionScript = getIntent().getBooleanExtra("isRecognitionScript", false);
        // The default language comes from Navigator.getDefaultCode(): 0 means Chinese with English
        // (CHN_ENG, index 0), and any other value means English (ENG, index 1). Type 1 labels it
        // as the recognition language and type 3 as the image language; other types keep the field
        // defaults.
        if (fileEntity.getType() == 1) {
            if(Navigator.getDefaultCode() == 0) {
                languageTextView.setText(getString(R.string.language_recognition) + getString(R.string.language_chinese));
                languageCode = "CHN_ENG"; // 识别中英文
                languageIndex = 0;
            } else {
                languageTextView.setText(getString(R.string.language_recognition) + getString(R.string.language_english));
                languageCode = "ENG"; // 识别英文
                languageIndex = 1;
            }
        } else if (fileEntity.getType() == 3) {
            if(Navigator.getDefaultCode() == 0) {
                languageTextView.setText(getString(R.string.language_img) + getString(R.string.language_chinese));
                languageCode = "CHN_ENG"; // 识别中英文
                languageIndex = 0;
            } else {
                languageTextView.setText(getString(R.string.language_img) + getString(R.string.language_english));
                languageCode = "ENG"; // 识别英文
                languageIndex = 1;
            }
        }

        submitButton.setOnClickListener(this::onNextClick);
        // The crop view reports back here. Finished drags update the index points, onShow and
        // onDismiss drive the shared loading dialog, and onImageFindPoint records the detected
        // corners.
        cropImageView.setMoreTouchEvent(new CropImageView.MoreTouchEvent() {
            @Override
            public void onMoreUp(Point[] points) {
                // 保存裁剪的点
                saveCropPoints(points);
                // 设置最大范围裁剪的点按钮状态
                setMaxPointsState(cropImageView.isMaxPoints());
            }

            @Override
            public void onShow() {
                CutLiteracyActivity.this.showCommonSubmitDialog(getString(R.string.common_loading));
            }

            @Override
            public void onDismiss() {
                CutLiteracyActivity.this.dismissCommonSubmiDialog();
            }

            @Override
            public void onImageFindPoint() {
                if (cropImageView != null && fileEntity != null) {
                    // Marks the entity as auto-detected and saves the points twice. A
                    // convertWithGson form is kept as the auto points, which case 2 of
                    // onBottomItemClick restores, and the raw array becomes the index points used
                    // for cropping.
                    fileEntity.setIsAutoPoints(1);
                    // 保存自动识别的点
                    fileEntity.setAutoPoints(AppExtKt.convertWithGson(cropImageView.getCropPoints(), Point[].class));
                    // 保存当前的裁剪的点
                    fileEntity.setIndexPoints(cropImageView.getCropPoints());
                    setMaxPointsState(cropImageView.isMaxPoints());
                }
            }
        });

        loadImage();
    }

    @Override
    public void initView() {
        // The presenter is delivered later through setPresenter, so presenter stays null until that
        // callback runs.
        new FeaturePresenter(this);
        cropImageView = findViewById(R.id.mCropImageView);
        languageTextView = findViewById(R.id.tv_language);
        bottomListBar = findViewById(R.id.bottom_view);
        submitButton = findViewById(R.id.btn_next);
        findViewById(R.id.bottom_view);
        // The help icon and language row share onClick, which tells them apart by view id.
        findViewById(R.id.iv_question).setOnClickListener(this);
        findViewById(R.id.layout_language).setOnClickListener(this);
        statisticsLoader = new UserStore<>();
        titleBar.setTitleBarClickListener(this);

        // The activity works on the first entry of App.newFileEntities and only runs when that entry and
        // its file exist. Otherwise it calls super.finish() to skip the confirmation popup, and
        // initBottomBar, which reads fileEntity, is never reached.
        if (App.newFileEntities.size() > 0 && App.newFileEntities.get(0) != null && App.newFileEntities.get(0).getFilePath() != null && FileUtils.isFileExist(App.newFileEntities.get(0).getFilePath())) {
            // The entity is the same object held in App.newFileEntities, so every setter in this
            // screen changes that list entry.
            fileEntity = App.newFileEntities.get(0);

            initBottomBar();
        } else {
            // 提示一下用户哪里出错的问题
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
            super.finish();
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_question: // 帮助
                showHelpDialog();
                break;
            case R.id.layout_language: // 选择语言
                // Passes the current index; onActivityResult reads the reply under
                // REQUEST_LANGUAGE.
                LanguageSelectActivity.launchForResult(this, languageIndex);
                break;
        }
    }

    /**
     * Chooses the result screen by type; other types open nothing. It is called from
     * saveRecognitionResult and from the ad callbacks in showAds.
     */
    public void openResultDetails() {
        if (fileEntity.getType() == 1) { // 常规识别（Character recognition）
            LiteracyDetailsActivity.startCreate(this);
        } else if (fileEntity.getType() == 3) { // 翻译（Translation）
            TranslateDetailsActivity.Companion.start(this);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed replies leave the language unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_LANGUAGE: // 获取选择的语言选项， 修改识别的语言
                if (data != null) {
                    selectedLanguage = (LanguageEntity) data.getParcelableExtra("data");
                    // The index is taken even when no LanguageEntity is attached, while the code
                    // and label change only when one is. The label always uses the recognition
                    // prefix.
                    languageIndex = data.getIntExtra("position", 0);
                    if (selectedLanguage != null) {
                        languageCode = selectedLanguage.getType();
                        languageTextView.setText(getString(R.string.language_recognition) + selectedLanguage.getTitle());
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void rightClick() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_literacy_cut;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshVipTips();
    }

    @Override
    public void onAction() {
        refreshVipTips();
    }

    /**
     * 刷新vip提示
     */
    private void refreshVipTips() {
        // Writes to index 2, so it returns early unless the bar holds at least three items. It
        // runs from both onResume and onAction.
        if (bottomListBarItems == null || bottomListBarItems.size() < 3) return;
        if (fileEntity.getType() == 1) {
            bottomListBarItems.get(2).setVipTipNum(FileUtils2.getFunctionConfig().getLiteracy());
        } else if (fileEntity.getType() == 3) {
            bottomListBarItems.get(2).setVipTipNum(FileUtils2.getFunctionConfig().getTranslate());
        }
        bottomListBar.notifyDataChanged();
    }


    @Override
    public void setPresenter(ViewContracts.PdfView presenter) {
        // Stored for startRecognition and saveRecognitionResult, which call showIndex and
        // showMessage on it.
        this.presenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void onError2(ErrorMessage message) {
        // Errors from the contract are delegated to handleError.
        handleError(message);
    }

}
