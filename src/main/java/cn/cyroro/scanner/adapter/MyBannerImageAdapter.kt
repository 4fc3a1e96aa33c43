/*
 * Displays BannerImageEntity items in a youth banner. onCreateHolder builds a full-size ImageView
 * in code, styled by isCrop. onBindView loads each entry with Glide from its imageUrl, or from
 * imageRes when the URL is empty.
 */
package cn.cyroro.scanner.adapter

import android.os.Build
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import cn.cyroro.scanner.entity.BannerImageEntity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.util.BannerUtils
import com.bumptech.glide.Glide

/**
 * isCrop defaults to true, which gives center-cropped pages with rounded corners; false stretches
 * the image to fill.
 */
class MyBannerImageAdapter(
    val data: List<BannerImageEntity>,
    private val isCrop: Boolean = true
) : BannerImageAdapter<BannerImageEntity>(data) {

    override fun onBindView(
        holder: BannerImageHolder?, data: BannerImageEntity?, position: Int, size: Int
    ) {
        if (data == null || holder == null) {
            return
        }
        Glide.with(holder.itemView)
            .load(resolveImage(data))
            .into(holder.imageView)
    }

    /**
     * Returns Any because Glide's load accepts either a URL string or a resource id, and an empty
     * or null imageUrl falls back to imageRes.
     */
    private fun resolveImage(data: BannerImageEntity): Any {
        return if (!TextUtils.isEmpty(data.imageUrl)) {
            data.imageUrl
        } else {
            data.imageRes
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {
        // parent!! throws if the banner passes a null parent.
        val context = parent!!.context
        val view = ImageView(context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        if (isCrop) {
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            // Rounding with radius 20 is applied only from Lollipop on, so older devices get
            // square corners.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BannerUtils.setBannerRound(view, 20f)
            }
        } else {
            view.scaleType = ImageView.ScaleType.FIT_XY
        }
        return BannerImageHolder(view)
    }

}
