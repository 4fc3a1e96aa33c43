/*
 * Shows PayCoupon entries as cards with a fixed title, the coupon name as a hint and a styled
 * price.
 */
package cn.cyroro.scanner.adapter

import cn.cyroro.scanner.R
import cn.cyroro.scanner.entity.PayCoupon
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.BigDecimalUtils

class FlashSaleAdapter : BaseQuickAdapter<PayCoupon, BaseViewHolder>
    (R.layout.item_flash_sale) {

    override fun convert(holder: BaseViewHolder, item: PayCoupon) {
        // In the price, setFontSize applies only to the span appended last, so ¥ keeps the default
        // size and the amount is 30dp; money 500 shows as ¥5.
        holder.setText(R.id.tv_title, "优惠券")
            .setText(R.id.tv_hint, item.name)

        // The price text is ¥ followed by BigDecimalUtils.divideStr(money, "100", 0).
        SpanUtils.with(holder.getView(R.id.tv_price))
            .append("¥").append(
                BigDecimalUtils.divideStr(
                    item.money.toString(), "100", 0
                )
            )
            .setFontSize(30, true)
            .create()


    }

}
