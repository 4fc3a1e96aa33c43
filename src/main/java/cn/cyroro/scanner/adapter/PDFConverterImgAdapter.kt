package cn.cyroro.scanner.adapter

import android.widget.ImageView
import cn.cyroro.scanner.R
import cn.cyroro.scanner.db.NewFileEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class PDFConverterImgAdapter : BaseQuickAdapter<NewFileEntity, BaseViewHolder>
    (R.layout.item_pdf_converter_img) {

    override fun convert(holder: BaseViewHolder, item: NewFileEntity) {
        val imageView = holder.getView<ImageView>(R.id.iv_photo)
        // Load at the original size
        val options = RequestOptions()
            .override(Int.MIN_VALUE, Int.MIN_VALUE)
        // Paths containing http go through ImageLoader.loadBitmap with localId and the same options.
        // Other paths load locally with a default placeholder image.
        if (item.preferredPath.contains("http")) {
            ImageLoader.loadBitmap(
                context, 0, item.preferredPath, imageView, item.localId, options, null
            )
        } else {
            Glide.with(context)
                .load(item.preferredPath)
                .placeholder(R.mipmap.icon_convert_default_img)
                .apply(options)
                .into(imageView)
        }
    }

}
