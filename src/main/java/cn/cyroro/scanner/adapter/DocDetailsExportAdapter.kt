/*
 * Binds each export option on the document details screen to a row that shows its icon and title,
 * both read directly from the item with no further state.
 */
package cn.cyroro.scanner.adapter

import cn.cyroro.scanner.R
import cn.cyroro.scanner.entity.DocDetailsExportItemData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 文件详情--导出
 */
class DocDetailsExportAdapter :
    BaseQuickAdapter<DocDetailsExportItemData, BaseViewHolder>(R.layout.item_doc_details_export) {
    override fun convert(holder: BaseViewHolder, item: DocDetailsExportItemData) {
        holder.setImageResource(R.id.iv_icon, item.icon)
        .setText(R.id.tv_title,item.title)
    }

}
