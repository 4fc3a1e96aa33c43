/*
 * Shows share targets as rows with an icon resource and a title, all using one view type and the
 * item_share layout.
 */
package cn.cyroro.scanner.adapter;

import android.content.Context;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.entity.TabEntity;

import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;

import java.util.List;

public class ShareAdapter extends MultiItemCommonAdapter<TabEntity> {
    public ShareAdapter(Context context, List<TabEntity> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_share;
    }

    @Override
    public int getMultiItemViewType(int position, TabEntity item) {
        return 0;
    }

    @Override
    public void convert(ViewHolder holder, TabEntity tabEntity, int position) {
        // Only the icon and the title change per row, so recycled rows need no reset.
        holder.setImageResource2(R.id.iv_image, tabEntity.getResId());
        holder.setText2(R.id.tv_title, tabEntity.getTitle());
    }
}
