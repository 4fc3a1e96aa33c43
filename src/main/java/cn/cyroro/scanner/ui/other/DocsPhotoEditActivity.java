/*
 * Shows the pages of a scanned document one at a time and lets the user page through them and act
 * on the current page: rotate, re-crop, save to the gallery, recognize text, delete or share it.
 * initData reads the page index and document from the intent and loads the page list. The
 * indicator's page-change callback updates position and reloads the image, and every bottom-bar
 * and share action works on fileList.get(position). Recognition runs at once unless ads are shown
 * to a non-VIP user; in that case the presenter is asked for an ad, and showAds starts recognition
 * after the ad closes, fails or turns out empty. EventBus code 16 is posted when this screen is
 * destroyed, and the same code makes it reload its page list.
 */
package cn.cyroro.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.BottomListBarViewEntity;
import cn.cyroro.scanner.entity.DialogLabelEntity;
import cn.cyroro.scanner.entity.EventMessage;
import cn.cyroro.scanner.entity.StatisticsEntity;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.ui.pdf.PDFPreviewActivity;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.BottomListBarView;
import cn.cyroro.scanner.widgets.PhotoIndicatorView;
import cn.cyroro.scanner.widgets.TitleBarView;
import cn.cyroro.scanner.widgets.dialog.PopupHintStrDialog;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.blankj.utilcode.util.ImageUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import app.analytics.Analytics;
import app.analytics.Navigator;
import app.data.dao.DocHelper;
import app.data.dao.NewFileEntityOps;
import app.data.dao.UserStore;
import app.feature.contract.FeaturePresenter;
import app.feature.contract.ViewContracts;
import app.util.AppFileManager;
import app.util.FileUtils2;
import app.util.ImageUtils2;
import app.util.ShareUtils;
import app.dialog.BottomListDialog;
import app.dialog.VipAdDialog;

