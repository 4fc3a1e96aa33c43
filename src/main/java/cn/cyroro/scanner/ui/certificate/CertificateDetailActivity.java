/*
 * Shows a generated ID photo and lets the user rename it, change its background colour, share it,
 * save it to the gallery, or retake it. initData reads the DocEntity and the isCreate flag from
 * the intent. It then builds the title bar and the colour strip, asks the presenter for the banner
 * ad and loads the image. Save and share both work from a capture of imageView, so the chosen
 * background is part of what they use. A newly created document is deleted on exit unless the
 * right title button marked it saved first.
 */
package cn.cyroro.scanner.ui.certificate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.DialogLabelEntity;
import cn.cyroro.scanner.entity.EventMessage;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.ui.home.MainActivity;
import cn.cyroro.scanner.ui.other.CameraActivity;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.android.library.adapter.CommonAdapter;
import com.android.library.adapter.ViewHolder;
import com.android.library.utils.BeanUtils;
import com.android.library.utils.ToastHelper;
import com.daldero.library.ad.api.AdManagerHolder;

import app.analytics.Analytics;
import app.analytics.Navigator;
import app.data.dao.AppDatabase;
import app.data.dao.DocHelper;
import app.dialog.AdConfirmDialog;
import app.dialog.BottomListDialog;
import app.dialog.RenameDialog;
import app.feature.contract.FeaturePresenter;
import app.feature.contract.ViewContracts;
import app.util.AppFileManager;
import app.util.ImageLoader;
import app.util.ImageUtils2;

