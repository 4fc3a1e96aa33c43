/*
 * Binds filter preview tiles, each with a thumbnail and a title, and outlines the tile whose
 * position matches selectedPosition. A filter that already holds a bitmap shows it directly.
 * Otherwise its file path is loaded through Glide with 4dp rounded corners on every side.
 */
package cn.cyroro.scanner.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.entity.FilterEntity;

import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;
import com.android.library.image.RoundTransform;

import com.bumptech.glide.Glide;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class FilterAdapter extends MultiItemCommonAdapter<FilterEntity> {
    /**
     * Kept from the constructor so convert can turn dp into pixels.
     */
    private final Context context2;
    /**
     * Starts at 0, so the first tile is outlined until it is set. A new value shows only after the
     * caller rebinds the list.
     */
    private int selectedPosition;

    public FilterAdapter(Context context, List<FilterEntity> datas) {
        super(context, datas);
        this.context2 = context;
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_filter;
    }

    @Override
    public int getMultiItemViewType(int position, FilterEntity item) {
        return 0;
    }


    @Override
    public void convert(ViewHolder holder, FilterEntity filter, int position) {
        ImageView iv_bg = (ImageView) holder.getView(R.id.ivBg);
        RelativeLayout layout_stroke = (RelativeLayout) holder.getView(R.id.layout_stroke);

        // Null image data means no bitmap is available, so the path is loaded, and the rounded
        // corners are applied only on this branch.
        if (filter.getImageData() == null) {
            //圆角
            int dp4 = AutoSizeUtils.dp2px(context2, 4);
            RoundTransform roundTransform = new RoundTransform(RoundTransform.CornerType.ALL, dp4, dp4, dp4, dp4);
            Glide.with(iv_bg.getContext()).load(filter.getFilterPath()).transform(roundTransform).into(iv_bg);
        } else {
            iv_bg.setImageBitmap(filter.getImageData());
        }
        holder.setText2(R.id.tv_title, filter.getTitle());
        if (selectedPosition == position) {
            layout_stroke.setBackgroundResource(R.drawable.stroke_corners_green);
        } else {
            // Clearing the background matters because a recycled tile may still carry the green
            // stroke from a previously selected row.
            layout_stroke.setBackground(null);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
