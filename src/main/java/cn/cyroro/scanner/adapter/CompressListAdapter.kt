/*
 * Lists files offered for compression, showing each file's name, a type icon and a check mark,
 * with rows inflated by the binding base. selectedPaths collects the checked file paths in list
 * order.
 */
package cn.cyroro.scanner.adapter

import cn.cyroro.scanner.R
import cn.cyroro.scanner.databinding.ItemCompressListBinding
import cn.cyroro.scanner.entity.CompressListData
import com.zp.z_file.util.ZFileHelp

class CompressListAdapter : BaseBindingAdapter<ItemCompressListBinding, CompressListData>() {

    override fun convert(holder: VBViewHolder<ItemCompressListBinding>, item: CompressListData) {
        holder.mBind.apply {
            tvName.text = item.zFileBean.fileName
            ivIcon.setImageResource(getFileIcon(ZFileHelp.getFileTypeBySuffix(item.zFileBean.filePath)))
            ivSelect.setImageResource(if (item.select) R.mipmap.icon_list_select else R.mipmap.icon_list_unselect)
        }
    }

    fun getFileIcon(suffix: String): Int {
        // Only the type string "zip" gets its own icon. Every other type falls back to the
        // launcher icon.
        return if (suffix == "zip") R.mipmap.icon_list_zip else R.mipmap.ic_launcher
    }

    /**
     * Builds a new list on each call; it is empty when nothing is checked.
     */
    fun selectedPaths(): List<String> = ArrayList<String>().apply {
        data.forEach {
            if (it.select) {
                add(it.zFileBean.filePath)
            }
        }
    }

}
