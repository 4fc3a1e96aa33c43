/*
 * Lists NewFileEntity pages as numbered thumbnails, and the last data entry is drawn as an add or
 * puzzle tile instead of a page. The static DocsDetailsActivity.selectMode flag decides whether
 * selection marks and shades appear. editMode hides the tile by shortening the count. With
 * DraggableModule, the tile is whichever entry sits last, so reordering changes which item is
 * drawn as the tile.
 */
package cn.cyroro.scanner.adapter

import android.text.TextUtils
import cn.cyroro.scanner.R
import cn.cyroro.scanner.db.NewFileEntity
import cn.cyroro.scanner.ui.other.DocsDetailsActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import app.imageloader.ImageLoader
import com.chad.library.adapter.base.module.DraggableModule

class DocsDetailsAdapter : BaseQuickAdapter<NewFileEntity, BaseViewHolder>
    (R.layout.item_docs_details), DraggableModule {

    /**
     * convert does not read this flag; it only changes the count below, so toggle it before
     * notifying the adapter.
     */
    var editMode = false

    // In edit mode the trailing add tile is not counted
    override fun getDefItemCount(): Int {
        // Example: five entries in edit mode give four rows, so positions 0 to 3 are pages and the
        // tile at position 4 is never bound.
        return if (editMode) data.size - 1 else data.size
    }

    override fun convert(holder: BaseViewHolder, item: NewFileEntity) {
        // All rows follow one shared static flag; setGone with true hides both views when select
        // mode is off.
        holder.setGone(R.id.no_choose, !DocsDetailsActivity.selectMode)
            .setGone(R.id.fl_shade, !DocsDetailsActivity.selectMode)

        // The last item is the add / puzzle tile
        if (holder.layoutPosition == (data.size - 1)) {
            // With two entries (one page plus the tile) the tile shows add_big, and any other size
            // shows puzzle. The photo is cleared because a recycled holder may still hold a page
            // image.
            holder.setGone(R.id.ll_number, true)
                .setGone(R.id.no_choose, true)
                .setImageDrawable(R.id.iv_photo, null)
                .setImageResource(
                    R.id.iv_add_big,
                    if (data.size == 2) R.mipmap.add_big else R.mipmap.puzzle
                )
        } else {
            // Pages are numbered from one, so position 0 shows "1", and the selection icon follows
            // isEditSelect.
            holder.setGone(R.id.ll_number, false)
                .setText(R.id.tv_number, (holder.layoutPosition + 1).toString())
                .setImageResource(
                    R.id.no_choose,
                    if (item.isEditSelect) R.mipmap.icon_item_blue_select else R.mipmap.icon_item_blue_unselect
                )
            val view = holder.getView<RoundedImageView>(R.id.iv_photo)
            when {
                !TextUtils.isEmpty(item.preferredPath) -> {
                    when {
                        // Any path containing http is loaded as a bitmap together with localId;
                        // other non-empty paths load with rounded corners.
                        item.preferredPath.contains("http") -> {
                            app.util.ImageLoader.loadBitmapSimple(
                                context, item.preferredPath, view, item.localId, null
                            )
                        }
                        else -> {
                            ImageLoader.displayRoundedUrl(
                                context, item.preferredPath, view, 4, false
                            )
                        }
                    }
                }
                else -> {
                    // An empty or null path still loads, passing an empty string.
                    ImageLoader.displayRoundedUrl(
                        context, "", view, 4, false
                    )
                }
            }
        }
    }

}
