/*
 * Lists files under a directory and shows each one's path relative to parentPath.
 */
package cn.cyroro.scanner.adapter

import cn.cyroro.scanner.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.File

class DirFileListAdapter : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_child_dir_file) {
    var parentPath = ""

    override fun convert(holder: BaseViewHolder, item: File) {
        val path = item.toString()
        // Every occurrence of parentPath plus "/" is removed, not just the prefix. For example,
        // /a/b/c.txt with parentPath /a shows as b/c.txt.
        holder.setText(R.id.tv_child_file, path.replace(parentPath + "/", ""))
    }
}
