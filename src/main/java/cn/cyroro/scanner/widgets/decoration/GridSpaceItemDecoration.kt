/*
 * Gives each item offsets that depend only on its column. They are chosen so that every cell loses
 * the same total width and the gaps between columns equal spacing. With spanCount 3 and spacing
 * 30, includeEdge gives left/right 30/10, 20/20 and 10/30; without it the offsets are 0/20, 10/10
 * and 20/0.
 */
package cn.cyroro.scanner.widgets.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal spacing between the cells of a grid; with includeEdge the outer edges get it too. The
 * first and last items set by setSkippedItems (headers, footers) get none.
 */
class GridSpaceItemDecoration(private val spacing: Int, private val includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {
    private var skipStart = 0
    private var skipEnd = 0

    fun setSkippedItems(start: Int, end: Int): GridSpaceItemDecoration {
        skipStart = start
        skipEnd = end
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position and count leave out the skipped leading and trailing items, so column 0 is the
        // first grid item; skipped items get no offsets set.
        val position = parent.getChildAdapterPosition(view) - skipStart
        val count = (parent.adapter?.itemCount ?: 0) - skipStart - skipEnd
        if (position < 0 || position >= count) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            // Top spacing goes only on the first row with includeEdge, and on every row after the
            // first without it.
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
