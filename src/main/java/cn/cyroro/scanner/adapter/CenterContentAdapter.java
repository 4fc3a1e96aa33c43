/*
 * Binds each CenterCategoryEntity to a row with a title, an image, an optional extra text in
 * tv_number and a more arrow. The arrow shows only when isMore returns true.
 */
package cn.cyroro.scanner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.entity.CenterCategoryEntity;

import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;
import com.android.library.utils.StringUtils;

import java.util.List;

/**
 * <p>
 * 用途：发现内容 适配器
 */
public class CenterContentAdapter extends MultiItemCommonAdapter<CenterCategoryEntity> {


    public CenterContentAdapter(Context context, List<CenterCategoryEntity> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, CenterCategoryEntity location, int position) {
        ImageView mIvIcon = holder.getView(R.id.iv_more);
        holder.setText(R.id.mTvContent, location.getTitle());
        holder.setImageResource(R.id.mIvImage, location.getResId());

        // When StringUtils reports other as empty, tv_number gets an empty string, so the view
        // never keeps text bound for an earlier item.
        if (StringUtils.isEmpty(location.getOther())) {
            holder.setText(R.id.tv_number, "");
        } else {
            holder.setText(R.id.tv_number, location.getOther());
        }
        //判断是否需要更多箭头
        if (location.isMore()) {
            // The hidden case uses GONE rather than INVISIBLE, so a row without the arrow gives it
            // no room.
            mIvIcon.setVisibility(View.VISIBLE);
        } else {
            mIvIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_center_content;
    }

    @Override
    public int getMultiItemViewType(int position, CenterCategoryEntity centerCategoryEntity) {
        // One view type for all rows, matching the single layout.
        return 0;
    }
}
