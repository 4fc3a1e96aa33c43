/*
 * Binds template tabs to cells that show an image and a title, and frames only the cell whose
 * position equals selectedPosition with a green border.
 */
package cn.cyroro.scanner.ad

import android.widget.RelativeLayout
import cn.cyroro.scanner.R
import cn.cyroro.scanner.entity.TabEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 新建文档模板选择model
 */
class NewDocumentSelectAdapter : BaseQuickAdapter<TabEntity, BaseViewHolder>(R.layout.item_document_select) {
    /**
     * Starts at the first item. Assigning it refreshes nothing here, so rows change only when they
     * are rebound.
     */
    var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, item: TabEntity) {
        val layout = holder.getView<RelativeLayout>(R.id.layout_head)
        holder.setImageResource(R.id.iv_bg, item.resId).setText(R.id.tv_title, item.title)
        if (holder.layoutPosition == selectedPosition) {
            layout.setBackgroundResource(R.drawable.border_green)
        } else {
            // Holders are recycled, so the background must be cleared here. Otherwise a holder
            // that once showed the selected item would keep its border.
            layout.background = null
        }
    }
}
