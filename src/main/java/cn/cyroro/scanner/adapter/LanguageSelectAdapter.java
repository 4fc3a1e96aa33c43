/*
 * Lists selectable languages, each with an icon and a title, and shows a check image only on the
 * row whose position equals selectedPosition. All rows share view type 0 and the
 * item_language_select layout.
 */
package cn.cyroro.scanner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.entity.LanguageEntity;

import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;

import java.util.List;

public class LanguageSelectAdapter extends MultiItemCommonAdapter<LanguageEntity> {
    /**
     * Defaults to 0, so the first language appears selected until setSelectedPosition is called.
     * The change is visible only after the caller refreshes the list.
     */
    private int selectedPosition;


    public LanguageSelectAdapter(Context context, List<LanguageEntity> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_language_select;
    }

    @Override
    public int getMultiItemViewType(int position, LanguageEntity item) {
        return 0;
    }

    @Override
    public void convert(ViewHolder holder, LanguageEntity languageEntity, int position) {
        ImageView selected = (ImageView) holder.getView(R.id.iv_selected);
        if (selectedPosition == position) {
            selected.setVisibility(View.VISIBLE);
        } else {
            // Hiding the check on every other row resets recycled views that were previously bound
            // to the selected position.
            selected.setVisibility(View.GONE);
        }
        holder.setImageResource2(R.id.iv_bg, languageEntity.getImgResId());
        holder.setText2(R.id.tv_title, languageEntity.getTitle());
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
