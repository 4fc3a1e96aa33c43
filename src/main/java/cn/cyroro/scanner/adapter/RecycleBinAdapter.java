/*
 * Lists recycle-bin contents as one sequence: folders take positions 0 to folders.size()−1, and
 * documents follow. The view type combines that split with the list or grid mode to pick one of
 * four layouts. Folder rows show a name, a time, a capped document count and the days left.
 * Document rows show a thumbnail, an optional count, the days left and a colored type tag.
 * More-button taps reach the optional listener with action 1 for folders and 2 for documents, and
 * documents are indexed within docs.
 */
package cn.cyroro.scanner.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.FolderEntity;
import cn.cyroro.scanner.db.NewFileEntity;

import com.android.library.adapter.ViewHolder;
import com.android.library.utils.BeanUtils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import app.data.dao.AppDatabase;
import app.util.DateUtils;

import com.android.library.listener.OnItemActionListener;
import app.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RecycleBinAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Both lists are held by reference, and positions are derived from their sizes, so any change
     * to either list needs an adapter notify.
     */
    private List<FolderEntity> folders;
    private Context context;
    private List<DocEntity> docs;
    private OnItemActionListener listener;

    /**
     * 0 列表 其他 网格
     */
    private int mode = 0;

    private List<NativeExpressADView> adNativeViews = new ArrayList<>();
    private List<TTNativeExpressAd> adTtViews = new ArrayList<>();
    private int extraCount = 0;

    public RecycleBinAdapter(Context context, List<DocEntity> docEntityList, List<FolderEntity> folderEntityList) {
        this.folders = folderEntityList;
        this.docs = docEntityList;
        this.context = context;
    }

    /**
     * Uses action code 1 with the adapter position, which equals the index into folders because
     * folders come first.
     */
    private void dispatchFolderAction(int position, View view) {
        if (listener != null) {
            listener.onItemAction(view, 1, position);
        }
    }

    /**
     * Subtracts the folder count, so the listener gets an index into docs. With 3 folders,
     * position 5 reports document 2.
     */
    private void dispatchDocAction(int position, View view) {
        if (listener != null) {
            listener.onItemAction(view, 2, position - folders.size());
        }
    }

    public int getMode() {
        return mode;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Looked up before the branch and filled in both branches, so every one of the four
        // layouts must contain tv_surplusDay.
        TextView tv_surplusDay = holder.getView(R.id.tv_surplusDay);
        // Types 0 and 2 are folders in list and grid mode.
        if (getItemViewType(position) == 0 || getItemViewType(position) == 2) {
            TextView tv_num = holder.getView(R.id.tv_num);
            FolderEntity folder = folders.get(position);
            holder.setText2(R.id.tv_title, folder.getName());
            holder.setText2(R.id.tv_time, DateUtils.formatDate(folder.getCreateTime(), "yyyy/MM/dd HH:mm"));
            // Counts above 99 are capped in the display; for example, 120 shows as "99+".
            if (folder.rcbDocCount > 99) {
                tv_num.setText("99+");
            } else {
                tv_num.setText("" + folder.rcbDocCount);
            }
            holder.getView(R.id.iv_more).setOnClickListener((View v) -> {
                dispatchFolderAction(position, v);
            });

            tv_surplusDay.setVisibility(View.VISIBLE);
            tv_surplusDay.setText(String.format(context.getString(R.string.common_days_left), folder.surplusDay));

        } else {
            // A document's index is its position minus the folder count.
            DocEntity doc = docs.get(position - folders.size());
            TextView tv_state = (TextView) holder.getView(R.id.tv_state);
            holder.setText2(R.id.tv_title, doc.getName());
            holder.setText2(R.id.tv_time, DateUtils.formatDate(doc.getCreateTime(), "yyyy/MM/dd HH:mm"));

            // The doc is attached to the app's DAO session before getFiles reads its file list.
            doc.attach(AppDatabase.getInstance().getDaoSession());
            List<NewFileEntity> files = doc.getFiles();
            // A thumbnail is loaded only when the doc has at least one file.
            if (BeanUtils.isNotEmpty(files)) {
                ImageLoader.loadRound(context, files.get(0).getPreferredPath(), holder.getView(R.id.iv_bg), 4, true);
            }
            // Only type 15 shows a count, and it uses rbcFileCount rather than the size of the
            // fetched list.
            if (doc.getType() == 15) {
                holder.setText2(R.id.tv_count, doc.rbcFileCount + context.getString(R.string.common_img));
                holder.getView(R.id.tv_count).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_count).setVisibility(View.GONE);
            }

            tv_surplusDay.setVisibility(View.VISIBLE);
            tv_surplusDay.setText(String.format(context.getString(R.string.common_days_left), doc.surplusDay));

            tv_state.setText(App.getInstance().getTypeName(doc.getType()));

            // Types 1, 0 and 3 each get their own background and text color, and every other type
            // uses the yellow shape.
            if (doc.getType() == 1) {
                tv_state.setBackgroundResource(R.drawable.shape_corner_light_blue_max);
                tv_state.setTextColor(Color.parseColor("#38A3F5"));
            } else if (doc.getType() == 0) {
                tv_state.setBackgroundResource(R.drawable.shape_corner_light_pink_max);
                tv_state.setTextColor(Color.parseColor("#FF735E"));
            } else if (doc.getType() == 3) {
                tv_state.setBackgroundResource(R.drawable.shape_corner_light_violet_max);
                tv_state.setTextColor(Color.parseColor("#8E57FC"));
            } else {
                tv_state.setBackgroundResource(R.drawable.shape_corner_light_yellow_max);
                tv_state.setTextColor(Color.parseColor("#F19B21"));
            }

            // The listener is replaced on each bind, so a recycled row reports its current
            // position.
            holder.getView(R.id.iv_more).setOnClickListener((View v) -> {
                dispatchDocAction(position, v);
            });
        }
    }

    @Override
    public int getItemCount() {
        return folders.size() + docs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 folders in grid mode (mode 1), position 1 gives 2 and position 2 gives
        // 3.
        if (position < folders.size()) {
            return mode == 0 ? 0 : 2;
        } else {
            return mode == 0 ? 1 : 3;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 0, 1 or 2 falls through to the grid document layout.
        if (viewType == 0) { // 文件夹
            return ViewHolder.create(context, parent, R.layout.item_dir);
        } else if (viewType == 1) { // 文档
            return ViewHolder.create(context, parent, R.layout.item_file_list);
        } else if (viewType == 2) { // 文件夹
            return ViewHolder.create(context, parent, R.layout.item_grid_dir);
        }
        return ViewHolder.create(context, parent, R.layout.item_grid_file);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * View types depend on mode, so rows switch layouts only after the caller refreshes the
     * adapter.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Same as the three-argument constructor, except that it also stores extraCount.
     */
    public RecycleBinAdapter(Context context, List<DocEntity> docEntityList, List<FolderEntity> folderEntityList, int extraCount) {
        this.folders = folderEntityList;
        this.docs = docEntityList;
        this.context = context;
        this.extraCount = extraCount;
    }
}
