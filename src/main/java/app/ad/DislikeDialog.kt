/*
 * A custom dislike dialog for the ad SDK. The constructor fills a list view with the names of the
 * ad's filter words, and a tap hands the matching FilterWord to the listener, then dismisses. The
 * listener can be set after construction, because it is read only when an item is tapped.
 */
package app.ad

import android.content.Context
import android.widget.ArrayAdapter
import com.bytedance.sdk.openadsdk.DislikeInfo
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView

/**
 * Lists the reasons of an ad's dislike info; picking one tells the listener and closes the dialog.
 */
class DislikeDialog(context: Context, dislikeInfo: DislikeInfo) : TTDislikeDialogAbstract(context) {
    /**
     * Null until setFilterWordListener runs; a tap then only closes the dialog.
     */
    private var filterWordListener: ((FilterWord) -> Unit)? = null

    init {
        val words = dislikeInfo.filterWords
        val listView = TTDislikeListView(context)
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, words.map { it.name })
        // position indexes words directly, because the adapter lists the names in the same order
        // as words.
        listView.setOnItemClickListener { _, _, position, _ ->
            filterWordListener?.invoke(words[position])
            dismiss()
        }
        setContentView(listView)
    }

    fun setFilterWordListener(listener: (FilterWord) -> Unit) {
        filterWordListener = listener
    }
}
