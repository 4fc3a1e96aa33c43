/*
 * Shows a recognized table document in an embedded web view and lets the user share it as an .xls
 * file, rename it, or save it. launch carries the DocEntity and a create flag in the intent.
 * initView wires the views and obtains the presenter; initData then attaches the entity to the
 * database session, loads its first file's excel path and requests a banner ad. Sharing sends the
 * local file directly, or, when no local file exists, asks the presenter to build one from the OCR
 * result and receives it back in showUrl. Leaving a newly created, unsaved document deletes it.
 */
package cn.cyroro.scanner.ui.table;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.DialogLabelEntity;
import cn.cyroro.scanner.entity.EventMessage;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.ui.home.MainActivity;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.ToastHelper;
import com.just.agentweb.AgentWeb;
import com.daldero.library.ad.api.AdManagerHolder;

import app.analytics.Analytics;
import app.data.dao.AppDatabase;
import app.data.dao.DocHelper;
import app.data.dao.NewFileEntityOps;
import app.dialog.AdConfirmDialog;
import app.dialog.RenameDialog;
import app.feature.contract.FeaturePresenter;
import app.feature.contract.ViewContracts;
import app.util.AppFileManager;

import com.blankj.utilcode.util.FileUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TableDetailActivity extends BaseActivity implements View.OnClickListener, ViewContracts.AdUrlView, TitleBarView.TitleBarClickListener {
    /**
     * Set through setPresenter, which the FeaturePresenter constructor in initView calls. Results
     * of its requests come back through showAds, showUrl and onError2.
     */
    private ViewContracts.PdfView presenter;

    /**
     * Read from the intent in initData and stays null when that extra is missing, in which case
     * nothing is loaded.
     */
    private DocEntity docEntity;
    /**
     * 是否新建的
     */
    private boolean isCreate;

    private List<DialogLabelEntity> labels = new ArrayList<>();
    private List<Integer> labelIds = new ArrayList<>();
    private FrameLayout adContainer;
    private TitleBarView titleBar5;
    private RelativeLayout xlsRootLayout;
    private LinearLayout xlsLayout;

    /**
     * First file of docEntity; its excel path and OCR result decide how sharing works.
     */
    private NewFileEntity fileEntity;
    private AdConfirmDialog exitDialog;


    /**
     * Opens the screen for a document that was just made, so backing out without saving deletes
     * it.
     */
    public static void startCreate(Activity activity, DocEntity docEntity) {
        launch(activity, docEntity, true);
    }


    /**
     * Both extras are read back in initData, docEntity through getParcelableExtra.
     */
    public static void launch(Activity activity, DocEntity docEntity, boolean isCreate) {
        Intent intent = new Intent(activity, TableDetailActivity.class);
        intent.putExtra("docEntity", docEntity);
        intent.putExtra("isCreate", isCreate);
        activity.startActivity(intent);
    }

    private void addDialogLabels() {
        labels.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_excel), true, true));
        labels.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.common_cancel)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_table_detail;
    }

    @Override
    public void initData() {
        // A missing isCreate extra counts as a new document, so backing out would delete it unless
        // it was saved.
        docEntity = getIntent().getParcelableExtra("docEntity");
        isCreate = getIntent().getBooleanExtra("isCreate", true);
        if (docEntity == null) {
            return;
        }
        // resetFiles and getFiles run after attaching, so they work against the DAO session. The
        // file list must hold at least one entry, or get(0) throws IndexOutOfBoundsException.
        docEntity.attach(AppDatabase.getInstance().getDaoSession());
        docEntity.resetFiles();
        fileEntity = docEntity.getFiles().get(0);
        titleBar.setTitle(docEntity.getName());
        titleBar.setTitleImageAndShow(R.mipmap.tianxie);
        // Tapping the title logs an event and opens the rename dialog.
        titleBar.setTitleOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onEvent(TableDetailActivity.this, "Written_titile");
                showRenameDialog();
            }
        });
        // The document is usable if either a local excel file exists or an OCR result is present.
        // For example, with nothing on disk at the excel path and an empty OCR result, the screen
        // shows the failure toast and closes.
        if (!FileUtils.isFileExists(fileEntity.getExcel()) && TextUtils.isEmpty(fileEntity.getOcrResult())) {
            ToastHelper.showDefaultToast(getString(R.string.download_failed));
            finish();
            return;
        }
        // True whenever no local file exists at the excel path. The same string is still handed to
        // the web view as its URL, and sharing must then generate a local .xls first.
        hasRemoteFile = !FileUtils.isFileExists(fileEntity.getExcel());
        loadWebPage(fileEntity.getExcel());
        showBannerAd();
    }

    /**
     * Builds an AgentWeb view filling xlsLayout and loads url at once. Wide viewport with overview
     * mode fits the page to the screen width, and zoom stays on without the on-screen buttons.
     */
    private void loadWebPage(String url) {
        xlsLayout.setVisibility(View.VISIBLE);
        WebSettings webSettings = AgentWeb.with(this).setAgentWebParent(xlsLayout, new LinearLayout.LayoutParams(-1, -1)).useDefaultIndicator().createAgentWeb()
                .ready().go(url).getWebCreator().getWebView().getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        //不显示webview缩放按钮
        webSettings.setDisplayZoomControls(false);
    }

    /**
     * Only sends the request; the ad arrives later in showAds under the same position key.
     */
    private void showBannerAd() {
        presenter.showMessage("excel_detail_banner");
    }

    /**
     * Must run before initData, which uses presenter and xlsLayout set here. Title bar button
     * clicks are routed to leftClick and rightClick.
     */
    @Override
    public void initView() {
        // 构造时会通过 setPresenter 回传给本页面
        new FeaturePresenter(this);
        adContainer = findViewById(R.id.mFragment_ad);
        titleBar5 = findViewById(R.id.title_bar);
        xlsRootLayout = findViewById(R.id.rl_xls_root);
        xlsLayout = findViewById(R.id.ll_xls_root);
        findViewById(R.id.btn_comfirm).setOnClickListener(this);
        titleBar.setTitleBarClickListener(this);
        addDialogLabels();
    }

    @Override
    public void onBackPressed() {
        leftClick();
    }

    @Override
    public void leftClick() {
        // A new document the user never kept through rightClick is deleted before closing;
        // documents opened with isCreate false are never deleted here.
        if (this.isCreate && !this.saved) {
            DocHelper.deleteDoc(this.docEntity.getLocalId(), false);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_comfirm) {
            // When the login and VIP check fails, sharing stops here.
            boolean canNext = AppExtKt.checkLoginAndVip(true, true);
            if (!canNext) {
                return;
            }
            // Without a local file, a progress dialog opens and the presenter writes an .xls from
            // the OCR result to a new path. The answer comes back to showUrl or onError2, and both
            // close the dialog.
            if (hasRemoteFile) {
                showCommonSubmitDialog("");
                presenter.showPair(fileEntity.getOcrResult(), AppFileManager.getUseFilePath("file", ".xls"));
            } else {
                shareFile(this, fileEntity.getExcel(), "application/vnd.ms-excel");
            }
        }
    }

    /**
     * Returns silently when the file is missing or when no app accepts ACTION_SEND for this type.
     */
    private void shareFile(Context context, String filePath, String type) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        final Uri uri;
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //provider authorities
            uri = FileProvider.getUriForFile(context, "cn.cyroro.scanner.fileprovider", file);
            //Granting Temporary Permissions to a URI
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(type);
        Intent chooser = Intent.createChooser(intent, "分享内容");
        // The check runs on the inner intent, so the chooser starts only when some app can receive
        // the file.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        }
    }

    private RenameDialog renameDialog;
    /**
     * Set only by rightClick; leftClick reads it to decide whether a new document is deleted.
     */
    private boolean saved = false;

    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new AdConfirmDialog(this);
            exitDialog.setListener(new AdConfirmDialog.AdConfirmListener() {
                @Override
                public void doCancel() {
                    DocHelper.deleteDoc(docEntity.getLocalId(), false);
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

    private void showRenameDialog() {
        if (renameDialog == null) {
            renameDialog = new RenameDialog(this);
            renameDialog.setCallback(new RenameDialog.RenameCallback() {
                @Override
                public void onConfirm(String name) {
                    // Any existing document with the new name blocks the rename and leaves the
                    // dialog open.
                    List<DocEntity> exitDocs = DocHelper.queryDocsByName(name);
                    if (exitDocs.size() > 0) {
                        ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                        return;
                    }
                    docEntity.setName(name);
                    // Stores the new name with status 2 before the shown title changes.
                    DocHelper.updateDocStatus(docEntity, 2);
                    titleBar.setTitle(name);
                    ToastHelper.showDefaultToast(getString(R.string.common_edit_success));
                    renameDialog.dismiss();
                }
            });
        }
        renameDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setPresenter(ViewContracts.PdfView presenter) {
        this.presenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void showAds(List<AdContentEntity> list, String position) {
        // Empty lists are ignored, and only the banner position requested in showBannerAd fills
        // adContainer.
        if (BeanUtils.isEmpty(list)) return;
        if ("excel_detail_banner".equals(position)) {
            AdManagerHolder mHolder = new AdManagerHolder();
            mHolder.loadAdAndShow(list, adContainer);
        }
    }

    @Override
    public void rightClick() {
        // Marks the document as kept so leftClick will not delete it, posts event 16 on EventBus,
        // and returns to the home screen.
        saved = true;
        EventBus.getDefault().post(new EventMessage<>(16));
        ToastHelper.showDefaultToast(getString(R.string.common_save_success));
        MainActivity.backToHome(this);
        finish();
    }

    /**
     * Set once in initData; onClick and showUrl branch on it.
     */
    private boolean hasRemoteFile = false;

    @Override
    public void showUrl(String ocrResult, String excelPath) {
        // In the generated-file case, the new path is shared at once. Otherwise the returned OCR
        // result and path are stored on fileEntity and persisted with status 2.
        if (hasRemoteFile) {
            dismissCommonSubmiDialog();
            shareFile(TableDetailActivity.this, excelPath, "application/vnd.ms-excel");
        } else {
            fileEntity.setOcrResult(ocrResult);
            fileEntity.setExcel(excelPath);
            NewFileEntityOps.setEntityStatusNotify(true, fileEntity, 2);
        }
    }

    @Override
    public void onError2(ErrorMessage message) {
        handleError(message);
        dismissCommonSubmiDialog();
    }
}
