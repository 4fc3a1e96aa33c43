/*
 * Binds document rows: each DocEntity row shows its name, formatted creation time, a cover
 * thumbnail, an optional page count, a sync-status icon for logged-in users and a colored type
 * tag. For PDF conversions the thumbnail is the doc's icon resource; for other docs the cover and
 * count come from the ordered page list fetched from NewFileEntityOps on each bind. Taps on a
 * row's more button go to an optional listener registered with setMoreListener, which receives the
 * adapter position.
 */
package cn.cyroro.scanner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.NewFileEntity;

import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;
import com.android.library.utils.BeanUtils;

import app.data.dao.NewFileEntityOps;
import app.util.DateUtils;

import com.android.library.listener.OnItemActionListener;

import java.util.List;

public class FileListAdapter extends MultiItemCommonAdapter<DocEntity> {
    /**
     * Optional; while it is null, more-button taps are ignored.
     */
    private OnItemActionListener moreListener;

    public FileListAdapter(Context context, List<DocEntity> datas) {
        super(context, datas);
    }

    /**
     * Reports a more-button tap as action code 0 with the row's position. The field is read at
     * click time, so a listener set after binding still receives taps.
     */
    private void dispatchMoreClick(int position, View view) {
        if (moreListener != null) {

            moreListener.onItemAction(view, 0, position);
        }
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_file_list;
    }

    @Override
    public int getMultiItemViewType(int position, DocEntity item) {
        return 0;
    }

    @Override
    public void convert(ViewHolder holder, DocEntity doc, int position) {
        // Rows are recycled, so the views that are filled only on some branches are reset first:
        // the count text is cleared and the sync icon is hidden.
        TextView tv_state = (TextView) holder.getView(R.id.tv_state);
        holder.setText2(R.id.tv_title, doc.getName());
        holder.setText2(R.id.tv_time, DateUtils.formatDate(doc.getCreateTime(), "yyyy/MM/dd HH:mm"));
        ((TextView) holder.getView(R.id.tv_count)).setText("");
        holder.getView(R.id.iv_syn_type).setVisibility(View.GONE);
        // PDF conversions show only the icon resource and keep the cleared count and the hidden
        // sync icon.
        if (doc.isPdfConversion()) {
            holder.setImageResource2(R.id.iv_bg, doc.getIconResource());
        } else {
            // This query runs on every bind, and the first page in the returned order becomes the
            // thumbnail. For example, three pages give the count text "3" followed by the
            // common_img string.
            List<NewFileEntity> files = NewFileEntityOps.reorderDocEntities(doc.getLocalId());

            if (BeanUtils.isNotEmpty(files)) {
                holder.setImageUrlFit(R.id.iv_bg, files.get(0).getPreferredPath());
                // The count text is set only when pages exist. It is cleared above for every
                // other row.
                holder.setText2(R.id.tv_count, files.size() + context.getString(R.string.common_img));
            } else {
                // With no pages, the doc's own cover path is loaded and the count stays empty.
                holder.setImageUrlFit(R.id.iv_bg, doc.getCover());
            }
            ImageView iv_syn_type = holder.getView(R.id.iv_syn_type);
            if (UserModeConfig.getInstance().isLogin()) {
                iv_syn_type.setVisibility(View.VISIBLE);
                // A sync type of 0 shows the upload-failed icon, and any other value shows the
                // success icon.
                iv_syn_type.setImageResource(doc.getSyncType() == 0 ? R.mipmap.icon_file_upload_failed : R.mipmap.icon_file_upload_success);
            } else {
                iv_syn_type.setVisibility(View.GONE);
            }
        }

        tv_state.setText(App.getInstance().getTypeName(doc.getType()));

        // Types 1, 0 and 3 each get their own background and text color, and every other type
        // falls back to the yellow shape.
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

        // The click listener is replaced on each bind, so a recycled view reports its current
        // position rather than the one it was first bound to.
        holder.getView(R.id.iv_more).setOnClickListener((View v) -> {
            dispatchMoreClick(position, v);
        });
    }

    public void setMoreListener(OnItemActionListener listener) {
        this.moreListener = listener;
    }
}
