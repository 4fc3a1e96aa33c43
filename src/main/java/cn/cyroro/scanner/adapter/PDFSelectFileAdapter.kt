/*
 * Lists File objects with their name and last-modified time, both read from the file through
 * blankj FileUtils when the row is bound.
 */
package cn.cyroro.scanner.adapter

import cn.cyroro.scanner.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import java.io.File

class PDFSelectFileAdapter : BaseQuickAdapter<File, BaseViewHolder>
    (R.layout.layout_child_pdf_select_file) {

    override fun convert(holder: BaseViewHolder, item: File) {
        // The name and the last-modified date go straight to the two text views.
        val fileName = FileUtils.getFileName(item)
        // The pattern gives zero-padded year/month/day and then 24-hour time, so an afternoon time
        // shows as 14:05 rather than 2:05.
        val fileTime = TimeUtils.millis2String(FileUtils.getFileLastModified(item), "yyyy/MM/dd HH:mm")
        holder.setText(R.id.tv_file_name, fileName)
            .setText(R.id.tv_file_date, fileTime)
    }

}
