/*
 * Shows each bound account as a row with its icon and type name, both taken directly from the
 * entity with no selection or other state.
 */
package cn.cyroro.scanner.adapter

import cn.cyroro.scanner.R
import cn.cyroro.scanner.entity.BindAccountEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 绑定的账号列表
 */
class BindAccountAdapter : BaseQuickAdapter<BindAccountEntity, BaseViewHolder>(R.layout.item_bind_account) {
    override fun convert(holder: BaseViewHolder, item: BindAccountEntity) {
        holder.setImageResource(R.id.iv_icon, item.icon)
            .setText(R.id.tv_type_name, item.name)
    }
}
