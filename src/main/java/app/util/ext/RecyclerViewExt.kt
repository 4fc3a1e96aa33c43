/*
 * Gives any RecyclerView a vertical linear layout in one call and returns the same view, so more
 * setup can be chained.
 */
package app.util.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays the list out vertically, one row below the other; returns the list for chaining. */
fun RecyclerView.setupList(): RecyclerView {
    layoutManager = LinearLayoutManager(context)
    return this
}
