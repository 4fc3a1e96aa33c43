/*
 * Lists PDFPreviewOrientationEntity choices, each with its name and a checkbox.
 */
package cn.cyroro.scanner.adapter

import android.widget.CheckBox
import cn.cyroro.scanner.R
import cn.cyroro.scanner.entity.PDFPreviewOrientationEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PDFPreviewOrientationAdapter : BaseQuickAdapter<PDFPreviewOrientationEntity, BaseViewHolder>
    (R.layout.item_pdf_preview_orientation) {

    override fun convert(holder: BaseViewHolder, item: PDFPreviewOrientationEntity) {
        holder.setText(R.id.tv_name, item.nameStr)
        // Set on every bind, true or false, so a recycled checkbox never keeps the previous row's
        // state; the checkbox only shows select and never writes back to it.
        holder.getView<CheckBox>(R.id.cb_view).isChecked = item.select
    }

}
