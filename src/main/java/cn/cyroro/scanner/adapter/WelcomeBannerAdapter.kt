/*
 * Drives a zhpan banner whose pages are drawable resource ids, each shown in banner_image of
 * item_layout_welcome_banner.
 */
package cn.cyroro.scanner.adapter

import cn.cyroro.scanner.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class WelcomeBannerAdapter : BaseBannerAdapter<Int>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_welcome_banner
    }

    override fun bindData(
        holder: BaseViewHolder<Int>, data: Int, position: Int, pageSize: Int
    ) {
        // data is a resource id, not a URL, so it is set directly without an image loader.
        holder.setImageResource(R.id.banner_image, data)
    }

}
