/*
 * Shows MainFragmentEntity items as tiles, taking the image from the entity's icon resource id and
 * the label from name.
 */
package cn.cyroro.scanner.adapter

import cn.cyroro.scanner.R
import cn.cyroro.scanner.entity.MainFragmentEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MainFragmentAdapter : BaseQuickAdapter<MainFragmentEntity, BaseViewHolder>
    (R.layout.item_main_fragment) {

    override fun convert(holder: BaseViewHolder, item: MainFragmentEntity) {
        holder.setImageResource(
            R.id.iv_icon,
            item.icon
        )
            .setText(R.id.tv_icon_name, item.name)
    }

}
