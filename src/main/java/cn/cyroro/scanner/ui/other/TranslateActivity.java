/*
 * Shows the OCR text of a scanned file next to its machine translation, and lets the user change
 * languages, copy, share and save the result. initView finds the views and creates a
 * FeaturePresenter, which reaches this view through setPresenter. initData then uses those views
 * and that presenter: it picks the entity, fills the original text and asks the presenter for a
 * translation and a banner ad. The answers come back through showFanyiResult and showAds. Each
 * language change in the dialog requests a new translation, and rightClick stores the entity in
 * one of two ways depending on create mode.
 */
package cn.cyroro.scanner.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.BaiduFanyiEntity;
import cn.cyroro.scanner.entity.DialogLabelEntity;
import cn.cyroro.scanner.entity.TranslateLanguageEntity;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.ui.home.MainActivity;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.LogUtils;
import com.daldero.library.ad.api.AdManagerHolder;

import app.analytics.Navigator;
import app.data.dao.DocHelper;
import app.data.dao.NewFileEntityOps;
import app.feature.contract.FeaturePresenter;
import app.feature.contract.ViewContracts;
import app.util.FileUtils2;
import app.util.TextFileWriter;
import app.dialog.AdConfirmDialog;
import app.dialog.BottomListDialog;
import app.dialog.TranslateLanguageDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TranslateActivity extends BaseActivity implements ViewContracts.TranslateView, View.OnClickListener, TitleBarView.TitleBarClickListener {

    /**
     * Create mode with no "entity" extra, because initData then takes the entity from
     * App.newFileEntities instead of the intent.
     */
    public static void startCreate(Activity activity) {
        startWithEntity(activity, null, true);
    }

    /**
     * Always a non-preview launch, so initData adds the save action to the title bar.
     */
    public static void startWithEntity(Activity activity, NewFileEntity fileEntity, boolean isCreate) {
        launch(activity, fileEntity, isCreate, false);
    }

    /**
     * initData reads back the extras "entity", "isCreate" and "isPreview". When fileEntity is null
     * no "entity" extra is added, so in edit mode getParcelableExtra returns null and initData
     * stops right after setting up the title bar.
     */
    public static void launch(Activity activity, NewFileEntity fileEntity, boolean isCreate, boolean isPreview) {
        Intent intent = new Intent(activity, TranslateActivity.class);
        if (fileEntity != null) {
            intent.putExtra("entity", fileEntity);
        }
        intent.putExtra("isCreate", isCreate);
        intent.putExtra("isPreview", isPreview);
        activity.startActivity(intent);
    }

    private EditText originalText;
    private EditText targetText;
    private TextView languageFromView;
    private TextView languageToView;
    private FrameLayout adContainer;

    /**
     * The code pair passed to showTriple. It starts as "auto" to "en", is replaced by language
     * dialog picks, and is reset to these defaults for type 3 files in initData.
     */
    private String sourceLanguage = "auto";
    private String targetLanguage = "en";

    /**
     * Positions last chosen in the language dialog, handed back through setModeAndSelection so the
     * dialog reopens on the current choice; both start at 0.
     */
    private int fromLanguageIndex;
    private int toLanguageIndex;
    private NewFileEntity fileEntity;
    /**
     * Null until the presenter created in initView calls setPresenter, so showTriple or
     * showMessage must not run before that.
     */
    private ViewContracts.PdfView translatePresenter;
    private boolean isCreate;
    private boolean isPreview;
    private String titleText;
    private String recordPath;
    private TranslateLanguageDialog languageDialog;
    private BottomListDialog shareDialog;
    /**
     * Order matters: each label's position is the index that onShareOptionSelected branches on.
     */
    private List<DialogLabelEntity> shareLabels = new ArrayList<>();
    private AdConfirmDialog confirmDialog;


    /**
     * Four entries in order: share as text, .txt file, .doc file, cancel.
     */
    private void initShareLabels() {
        shareLabels.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_string), false, true));
        shareLabels.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_txt), true, true));
        shareLabels.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_doc), true, true));
        shareLabels.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.common_cancel)));
    }

    /**
     * Index 3 (cancel) or any other value matches no branch, so the dialog is only dismissed.
     */
    private void onShareOptionSelected(DialogLabelEntity labelEntity, int index) {
        if (index == 0) {
            shareText();
        } else if (index == 1) {
            shareAsFile(".txt");
        } else if (index == 2) {
            shareAsFile(".doc");

        }
        shareDialog.dismiss();
    }

    /**
     * Returns silently if the file is missing. From API 24, file URIs cannot be shared with other
     * apps, so a FileProvider content URI with a read grant is used there. Older versions pass the
     * file URI directly. The chooser starts only if some activity can handle ACTION_SEND, so
     * nothing happens when none can.
     */
    private void shareFile(Context context, String filePath, String fileType) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String auth = "cn.cyroro.scanner.fileprovider";
            uri = FileProvider.getUriForFile(context, auth, file);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
            share.putExtra(Intent.EXTRA_STREAM, uri);
        }
        share.setType(fileType);
        Intent wrapper = Intent.createChooser(share, "分享内容");
        if (share.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(wrapper);
        }
    }

    /**
     * Shares the trimmed translated text, not the original; blank content shows an error toast
     * instead.
     */
    private void shareText() {
        String content = targetText.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastHelper.showDefaultToast(getString(R.string.share_error_content));
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        startActivity(Intent.createChooser(shareIntent, "分享内容"));
    }

    private void shareAsFile(String fileType) {
        String content = targetText.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastHelper.showDefaultToast(getString(R.string.share_error_content));
            return;
        }
        String fileName = "custom_scanner_" + System.currentTimeMillis() + fileType;
        String filePath = TextFileWriter.writeTempFile(content, fileName);
        if (filePath == null) {
            ToastHelper.showDefaultToast(getString(R.string.common_system_error));
            return;
        }
        shareFile(this, filePath, "*/*");
    }

    /**
     * Built on first use with the same label list and reused afterwards; the listener is attached
     * only once.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new BottomListDialog(this, shareLabels, "photo_translate_video");
            shareDialog.setTitleText(getString(R.string.common_share_type));
            shareDialog.setListener((entity, position) -> {
                onShareOptionSelected(entity, position);
            });
        }
        shareDialog.show();
    }

    /**
     * doCancel deletes the stored doc for the current entity's local id and then closes the
     * screen, so fileEntity must be non-null by then; doConfirm closes without deleting.
     */
    private void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new AdConfirmDialog(this);
            confirmDialog.setListener(new AdConfirmDialog.AdConfirmListener() {
                @Override
                public void doCancel() {
                    DocHelper.deleteDoc(fileEntity.getDocLocalId(), false);
                    confirmDialog.dismiss();
                    finish();
                }

                @Override
                public void doConfirm() {
                    finish();
                }
            });
        }
        confirmDialog.show();
    }

    /**
     * Mode 1 picks the source language and any other mode the target; the listener's type follows
     * the same split. Each pick re-translates the current contents of the original text box, edits
     * included, behind a loading dialog that showFanyiResult dismisses.
     */
    private void showLanguageDialog(int mode) {
        if (languageDialog == null) {
            languageDialog = new TranslateLanguageDialog(this);
            languageDialog.setListener((entity, type, index) -> {
                if (type == 1) {
                    fromLanguageIndex = index;
                    sourceLanguage = entity.getLanguageType();
                    languageFromView.setText(entity.getTitle());
                } else {
                    toLanguageIndex = index;
                    targetLanguage = entity.getLanguageType();
                    languageToView.setText(entity.getTitle());
                }
                showCommonSubmitDialog(getString(R.string.common_loading));
                translatePresenter.showTriple(originalText.getText().toString(), sourceLanguage, targetLanguage);
            });
        }
        if (mode == 1) {
            languageDialog.setModeAndSelection(mode, fromLanguageIndex);
        } else {
            languageDialog.setModeAndSelection(mode, toLanguageIndex);
        }
        languageDialog.show();

    }

    /**
     * Used only in create mode: shows the success toast, opens MainActivity and closes this
     * screen.
     */
    private void saveAndExit() {
        ToastHelper.showDefaultToast(getString(R.string.common_save_success));
        MainActivity.start3(this);
        finish();
    }

    /**
     * An empty list is ignored; only the "photo_translate_banner" position renders, into
     * adContainer, while the video position does nothing.
     */
    @Override
    public void showAds(List<AdContentEntity> entities, String adPosition) {
        if (BeanUtils.isEmpty(entities)) {
            return;
        }
        if ("photo_translate_banner".equals(adPosition)) {
            new AdManagerHolder().loadAdAndShow(entities, adContainer);
        } else if ("photo_translate_video".equals(adPosition)) {
        }
    }

    /**
     * Closes the loading dialog first so it also goes away on failure. Each segment's dst is
     * followed by a newline, e.g. segments "A" and "B" become "A\nB\n".
     */
    @Override
    public void showFanyiResult(BaiduFanyiEntity fanyiEntity) {
        dismissCommonSubmiDialog();
        if (BeanUtils.isEmpty(fanyiEntity) || BeanUtils.isEmpty(fanyiEntity.getTrans_result())) {
            ToastHelper.showDefaultToast(getString(R.string.toast_translation_failure));
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (BaiduFanyiEntity.TransResultBean transResultBean : fanyiEntity.getTrans_result()) {
            stringBuilder.append(transResultBean.getDst());
            stringBuilder.append("\n");
        }
        targetText.setText(stringBuilder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_translate;
    }

    @Override
    public void initData() {
        // A missing "isCreate" extra counts as create mode.
        isCreate = getIntent().getBooleanExtra("isCreate", true);
        isPreview = getIntent().getBooleanExtra("isPreview", false);
        if (isCreate) {
            // When creating, the entity comes from index 0 of App.newFileEntities rather than from
            // the intent; an empty list here throws before anything is shown.
            fileEntity = App.newFileEntities.get(0);
        } else {
            fileEntity = getIntent().getParcelableExtra("entity");
        }
        // The save text is added only outside preview; rightClick itself does not check isPreview.
        if (!isPreview) {
            titleBar.setRightText(getString(R.string.common_save));
            titleBar.setRightTextSize(14);
        }
        // Returning here skips the translation request, so no loading dialog is left open.
        if (BeanUtils.isEmpty(fileEntity)) {
            return;
        }
        originalText.setText(fileEntity.getOcrResult());
        // An entity without a type gets one from the stored doc with the same local id. If no such
        // doc or type exists, a toast is shown and no translation is requested.
        if (fileEntity.getType() == null) {
            LogUtils.json(fileEntity);
            DocEntity docEntity = DocHelper.getDocById(fileEntity.getDocLocalId());
            LogUtils.json(docEntity);
            if (docEntity == null || docEntity.getType() == null) {
                ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
                return;
            } else {
                fileEntity.setType(docEntity.getType());
            }
        }
        // Type 3 resets both languages to the defaults and titles the screen with the file name;
        // other types keep the current fields.
        if (fileEntity.getType() == 3) {
            sourceLanguage = "auto";
            targetLanguage = "en";
            languageFromView.setText(getString(R.string.language_auto));
            languageToView.setText(getString(R.string.language_english));
            titleBar.setTitle(fileEntity.getName());
        }
        // Translates the stored OCR result rather than the text box, and also asks for the banner
        // ad that arrives in showAds.
        showCommonSubmitDialog(getString(R.string.common_loading));
        translatePresenter.showTriple(fileEntity.getOcrResult(), sourceLanguage, targetLanguage);
        translatePresenter.showMessage("photo_translate_banner");
    }

    @Override
    public void initView() {
        AppExtKt.showMessage("Translation_photo_details");
        // the presenter hands itself to this view through setPresenter
        new FeaturePresenter(this);
        originalText = findViewById(R.id.edt_original_text);
        targetText = findViewById(R.id.edt_target_text);
        languageFromView = findViewById(R.id.tv_language_from);
        languageToView = findViewById(R.id.tv_language_to);
        adContainer = findViewById(R.id.mFrameLayout);
        // All four click targets are routed through onClick.
        findViewById(R.id.layout_language_from).setOnClickListener(this);
        findViewById(R.id.layout_language_to).setOnClickListener(this);
        findViewById(R.id.layout_share).setOnClickListener(this);
        findViewById(R.id.layout_copy).setOnClickListener(this);
        titleBar.setTitleBarClickListener(this);
        // Called once here; calling it again would append duplicate share labels.
        initShareLabels();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void setPresenter(ViewContracts.PdfView presenter) {
        // Stores the presenter that initData and the language dialog call.
        translatePresenter = BeanUtils.checkNotNull(presenter);
    }

    /**
     * Back behaves like the title bar's left button: the screen closes without saving.
     */
    @Override
    public void onBackPressed() {
        leftClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_language_from:
                showLanguageDialog(1);
                break;
            case R.id.layout_language_to:
                // Choosing the target language and sharing need login, otherwise the login page
                // opens and the action is skipped; the source language and copy do not need login.
                if (!UserModeConfig.getInstance().isLogin()) {
                    Navigator.openLoginPage(this);
                    return;
                }
                showLanguageDialog(2);
                break;
            case R.id.layout_share:
                AppExtKt.showMessage("Translation_photo_share");
                if (!UserModeConfig.getInstance().isLogin()) {
                    Navigator.openLoginPage(this);
                    return;
                }
                showShareDialog();
                break;
            case R.id.layout_copy:
                AppExtKt.showMessage("Translation_photo_copy");
                // Copies the untrimmed translation and shows the success toast even when it is
                // empty.
                StringUtils.copyText(this, targetText.getText().toString());
                ToastHelper.showDefaultToast(getString(R.string.common_copy_success));
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void rightClick() {
        // Nothing is saved without an entity or with empty original text. The text written to the
        // entity is the original text box, edits included, not the translation.
        if (fileEntity == null || TextUtils.isEmpty(originalText.getText().toString())) {
            return;
        }
        fileEntity.setOcrResult(originalText.getText().toString());
        // Create mode clears both point lists before saving and then leaves through saveAndExit.
        if (isCreate) {//文件创建完成后保存和返回
            fileEntity.setAutoPoints(null);
            fileEntity.setIndexPoints(null);
            fileEntity.setOcrResult(originalText.getText().toString());
            FileUtils2.saveFiles(true, 0L, recordPath);
            saveAndExit();
        } else {//文件保存
            // Only type 3 files get their status set to 2 on save; other files are stored as edited.
            if (fileEntity.getType() != null && fileEntity.getType() == 3) {
                NewFileEntityOps.setEntityStatus(fileEntity, 2);
            } else {
                NewFileEntityOps.updateEntity(fileEntity);
            }
            // Edit mode logs the save event and closes this screen instead of going back to
            // MainActivity.
            AppExtKt.showMessage("Translation_photo_save");
            ToastHelper.showDefaultToast(getString(R.string.common_save_success));
            finish();
        }
    }

    @Override
    public void onError2(ErrorMessage errorMessage) {
        handleError(errorMessage);
    }
}
