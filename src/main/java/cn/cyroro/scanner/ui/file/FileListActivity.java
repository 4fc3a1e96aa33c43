/*
 * Shows the docs stored in one folder, opens a detail or conversion screen for a tapped doc, and
 * offers move, rename and delete through a bottom action sheet. initView binds the adapter to the
 * docs list, and initData reads the folder from the "entity" extra and fills that list through
 * loadDocs, which runs again whenever EventBus delivers code 16, as DirListActivity posts after a
 * move. The per-item actions share selectedPosition: onItemAction sets it, and the move, rename
 * and delete paths read it later. The camera button records the folder's ids on the App instance
 * before starting the camera.
 */
package cn.cyroro.scanner.ui.file;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.adapter.FileListAdapter;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.FolderEntity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.DialogLabelEntity;
import cn.cyroro.scanner.entity.EventMessage;
import cn.cyroro.scanner.ui.certificate.CertificateDetailActivity;
import cn.cyroro.scanner.ui.converter.PDFConverterImgActivity;
import cn.cyroro.scanner.ui.oldphoto.CropPageResultActivity;
import cn.cyroro.scanner.ui.other.CameraActivity;
import cn.cyroro.scanner.ui.other.DocsDetailsActivity;
import cn.cyroro.scanner.ui.other.DocumentDetailActivity;
import cn.cyroro.scanner.ui.other.LiteracyDetailsActivity;
import cn.cyroro.scanner.ui.other.TranslateActivity;
import cn.cyroro.scanner.ui.table.TableDetailActivity;
import cn.cyroro.scanner.ui.xpop.ConverteronClickDialog;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.ToastHelper;

import app.analytics.Analytics;
import app.data.dao.DocHelper;
import app.data.dao.FolderHelper;
import app.util.FileUtils2;
import app.dialog.BottomListDialog;
import app.dialog.NewConfirmDialog;
import app.dialog.RenameDialog;

import com.android.library.listener.OnItemClickListener;
import com.android.library.listener.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件列表，文件夹详情
 */
