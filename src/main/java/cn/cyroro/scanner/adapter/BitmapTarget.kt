/*
 * Glide target for the carousel's unrotated pages. When the bitmap arrives, it is set on the
 * page's preview and the adapter's scan animation starts for that page.
 */
package cn.cyroro.scanner.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import cn.cyroro.scanner.db.NewFileEntity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget(val holder: BannerCropImageAdapter.BannerViewHolder, val adapter:BannerCropImageAdapter, val entity: NewFileEntity) :CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        holder.previewView.setImageBitmap(resource)
        // This runs on every successful load, including the reload after a sweep. By then editMode
        // is false, so the call just hides the scan line.
        adapter.startScanAnimation(holder,entity)
    }

    override fun onLoadCleared(errorDrawable: Drawable?) {

    }

}
