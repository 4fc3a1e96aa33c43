/*
 * Lists folders by name with a count of the active documents in each, fetched from DocHelper when
 * the row is bound and shown as 99+ once it passes 99.
 */
package cn.cyroro.scanner.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.FolderEntity;

import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;

import app.data.dao.DocHelper;

import java.util.List;

/**
 * 用途：目录数据适配器
 */
public class DirListAdapter extends MultiItemCommonAdapter<FolderEntity> {

    public DirListAdapter(Context context, List<FolderEntity> folders) {
        super(context, folders);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, FolderEntity folderEntity, int position) {
        TextView mTvNum = holder.getView(R.id.tv_num);
        holder.setText(R.id.tv_title, folderEntity.getName());
        //添加目录下面文件数量设置
        List<DocEntity> d = DocHelper.queryActiveDocsInFolder(folderEntity.getLocalId());
        // The lookup runs on every bind; 100 docs show 99+, while exactly 99 still shows 99.
        int size = d.size();
        if (size > 99) {
            mTvNum.setText("99+");
        } else {
            mTvNum.setText(size + "");
        }

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_dir_list;
    }

    @Override
    public int getMultiItemViewType(int position, FolderEntity folderEntity) {
        return 0;
    }

}
