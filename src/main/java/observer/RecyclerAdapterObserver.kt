package observer

import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.charactergenerator.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.charactergenerator.custom.recyclerview.KRecyclerView

/**
 * Hands the view's empty-list row to its adapter on every data change, so a loaded empty list
 * shows [KRecyclerView.recyclerEmptyData] as its single row.
 */
class RecyclerAdapterObserver(private val recyclerView: KRecyclerView) : RecyclerView.AdapterDataObserver() {

    /**
     * Returns null when the adapter is not a CustomMultiItemAdapter, so each callback then does
     * nothing. The empty row is handed over again on every change.
     */
    private fun updateEmptyItem(): CustomMultiItemAdapter? {
        val adapter = recyclerView.adapter as? CustomMultiItemAdapter ?: return null
        adapter.setEmptyItem(recyclerView.recyclerEmptyData)
        return adapter
    }

    override fun onChanged() {
        updateEmptyItem()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        updateEmptyItem()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        val adapter = updateEmptyItem() ?: return
        // The last row just went away: the empty row takes its place.
        if (adapter.isShowingEmpty) {
            // The empty row is then the only row, so it is announced as an insert at position 0.
            adapter.notifyItemInserted(0)
        }
    }
}
