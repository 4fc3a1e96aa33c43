/*
 * Shows recommended entries, each as a rounded icon loaded from its trimmed icon URL plus a title
 * and a description.
 */
package cn.cyroro.scanner.adapter;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.entity.AdContentEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.imageloader.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class RecommendAdapter extends BaseQuickAdapter<AdContentEntity, BaseViewHolder> {
    public RecommendAdapter() {
        super(R.layout.item_recommend);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, AdContentEntity entity) {

        // trim is called on the icon URL, so getAdIconUrl must not return null, and surrounding
        // whitespace is dropped before loading.
        ImageLoader.loadRound(getContext(), entity.getAdIconUrl().trim(), holder.getView(R.id.iv_icon), 4, true);
        holder.setText(R.id.tv_name, entity.getAdTitle())
                .setText(R.id.tv_description, entity.getAdDescription());
    }

}
