/*
 * A RelativeLayout that inflates its own layout and shows entities as one grid row in rlList. Each
 * constructor installs a click handler that flips downSelect on switch items, redraws that cell,
 * then forwards the entity to proxyClick. setAdapterData keeps only isShow entities, so later
 * index-based calls use positions in that filtered list.
 */
package cn.cyroro.scanner.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager

import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.BottomListBarViewAdapter
import cn.cyroro.scanner.databinding.LayoutBottomListBarViewBinding
import cn.cyroro.scanner.entity.BottomListBarViewEntity

import com.chad.library.adapter.base.listener.OnItemClickListener

class BottomListBarView : RelativeLayout {
    var bottomListBarViewAdapter: BottomListBarViewAdapter? = null
    /**
     * Until setProxyClick is called, taps still toggle switch items but reach no one.
     */
    private var proxyClick: ProxyClickListener? = null
    /**
     * Starts with three columns; setAdapterData resets the count to the number of visible items.
     */
    var gridLayoutManager: GridLayoutManager? = null
    var binding: LayoutBottomListBarViewBinding? = null

    constructor(context: Context?) : super(context) {
        // Inflating with this as root attaches the layout to this view, so bind finds rlList among
        // its children.
        binding = LayoutBottomListBarViewBinding.bind(
            LayoutInflater.from(getContext())
                .inflate(R.layout.layout_bottom_list_bar_view, this)
        )
        binding?.let {
            it.rlList?.apply {
                gridLayoutManager = GridLayoutManager(this@BottomListBarView.getContext(), 3)
                bottomListBarViewAdapter = BottomListBarViewAdapter()
                layoutManager = gridLayoutManager
                adapter = bottomListBarViewAdapter
                // Example: tapping a switch item whose downSelect is false sets it true and
                // redraws that cell before the proxy sees it, so the listener reads the new state;
                // other items are only forwarded.
                bottomListBarViewAdapter?.setOnItemClickListener { adapter, _, i ->
                    val entity = adapter.getItem(i) as BottomListBarViewEntity
                    if (entity.isDownSwitch) {
                        entity.downSelect = !entity.downSelect
                        adapter.notifyItemChanged(i)
                    }
                    proxyClick?.onItemProxyClick(entity)
                }
            }
        }
    }

    /**
     * Same setup as the one-argument constructor; the three bodies are copies and must change
     * together.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutBottomListBarViewBinding.bind(
            LayoutInflater.from(getContext())
                .inflate(R.layout.layout_bottom_list_bar_view, this)
        )
        binding?.let {
            it.rlList?.apply {
                gridLayoutManager = GridLayoutManager(this@BottomListBarView.getContext(), 3)
                bottomListBarViewAdapter = BottomListBarViewAdapter()
                layoutManager = gridLayoutManager
                adapter = bottomListBarViewAdapter
                bottomListBarViewAdapter?.setOnItemClickListener { adapter, _, i ->
                    val entity = adapter.getItem(i) as BottomListBarViewEntity
                    if (entity.isDownSwitch) {
                        entity.downSelect = !entity.downSelect
                        adapter.notifyItemChanged(i)
                    }
                    proxyClick?.onItemProxyClick(entity)
                }
            }
        }
    }

    /**
     * Same setup again, with a default style attribute passed to the superclass.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = LayoutBottomListBarViewBinding.bind(
            LayoutInflater.from(getContext())
                .inflate(R.layout.layout_bottom_list_bar_view, this)
        )
        binding?.let {
            it.rlList?.apply {
                gridLayoutManager = GridLayoutManager(this@BottomListBarView.getContext(), 3)
                bottomListBarViewAdapter = BottomListBarViewAdapter()
                layoutManager = gridLayoutManager
                adapter = bottomListBarViewAdapter
                bottomListBarViewAdapter?.setOnItemClickListener { adapter, _, i ->
                    val entity = adapter.getItem(i) as BottomListBarViewEntity
                    if (entity.isDownSwitch) {
                        entity.downSelect = !entity.downSelect
                        adapter.notifyItemChanged(i)
                    }
                    proxyClick?.onItemProxyClick(entity)
                }
            }
        }
    }

    interface ProxyClickListener {
        fun onItemProxyClick(entity: BottomListBarViewEntity)
    }

    /**
     * Redraws every cell, for when callers have changed entities held by the adapter directly.
     */
    fun notifyDataChanged() {
        bottomListBarViewAdapter?.notifyDataSetChanged()
    }

    fun setItemDownSelect(index: Int, isSelect: Boolean) {
        // List.get throws for an out-of-range index; non-switch items are left unchanged.
        bottomListBarViewAdapter?.data?.get(index)?.let {
            if (it.isDownSwitch) {
                it.downSelect = isSelect
                bottomListBarViewAdapter?.notifyItemChanged(index)
            }
        }

    }

    fun setAdapterData(mutableList: MutableList<BottomListBarViewEntity>) {
        bottomListBarViewAdapter?.let {
            // Builds a new list, so the caller's list is not modified and hidden entities never
            // reach the adapter.
            val list = arrayListOf<BottomListBarViewEntity>()
            for (e in mutableList) {
                if (e.isShow) {
                    list.add(e)
                }
            }
            // One column per visible item so they fill a single row; an empty list keeps one
            // column, since GridLayoutManager rejects a span count of zero.
            gridLayoutManager!!.spanCount = list.size.coerceAtLeast(1)
            // setList replaces the adapter's data rather than appending.
            it.setList(list)
        }

    }

    /**
     * Replaces the adapter's click listener, which drops the handler the constructors installed,
     * so switch toggling and proxy forwarding stop.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        bottomListBarViewAdapter?.setOnItemClickListener(listener)
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    fun setProxyClick(proxyClick: ProxyClickListener) {
        this.proxyClick = proxyClick
    }

}
