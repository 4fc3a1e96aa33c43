/*
 * Binds one ApplicationList cell: its title, an icon from its resource id, and an optional badge
 * chosen by its type string. Only two type values get a badge, the new one or the hot one. Any
 * other type hides the badge view with GONE.
 */
package cn.cyroro.scanner.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.entity.ApplicationList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * 用途：应用列表适配器
 */
public class ApplicationListAdapter extends BaseQuickAdapter<ApplicationList, BaseViewHolder> {

    public ApplicationListAdapter() {
        super(R.layout.item_application_list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ApplicationList list) {
        holder.setText(R.id.tv_title, list.getTitle());
        ImageView mIvIcon = holder.getView(R.id.iv_icon);
        ImageView mIvIdentification = holder.getView(R.id.iv_identification);
        mIvIcon.setImageResource(list.getResId());
        // The type must not be null, since equals is called on it; every branch sets the badge
        // visibility so a reused view never keeps another item's badge.
        if (list.getType().equals("application_old_photo")) {
            //新功能
            mIvIdentification.setVisibility(View.VISIBLE);
            mIvIdentification.setImageResource(R.mipmap.ic_application_new);
        } else if (list.getType().equals("application_pdf_to_word")) {
            //热门功能
            mIvIdentification.setVisibility(View.VISIBLE);
            mIvIdentification.setImageResource(R.mipmap.ic_application_hot);
        } else {
            mIvIdentification.setVisibility(View.GONE);
        }
    }
}
