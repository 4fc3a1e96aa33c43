package cn.cyroro.scanner.adapter

import cn.cyroro.scanner.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import f.d.a.c.a0
import java.io.File

class PDFSelectFileAdapter : BaseQuickAdapter<File, BaseViewHolder>
    (R.layout.layout_child_pdf_select_file) {

    override fun convert(holder: BaseViewHolder, item: File) {
        // The name and date strings both come from a0 and go straight to the two text views.
        val fileName = a0.P(item)
        val fileTime = a0.Y(item)
        holder.setText(R.id.tv_file_name, fileName)
            .setText(R.id.tv_file_date, fileTime)
    }

}