import com.android.library.listener.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CertificateDetailActivity extends BaseActivity implements View.OnClickListener,
        ViewContracts.AdActionView, TitleBarView.TitleBarClickListener {

    /**
     * Stored by setPresenter; loadDetailBanner calls it during initData, so it must be set by
     * then.
     */
    private ViewContracts.PdfView presenter;
    private ImageView imageView;
    private FrameLayout adContainer;
    private DocEntity docEntity;
    private List<DialogLabelEntity> dialogLabels = new ArrayList<>();
    /**
     * Holds colour resource IDs, not ARGB values; the adapter and the click handler both pass them
     * to resource-based setters.
     */
    private List<Integer> colors = new ArrayList<>();
    private BottomListDialog shareDialog;
    private RenameDialog renameDialog;
    private AdConfirmDialog saveDialog;
    /**
     * True when the document was made just before this screen opened; it decides whether leaving
     * deletes it and whether the right button goes home.
     */
    private boolean isCreate;
    /**
     * Set only in rightClick; while false, a created document is removed by leftClick.
     */
    private boolean saved = false;
    private static final int requestCode = 1;

    public static void start(Activity activity, DocEntity docEntity) {
        // Shortcut for a freshly created document: isCreate is always true here.
        launch(activity, docEntity, true);
    }

    public static void launch(Activity activity, DocEntity docEntity, boolean isCreate) {
        Intent intent = new Intent(activity, CertificateDetailActivity.class);
        intent.putExtra("docEntity", docEntity);
        intent.putExtra("isCreate", isCreate);
        activity.startActivity(intent);
    }

    @Override
    public void setPresenter(ViewContracts.PdfView presenter) {
        this.presenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void initData() {
        docEntity = getIntent().getParcelableExtra("docEntity");
        // A missing extra defaults to true, so a caller that omits it gets delete-on-exit
        // behaviour.
        isCreate = getIntent().getBooleanExtra("isCreate", true);
        // With no document the screen stays blank: no title, colours, banner or image are set up.
        if (BeanUtils.isEmpty(docEntity)) {
            return;
        }

        titleBar.setTitleImageAndShow(R.mipmap.tianxie);
        titleBar.setTitle(docEntity.getName());
        // Tapping the title opens the rename dialog.
        titleBar.setTitleOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onEvent(CertificateDetailActivity.this, "Photo_title");
                showRenameDialog();
            }
        });

        // Order here is the order shown in the horizontal strip; position n in a click maps to
        // colors.get(n).
        colors.add(R.color.certificate_ffffff);
        colors.add(R.color.certificate_52a2f9);
        colors.add(R.color.certificate_f34848);
        colors.add(R.color.certificate_cacaca);

        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        CommonAdapter<Integer> adapter = new CommonAdapter<Integer>(this,
                R.layout.item_circle_colour, colors) {

            @Override
            public void convert(ViewHolder holder, Integer color, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_bg);
                // The swatch is drawn from the colour resource itself.
                imageView.setImageResource(color);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.HORIZONTAL, false));

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Analytics.onEvent(CertificateDetailActivity.this, "Photo_background");
                // Sets the colour as the view background, so it shows behind the bitmap wherever
                // the bitmap is transparent.
                imageView.setBackgroundResource(colors.get(position));
            }
        });

        // Runs last because it needs both the presenter and imageView from initView.
        loadDetailBanner();
    }

    /**
     * Index 0 is the JPG share entry and index 1 is cancel; onShareDialogClick relies on that
     * position.
     */
    private void addShareLabels() {
        dialogLabels.add(new DialogLabelEntity(Color.parseColor("#222222"),
                getString(R.string.share_jpg), true, true));
        dialogLabels.add(new DialogLabelEntity(Color.parseColor("#222222"),
                getString(R.string.common_cancel)));
    }

    @Override
    public void initView() {
        AppExtKt.reportEvent("ID_photo_details");
        // The presenter is expected to arrive back through setPresenter, so this must run before
        // initData uses it.
        new FeaturePresenter(this);
        imageView = findViewById(R.id.iv_image);
        adContainer = findViewById(R.id.mFragment_ad);

        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.layout_save_photo).setOnClickListener(this);

        titleBar.setTitleBarClickListener(this);
        addShareLabels();
    }

    @Override
    public void leftClick() {
        // 新建且未保存的文档在退出时删除
        if (isCreate && !saved) {
            DocHelper.deleteDoc(docEntity.getLocalId(), false);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Routed through leftClick so the system back key also applies the delete-on-exit rule.
        leftClick();
    }

    /**
     * 加载证件照
     */
    private void loadImage() {
        // Re-attaching to the DAO session and resetting the cached file list makes getFiles read
        // the current rows rather than the parcelled copy.
        docEntity.attach(AppDatabase.getInstance().getDaoSession());
        docEntity.resetFiles();

        // Only the first file of the document is displayed.
        NewFileEntity newFile = docEntity.getFiles().get(0);
        newFile.getPreferredPath();

        // 本地无证件照 则需要下载证件照到本地
        if (newFile.getPreferredPath().contains("http")) {
            ImageLoader.loadBitmapSimple(CertificateDetailActivity.this, newFile.getPreferredPath(),
                    imageView, newFile.getLocalId(),
                    new ImageLoader.ImageLoadCallback() {
                        @Override
                        public void onImageSaved(String prevPath) {
                        }

                    });
            return;
        }

        // Local case: the image is decoded from getFilePath and shown directly.
        Bitmap bitmap = BitmapFactory.decodeFile(newFile.getFilePath());
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void showAds(List<AdContentEntity> ads, String sceneName) {
        // Empty or null ad lists are ignored; only the detail banner scene is placed in
        // adContainer.
        if (BeanUtils.isEmpty(ads)) {
            return;
        }

        if ("id_photo_detail_banner".equals(sceneName)) {
            new AdManagerHolder().loadAdAndShow(ads, adContainer);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share:
                AppExtKt.reportEvent("ID_photo_share");
                // Sharing needs a logged-in user; otherwise the login page opens and no dialog is
                // shown.
                if (!UserModeConfig.getInstance().isLogin()) {
                    Navigator.openLoginPage(this);
                    return;
                }

                showShareDialog();
                break;
            case R.id.tv_reset:
                CameraActivity.startDefault(this);
                break;

            case R.id.layout_save_photo:
                // The member page is shown only when VIP gating is on and the user is not VIP; in
                // every other case the captured view goes to the gallery, named after the
                // document.
                if (UserModeConfig.getInstance().isShowVip() &&
                        !UserModeConfig.getInstance().isVipUser()) {
                    AppExtKt.reportEvent("ID_photo_save_album");
                    Navigator.openMemberPage(this, "ID_");
                } else {
                    ImageUtils2.saveBitmapToGallery(this,
                            ImageUtils2.captureView(imageView), docEntity.getName());
                }

                break;
        }
    }

    @Override
    public void rightClick() {
        // For a new document this marks it kept, so the later leftClick path won't delete it. It
        // then posts the event and returns to the home screen. An existing document simply closes.
        if (isCreate) {
            saved = true;
            AppExtKt.reportEvent("ID_photo_save");
            ToastHelper.showDefaultToast(getString(R.string.common_save_success));
            // 跳转到主页界面
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(16));
            MainActivity.startHome(this);
        } else {
            finish();
        }
    }

    @Override
    public void onAction() {

    }

    private void showShareDialog() {
        // Each dialog is built once and reused, so its listener keeps referring to this activity's
        // fields.
        if (shareDialog == null) {
            shareDialog = new BottomListDialog(this, dialogLabels, "id_photo_video");
            shareDialog.setTitleText(getString(R.string.common_share_type));
            shareDialog.setListener((label, position) -> onShareDialogClick(label, position));
        }
        shareDialog.show();
    }

    private void showSaveDialog() {
        if (saveDialog == null) {
            saveDialog = new AdConfirmDialog(this);
            saveDialog.setListener(new AdConfirmDialog.AdConfirmListener() {
                @Override
                public void doCancel() {
                    // 删除文档
                    DocHelper.deleteDoc(docEntity.getLocalId(), false);
                    saveDialog.dismiss();
                    finish();
                }

                @Override
                public void doConfirm() {
                    finish();
                    Analytics.onEvent(CertificateDetailActivity.this, "Photo_save_successfully");
                }
            });
        }
        saveDialog.show();
    }

    private void onShareDialogClick(DialogLabelEntity label, int position) {
        // Captures the view with its current background and writes it as a JPEG; the returned path
        // is what gets shared.
        String pngPath = AppFileManager.saveJpeg(ImageUtils2.captureView(imageView));

        // Only position 0 shares; the cancel entry falls through to dismiss.
        if (position == 0) {
            Analytics.onEvent(CertificateDetailActivity.this, "Photo_share_JPG");
            shareFile(CertificateDetailActivity.this, pngPath, "image/*");
        }

        shareDialog.dismiss();
    }

    private void showRenameDialog() {
        if (renameDialog == null) {
            renameDialog = new RenameDialog(this);
            renameDialog.setCallback(new RenameDialog.RenameCallback() {
                @Override
                public void onConfirm(String newName) {
                    // Any existing document with the new name rejects it, and the dialog stays
                    // open for another try.
                    if (DocHelper.queryDocsByName(newName).size() > 0) {
                        ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                        return;
                    }

                    // On success the entity, the stored record, the title bar and a toast are
                    // updated in that order before the dialog closes.
                    docEntity.setName(newName);
                    DocHelper.updateDocStatus(docEntity, 2);
                    titleBar.setTitle(newName);
                    ToastHelper.showDefaultToast(getString(R.string.common_edit_success));
                    renameDialog.dismiss();
                    Analytics.onEvent(CertificateDetailActivity.this, "Photo_title_successfully");
                }
            });
        }

        renameDialog.show();
    }

    @Override
    public void onError2(ErrorMessage errorMessage) {
        handleError(errorMessage);
    }


    /**
     * 加载证件照详情广告及证件照
     */
    private void loadDetailBanner() {

        // Requests ads for the banner scene; the reply arrives in showAds.
        presenter.showMessage("id_photo_detail_banner");

        loadImage();
    }

    /**
     * 分享文件事件
     */
    private void shareFile(Context context, String path, String type) {
        // A null path or a missing file ends the share silently.
        if (path == null) return;
        File shareFile = new File(path);
        if (!shareFile.exists()) {
            return;
        }

        //直接分享文件
        Intent intent = new Intent(Intent.ACTION_SEND);
        // From Android N on, the file is exposed through the FileProvider authority with a read
        // grant; older releases get a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context, "cn.cyroro.scanner.fileprovider", shareFile);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile));
        }

        intent.setType(type);
        Intent chooser = Intent.createChooser(intent, "分享内容");
        // The chooser is started only when some app can handle the send intent.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_detail;
    }

}
