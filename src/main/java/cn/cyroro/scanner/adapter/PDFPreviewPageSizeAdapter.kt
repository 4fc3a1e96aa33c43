/*
 * Lists PDFPreviewPageSizeEntity options, showing the size name, the size text and a checkbox for
 * the current choice.
 */
package cn.cyroro.scanner.adapter

import android.widget.CheckBox
import cn.cyroro.scanner.R
import cn.cyroro.scanner.entity.PDFPreviewPageSizeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PDFPreviewPageSizeAdapter : BaseQuickAdapter<PDFPreviewPageSizeEntity, BaseViewHolder>
    (R.layout.item_pdf_preview_page_size) {

    override fun convert(holder: BaseViewHolder, item: PDFPreviewPageSizeEntity) {
        holder.setText(R.id.tv_pdf_name, item.sizeName)
            .setText(R.id.tv_pdf_size, item.sizeStr)
        // Assigned on every bind in both directions, so recycled rows show only this entry's
        // select value.
        holder.getView<CheckBox>(R.id.cb_view).isChecked = item.select
    }

}
