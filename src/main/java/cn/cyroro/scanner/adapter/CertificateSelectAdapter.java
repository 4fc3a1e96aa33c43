/*
 * Lists RatioEntity titles and shows a check image only on the row whose position matches
 * selectedPosition. setSelectedPosition stores the new index, and the list has to be refreshed for
 * the check to move.
 */
package cn.cyroro.scanner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.entity.RatioEntity;

import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;

import java.util.List;

public class CertificateSelectAdapter extends MultiItemCommonAdapter<RatioEntity> {

    /**
     * Starts at 0, so the first row shows the check until another index is set.
     */
    private int selectedPosition; // 选中项的索引

    public CertificateSelectAdapter(Context context, List<RatioEntity> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, RatioEntity newTabEntity, int position) {
        ImageView mIvSelected = holder.getView(R.id.iv_selected);
        if (selectedPosition == position) {
            mIvSelected.setVisibility(View.VISIBLE);
        } else {
            // GONE means unchecked rows reserve no space for the icon.
            mIvSelected.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_title, newTabEntity.title);
    }

    // 设置选中项的方法
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_certificate_select;
    }

    @Override
    public int getMultiItemViewType(int position, RatioEntity ratioEntity) {
        return 0;
    }
}
