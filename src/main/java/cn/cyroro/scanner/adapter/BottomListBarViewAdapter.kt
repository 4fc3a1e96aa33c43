/*
 * Binds bottom toolbar buttons. The icon and label switch to their alternate versions only when
 * the item is a toggle (isDownSwitch) that is pressed down (downSelect). A VIP badge or a VIP
 * counter is shown from the item's VIP fields.
 */
package cn.cyroro.scanner.adapter

import cn.cyroro.scanner.R
import cn.cyroro.scanner.entity.BottomListBarViewEntity
import cn.cyroro.scanner.utils.checkVip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BottomListBarViewAdapter : BaseQuickAdapter<BottomListBarViewEntity, BaseViewHolder>(R.layout.item_bottom_list_bar_view) {

    override fun convert(holder: BaseViewHolder, item: BottomListBarViewEntity) {
        // The VIP icon shows only for VIP items whose vipTipNum is 0. The counter shows only when
        // checkVip(false) is false and vipTipNum is nonzero, so the two are never visible
        // together. A count of 3 shows "3".
        holder.setGone(R.id.iv_bottom_vip, !item.isVip || item.vipTipNum != 0)
            .setImageResource(R.id.iv_bottom_icon, select(item, item.icon, item.downSwitchIcon))
            .setText(R.id.tv_bottom_str, select(item, item.name, item.downSwitchName))
            .setGone(R.id.tv_vip_tip_num, checkVip(false) || item.vipTipNum == 0)
            .setText(R.id.tv_vip_tip_num, if (item.vipTipNum == 0) "" else item.vipTipNum.toString())
    }

    private fun <T> select(entity:BottomListBarViewEntity, value1:T, value2:T):T{
        return if (entity.isDownSwitch&&entity.downSelect) value2 else value1
    }
}
