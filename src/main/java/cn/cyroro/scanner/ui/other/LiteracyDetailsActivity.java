/*
 * Shows the OCR text of one scanned file in an editable field, with a collapsible preview of the
 * source image, and lets the user copy, translate, share or save that text. launchEditor starts
 * the page in create mode or edit mode, optionally as a preview. initView wires the views and the
 * presenter, and initData then takes the file entity either from the shared App.newFileEntities
 * list or from the intent. Bottom bar taps go through onBottomItemClick, and translation may first
 * request a reward video by ad point name, continuing in showAds. Saving in rightClick depends on
 * the mode, and finish guards unsaved edits only in edit mode.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.BottomListBarViewEntity;
import cn.cyroro.scanner.entity.DialogLabelEntity;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.ui.home.MainActivity;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.BottomListBarView;
import cn.cyroro.scanner.widgets.TitleBarView;
import cn.cyroro.scanner.widgets.dialog.PopupIconHintDialog;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import app.analytics.Navigator;
import app.data.dao.DocHelper;
import app.data.dao.NewFileEntityOps;
import app.feature.contract.ViewContracts;
import app.feature.contract.FeaturePresenter;
import app.util.TextFileWriter;
import app.util.FileUtils2;
import app.util.ImageLoader;
import app.ui.KeyboardWatcher;
import app.dialog.BottomListDialog;
import app.dialog.RenameDialog;
import app.dialog.AdConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：文字识别结果详情页
 */
public class LiteracyDetailsActivity extends BaseActivity implements View.OnClickListener, ViewContracts.ActionView, TitleBarView.TitleBarClickListener {
    /**
     * Asks for ads by point name ("photo_literacy_banner", "photo_translate_accurate_video");
     * those same names come back in showAds.
     */
    private ViewContracts.PdfView presenter;

    private EditText contentEditText;
    /**
     * Null when create mode found no pending entity or the edit intent had none; the bottom bar
     * and save handlers use it without a null check.
     */
    private NewFileEntity fileEntity;
    private RenameDialog renameDialog;
    /**
     * Name picked through the rename dialog in create mode; handed to FileUtils2.saveFiles on save
     * and still null if the user never renamed.
     */
    private String pendingTitle;
    /**
     * True means the entity is the first pending App.newFileEntities entry and saving makes a new
     * document; false means an existing file passed in the intent is edited.
     */
    private boolean isCreate;
    /**
     * Only hides the Save text in the title bar; rightClick does not check it.
     */
    private boolean isPreview;
    private AdConfirmDialog exitDialog;
    /**
     * OCR text as loaded in initData; finish compares the editor contents against it to detect
     * edits.
     */
    private String originalContent;
    private FrameLayout bannerContainer;

    private ImageView ivPullDown;
    private ImageView ivPullUp;
    private PhotoView samplePhotoView;
    private LinearLayout samplePhotosLayout;

    private BottomListBarView bottomBar;
    /**
     * Order matters: refreshTranslateTip reads index 1 as the translate entry.
     */
    private ArrayList<BottomListBarViewEntity> bottomBarItems;
    private BottomListDialog shareDialog;
    /**
     * A label's position selects the action in onShareOptionClick: 0 plain text, 1 .txt file, 2
     * .doc file; 3 is cancel, which only dismisses.
     */
    private List<DialogLabelEntity> shareLabels = new ArrayList<>();

