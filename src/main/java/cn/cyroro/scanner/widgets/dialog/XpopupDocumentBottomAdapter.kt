/*
 * Binds each XpopupBottomEntity's title into the tv_text view of item_xpopup_document_bottom;
 * BaseQuickAdapter handles the inflating and the holder reuse.
 */
package cn.cyroro.scanner.widgets.dialog

import cn.cyroro.scanner.R
import cn.cyroro.scanner.entity.XpopupBottomEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The rows of the documents bottom sheet (XpopupBottomDialog): one title each. */
class XpopupDocumentBottomAdapter :
    BaseQuickAdapter<XpopupBottomEntity, BaseViewHolder>(R.layout.item_xpopup_document_bottom) {

    override fun convert(holder: BaseViewHolder, item: XpopupBottomEntity) {
        holder.setText(R.id.tv_text, item.title)
    }
}
