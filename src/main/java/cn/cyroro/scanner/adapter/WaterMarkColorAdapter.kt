/*
 * Shows WaterMarkColorEntity swatches, each with its icon and a selection mark that appears only
 * when select is true.
 */
package cn.cyroro.scanner.adapter

import cn.cyroro.scanner.R
import cn.cyroro.scanner.entity.WaterMarkColorEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WaterMarkColorAdapter : BaseQuickAdapter<WaterMarkColorEntity, BaseViewHolder>
    (R.layout.item_water_mark_color) {

    override fun convert(holder: BaseViewHolder, item: WaterMarkColorEntity) {
        // setVisible with false keeps the mark's space instead of removing it.
        holder.setImageResource(R.id.iv_color, item.srcIcon)
            .setVisible(R.id.iv_select, item.select)
    }

}
