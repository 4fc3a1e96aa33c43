/*
 * Lists purchasable plans. The selected plan gets the theme text color and the selected
 * background, and the others get grey text and the unselected background. A tag shows the remark
 * when it has text.
 */
package cn.cyroro.scanner.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import cn.cyroro.scanner.R
import cn.cyroro.scanner.entity.ProductEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 通用的方案/套餐列表选择
 */
class CommonBuyTypeStoreAdapter :
    BaseQuickAdapter<ProductEntity, BaseViewHolder>(R.layout.item_common_buy_type_store) {
    override fun convert(holder: BaseViewHolder, item: ProductEntity) {
        holder.setText(R.id.tv_text, item.name)
            .setTextColor(
                R.id.tv_text,
                ContextCompat.getColor(
                    context,
                    if (item.select!!) R.color.app_theme else R.color.c_999999
                )
            )
            .setBackgroundResource(
                R.id.rl_root,
                if (item.select!!) R.mipmap.item_common_buy_type_store_select_bg else R.mipmap.item_common_buy_type_store_unselect_bg
            )
            .setText(R.id.tv_table, item.remark)
            .setGone(R.id.tv_table, TextUtils.isEmpty(item.remark))
    }
}
