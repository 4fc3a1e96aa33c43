/*
 * Lists deleted folders and documents held by the server in pages, and lets the user restore or
 * permanently delete one entry at a time. Pages are requested through presenter.listRcb and arrive
 * in showSyncResult, which fills the folders and docs lists that are handed to the adapter.
 * Tapping an entry records its type and index, opens a bottom menu, then a confirm dialog that
 * sends the entry's server id and copies the selection into pendingType and pendingPosition. Once
 * the server answers, onDeleteSuccess or showRestoreResult removes that index from the local list,
 * and failures go to onError2, which reloads from page 1.
 */
package cn.cyroro.scanner.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.adapter.RecycleBinAdapter;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.FolderEntity;
import cn.cyroro.scanner.entity.DialogLabelEntity;
import cn.cyroro.scanner.entity.EventMessage;
import cn.cyroro.scanner.entity.SynEntity;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.ToastHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.analytics.Analytics;
import app.dialog.BottomListDialog;
import app.dialog.NewConfirmDialog;
import app.user.contract.UserContracts;
import app.user.contract.UserPresenter;

import com.android.library.listener.OnItemActionListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecycleBinActivity extends BaseActivity implements UserContracts.FeedbackView, OnItemActionListener, OnRefreshLoadMoreListener {

    /**
     * Item type passed to onItemAction; deleteItem, restoreItem and the confirm dialogs branch
     * on it, and any other value is treated as a document.
     */
    public final static int TYPE_FOLDER = 1;

    public final static int TYPE_DOC = 2;

    private UserContracts.UserPresenterView presenter;

    private RecycleBinAdapter adapter;

    /**
     * Menu entries built once by addLabels; the menu dispatches on each entry's id, not on its
     * place in this list.
     */
    private List<DialogLabelEntity> labels = new ArrayList<>();

    /**
     * Created on first use by showLabelDialog and reused for every later tap.
     */
    private BottomListDialog labelDialog;

    /**
     * Created once and reused; its confirm callback reads itemType and selectedPosition only when
     * pressed, so it always acts on the latest tapped entry.
     */
    private NewConfirmDialog deleteDialog;

    private NewConfirmDialog restoreDialog;

    /**
     * Next page to request: reset to 1 on refresh and raised by one after each page that loads, so
     * after page 1 arrives a load-more asks for page 2.
     */
    private int pageNum2 = 1;

    /**
     * When true the next page replaces the lists instead of being appended; it starts true so the
     * first load from initData fills empty lists.
     */
    private boolean isRefreshing = true;

    /**
     * 文件列表
     */
    private List<DocEntity> docs = new ArrayList<>();

    /**
     * 文件夹列表
     */
    private List<FolderEntity> folders = new ArrayList<>();

    /**
     * Index into folders or docs, whichever itemType selects, fixed when the item menu opens.
     */
    private int selectedPosition;

    /**
     * Type of the tapped entry, TYPE_FOLDER or any other value for a document, set together with
     * selectedPosition.
     */
    private int itemType;

    /**
     * Copies of itemType and selectedPosition taken when a delete or restore is confirmed, read
     * again after the server answers.
     */
    private int pendingPosition;

    private int pendingType;

    /**
     * True after onError2 has reloaded the list, until a page loads again.
     */
    private boolean reloadedAfterError;

    @BindView(R.id.title_bar)
    public TitleBarView mTitleBar;

    @BindView(R.id.rl_list)
    public RecyclerView mRlList;

    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mSrlRefresh;

    @BindView(R.id.layout_empty)
    public LinearLayout mLayoutEmpty;

    @Override
    public int getLayoutId() {
        // The presenter hands itself back through setPresenter().
        new UserPresenter(this);
        return R.layout.activity_recycle_bin;
    }

    @Override
    public void setPresenter(UserContracts.UserPresenterView presenter) {
        this.presenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void initView() {
        mRlList.setLayoutManager(new LinearLayoutManager(this));
        // The activity's docs and folders lists are handed to the adapter, and every later change
        // to them is followed by notifyDataSetChanged.
        adapter = new RecycleBinAdapter(this, docs, folders, 0);
        mRlList.setAdapter(adapter);
        adapter.setListener(this);
        mSrlRefresh.setOnRefreshLoadMoreListener(this);
        addLabels();
    }

    @Override
    public void initData() {
        presenter.listRcb(pageNum2);
    }


    @Override
    public void showSyncResult(SynEntity synEntity) {
        // Drops results that come back after the bound views were cleared, since unbind sets them
        // to null.
        if (mRlList == null) {
            return;
        }
        // A page has arrived, so a later error may trigger one more reload from page 1.
        reloadedAfterError = false;
        // Clearing before addAll makes a refresh replace both lists, while a load-more keeps them
        // and appends.
        if (isRefreshing) {
            docs.clear();
            folders.clear();
        }
        // A page with fewer than 8 entries in total is taken as the last: 3 folders plus 4 docs
        // gives 7, so loading more is switched off; 8 or more leaves it on.
        if (synEntity.getFolders().size() + synEntity.getDocs().size() < 8) {
            mSrlRefresh.finishRefresh();
            mSrlRefresh.finishLoadMoreWithNoMoreData();
        } else {
            mSrlRefresh.finishRefresh();
            mSrlRefresh.finishLoadMore();
        }
        docs.addAll(synEntity.getDocs());
        folders.addAll(synEntity.getFolders());
        adapter.notifyDataSetChanged();
        updateEmptyView();
        // Raised only here, after a page is shown, so pageNum2 never moves past a page that failed
        // to load.
        pageNum2++;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 with isRefreshing set makes showSyncResult drop the current lists before adding
        // the new page.
        isRefreshing = true;
        pageNum2 = 1;
        presenter.listRcb(pageNum2);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Keeps the lists, so page pageNum2 is appended to what is already shown.
        isRefreshing = false;
        presenter.listRcb(pageNum2);
    }

    /**
     * Ids 1, 0 and 2 map to restore, delete and cancel in onLabelSelected; the cancel entry is
     * drawn in red.
     */
    private void addLabels() {
        labels.add(new DialogLabelEntity(1, Color.parseColor("#222222"), "恢复"));
        labels.add(new DialogLabelEntity(0, Color.parseColor("#222222"), getString(R.string.common_delete)));
        labels.add(new DialogLabelEntity(2, Color.parseColor("#FF5151"), getString(R.string.common_cancel)));
    }

    private void updateEmptyView() {
        // The empty view shows only when both lists are empty; it is rechecked after each page and
        // after each removal.
        if (BeanUtils.isNotEmpty(folders) || BeanUtils.isNotEmpty(docs)) {
            mLayoutEmpty.setVisibility(View.GONE);
        } else {
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After any error the refresh and load indicators are closed as failed and the list is
     * reloaded from page 1, once until a page loads again.
     */
    @Override
    public void onError2(ErrorMessage errorMessage) {
        handleError(errorMessage);
        if (mSrlRefresh == null) {
            return;
        }
        mSrlRefresh.finishRefresh(false);
        mSrlRefresh.finishLoadMore(false);
        // If the reload from page 1 failed as well, stop here so repeated errors don't keep
        // sending requests; showSyncResult clears the flag.
        if (reloadedAfterError) {
            return;
        }
        reloadedAfterError = true;
        // Same state as a pull-to-refresh, so a successful reload replaces whatever the lists
        // held.
        isRefreshing = true;
        pageNum2 = 1;
        presenter.listRcb(pageNum2);
    }

    @Override
    public void showRestoreResult() {
        // Called once restoreRcb succeeds; the entry leaves the list only at this point.
        restoreItem();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RecycleBinActivity.class));
    }

    @Override
    public void onDeleteSuccess() {
        // Called once deleteRcb succeeds; the entry leaves the list only at this point, not when
        // the dialog is confirmed.
        deleteItem();
    }

    @Override
    public void onItemAction(View view, int type, int position) {
        // The index is kept for the confirm dialogs, which read it after the menu has closed.
        itemType = type;
        selectedPosition = position;
        showLabelDialog();
    }

    /**
     * Runs after the server confirms the delete; removal uses pendingPosition, taken when the
     * delete was confirmed.
     */
    private void deleteItem() {
        if (pendingType == TYPE_FOLDER) {
            folders.remove(pendingPosition);
            Analytics.onEvent(this, "Folder_delete_successful");
        } else {
            docs.remove(pendingPosition);
            Analytics.onEvent(this, "File_delete_successful");
        }
        updateEmptyView();
        adapter.notifyDataSetChanged();
        ToastHelper.showDefaultToast("删除成功");
    }

    /**
     * Runs after the server confirms a restore: the entry leaves the bin list the same way as a
     * delete, using pendingType and pendingPosition, and only the toast and event differ.
     */
    private void restoreItem() {
        if (pendingType == TYPE_FOLDER) {
            folders.remove(pendingPosition);
        } else {
            docs.remove(pendingPosition);
        }
        updateEmptyView();
        adapter.notifyDataSetChanged();
        ToastHelper.showDefaultToast("恢复成功");
        // Posts an EventMessage with code 16 on the default EventBus so subscribers elsewhere
        // learn an entry was restored.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(16));
    }

    private void showLabelDialog() {
        if (labelDialog == null) {
            labelDialog = new BottomListDialog(this, labels);
            labelDialog.setTitleText("");
            // The menu reports the chosen entry, and onLabelSelected reads its id.
            labelDialog.setListener((item, position) -> onLabelSelected(item, position));

        }
        labelDialog.show();
    }

    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new NewConfirmDialog(this, getString(R.string.file_del_hint));
            deleteDialog.setCallback(new NewConfirmDialog.NewConfirmCallback() {
                @Override
                public void doCancel() {
                    deleteDialog.dismiss();
                }

                @Override
                public void doConfirm() {
                    // The server id goes into a one-element list under folderIds or docIds,
                    // depending on itemType.
                    HashMap<String, Object> params = new HashMap<>();
                    List<Long> id = new ArrayList<>();
                    if (itemType == TYPE_FOLDER) {
                        id.add(folders.get(selectedPosition).getServerId());
                        params.put("folderIds", id);
                    } else {
                        id.add(docs.get(selectedPosition).getServerId());
                        if (selectedPosition == docs.size()) {
                        }
                        params.put("docIds", id);
                    }
                    // Copied when the request is sent, so deleteItem removes the index that was
                    // sent even if another entry is tapped before the answer.
                    pendingType = itemType;
                    pendingPosition = selectedPosition;
                    presenter.deleteRcb(params);
                    deleteDialog.dismiss();
                }
            });

        }
        deleteDialog.show();
    }

    private void onLabelSelected(DialogLabelEntity label, int position) {
        // Switches on the entry id set in addLabels; the position argument is not used.
        switch (label.getId()) {
            case 0:
                if (itemType == TYPE_FOLDER) {
                    Analytics.onEvent(this, "Folder_delete");
                } else {
                    Analytics.onEvent(this, "File_delete");
                }
                // Logged for folders and documents alike, on top of the type-specific event above.
                Analytics.onEvent(this, "Folder_file_delete");
                showDeleteDialog();
                break;
            case 1:
                Analytics.onEvent(this, "Folder_file_rename");
                showRestoreDialog();
                break;
            case 2:
                Analytics.onEvent(this, "Folder_file_cancel");
                break;
            default:

                break;
        }
        // The menu closes whichever entry was picked, including unknown ids.
        labelDialog.dismiss();
    }

    private void showRestoreDialog() {
        if (restoreDialog == null) {
            restoreDialog = new NewConfirmDialog(this, "确认恢复文件？");
            restoreDialog.setCallback(new NewConfirmDialog.NewConfirmCallback() {
                @Override
                public void doCancel() {
                    restoreDialog.dismiss();
                }

                @Override
                public void doConfirm() {
                    HashMap<String, Object> params = new HashMap<>();
                    // The server id is sent as a one-element long array under folderIds or docIds.
                    if (itemType == TYPE_FOLDER) {
                        params.put("folderIds", new long[]{folders.get(selectedPosition).getServerId()});
                    } else {
                        params.put("docIds", new long[]{docs.get(selectedPosition).getServerId()});
                    }
                    // Same snapshot as in the delete dialog; restoreItem reads it after
                    // showRestoreResult.
                    pendingType = itemType;
                    pendingPosition = selectedPosition;
                    presenter.restoreRcb(params);
                    restoreDialog.dismiss();
                }
            });

        }
        restoreDialog.show();
    }
}
