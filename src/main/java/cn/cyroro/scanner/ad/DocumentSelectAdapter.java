/*
 * Shows each TabEntity as an image with a title, and marks the row whose position equals
 * selectedPosition with the green border background. setSelectedPosition only stores the index, so
 * callers must refresh the list for the mark to move.
 */
package cn.cyroro.scanner.ad;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.entity.TabEntity;

import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;

import java.util.List;

public class DocumentSelectAdapter extends MultiItemCommonAdapter<TabEntity> {

    /**
     * Starts at 0, so the first row is marked until a caller sets another index; an index outside
     * the list marks no row.
     */
    private int selectedPosition; // 选中项的索引

    public DocumentSelectAdapter(Context context, List<TabEntity> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, TabEntity newTabEntity, int position) {
        RelativeLayout mHeadItemView = holder.getView(R.id.layout_head);
        holder.setImageResource(R.id.iv_bg, newTabEntity.getResId());
        holder.setText(R.id.tv_title, newTabEntity.getTitle());
        // Both branches set the background, so every bind leaves the row matching the current
        // index rather than whatever the view showed before.
        if (position == selectedPosition) {
            // 如果是选中项，设置带颜色框的边框作为背景
            mHeadItemView.setBackgroundResource(R.drawable.border_green);
        } else {
            // 如果不是选中项，将背景设置为null
            mHeadItemView.setBackground(null);
        }
    }

    // 设置选中项的方法
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_document_select;
    }

    @Override
    public int getMultiItemViewType(int position, TabEntity newTabEntity) {
        // Every item uses one view type, which fits getLayoutId ignoring viewType.
        return 0;
    }
}