    /**
     * Built once and reused. Both buttons end in finish(), which in edit mode can still raise the
     * unsaved-changes popup.
     */
    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new AdConfirmDialog(this);
            exitDialog.setListener(new AdConfirmDialog.AdConfirmListener() {
                @Override
                public void doCancel() {
                    exitDialog.dismiss();
                    finish();
                }

                @Override
                public void doConfirm() {
                    finish();
                }
            });
        }
        exitDialog.show();
    }

    /**
     * Any name already used by a document (non-empty queryDocsByName result) is rejected with a
     * toast, and the dialog stays open. Create mode only keeps the name for the later save, while
     * edit mode writes it at once.
     */
    private void showRenameDialog() {
        if (renameDialog == null) {
            renameDialog = new RenameDialog(this);
            renameDialog.setCallback(new RenameDialog.RenameCallback() {
                @Override
                public void onConfirm(String newName) {
                    if (DocHelper.queryDocsByName(newName).size() > 0) {
                        ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                        return;
                    }
                    if (isCreate) {
                        pendingTitle = newName;
                        titleBar.setTitle(newName);
                        renameDialog.dismiss();
                    } else {
                        // The rename goes to the DocEntity found by the file's docLocalId, not to
                        // the file entity, and is stored with status 2.
                        DocEntity docEntity = DocHelper.getDocById(fileEntity.getDocLocalId());
                        docEntity.setName(newName);
                        DocHelper.updateDocStatus(docEntity, 2);
                        titleBar.setTitle(newName);
                        ToastHelper.showDefaultToast(getString(R.string.common_edit_success));
                        renameDialog.dismiss();
                    }
                }
            });
        }
        renameDialog.show();
    }

    /**
     * Create mode passes null rather than the entity, together with isCreate, so TranslateActivity
     * is told which mode it serves.
     */
    private void goTranslate() {
        TranslateActivity.launch(
                this,
                isCreate ? null : fileEntity,
                isCreate,
                true
        );
    }

    /**
     * Refreshes the translate item's remaining-count badge from the function config. The size
     * check means setupBottomBar has already run, which lets onResume and onAction call this
     * safely at any time.
     */
    private void refreshTranslateTip() {
        if (bottomBarItems != null && bottomBarItems.size() >= 3) {
            BottomListBarViewEntity translateEntity = bottomBarItems.get(1);
            translateEntity.setVipTipNum(FileUtils2.getFunctionConfig().getTranslate());
            bottomBar.notifyDataChanged();
        }
    }

    /**
     * Create mode with no entity extra; initData then reads App.newFileEntities.
     */
    public static void startCreate(Activity activity) {
        startWithFile(activity, null, true);
    }

    public static void startWithFile(Activity activity, NewFileEntity entity, boolean isCreate) {
        launchEditor(activity, entity, isCreate, false);
    }

    /**
     * The entity extra is added only when non-null. isCreate is always set, so initData's default
     * of true applies only to intents built elsewhere.
     */
    public static void launchEditor(Activity activity, NewFileEntity entity, boolean isCreate, boolean isPreview) {
        Intent intent = new Intent(activity, LiteracyDetailsActivity.class);
        if (entity != null) intent.putExtra("fileEntity", entity);
        intent.putExtra("isCreate", isCreate);
        intent.putExtra("isPreview", isPreview);
        activity.startActivity(intent);
    }

    /**
     * Item ids 1 to 3 drive the switch in onBottomItemClick; only the translate item takes the
     * extra flags and the configured translate count.
     */
    private void setupBottomBar() {
        bottomBarItems = new ArrayList<>();
        bottomBarItems.add(new BottomListBarViewEntity(1, R.mipmap.icon_copy_black, getString(R.string.common_copy)));
        bottomBarItems.add(new BottomListBarViewEntity(2, R.mipmap.icon_translate_black, getString(R.string.common_translation),
                true, true, FileUtils2.getFunctionConfig().getTranslate()));
        bottomBarItems.add(new BottomListBarViewEntity(3, R.mipmap.icon_share_black, getString(R.string.common_share)));
        bottomBar.setAdapterData(bottomBarItems);
        bottomBar.setProxyClick(entity -> onBottomItemClick(entity));
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // Any non-zero keyboard height hides the bar, so it never sits above the soft
                // keyboard.
                bottomBar.setVisibility(height == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void initShareLabels() {
        shareLabels.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_string), false, true));
        shareLabels.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_txt), true, true));
        shareLabels.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_doc), true, true));
        // The cancel label is built without the extra flags and matches no share branch.
        shareLabels.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.common_cancel)));
    }

    /**
     * Id 1 copies, id 2 translates, id 3 shares. Each case logs an event first, then applies its
     * own login, VIP or quota gate before acting.
     */
    private void onBottomItemClick(BottomListBarViewEntity entity) {
        switch (entity.getId()) {
            case 1:
                AppExtKt.showMessage("Word_photo_copy");
                // Copying is gated on VIP only when the config says so; a failed check returns
                // without copying.
                if (UserModeConfig.getInstance().getIsCopyVIP() && !AppExtKt.checkVip(true)) {
                    return;
                }
                // Copies the entity's stored OCR text, which picks up editor changes only after
                // translate or save has written the field back.
                StringUtils.copyText(this, fileEntity.getOcrResult());
                ToastHelper.showDefaultToast(getString(R.string.common_copy_success));
                break;
            case 2:
                AppExtKt.showMessage("Word_photo_translate");
                if (!AppExtKt.checkLogin(true)) return;
                // Without free quota for type 3, a non-VIP user gets a toast and the member
                // center. Anyone else goes on.
                if (!FileUtils2.isFreeQuotaAvailable(3)
                        && !UserModeConfig.getInstance().isVipUser()) {
                    ToastHelper.showDefaultToast(getString(R.string.common_not_free_count_hint));
                    Navigator.openMemberCenter(this);
                    return;
                }
                // The edited text is stored on the entity before either branch, so
                // TranslateActivity always receives the current contents.
                fileEntity.setOcrResult(contentEditText.getText().toString());
                // Non-VIP users first request the reward video; translation then continues from
                // showAds once the ad closes or fails, or when no ad comes back.
                if (!AppExtKt.checkVip(false)) {
                    presenter.showIndex(3);
                    presenter.showMessage("photo_translate_accurate_video");
                    return;
                }
                goTranslate();
                break;
            case 3:
                AppExtKt.showMessage("Word_photo_share");
                // Sharing needs a login; without one the login page opens and nothing is shared.
                if (!UserModeConfig.getInstance().isLogin()) {
                    Navigator.openLoginPage(this);
                    return;
                }
                showShareDialog();
                break;
            default:
                break;
        }
    }

    private void onShareOptionClick(DialogLabelEntity entity, int position) {
        if (position == 0) {
            shareText();
        } else if (position == 1) {
            shareGeneratedFile(".txt", "text/plain");
        } else if (position == 2) {
            shareGeneratedFile(".doc", "application/msword");
        }
        // Runs for every position, including cancel at 3.
        shareDialog.dismiss();
    }

    /**
     * The first call, from initData, reveals the image because isSamplePhotoHidden starts true.
     * Later calls alternate showing and hiding it, and the image is reloaded each time it is
     * shown.
     */
    private void toggleSamplePhotos() {
        if (fileEntity == null) return;
        if (isSamplePhotoHidden) {
            samplePhotosLayout.setVisibility(View.VISIBLE);
            ivPullUp.setVisibility(View.GONE);
            ivPullDown.setVisibility(View.VISIBLE);
            // Paths containing "http" load through ImageLoader with the file's localId; any other
            // path goes to Glide.
            if (fileEntity.getPreferredPath().contains("http")) {
                ImageLoader.loadBitmapSimple(this, fileEntity.getPreferredPath(), samplePhotoView, fileEntity.getLocalId(), null);
            } else {
                Glide.with(this).load(fileEntity.getPreferredPath()).into(samplePhotoView);
            }
            isSamplePhotoHidden = false;
        } else {
            samplePhotosLayout.setVisibility(View.GONE);
            ivPullDown.setVisibility(View.GONE);
            ivPullUp.setVisibility(View.VISIBLE);
            isSamplePhotoHidden = true;
        }
    }

    /**
     * The title bar's finish text reads Confirm while the keyboard is open and Edit once it
     * closes.
     */
    private void setupKeyboardListener() {
        KeyboardWatcher.attach(this, new KeyboardWatcher.KeyboardListener() {
            @Override
            public void keyBoardHide(int height) {
                titleBar.setFinishText(getString(R.string.common_edit), 12.0F);
            }

            @Override
            public void keyBoardShow(int height) {
                titleBar.setFinishText(getString(R.string.common_confirm), 12.0F);
            }
        });
    }

    /**
     * Returns silently when the file is missing. The chooser starts only if some activity resolves
     * the send intent, otherwise nothing happens.
     */
    private void shareFile(Context context, String filePath, String mimeType) {
        File file = new File(filePath);
        if (!file.exists()) return;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context, "cn.cyroro.scanner.fileprovider", file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            Uri uri = Uri.fromFile(file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        shareIntent.setType(mimeType);
        Intent chooserIntent = Intent.createChooser(shareIntent, "分享内容");
        if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooserIntent);
        }
    }

    /**
     * Shares the entity's stored OCR text, not the editor contents, and refuses when that text is
     * null or empty.
     */
    private void shareText() {
        if (fileEntity == null || StringUtils.isEmpty(fileEntity.getOcrResult())) {
            ToastHelper.showDefaultToast(getString(R.string.share_error_content));
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, fileEntity.getOcrResult());
        startActivity(Intent.createChooser(shareIntent, "分享内容"));
    }

    private void shareGeneratedFile(String extension, String mimeType) {
        // The check reads the stored OCR text, but the file is written from the current editor
        // contents.
        if (fileEntity == null || StringUtils.isEmpty(fileEntity.getOcrResult())) {
            ToastHelper.showDefaultToast(getString(R.string.share_error_content));
            return;
        }
        String content = contentEditText.getText().toString();
        // A millisecond timestamp keeps the names distinct, e.g. custom_scanner_<millis>.doc; the
        // .doc variant holds plain text sent with the msword MIME type.
        String fileName = "custom_scanner_" + System.currentTimeMillis() + extension;
        String filePath = TextFileWriter.writeTempFile(content, fileName);
        // A null path from TextFileWriter means the write failed; the user gets a system-error
        // toast.
        if (filePath == null) {
            ToastHelper.showDefaultToast(getString(R.string.common_system_error));
            return;
        }
        shareFile(this, filePath, mimeType);
    }

    /**
     * Built once over shareLabels, so labels added later would not appear. The third argument is
     * an ad point name passed to the dialog.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new BottomListDialog(this, shareLabels, "photo_literacy_video");
            shareDialog.setTitleText(getString(R.string.common_share_type));
            shareDialog.setListener((entity, position) -> onShareOptionClick(entity, position));
        }
        shareDialog.show();
    }

    @Override
    public void showAds(List<AdContentEntity> adContentEntities, String adPoint) {
        // An empty ad list for the translate point still goes on to translation, so a missing ad
        // never blocks it; an empty banner list does nothing.
        if (BeanUtils.isEmpty(adContentEntities)) {
            if ("photo_translate_accurate_video".equals(adPoint)) {
                goTranslate();
            }
            return;
        }
        if ("photo_literacy_banner".equals(adPoint)) {
            AdManagerHolder holder = new AdManagerHolder();
            holder.loadAdAndShow(adContentEntities, bannerContainer);
        } else if ("photo_translate_accurate_video".equals(adPoint)) {
            // Translation starts after the video closes or fails to load, so either outcome leads
            // to TranslateActivity.
            new AdManagerHolder().loadAdAndShow(adContentEntities, new AdCallbacks() {
                @Override
                public void onClose() {
                    super.onClose();
                    goTranslate();
                }

                @Override
                public void onFail(int code, @NotNull String msg, int prio) {
                    super.onFail(code, msg, prio);
                    goTranslate();
                }
            });
        }
    }

    @Override
    public void finish() {
        // In edit mode, leaving with text that differs from the loaded OCR result asks first; only
        // the confirm button really closes. Create mode always closes, since its text is kept in
        // the shared pending file. A null originalContent is treated as empty text.
        if (!isCreate && !(originalContent == null ? "" : originalContent).equals(contentEditText.getText().toString())) {
            AppExtKt.showPopup(this, new PopupIconHintDialog(this, R.mipmap.icon_sync_hint,
                    getString(R.string.common_literacy_save_hint), getString(R.string.common_cancel),
                    getString(R.string.common_edit_out), new PopupIconHintDialog.ClickListener() {
                @Override
                public void confirm() {
                    // super.finish() skips this override, so confirming does not loop back into
                    // the comparison; cancel simply leaves the page open.
                    LiteracyDetailsActivity.super.finish();
                }

                @Override
                public void cancel() {
                }
            }));
        } else {
            super.finish();
        }
    }

    @Override
    public void initData() {
        // With no extra, the page defaults to create mode. That mode uses the first entry of the
        // shared App.newFileEntities, and an empty list leaves fileEntity null.
        isCreate = getIntent().getBooleanExtra("isCreate", true);
        isPreview = getIntent().getBooleanExtra("isPreview", false);
        if (isCreate) {
            if (App.newFileEntities.size() == 0) {
                ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
                return;
            }
            fileEntity = App.newFileEntities.get(0);
        } else {
            fileEntity = getIntent().getParcelableExtra("fileEntity");
        }
        // Without a file the page stays blank: no title, banner or image preview.
        if (fileEntity == null) return;
        AppExtKt.showMessage("Word_photo_details");
        if (!isPreview) {
            titleBar.setRightText(getString(R.string.common_save));
            titleBar.setRightTextSize(14);
        }
        originalContent = fileEntity.getOcrResult();
        // Null or empty OCR text leaves the field untouched; setSelection(0) puts the cursor at
        // the start instead of the end.
        if (!TextUtils.isEmpty(originalContent)) {
            contentEditText.setText(originalContent);
            contentEditText.setSelection(0);
        }
        titleBar.setTitleOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog();
            }
        });
        titleBar.setTitle(fileEntity.getName());
        // Requests the banner ad; the result arrives in showAds and fills bannerContainer.
        presenter.showMessage("photo_literacy_banner");
        titleBar.setTitleTouchListener();
        // Called with the flag still true, so the source image is shown on open.
        toggleSamplePhotos();
    }

    @Override
    public void initView() {
        // The presenter passes itself back through setPresenter, and only then is the presenter
        // field set; calls made before that would fail.
        new FeaturePresenter(this);
        contentEditText = findViewById(R.id.tv_content);
        bannerContainer = findViewById(R.id.mFrameLayout);
        ivPullDown = findViewById(R.id.iv_pull_down);
        ivPullUp = findViewById(R.id.iv_pull_up);
        samplePhotoView = findViewById(R.id.iv_sample_photos);
        samplePhotosLayout = findViewById(R.id.ll_sample_photos);
        bottomBar = findViewById(R.id.bottom_view);
        findViewById(R.id.rl_pull_up_down).setOnClickListener(this);
        titleBar.setTitleBarClickListener(this);
        setupKeyboardListener();
        initShareLabels();
        // Runs after bottomBar is looked up, because setupBottomBar uses it directly.
        setupBottomBar();
    }

    @Override
    public void leftClick() {
        // Goes through the overridden finish so the unsaved-edit check still applies.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_pull_up_down) {
            toggleSamplePhotos();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy to clear the window's soft-input references.
        KeyboardUtils.fixSoftInputLeaks(getWindow());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts may have changed on another screen, such as after translating or buying
        // membership.
        refreshTranslateTip();
    }

    @Override
    public void onAction() {
        // Another path that refreshes the translate badge.
        refreshTranslateTip();
    }

    @Override
    public void rightClick() {
        // Create mode clears the auto and index point data, stores the edited text, and saves with
        // pendingTitle; -1 signals failure. Both outcomes toast, open MainActivity through start3
        // and close through super.finish, skipping the unsaved-edit check.
        if (isCreate) {
            AppExtKt.showMessage("Word_photo_save");
            fileEntity.setAutoPoints(null);
            fileEntity.setIndexPoints(null);
            fileEntity.setOcrResult(contentEditText.getText().toString());
            long result = FileUtils2.saveFiles(true, 0L, pendingTitle);
            if (result != -1L) {
                ToastHelper.showDefaultToast(getString(R.string.common_save_success));
                MainActivity.start3(this);
                super.finish();
            } else {
                ToastHelper.showDefaultToast(getString(R.string.toast_file_save_failure));
                MainActivity.start3(this);
                super.finish();
            }
        } else {
            // Edit mode writes the text back, flags the entity with status 2 through
            // NewFileEntityOps, and closes without the unsaved-edit check.
            fileEntity.setOcrResult(contentEditText.getText().toString());
            NewFileEntityOps.setEntityStatusNotify(Boolean.TRUE, fileEntity, 2);
            super.finish();
        }
    }

    /**
     * Starts true so the first toggleSamplePhotos call reveals the image.
     */
    private boolean isSamplePhotoHidden = true;

    @Override
    public void onError2(ErrorMessage errorMessage) {
        handleError(errorMessage);
    }

    @Override
    public void setPresenter(ViewContracts.PdfView presenter) {
        // checkNotNull rejects a null presenter, so the field is never set to null here.
        this.presenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_literacy_details;
    }
}
