/*
 * Lets the user search saved documents by the typed text and act on each result. Each text change
 * re-queries DocHelper into the docs list that FileListAdapter was built on, so the screen and the
 * adapter share one backing list that is changed in place and then notified. Tapping a row opens a
 * detail screen chosen by the document's type code. The row's action stores the row index in
 * position and opens a bottom menu, and the move, rename and delete handlers all read that stored
 * index.
 */
package cn.cyroro.scanner.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.adapter.FileListAdapter;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.DialogLabelEntity;
import cn.cyroro.scanner.ui.certificate.CertificateDetailActivity;
import cn.cyroro.scanner.ui.file.DirListActivity;
import cn.cyroro.scanner.ui.other.DocsDetailsActivity;
import cn.cyroro.scanner.ui.other.DocumentDetailActivity;
import cn.cyroro.scanner.ui.other.LiteracyDetailsActivity;
import cn.cyroro.scanner.ui.other.TranslateActivity;
import cn.cyroro.scanner.ui.table.TableDetailActivity;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.ToastHelper;

import app.analytics.Analytics;
import app.dialog.BottomListDialog;
import app.dialog.NewConfirmDialog;
import app.dialog.RenameDialog;
import app.data.dao.DocHelper;
import com.blankj.utilcode.util.KeyboardUtils;

import com.android.library.listener.OnItemClickListener;
import com.android.library.listener.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索文件页面
 */
