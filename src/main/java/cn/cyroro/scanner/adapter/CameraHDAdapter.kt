package cn.cyroro.scanner.adapter

import cn.cyroro.scanner.R
import cn.cyroro.scanner.entity.CameraHDData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CameraHDAdapter : BaseQuickAdapter<CameraHDData, BaseViewHolder>(R.layout.item_camera_hd) {
    override fun convert(holder: BaseViewHolder, item: CameraHDData) {
        // The label shows the two size values as (width x height), for example (1920x1080).
        val size = item.size
        holder.setText(R.id.tv_name, "(${size.width}x${size.height})")
    }
}