import app.imageloader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class DocsPhotoEditActivity extends BaseActivity implements ViewContracts.AdActionView,
        TitleBarView.TitleBarClickListener
{

    /**
     * Passed to GeneralBasicParams.setLanguageType on every recognition request.
     */
    private String ocrLanguage = "CHN_ENG";

    /**
     * Assigned in setPresenter. Used to request the recognition ad and to report an index once
     * recognition succeeds.
     */
    private ViewContracts.PdfView presenter;
    /**
     * 图片索引（当前哪张图片）
     */
    private int position;
    /**
     * Document passed in by start. Its local id keys the page query in loadFileList and the sync
     * mark when the last page is deleted.
     */
    private DocEntity docEntity;
    /**
     * Pages of docEntity in the order reorderDocEntities returns. The list is replaced on each
     * reload, so position has to fit the current size.
     */
    private List<NewFileEntity> fileList;
    private StringBuilder textBuilder;

    private PhotoIndicatorView indicatorView;
    private PhotoView photoView;
    private BottomListBarView bottomBar;

    /**
     * Order matters: index 0 is PDF, 1 is JPG and 2 is cancel, which matches the index checks in
     * onShareItemClick.
     */
    private List<DialogLabelEntity> shareLabels = new ArrayList<>();
    /**
     * Index 3 holds the recognition item, whose VIP tip count refreshVipTip rewrites.
     */
    private ArrayList<BottomListBarViewEntity> bottomItems;

    private VipAdDialog labelPicker;

    /**
     * 图片旋转的角度
     */
    private int rotation;

    /**
     * 分享方式弹窗
     */
    private BottomListDialog shareDialog;

    private UserStore<StatisticsEntity> statisticsHolder;
    private TitleBarView titleBar3;

    /**
     * Logs an event, then opens this screen with the keys "position" and "docEntity" that initData
     * reads back. The document travels as a Parcelable extra, since initData reads it with
     * getParcelableExtra.
     */
    public static void start(Activity context, int position, DocEntity docEntity) {
        Analytics.onEvent(context, "File_scans_child");
        Intent intent = new Intent(context, DocsPhotoEditActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("docEntity", docEntity);
        context.startActivity(intent);
    }

    /**
     * 空实现
     */
    public static void launch(Activity activity) {}

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_docs_photo_edit;
    }

    @Override
    public boolean isRegisterEventBus()
    {
        return true;
    }

    @Override
    public void initData()
    {
        Bundle bundle = getIntent().getExtras();
        position = bundle.getInt("position");
        docEntity = getIntent().getParcelableExtra("docEntity");
        // Without a document the page list is never loaded here, so only a toast is shown.
        if (docEntity == null)
        {
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
            return;
        }
        // loadFileList dereferences indicatorView, which initView assigns, so initView must
        // already have run.
        loadFileList();
    }


    @Override
    public void setPresenter(ViewContracts.PdfView presenter)
    {
        this.presenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void initView()
    {
        // Constructed with this view and not kept; the presenter field is filled only through
        // setPresenter.
        new FeaturePresenter(this);
        photoView = (PhotoView) findViewById(R.id.iv_photo);
        bottomBar = (BottomListBarView) findViewById(R.id.bottom_view);
        indicatorView = (PhotoIndicatorView) findViewById(R.id.piv_view);
        // titleBar comes from BaseActivity. With this activity as its listener, the share icon
        // calls rightClick and the back action calls leftClick.
        this.titleBar.setRightDrawable(R.mipmap.icon_common_white_share);
        this.titleBar.setTitleBarClickListener(this);
        textBuilder = new StringBuilder();
        fileList = new ArrayList<>();
        // initShareLabels appends to the list on every call, so it must run only once per
        // instance.
        initShareLabels();

        statisticsHolder = new UserStore<>();
        initBottomBar();
    }


    /**
     * 初始化底部bar
     */
    private void initBottomBar()
    {
        // The ids 1 to 5 are what the click switch below matches. refreshVipTip also depends on
        // the recognition item staying at list index 3.
        bottomItems = new ArrayList<>();
        bottomItems.add(new BottomListBarViewEntity(1, R.mipmap.icon_rotate_black, getString(R.string.common_rotate)));
        bottomItems.add(new BottomListBarViewEntity(2, R.mipmap.once_again, getString(R.string.common_reset_clip)));
        bottomItems.add(new BottomListBarViewEntity(3, R.mipmap.save_photo, getString(R.string.common_to_photos), true, true));
        // The last argument is the literacy quota from the function config, the same value
        // refreshVipTip later reapplies.
        bottomItems.add(new BottomListBarViewEntity(4, R.mipmap.icon_photo_discern, getString(R.string.common_high_recognition), true, true,
                FileUtils2.getFunctionConfig().getLiteracy()));
        bottomItems.add(new BottomListBarViewEntity(5, R.mipmap.delete_photo, getString(R.string.common_delete), false, true));

        bottomBar.setAdapterData(bottomItems);
        bottomBar.setProxyClick(new BottomListBarView.ProxyClickListener()
        {
            @Override
            public void onItemProxyClick(@NotNull BottomListBarViewEntity entity)
            {
                // Guards against an empty list, for example when the page query returned nothing.
                if (BeanUtils.isEmpty(fileList))
                {
                    return;
                }
                // Every action applies to the page currently shown at index position.
                NewFileEntity fileEntity = fileList.get(position);
                if (TextUtils.isEmpty(fileEntity.getFilePath()))
                {
                    return;
                }
                switch (entity.getId())
                {
                    case 1:
                        Bitmap bitmap = ImageUtils.getBitmap(fileEntity.getFilePath());
                        // Rotates 90 degrees around the centre; a 1200x1600 image turns around
                        // (600, 800) and comes out 1600x1200. The final true lets the library
                        // recycle the source bitmap.
                        Bitmap bitmap1 = ImageUtils.rotate(bitmap, 90, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2, true);
                        // The rotated image is written as a new JPEG. The page in fileList is
                        // pointed at that file and the view reloads from it.
                        String cover = AppFileManager.saveJpegToUseDir(bitmap1);
                        // The pixels are already saved, so the rotated bitmap is freed at once and
                        // must not be used afterwards.
                        if (!bitmap1.isRecycled())
                        {
                            bitmap1.recycle();
                        }
                        fileEntity.setFilePath(cover);
                        loadImage();
                        break;
                    case 2:
                        // Re-cropping opens OnceAgainActivity for the same page index and
                        // document.
                        OnceAgainActivity.startWithDoc(DocsPhotoEditActivity.this, position, docEntity);
                        break;
                    case 3:
                        Analytics.onEvent(DocsPhotoEditActivity.this, "File_scans_child_delete_album");
                        // When VIP features are shown and the user is not VIP, saving is replaced
                        // by the VIP page; otherwise the image is saved.
                        if (UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser()){
                            Navigator.toVip(DocsPhotoEditActivity.this);
                        }else {
                            showCommonSubmitDialog(getString(R.string.common_save_img_hint));

                            // Decoding and writing run off the main thread. The progress dialog
                            // opened above is dismissed back on the UI thread, whether or not
                            // decoding produced a bitmap.
                            new Thread()
                            {
                                public void run()
                                {
                                    super.run();
                                    Bitmap bitmap2 = ImageUtils2.decodeFileSafely(fileList.get(position).getFilePath());
                                    if (bitmap2 != null)
                                    {
                                        // The gallery file name is the current time in
                                        // milliseconds.
                                        ImageUtils2.saveBitmapToGallery(DocsPhotoEditActivity.this, bitmap2,
                                                System.currentTimeMillis() + "");
                                        bitmap2.recycle();
                                    }
                                    runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            Analytics.onEvent(DocsPhotoEditActivity.this,
                                                    "File_scans_child_delete_album_successfully");
                                            dismissCommonSubmiDialog();
                                        }
                                    });
                                }
                            }.start();
                        }

                        break;
                    case 4:
                        // Recognition stops here whenever checkLogin returns false.
                        if (!AppExtKt.checkLogin(true))
                           return;
                        if (UserModeConfig.getInstance().isShowAd() && !UserModeConfig.getInstance().isVipUser()){
                            // Ad mode asks whether one free use remains. If none does, the user
                            // gets a toast and the VIP page with source "accurate_".
                            if (!FileUtils2.isFreeQuotaAvailable(1)){
                                ToastHelper.showDefaultToast(getString(R.string.common_not_free_count_hint));
                                Navigator.toVipFrom(DocsPhotoEditActivity.this, "accurate_");
                                return;
                            }
                            // This ad code is the one showAds checks; recognition resumes from
                            // there.
                            presenter.showMessage("photo_literacy_accurate_video");
                        }else {
                            recognizeText();
                        }
                        break;
                    case 5:
                        Analytics.onEvent(DocsPhotoEditActivity.this, "File_scans_child_delete");
                        AppExtKt.showPopup(DocsPhotoEditActivity.this, new PopupHintStrDialog(DocsPhotoEditActivity.this, getString(R.string.common_delete_index_photo),
                                getString(R.string.common_cancel), getString(R.string.common_delete), new PopupHintStrDialog.ClickListener()
                        {
                            @Override
                            public void confirm()
                            {
                                // Deleting the only page marks the whole document through
                                // DocHelper and closes the screen. Otherwise only this page is
                                // marked, and the list is re-read so that it drops out.
                                if (fileList.size() == 1)
                                {
                                    DocHelper.markDocForSync(docEntity.getLocalId(), false);
                                    finish();
                                }
                                else
                                {
                                    NewFileEntityOps.markEntitiesPending(false, fileEntity);
                                    loadFileList();
                                }
                            }

                            @Override
                            public void cancel()
                            {

                            }
                        }));
                        break;
                }
            }
        });
    }


    /**
     * 初始化分享标签数据
     */
    private void initShareLabels()
    {
        // The first two labels carry different boolean flags, and cancel uses the shorter
        // constructor.
        shareLabels.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_pdf), false, false));
        shareLabels.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_jpg), false, true));
        shareLabels.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.common_cancel)));
    }

    private void onShareItemClick(DialogLabelEntity itemEntity, int index)
    {
        // For index 2 (cancel) neither branch runs, so the dialog is only dismissed.
        NewFileEntity fileEntity = fileList.get(position);
        if (BeanUtils.isEmpty(fileEntity))
        {
            return;
        }
        if (0 == index)
        {
            Analytics.onEvent(this, "File_scans_child_delete_share_JPG");
            // This local list shadows the field and holds just the current page for the PDF
            // preview.
            List<NewFileEntity> fileList = new ArrayList<>();
            fileList.add(fileEntity);
            PDFPreviewActivity.start(this, fileList, docEntity.getLocalId(), docEntity.getName());
        }
        else if (1 == index)
        {
            String path = fileEntity.getFilePath();
            Analytics.onEvent(this, "File_scans_child_delete_share_JPG");
            List<String> paths = Arrays.asList(path);
            ShareUtils.shareMultiplePdfs(this, paths, "image/*");
        }
        // shareDialog is set here, because this method is only registered as its listener in
        // showShareDialog.
        shareDialog.dismiss();
    }

    private void loadFileList()
    {
        // Re-reads the document's pages in order, replacing whatever list was held before.
        fileList = NewFileEntityOps.reorderDocEntities(docEntity.getLocalId());
        if (BeanUtils.isEmpty(fileList))
        {
            return;
        }
        // The indicator gets the page count and the starting index. Its callback parameter shadows
        // the field, hence DocsPhotoEditActivity.this.position.
        indicatorView.setData(fileList.size(), position, new PhotoIndicatorView.OnPageChangeListener2()
        {
            @Override
            public void onPageChanged(int position)
            {
                DocsPhotoEditActivity.this.position = position;
                loadImage();
            }

            @Override
            public void onPageLeave(int position)
            {

            }
        });
    }

    /**
     * 开始识别
     */
    private void recognizeText()
    {
        showCommonSubmitDialog(getString(R.string.common_loading));
        // The path is captured before the asynchronous call, so onResult pairs the result with the
        // page that was requested.
        String path = fileList.get(position).getFilePath();
        GeneralBasicParams request = new GeneralBasicParams();
        // Asks the service to detect text orientation, so rotated scans can still be read.
        request.setDetectDirection(true);
        File file = new File(path);
        request.setImageFile(file);
        request.setLanguageType(ocrLanguage);
        OCR.getInstance(this).recognizeGeneralBasic(request, new OnResultListener<GeneralResult>()
        {
            @Override
            public void onError(OCRError error)
            {
                // On failure the progress dialog is closed and a toast is shown, and nothing is
                // stored on the page.
                dismissCommonSubmiDialog();
                ToastHelper.showDefaultToast(getString(R.string.toast_failure_recognition));
            }

            @Override
            public void onResult(GeneralResult result)
            {
                presenter.showIndex(1);
                applyRecognizedText(true, result, path);
            }
        });
    }




    /**
     * 应用识别结果
     */
    private void applyRecognizedText(boolean isGeneral, GeneralResult result, String path)
    {
        dismissCommonSubmiDialog();
        List<WordSimple> wordList;
        StringBuilder sb = new StringBuilder();
        wordList = result.getWordList();
        // Words are joined without separators, and a newline follows only when the text so far
        // ends in punctuation. Words "Total:" then "42" give "Total:\n42", while "end-" then "42"
        // give "end-42", since a hyphen is not in the set.
        for (WordSimple wordResult : wordList)
        {
            sb.append(wordResult.getWords());
            // 以标点结尾时换行
            if (Pattern.matches("[`~!@#$^&*()=|{}':;',\\[\\].<>/?~\uff01@#\uffe5\u2026\u2026&*\uff08\uff09\u2014\u2014|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c'\u3002\uff0c\u3001\uff1f]",
                    sb.substring(sb.length() - 1)))
            {
                sb.append("\n");
            }
        }
        String text = sb.toString();
        // A result with no words leaves the text empty, so nothing is stored and no editor opens.
        if (StringUtils.isEmpty(text))
        {
            ToastHelper.showDefaultToast(getString(R.string.toast_no_content_recognition));
            return;
        }
        else
        {
            // The recognized text is stored on the current page entity before that entity is
            // handed to the editor screen.
            NewFileEntity entity = fileList.get(position);
            entity.setOcrResult(text);
            LiteracyDetailsActivity.launchEditor(this, entity, false, true);
        }
    }


    @Override
    public void rightClick()
    {
        Analytics.onEvent(this, "File_scans_child_delete_share");
        showShareDialog();
    }

    @Override
    public void leftClick()
    {
        finish();
    }

    /**
     * 图片旋转
     */
    private void rotatePhoto()
    {
        // Cycles through 0, 90, 180 and 270, then wraps back to 0.
        if (rotation >= 270)
        {
            rotation = 0;
        }
        else
        {
            rotation += 90;
        }
    }


    /**
     * 加载图片
     */
    private void loadImage()
    {
        // The bounds check keeps a stale index from reading past the list, for example after a
        // reload shrank it.
        if (position >= 0 && position <= fileList.size() - 1)
        {
            String path = fileList.get(position).getPreferredPath();
            ImageLoader.load(this, path, photoView);
        }
    }

    /**
     * 显示分享弹出框
     */
    private void showShareDialog()
    {
        // The dialog is created once and reused, so its labels and listener are fixed at first
        // use.
        if (null == shareDialog)
        {
            shareDialog = new BottomListDialog(this, shareLabels, "scanner_detail_video");
            shareDialog.setTitleText(getString(R.string.common_share_type));
            shareDialog.setListener(this::onShareItemClick);
        }
        shareDialog.show();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Posts code 16, the code onMessageEvent handles by reloading, so any subscriber for it
        // hears when this screen closes.
        EventBus.getDefault().post(new EventMessage<>(16));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event)
    {

        // Only code 16 triggers a reload here; every other code is ignored.
        switch (event.getCode())
        {
            case 16:
                loadFileList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAction()
    {
        // A presenter action can change the quota, so the recognition tip count is refreshed.
        refreshVipTip();
    }

    @Override
    public void onError2(ErrorMessage message)
    {
        handleError(message);
    }

    @Override
    public void showAds(List<AdContentEntity> entityList, String adcode)
    {
        // Only the recognition ad code is handled. Recognition runs when no ads come back, when
        // the ad closes and when it fails, so the user always reaches recognition after the ad
        // step.
        if ("photo_literacy_accurate_video".equals(adcode))
        {
            if (BeanUtils.isEmpty(entityList))
            {
                recognizeText();
            }
            else
            {
                AdManagerHolder manager = new AdManagerHolder();
                manager.loadAdAndShow(entityList, new AdCallbacks()
                {
                    @Override
                    public void onClose()
                    {
                        super.onClose();
                        recognizeText();
                    }

                    @Override
                    public void onFail(int code, @NotNull String message, int amount)
                    {
                        super.onFail(code, message, amount);
                        recognizeText();
                    }
                });
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Refreshes the recognition tip count on every return to this screen, so uses made
        // elsewhere are reflected.
        refreshVipTip();
    }

    /**
     * 刷新会员提示数量
     */
    private void refreshVipTip()
    {
        // Skips the update until initBottomBar has built all five items.
        if (null == bottomItems || bottomItems.size() < 5)
        {
            return;
        }
        // Index 3 is the recognition item, the one with id 4.
        BottomListBarViewEntity entity = bottomItems.get(3);
        entity.setVipTipNum(FileUtils2.getFunctionConfig().getLiteracy());
        bottomBar.notifyDataChanged();
    }

}
