/*
 * Shows one RecyclerView list with folders first and documents after them: positions below
 * folders.size() map to folders, the rest to docs at position minus folders.size(). The mode field
 * picks list or grid layouts for both kinds. selectMode, fixed at construction, decides whether
 * rows show a more button, a selection toggle, or neither. Row clicks, more buttons and selection
 * toggles all report through one OnItemActionListener as an action code plus a position, and a
 * mode change only shows on rows bound afterwards.
 */
package cn.cyroro.scanner.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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

import app.data.dao.DocHelper;
import app.data.dao.NewFileEntityOps;
import app.util.DateUtils;
import app.util.ImageLoader;

import com.android.library.listener.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途：目录/文件数据适配器
 */
public class DirFileAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context context;
    private List<FolderEntity> folders;
    private List<DocEntity> docs;
    private OnItemActionListener listener;
    private List<NativeExpressADView> nativeAds = new ArrayList<>();
    private List<TTNativeExpressAd> ttAds = new ArrayList<>();
    private int mode = 0; // 0表示list   1表示grid
    /**
     * Besides 0 and 1, the bind code also treats 2 as a mode that hides the more button without
     * showing selection toggles.
     */
    private int selectMode = 0; // 0不是选择模式  1表示选择

    public DirFileAdapter(Context context, List<DocEntity> docs, List<FolderEntity> folders) {
        this.folders = folders;
        this.docs = docs;
        this.context = context;
    }

    /**
     * Neither list is copied; the adapter reads the caller's lists, so the caller must notify it
     * after changing them.
     */
    public DirFileAdapter(Context context, List<DocEntity> docs, List<FolderEntity> folders, int selectMode) {
        this.folders = folders;
        this.docs = docs;
        this.context = context;
        this.selectMode = selectMode;
    }

    /**
     * Action codes sent to the listener: 1 folder more, 4 folder select, 5 doc select, 2 doc more,
     * 3 whole-row click.
     */
    private void onFolderMoreClick(int position, View view) {
        if (listener != null) {
            listener.onItemAction(view, 1, position);
        }
    }

    private void onFolderSelectClick(int position, View view) {
        if (listener != null) {
            listener.onItemAction(view, 4, position);
        }
    }

    /**
     * Document callbacks turn the adapter position into an index into docs; with 3 folders,
     * adapter position 5 is reported as doc 2.
     */
    private void onDocSelectClick(int position, View view) {
        if (listener != null) {
            listener.onItemAction(view, 5, position - folders.size());
        }
    }

    private void onDocMoreClick(int position, View view) {
        if (listener != null) {
            listener.onItemAction(view, 2, position - folders.size());
        }
    }


    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0 and 1 are the list folder and file rows, 2 and 3 their grid forms; any other
        // type falls to the grid file layout.
        switch (viewType) {
            case 0:
                return ViewHolder.create(context, parent, R.layout.item_dir);
            case 1:
                return ViewHolder.create(context, parent, R.layout.item_file_list);
            case 2:
                return ViewHolder.create(context, parent, R.layout.item_grid_dir);
            default:
                return ViewHolder.create(context, parent, R.layout.item_grid_file);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //文件目录
        if (getItemViewType(position) == 0 || getItemViewType(position) == 2) {
            // Folder branch: types 0 and 2 only come from positions below folders.size(), so
            // position indexes folders directly.
            TextView mTvNum = holder.getView(R.id.tv_num);
            FolderEntity folderEntity = folders.get(position);
            holder.setText(R.id.tv_title, folderEntity.getName());
            holder.setText(R.id.tv_time, DateUtils.formatDate(folderEntity.getCreateTime(), "yyyy/MM/dd HH:mm"));
            //添加目录下面文件数量设置
            List<DocEntity> d = DocHelper.queryActiveDocsInFolder(folderEntity.getLocalId());
            // The count is fetched through DocHelper on every bind and capped for display: 150
            // active docs show as 99+, 42 shows as 42.
            int size = d.size();
            if (size > 99) {
                mTvNum.setText("99+");
            } else {
                mTvNum.setText(size + "");
            }
            // Captures the bind-time position, so the reported position stays right only while the
            // row is rebound after any insert or removal.
            holder.getView(R.id.iv_more).setOnClickListener(v -> onFolderMoreClick(position, v));
            //添加选择模式操作
            if (selectMode == 1 && mode == 0) {
                // Selection toggles appear only when selectMode is 1 and the list layout is
                // active; selectMode 1 in grid mode leaves the folder row as in normal mode.
                holder.getView(R.id.iv_more).setVisibility(View.INVISIBLE);
                holder.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
                // The image mirrors the entity's select flag, and the click only reports action 4,
                // so the listener must flip the flag and rebind the row for the image to change.
                holder.setImageResource(R.id.iv_selected, folders.get(position).select ? R.mipmap.icon_merge_selected : R.mipmap.icon_merge_unselected);
                holder.getView(R.id.iv_selected).setOnClickListener(v -> onFolderSelectClick(position, v));
            } else if (selectMode == 2) {
                holder.getView(R.id.iv_more).setVisibility(View.INVISIBLE);
            }
        } else {
            //文件Item布局
            DocEntity d = docs.get(position - folders.size());
            // Document branch: the doc index is position minus folders.size(), so 2 folders and
            // position 4 give docs.get(2).
            TextView mTvState = holder.getView(R.id.tv_state);
            //判断显示图片
            holder.setText(R.id.tv_title, d.getName());
            holder.setText(R.id.tv_time, DateUtils.formatDate(d.getCreateTime(), "yyyy/MM/dd HH:mm"));
            // 根据 entity.isPdfConversion() 来决定布局
            if (d.isPdfConversion()) {
                // PDF 转换的样式
                holder.setImageResource(R.id.iv_bg, d.getIconResource());
                // PDF conversion rows show an icon taken from the entity and hide both the more
                // button and the page count.
                holder.getView(R.id.iv_more).setVisibility(View.INVISIBLE);
                holder.getView(R.id.tv_count).setVisibility(View.GONE);
            } else {
                //其它处理
                d.resetFiles();
                // getFiles is read after resetFiles is called on this doc, and only the first file
                // is used for the thumbnail.
                List<NewFileEntity> files = d.getFiles();
                if (BeanUtils.isNotEmpty(files)) {
                    NewFileEntity file = files.get(0);
                    if (TextUtils.isEmpty(file.getPreferredPath())) {
                        // No path: image loading is skipped, the rest of the row is still bound.
                    } else if (file.getPreferredPath().contains("http")) {
                        // Paths containing http go through the bitmap loader with the file's local
                        // id; every other path goes through the other ImageLoader's loadRound with
                        // radius 4.
                        ImageLoader.loadBitmapSimple(context, file.getPreferredPath(), holder.getView(R.id.iv_bg), file.getLocalId(), null);
                    } else {
                        app.imageloader.ImageLoader.loadRound(context, file.getPreferredPath(), holder.getView(R.id.iv_bg), 4, true);
                    }
                }
                // 根据文件是否包含多页设置 tv_count 的可见性
                if (d.getType().intValue() == 15) {
                    // 如果是多页文档，显示 tv_count 并设置页数
                    holder.setText(R.id.tv_count, NewFileEntityOps.reorderDocEntities(d.getLocalId()).size() + context.getString(R.string.common_img));
                    // Only type 15 shows a count, built from reorderDocEntities for this doc's id:
                    // 3 entries show 3 followed by the common_img string.
                    holder.getView(R.id.tv_count).setVisibility(View.VISIBLE);
                } else {
                    // 如果不是多页文档，隐藏 tv_count
                    holder.getView(R.id.tv_count).setVisibility(View.GONE);
                }
                // Same selection rules as folders, but the toggle reports action 5, and unlike
                // folders the normal case sets the more button visible again.
                if (selectMode == 1 && mode == 0) {
                    holder.getView(R.id.iv_more).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
                    holder.setImageResource(R.id.iv_selected, d.select ? R.mipmap.icon_merge_selected : R.mipmap.icon_merge_unselected);
                    holder.getView(R.id.iv_selected).setOnClickListener(v -> onDocSelectClick(position, v));
                } else if (selectMode == 2) {
                    holder.getView(R.id.iv_more).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.iv_more).setVisibility(View.VISIBLE);
                }
            }
            // The status label text comes from App for every doc type, PDF conversions included,
            // since this runs outside the branches above.
            mTvState.setText(App.getInstance().getTypeName(d.getType().intValue()));
            //文档状态处理
            if (d.getType().intValue() == 1) {
                // Types 1, 0 and 3 each get their own background shape and text color; every other
                // type uses the yellow shape.
                mTvState.setBackgroundResource(R.drawable.shape_corner_light_blue_max);
                mTvState.setTextColor(Color.parseColor("#38A3F5"));
            } else if (d.getType().intValue() == 0) {
                mTvState.setBackgroundResource(R.drawable.shape_corner_light_pink_max);
                mTvState.setTextColor(Color.parseColor("#FF735E"));
            } else if (d.getType().intValue() == 3) {
                mTvState.setBackgroundResource(R.drawable.shape_corner_light_violet_max);
                mTvState.setTextColor(Color.parseColor("#8E57FC"));
            } else {
                mTvState.setBackgroundResource(R.drawable.shape_corner_light_yellow_max);
                mTvState.setTextColor(Color.parseColor("#F19B21"));
            }
            // Set on every doc row, though PDF conversion rows keep the button invisible.
            holder.getView(R.id.iv_more).setOnClickListener(v -> onDocMoreClick(position, v));
        }
        // Reports the raw adapter position, not a folder or doc index, so the listener has to
        // apply the folders.size() split itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemAction(view, 3, position);
                }
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // Folders always take the first positions; with 3 folders in grid mode, position 2 is type
        // 2 and position 3 is type 3.
        if (position < folders.size()) {
            return mode == 0 ? 0 : 2;
        } else {
            return mode == 0 ? 1 : 3;
        }
    }

    @Override
    public int getItemCount() {
        // Both lists are read directly, so neither may be null.
        return folders.size() + docs.size();
    }

    /**
     * Writes the same field as setMode, and neither rebinds rows already on screen.
     */
    public void setDisplayMode(int mode) {
        this.mode = mode;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

}
