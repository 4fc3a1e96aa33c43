/*
 * Binds a list of TranslateLanguageEntity items to a single row layout. Each row shows the entity
 * title, a selected or unselected circle icon, and a divider line that is hidden on the last row.
 */
package cn.cyroro.scanner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.entity.TranslateLanguageEntity;

import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;

import java.util.List;

public class TranslateLanguageAdapter extends MultiItemCommonAdapter<TranslateLanguageEntity> {

    /**
     * Index of the highlighted row. It starts at 0, so the first row shows as selected until a
     * caller sets another index.
     */
    private int selectedPosition;

    public TranslateLanguageAdapter(Context context, List<TranslateLanguageEntity> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_translate_language;
    }

    @Override
    public int getMultiItemViewType(int position, TranslateLanguageEntity entity) {
        return 0;
    }

    @Override
    public void convert(ViewHolder holder, TranslateLanguageEntity entity, int position) {
        View line = holder.getView(R.id.line);
        ImageView ivSelected = holder.getView(R.id.iv_selected);
        holder.setText2(R.id.tv_title, entity.getTitle());
        if (position == selectedPosition) {
            ivSelected.setImageResource(R.mipmap.icon_selected_circle);
        } else {
            ivSelected.setImageResource(R.mipmap.icon_unselect_circle);
        }
        // With 5 items, getItemCount() - 1 is 4, so only the row at position 4 hides its divider.
        if (position == getItemCount() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stores the index. Rows already on screen keep their old icon until convert runs for
     * them again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
