/*
 * Binds search results: each AddFileInfo row shows its name, its path after a fixed label, and an
 * icon.
 */
package cn.cyroro.scanner.adapter;

import android.widget.ImageView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.entity.AddFileInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * 用途：搜索文件列表适配器
 */
public class FileAdapter extends BaseQuickAdapter<AddFileInfo, BaseViewHolder> {

    public FileAdapter() {
        super(R.layout.item_search_file);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, AddFileInfo item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_path, "路径：" + item.getPath());
        ImageView mIvIcon = holder.getView(R.id.iv_icon);
        // getImagePath is used as a drawable resource id, since it goes to setImageResource.
        mIvIcon.setImageResource(item.getImagePath());
    }
}
