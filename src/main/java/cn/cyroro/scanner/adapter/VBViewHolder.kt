/*
 * Carries a ViewBinding next to the BaseViewHolder, so adapters can reach views through mBind.
 */
package cn.cyroro.scanner.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VBViewHolder<VB : ViewBinding>(
    val mBind: VB, view: View
) : BaseViewHolder(view)
