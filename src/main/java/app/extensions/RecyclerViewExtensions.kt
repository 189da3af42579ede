@file:JvmName("RecyclerViewExtensions")

package app.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls so that [position] sits [offset] px below the top of the list.
 */
@JvmOverloads
fun RecyclerView.scrollToPosition(position: Int, offset: Int = 0) {
    val manager = layoutManager
    if (manager is LinearLayoutManager) {
        manager.scrollToPositionWithOffset(position, offset)
    } else {
        // RecyclerView's own member wins over this extension, so this call does not recurse;
        // offset is dropped here.
        scrollToPosition(position)
    }
}
