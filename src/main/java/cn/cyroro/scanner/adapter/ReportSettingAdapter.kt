package cn.cyroro.scanner.adapter

import androidx.appcompat.widget.AppCompatImageView
import cn.cyroro.scanner.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import f.e.a.c_2

class ReportSettingAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_report_setting) {

    override fun convert(holder: BaseViewHolder, item: String) {

        val appCompatImageView = holder.getView<AppCompatImageView>(R.id.iv_icon)
        // An empty item shows the ic_item_report_up resource. Any other string is passed to the
        // loader as the image source.
        if (item.isEmpty()) {
            c_2.E(appCompatImageView)
                .s(R.mipmap.ic_item_report_up)
                .r2(appCompatImageView)
        } else {
            c_2.E(appCompatImageView)
                .t(item)
                .r2(appCompatImageView)
        }


    }

}
