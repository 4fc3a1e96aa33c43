/*
 * Fills a member comparison table from MemberIapData rows, giving each row a striped background, a
 * title and two value cells. A cell value of "0" or "1" becomes an icon and anything else is shown
 * as text. Each branch sets both views, so a recycled row doesn't keep the other form.
 */
package cn.cyroro.scanner.adapter

import android.graphics.Color
import cn.cyroro.scanner.R
import cn.cyroro.scanner.entity.MemberIapData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MemberIapAdapter : BaseQuickAdapter<MemberIapData, BaseViewHolder>
    (R.layout.item_child_member_iap) {

    override fun convert(holder: BaseViewHolder, item: MemberIapData) {

        // Even positions get #FFF4E5 and odd ones white, so position 0 is tinted, 1 is plain and 2
        // is tinted again.
        if (holder.bindingAdapterPosition % 2 == 0) {
            holder.setBackgroundColor(
                R.id.ll_child_root,
                Color.parseColor("#FFF4E5")
            )
        } else {
            holder.setBackgroundColor(
                R.id.ll_child_root,
                Color.parseColor("#FFFFFF")
            )
        }
        holder.setText(R.id.tv_child_title, item.title)

        // "0" picks ic_member_iap_x and "1" picks ic_member_iap_v; a value such as "12" is shown
        // as text and the icon is hidden.
        if (item.text1 == "0" || item.text1 == "1") {
            holder.setVisible(R.id.tv_child_text1, false)
                .setVisible(R.id.tv_child_icon1, true)
                .setImageResource(R.id.tv_child_icon1, if (item.text1 == "0") R.mipmap.ic_member_iap_x else R.mipmap.ic_member_iap_v)
        } else {
            holder.setVisible(R.id.tv_child_text1, true)
                .setVisible(R.id.tv_child_icon1, false)
                .setText(R.id.tv_child_text1, item.text1)
        }

        // Same rule as the first cell, applied to text2.
        if (item.text2 == "0" || item.text2 == "1") {
            holder.setVisible(R.id.tv_child_text2, false)
                .setVisible(R.id.tv_child_icon2, true)
                .setImageResource(R.id.tv_child_icon2, if (item.text2 == "0") R.mipmap.ic_member_iap_x else R.mipmap.ic_member_iap_v)
        } else {
            holder.setVisible(R.id.tv_child_text2, true)
                .setVisible(R.id.tv_child_icon2, false)
                .setText(R.id.tv_child_text2, item.text2)
        }

    }

}
