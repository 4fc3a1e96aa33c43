/*
 * Lists payment methods. Each row shows the method name, an icon that ImageLoader loads from
 * item.image, and a selected or unselected mark.
 */
package cn.cyroro.scanner.adapter

import android.widget.ImageView
import cn.cyroro.scanner.R
import cn.cyroro.scanner.entity.PayWayEntity
import app.imageloader.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 通用的支付类型列表选择
 */
class CommonBuyTypePayAdapter :
    BaseQuickAdapter<PayWayEntity, BaseViewHolder>(R.layout.item_common_buy_type_pay) {
    override fun convert(holder: BaseViewHolder, item: PayWayEntity) {
        holder.setText(R.id.tv_pay_name, item.name)
            .setImageResource(
                R.id.iv_pay_select,
                if (item.select!!) R.mipmap.item_common_buy_type_pay_select else R.mipmap.item_common_buy_type_pay_unselect
            )
        ImageLoader.loadImage(context, item.image, holder.getView<ImageView>(R.id.iv_pay_icon))
    }
}
