/*
 * Shows DocEntity items in rows of item_doc_updata_time; convert sets no view, so each row keeps
 * the layout as inflated.
 */
package cn.cyroro.scanner.adapter

import cn.cyroro.scanner.R
import cn.cyroro.scanner.db.DocEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DocUpdataTimeAdapter :
    BaseQuickAdapter<DocEntity, BaseViewHolder>(R.layout.item_doc_updata_time) {

    override fun convert(holder: BaseViewHolder, item: DocEntity) {

    }

}
