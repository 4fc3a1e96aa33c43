/*
 * Shows image strings with Glide, and an empty string is drawn as the ic_item_report_up image.
 */
package cn.cyroro.scanner.adapter

import androidx.appcompat.widget.AppCompatImageView
import cn.cyroro.scanner.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide

class ReportSettingAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_report_setting) {

    override fun convert(holder: BaseViewHolder, item: String) {

        val appCompatImageView = holder.getView<AppCompatImageView>(R.id.iv_icon)
        // A non-empty string goes straight to Glide as a path or URL, and an empty one loads the
        // fixed mipmap instead.
        if (item.isEmpty()) {
            Glide.with(appCompatImageView)
                .load(R.mipmap.ic_item_report_up)
                .into(appCompatImageView)
        } else {
            Glide.with(appCompatImageView)
                .load(item)
                .into(appCompatImageView)
        }


    }

}
