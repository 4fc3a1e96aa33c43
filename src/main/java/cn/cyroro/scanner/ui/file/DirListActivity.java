/*
 * Lets the user pick a destination folder for a list of docs and moves them there after
 * confirmation. start hands the docs over as a parcelable list, initData loads the candidate
 * folders from FolderHelper into the list, a tap stores the chosen position and opens a confirm
 * dialog, and confirming rewrites each doc's folder ids, saves it and posts EventMessage code 16
 * so FileListActivity reloads its list.
 */
package cn.cyroro.scanner.ui.file;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.adapter.DirListAdapter;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.FolderEntity;
import cn.cyroro.scanner.entity.EventMessage;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.ToastHelper;

import app.analytics.Analytics;
import app.data.dao.DocHelper;
import app.data.dao.FolderHelper;
import app.dialog.NewConfirmDialog;

import com.android.library.listener.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动文件
 */
public class DirListActivity extends BaseActivity implements OnItemClickListener {

    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    private List<FolderEntity> folders;
    private List<DocEntity> docs;
    /**
     * Set on each item tap and read when the confirm callback runs, since the dialog is built once
     * and reused.
     */
    private int selectedPosition;
    private NewConfirmDialog moveDialog;

    public static void start(Activity activity, List<DocEntity> docs) {
        Intent intent = new Intent(activity, DirListActivity.class);
        // The cast requires callers to pass an ArrayList; FileListActivity builds one even for a
        // single doc.
        intent.putParcelableArrayListExtra("entity", (ArrayList<? extends Parcelable>) docs);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dir_list;
    }

    @Override
    public void initData() {
        // Without extras nothing is loaded, and the empty view keeps whatever visibility the
        // layout gives it.
        if (getIntent().getExtras() == null) {
            return;
        }
        docs = getIntent().getExtras().getParcelableArrayList("entity");
        folders = FolderHelper.queryPendingFolders();

        // The empty view appears only when both lists are empty; with docs present but no folders
        // the adapter is still set, over an empty folder list.
        if (BeanUtils.isEmpty(folders) && BeanUtils.isEmpty(docs)) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);

        DirListAdapter dirListAdapter = new DirListAdapter(this, folders);
        recyclerView.setAdapter(dirListAdapter);
        dirListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.mRecyclerView);
        emptyView = findViewById(R.id.layout_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onItemClick(View view, int position) {
        selectedPosition = position;
        showMoveDialog();
    }

    private void showMoveDialog() {
        if (moveDialog == null) {
            // Created on first use and reused, so the callback reads the current selectedPosition
            // rather than the position at creation.
            moveDialog = new NewConfirmDialog(this, getString(R.string.common_move_tip));
            moveDialog.setCallback(new NewConfirmDialog.NewConfirmCallback() {
                @Override
                public void doConfirm() {
                    FolderEntity folder = folders.get(selectedPosition);
                    for (DocEntity doc : docs) {
                        doc.setFolderLocalId(folder.getLocalId());
                        // A folder whose server id is null changes only the doc's local folder id,
                        // leaving its folder server id as it was.
                        if (folder.getServerId() != null) {
                            doc.setFolderServerId(folder.getServerId());
                        }
                        DocHelper.saveDocStatus(false, doc, 2);
                    }
                    // ask the file list to reload
                    EventBus.getDefault().post(new EventMessage(16));
                    ToastHelper.showDefaultToast(getString(R.string.toast_move));
                    finish();
                    Analytics.onEvent(DirListActivity.this, "Folder_file_move_successful");
                }

                @Override
                public void doCancel() {
                    Analytics.onEvent(DirListActivity.this, "Folder_file_move_cancel");
                    moveDialog.dismiss();
                }
            });
        }
        moveDialog.show();
    }
}
