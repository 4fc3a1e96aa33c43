/*
 * Lists the documents that are not in a folder and lets the user toggle a select flag on each. The
 * merge button copies the pages of every selected document into one new document. The adapter and
 * this activity share the same docs list, so flipping a flag and notifying its row is all the UI
 * needs. At least two selected documents are required before anything is created.
 */
package cn.cyroro.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.adapter.DirFileAdapter;
import cn.cyroro.scanner.base.BaseVBActivity;
import cn.cyroro.scanner.databinding.ActivityMergeDocumentBinding;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.NewFileEntity;

import com.android.library.listener.OnItemActionListener;
import com.android.library.utils.ToastHelper;

import app.data.dao.DocHelper;
import app.data.dao.NewFileEntityOps;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并文档: the root documents are picked in the list, and their pages, in list order, make one new
 * multi-page document.
 */
public class MergeDocumentActivity extends BaseVBActivity<ActivityMergeDocumentBinding> implements OnItemActionListener {

    /**
     * Shared by reference with the adapter. The select field on each entry is the only selection
     * state.
     */
    private final ArrayList<DocEntity> docs = new ArrayList<>();
    private DirFileAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MergeDocumentActivity.class));
    }

    @Override
    public void initView() {
        // The folder list is empty, so adapter positions index straight into docs.
        adapter = new DirFileAdapter(this, docs, new ArrayList<>(), 1);
        adapter.setListener(this);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
        binding.tvMergePhoto.setOnClickListener(v -> merge());
    }

    @Override
    public void initData() {
        // Passing null fetches the root documents. They are appended, then the whole list is
        // redrawn.
        docs.addAll(DocHelper.queryDocsInFolder(null));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemAction(View view, int type, int position) {
        // 3 is a row tap, 5 the select mark; with no folders listed both give the doc index
        if (type == 3 || type == 5) {
            // Flipping the flag on the shared entry is the whole selection. Notifying just that
            // row redraws its mark.
            docs.get(position).select = !docs.get(position).select;
            adapter.notifyItemChanged(position);
        }
    }

    private void merge() {
        // Pages are gathered document by document in list order, and each document's pages in the
        // order reorderDocEntities returns.
        List<NewFileEntity> pages = new ArrayList<>();
        int count = 0;
        for (DocEntity doc : docs) {
            if (!doc.select) continue;
            count++;
            for (NewFileEntity page : NewFileEntityOps.reorderDocEntities(doc.getLocalId())) {
                // New entities are built instead of reusing the source rows, so the source
                // documents keep their pages. The copies carry the same file paths and OCR text.
                NewFileEntity copy = new NewFileEntity();
                copy.setFilePath(page.getFilePath());
                copy.setOriginalFilePath(page.getOriginalFilePath());
                copy.setOcrResult(page.getOcrResult());
                // The order is the running total, so it continues across documents. For example,
                // docs with 3 and 2 pages give orders 0 to 4.
                copy.setTheOrder(pages.size());
                copy.setCreateTime(System.currentTimeMillis());
                pages.add(copy);
            }
        }
        // The count is of documents, not pages. One selected document with ten pages still only
        // shows the toast.
        if (count < 2) {
            ToastHelper.showDefaultToast(getString(R.string.toast_select_images));
            return;
        }
        // All collected pages go in as one new document, and the screen closes without a result.
        DocHelper.createDocWithFiles(15, true, pages.toArray(new NewFileEntity[0]));
        finish();
    }
}
