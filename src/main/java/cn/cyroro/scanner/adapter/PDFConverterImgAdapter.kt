package cn.cyroro.scanner.adapter

import android.widget.ImageView
import cn.cyroro.scanner.R
import cn.cyroro.scanner.db.NewFileEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.w
import app.imageloader.c_2
import f.e.a.r.h

class PDFConverterImgAdapter : BaseQuickAdapter<NewFileEntity, BaseViewHolder>
    (R.layout.item_pdf_converter_img) {

    override fun convert(holder: BaseViewHolder, item: NewFileEntity) {
        val imageView = holder.getView<ImageView>(R.id.iv_photo)
        // Load at the original size
        val options = h()
            .C1(Int.MIN_VALUE, Int.MIN_VALUE)
        // Paths containing http go through w.b with localId and the same options. Other paths load
        // locally with a default placeholder image.
        if (item.photoImg.contains("http")) {
            w.b(
                context, 0, item.photoImg, imageView, item.localId, options, null
            )
        } else {
            c_2.i(context)
                .t(item.photoImg)
                .D1(R.mipmap.icon_convert_default_img)
                .u(options)
                .r2(imageView)
        }
    }

}
