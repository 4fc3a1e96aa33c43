/*
 * Binds bottom-dialog labels, taking each row's text and text color from its DialogLabelEntity. A
 * VIP badge appears only when the entity asks for it and the global UserModeConfig also allows VIP
 * badges.
 */
package cn.cyroro.scanner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.entity.DialogLabelEntity;

import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;

import java.util.List;

/**
 * <p>
 * 用途：底部弹框适配器
 */
public class DialogBottomAdapter extends MultiItemCommonAdapter<DialogLabelEntity> {


    public DialogBottomAdapter(Context context, List<DialogLabelEntity> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, DialogLabelEntity dialogLabelEntity, int position) {
        ImageView mIvVip = holder.getView(R.id.iv_vip);
        TextView mTvTitle = holder.getView(R.id.tv_title);
        // The value goes straight to setTextColor, so it must be a color int, not a resource id.
        mTvTitle.setTextColor(dialogLabelEntity.getTextColor());
        mTvTitle.setText(dialogLabelEntity.getTitle());
        // Both conditions must hold: with the global flag off, no row shows the badge whatever its
        // entity says.
        if (dialogLabelEntity.isShowVip() && UserModeConfig.getInstance().isShowVip()) {
            mIvVip.setVisibility(View.VISIBLE);
        } else {
            mIvVip.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_text;
    }

    @Override
    public int getMultiItemViewType(int position, DialogLabelEntity dialogLabelEntity) {
        return 0;
    }


}
