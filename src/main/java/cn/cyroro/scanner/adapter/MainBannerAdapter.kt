/*
 * Feeds MainBannerEntity items to a youth banner. onCreateHolder inflates item_banner_main and
 * keeps its iv_banner view, and onBindView loads each entry's iconPath into that view through
 * ImageLoader.
 */
package cn.cyroro.scanner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.cyroro.scanner.R
import cn.cyroro.scanner.entity.MainBannerEntity
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener
import app.imageloader.ImageLoader

class MainBannerAdapter(data: List<MainBannerEntity>) :
    BannerAdapter<MainBannerEntity, MainBannerAdapter.BannerViewHolder>(data) {

    override fun onBindView(
        holder: BannerViewHolder?, data: MainBannerEntity?, position: Int, size: Int
    ) {
        // The banner library passes nullable arguments, and a null holder or entry leaves the page
        // unbound.
        if (holder == null || data == null) {
            return
        }
        ImageLoader.displayUrl(holder.imageView.context, data.iconPath, holder.imageView)

    }

    /**
     * attachToRoot is false because the RecyclerView attaches the view itself.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_banner_main, parent, false)
        return BannerViewHolder(view)
    }

    /**
     * This override only forwards to the base class, so click handling is unchanged.
     */
    override fun setOnBannerListener(listener: OnBannerListener<MainBannerEntity>?) {
        super.setOnBannerListener(listener)
    }

    /**
     * Looks up iv_banner once per holder, so binding does no view search.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.iv_banner)
    }
}