public class FileListActivity extends BaseActivity implements OnItemClickListener, OnItemActionListener
        , View.OnClickListener, TitleBarView.TitleBarClickListener {
    private RecyclerView recyclerView;
    private ImageView cameraButton;
    private LinearLayout emptyView;
    /**
     * Request code matched in onRequestPermissionsResult; a grant for it opens the camera.
     */
    private final int permissionRequestCode = 1000;
    /**
     * One list instance shared with the adapter; it is refilled in place and never reassigned, so
     * the adapter keeps seeing current data.
     */
    private List<DocEntity> docs = new ArrayList<>();
    private FileListAdapter adapter;
    private BottomListDialog actionDialog;
    private List<DialogLabelEntity> actionLabels = new ArrayList<>();
    private NewConfirmDialog deleteDialog;
    private RenameDialog renameDialog;
    private FolderEntity folder;
    /**
     * Position of the doc whose action sheet was last opened; dialog callbacks read it at confirm
     * time.
     */
    private int selectedPosition;

    public static void start(Activity activity, FolderEntity folder) {
        Intent intent = new Intent(activity, FileListActivity.class);
        intent.putExtra("entity", folder);
        activity.startActivity(intent);
    }

    @Override
    public boolean isRegisterEventBus() {
        // Registration is needed for onMessageEvent to receive the reload message.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_list;
    }

    @Override
    public void initData() {
        folder = getIntent().getParcelableExtra("entity");
        // Only the first folder returned for this fixed name is compared; when its local id equals
        // this folder's, the camera button is hidden and a message is shown, so the camera cannot
        // be opened from this screen for that folder.
        List<FolderEntity> folderList = FolderHelper.queryFoldersByName("格式转换结果");
        if (!BeanUtils.isEmpty(folderList) && folderList.get(0).getLocalId().equals(folder.getLocalId())) {
            cameraButton.setVisibility(View.GONE);
            AppExtKt.showMessage("Conversion_folder");
        }
        if (folder != null) {
            titleBar.setTitle(folder.getName());
        }
        loadDocs();
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.mRecyclerView);
        emptyView = findViewById(R.id.layout_empty);
        cameraButton = findViewById(R.id.iv_camera);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // loadDocs needs this adapter and emptyView, so initView has to run before initData.
        adapter = new FileListAdapter(this, docs);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setMoreListener(this);
        cameraButton.setOnClickListener(this);
        titleBar.setTitleBarClickListener(this);
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void leftClick() {
        finish();
        Analytics.onEvent(this, "Folder_close");
    }

    @Override
    public void onItemClick(View view, int position) {
        Analytics.onEvent(this, "Folder_file");
        // Each doc type code routes to its own detail screen; types 1 and 3 open only the doc's
        // first file, and any code without a case falls to default, which acts only for PDF
        // conversion docs.
        switch (docs.get(position).getType()) {
            case 1:
                LiteracyDetailsActivity.startWithFile(this, docs.get(position).getFiles().get(0), false);
                break;
            case 13:
                CertificateDetailActivity.launch(this, docs.get(position), false);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                DocumentDetailActivity.startDetail(this, docs.get(position), false);
                break;
            case 14:
                TableDetailActivity.launch(this, docs.get(position), false);
                break;
            case 16:
                CropPageResultActivity.startWithDoc(this, docs.get(position), false);
                break;
            case 3:
                TranslateActivity.startWithEntity(this, docs.get(position).getFiles().get(0), false);
                break;
            case 0:
            case 15:
                DocsDetailsActivity.launchWithEntity(this, docs.get(position));
                break;
            default:
                DocEntity entity = docs.get(position);
                boolean isConvert = entity.isPdfConversion();
                if (isConvert) {
                    // Types 34 and 33 open the image converter by local id; any other conversion
                    // reloads its files and shows the first file in an open-or-share popup once it
                    // has a path.
                    if (entity.getType() != 34 && entity.getType() != 33) {
                        entity.resetFiles();
                        NewFileEntity file = entity.getFiles().get(0);
                        if (file != null && file.getFilePath() != null) {
                            ConverteronClickDialog dialog = new ConverteronClickDialog(this, entity.getName(), new ConverteronClickDialog.ConverteronClickListener() {
                                @Override
                                public void onOpen() {
                                    FileUtils2.openFile(FileListActivity.this, file.getFilePath());
                                }

                                @Override
                                public void onShare() {
                                    FileUtils2.shareFile(FileListActivity.this, file.getFilePath());
                                }
                            });
                            AppExtKt.showPopup(this, dialog, true);
                        } else {
                            ToastHelper.showDefaultToast("正在转换中，暂不支持查看");
                        }
                    } else {
                        PDFConverterImgActivity.Companion.start(this, entity.getLocalId());
                    }
                }

                break;
        }
    }

    /**
     * Rebuilds the labels on every call, dismissing any earlier sheet. Label ids feed
     * onActionSelected: 0 delete, 1 rename, 2 move, 3 cancel; conversion docs get no move entry,
     * so their sheet starts at rename. Delete is the only label in red.
     */
    private void showActionDialog(boolean isConvert) {
        if (actionDialog != null) {
            actionDialog.dismiss();
        }
        actionLabels.clear();

        if (!isConvert){
            actionLabels.add(new DialogLabelEntity(2, Color.parseColor("#222222"), getString(R.string.common_move)));
        }
        actionLabels.add(new DialogLabelEntity(1, Color.parseColor("#222222"), getString(R.string.common_rename)));
        actionLabels.add(new DialogLabelEntity(0, Color.parseColor("#FF5151"), getString(R.string.common_delete)));
        actionLabels.add(new DialogLabelEntity(3, Color.parseColor("#222222"), getString(R.string.common_cancel)));
        actionDialog = new BottomListDialog(this, actionLabels);
        actionDialog.setListener((label, position) -> onActionSelected(label, position));
        actionDialog.setTitleText(getString(R.string.home_brand_doc_edit));
        actionDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_camera:
                Analytics.onEvent(this, "Folder_photograph");
                // Stores this folder's local and server ids on the shared App instance before the
                // camera starts.
                App.getInstance().currentFolderLocalId = folder.getLocalId();
                App.getInstance().currentFolderServerId = folder.getServerId();
                openCamera();
                break;
            default:
                break;
        }
    }

    private void openCamera() {
        CameraActivity.startDefault(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        switch (event.getCode()) {
            // Code 16 is what DirListActivity posts after moving docs; it reloads this folder's
            // list on the main thread.
            case 16:
                loadDocs();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemAction(View view, int type, int position) {
        selectedPosition = position;
        // Stores the position for the dialogs and passes the doc's conversion flag so the sheet
        // can leave out move.
        showActionDialog(docs.get(position).isPdfConversion());

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // An empty grantResults array, as when the request is interrupted, is ignored; only
            // the first entry is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        }
    }

    /**
     * The empty view is shown first and hidden only when docs exist.
     */
    private void loadDocs() {
        emptyView.setVisibility(View.VISIBLE);
        docs.clear();
        // clear plus addAll keeps the list instance the adapter holds; reassigning docs would
        // leave the adapter showing old data.
        docs.addAll(DocHelper.queryDocsInFolder(folder.getLocalId()));
        if (BeanUtils.isNotEmpty(docs)) {
            emptyView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    private void onActionSelected(DialogLabelEntity label, int position) {
        switch (label.getId()) {
            case 0:
                Analytics.onEvent(this, "Folder_file_delete");
                showDeleteDialog();
                break;
            case 2:
                Analytics.onEvent(this, "Folder_file_move");
                // Even a single doc goes into an ArrayList, which DirListActivity.start casts its
                // argument to.
                List<DocEntity> list = new ArrayList<>();
                list.add(docs.get(selectedPosition));
                DirListActivity.start(this, list);
                break;
            case 1:
                Analytics.onEvent(this, "Folder_file_rename");
                showRenameDialog();
                break;
            case 3:
                Analytics.onEvent(this, "Folder_file_cancel");
                break;
            default:
                break;
        }
        // Every branch, cancel included, reaches this dismiss, since no case returns early.
        actionDialog.dismiss();
    }

    private void showDeleteDialog() {
        // Built once and reused, so its callback reads selectedPosition when confirmed rather than
        // when first created.
        if (deleteDialog == null) {
            deleteDialog = new NewConfirmDialog(this, getString(R.string.file_doc_del_hint));

            deleteDialog.setCallback(new NewConfirmDialog.NewConfirmCallback() {
                @Override
                public void doConfirm() {
                    performDelete();
                }

                @Override
                public void doCancel() {
                    deleteDialog.dismiss();
                }
            });
        }
        deleteDialog.show();
    }

    private void showRenameDialog() {
        if (renameDialog == null) {
            renameDialog = new RenameDialog(this);
            renameDialog.setCallback(new RenameDialog.RenameCallback() {
                @Override
                public void onConfirm(String newName) {
                    // Any existing doc that DocHelper finds with the new name rejects it with a
                    // toast and leaves the dialog open for another try.
                    if (DocHelper.queryDocsByName(newName).size() > 0) {
                        ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                        return;
                    }
                    DocEntity renameDoc = docs.get(selectedPosition);
                    // The entity in docs is changed in place, so notifyDataSetChanged shows the
                    // new name without reloading from DocHelper.
                    renameDoc.setName(newName);
                    DocHelper.updateDocStatus(renameDoc, 2);
                    adapter.notifyDataSetChanged();
                    renameDialog.dismiss();
                    Analytics.onEvent(FileListActivity.this, "Folder_file_rename_successful");
                }
            });
        }
        // Hint and text are reset on every show because the dialog instance is reused across docs.
        renameDialog.setHint(getString(R.string.common_hint_file_name));
        renameDialog.setName("");
        renameDialog.show();
    }

    private void performDelete() {
        // Flags the selected doc through DocHelper by local id; docs itself is left as it is, so
        // the refresh and the empty-view choice below work on the current list.
        DocHelper.markDocForSync(docs.get(selectedPosition).getLocalId(), true);
        adapter.notifyDataSetChanged();
        deleteDialog.dismiss();

        if (BeanUtils.isEmpty(docs)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        Analytics.onEvent(this, "Folder_file_delete_successful");
    }
}