public class SearchFileActivity extends BaseActivity implements TextWatcher, OnItemClickListener, OnItemActionListener, TextView.OnEditorActionListener {

    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.tv_go_back)
    public TextView mTvGoBack;
    @BindView(R.id.rv_list)
    public RecyclerView mRvList;
    @BindView(R.id.layout_empty)
    public LinearLayout mLayoutEmpty;

    /**
     * Backing list shared with the adapter. It is cleared and refilled rather than replaced,
     * because the adapter holds this same reference.
     */
    private List<DocEntity> docs = new ArrayList<>();
    private FileListAdapter adapter;
    private BottomListDialog labelDialog;
    /**
     * Entries for the row action menu. initLabels fills them once from initData, and the dialog
     * created lazily in showLabelDialog reads them.
     */
    private List<DialogLabelEntity> labels = new ArrayList<>();
    private NewConfirmDialog deleteDialog;
    private RenameDialog renameDialog;

    /**
     * Index into docs of the row whose action menu was opened last. onItemAction sets it, and the
     * move, delete and rename paths read it, so it must still point at the same row while those
     * dialogs are open.
     */
    private int position;

    public static void start(Activity context) {
        Intent intent = new Intent(context, SearchFileActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_file;
    }

    @Override
    public void initView() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileListAdapter(this, docs);
        mRvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setMoreListener(this);

        // The activity is its own text watcher, so afterTextChanged reruns the search on each
        // keystroke. The editor listener only handles the keyboard's search key.
        mEtSearch.addTextChangedListener(this);
        mEtSearch.setOnEditorActionListener(this);
    }

    @Override
    public void initData() {
        initLabels();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Results are rebuilt from scratch on every change. An empty query leaves docs empty, so
        // clearing the field shows the empty layout rather than every document.
        docs.clear();
        if (!TextUtils.isEmpty(s.toString())) {
            List<DocEntity> searchDocs = DocHelper.searchDocs(s.toString());
            docs.addAll(searchDocs);
        }

        // The empty state is chosen from the refreshed list. For example, text with no matches
        // leaves docs empty and shows mLayoutEmpty, and notifyDataSetChanged then redraws without
        // rows.
        if (BeanUtils.isEmpty(docs)) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mLayoutEmpty.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        Analytics.onEvent(this, "Folder_file");
        // Routes by the document's type code. Codes 5 through 12 share the document detail screen,
        // and 0 and 15 both open DocsDetailsActivity. A code not listed here only logs the
        // analytics event.
        switch (docs.get(position).getType()) {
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
            case 1:
                // Types 1 and 3 open on the document's first file, cast to NewFileEntity, so these
                // types need at least one file of that class.
                LiteracyDetailsActivity.startWithFile(this, (NewFileEntity) docs.get(position).getFiles().get(0), false);
                break;
            case 14:
                TableDetailActivity.launch(this, docs.get(position), false);
                break;
            case 13:
                CertificateDetailActivity.launch(this, docs.get(position), false);
                break;
            case 15:
                DocsDetailsActivity.launchWithEntity(this, docs.get(position));
                break;
            case 3:
                TranslateActivity.startWithEntity(this, (NewFileEntity) docs.get(position).getFiles().get(0), false);
                break;
            case 0:
                DocsDetailsActivity.launchWithEntity(this, docs.get(position));
                break;
        }
    }

    @Override
    public void onItemAction(View view, int action, int position) {
        // Only the row index is kept and the action code is ignored, so every action opens the
        // same menu.
        this.position = position;
        showLabelDialog();
    }

    private void initLabels() {
        // The first argument is the id that onLabelSelected switches on. The list order only sets
        // the display order: move, rename, delete, cancel.
        labels.add(new DialogLabelEntity(2, Color.parseColor("#222222"), getString(R.string.common_move)));
        labels.add(new DialogLabelEntity(1, Color.parseColor("#222222"), getString(R.string.common_rename)));
        labels.add(new DialogLabelEntity(0, Color.parseColor("#FF5151"), getString(R.string.common_delete)));
        labels.add(new DialogLabelEntity(3, Color.parseColor("#222222"), getString(R.string.common_cancel)));
    }

    private void onLabelSelected(DialogLabelEntity data, int position) {
        // Branches on the label id, not on the dialog's position argument. The affected document
        // is docs at the field position set by onItemAction.
        switch (data.getId()) {
            case 2:
                Analytics.onEvent(this, "Folder_file_move");
                // The move screen takes a list, so the chosen document is wrapped in a one-element
                // list.
                List<DocEntity> doc = new ArrayList<>();
                doc.add(docs.get(this.position));
                DirListActivity.start(this, doc);
                break;
            case 0:
                Analytics.onEvent(this, "Folder_file_delete");
                showDeleteDialog();
                break;
            case 1:
                Analytics.onEvent(this, "Folder_file_rename");
                showRenameDialog();
                break;
            case 3:
                Analytics.onEvent(this, "Folder_file_cancel");
                break;
        }
        // The menu closes after every choice, including cancel, and any follow-up dialog appears
        // after it.
        labelDialog.dismiss();
    }

    private void showLabelDialog() {
        // The dialog and its listener are built once and reused, while the title is set again on
        // every show.
        if (labelDialog == null) {
            labelDialog = new BottomListDialog(this, labels);
            labelDialog.setListener((data, position) -> onLabelSelected(data, position));
        }
        labelDialog.setTitleText(getString(R.string.home_brand_doc_edit));
        labelDialog.show();
    }

    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new NewConfirmDialog(this, getString(R.string.file_doc_del_hint));
            deleteDialog.setCallback(new NewConfirmDialog.NewConfirmCallback() {
                @Override
                public void doCancel() {
                    deleteDialog.dismiss();
                }

                @Override
                public void doConfirm() {
                    deleteFile();
                }
            });
        }
        deleteDialog.show();
    }

    private void deleteFile() {
        // Flags the document through DocHelper by its local id, then drops it from the shown list.
        // Removal shifts every later index down by one.
        DocHelper.markDocForSync(docs.get(position).getLocalId(), true);
        docs.remove(position);
        adapter.notifyDataSetChanged();
        deleteDialog.dismiss();

        // Deleting the last match switches to the empty layout.
        if (BeanUtils.isEmpty(docs)) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mLayoutEmpty.setVisibility(View.GONE);
        }

        Analytics.onEvent(this, "Folder_file_delete_successful");
    }


    private void showRenameDialog() {
        if (renameDialog == null) {
            renameDialog = new RenameDialog(this);
            renameDialog.setCallback(new RenameDialog.RenameCallback() {
                @Override
                public void onConfirm(String name) {
                    // Rejects the name if any existing document already has it. The dialog stays
                    // open so the user can try another name.
                    List<DocEntity> files = DocHelper.queryDocsByName(name);
                    if (files.size() > 0) {
                        ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                        return;
                    }

                    // Changes the in-memory entity and persists it through updateDocStatus with
                    // status 2. The row shows the new name after notifyDataSetChanged because it
                    // renders this same object.
                    DocEntity docEntity = docs.get(position);
                    docEntity.setName(name);
                    DocHelper.updateDocStatus(docEntity, 2);
                    adapter.notifyDataSetChanged();
                    renameDialog.dismiss();

                    Analytics.onEvent(SearchFileActivity.this, "Folder_file_rename_successful");
                }
            });
        }
        renameDialog.setHint(getString(R.string.common_hint_file_name));
        // The field is cleared on every open, so text from a previous rename does not carry over.
        renameDialog.setName("");
        renameDialog.show();
    }

    @OnClick(R.id.tv_go_back)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only hides the keyboard, since the search already ran in afterTextChanged. Returning
        // false lets the default editor handling continue.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(this);
        }
        return false;
    }
}
