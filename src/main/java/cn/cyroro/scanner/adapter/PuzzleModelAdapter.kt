/*
 * Shows PuzzleModeData templates as tiles with an icon and a name, and outlines the selected one
 * in a different colour.
 */
package cn.cyroro.scanner.adapter

import android.graphics.Color
import android.widget.RelativeLayout
import cn.cyroro.scanner.R
import cn.cyroro.scanner.entity.PuzzleModeData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import me.jessyan.autosize.utils.AutoSizeUtils

class PuzzleModelAdapter : BaseQuickAdapter<PuzzleModeData, BaseViewHolder>
    (R.layout.item_puzzle_model) {

    override fun convert(holder: BaseViewHolder, item: PuzzleModeData) {

        // A new 1dp border drawable is built on each bind, with the width converted to pixels by
        // AutoSizeUtils. select gives #5B86E5 and otherwise #666666, so a change to select only
        // shows after the row is rebound.
        holder.getView<RelativeLayout>(R.id.rl_bg).background = DrawableCreator.Builder()
            .setStrokeWidth(AutoSizeUtils.dp2px(context, 1F).toFloat())
            .setStrokeColor(
                Color.parseColor(
                    if (item.select) "#5B86E5" else "#666666"
                )
            ).build()

        holder.setImageResource(R.id.iv_icon, item.icon)
            .setText(R.id.tv_name, item.name)

    }

}
