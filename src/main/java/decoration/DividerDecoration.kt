/*
 * getItemOffsets reserves the gap under each row, and onDraw paints the line into that gap.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a horizontal line of [dividerHeight] px under every row, inset by [dividerPadding] px on
 * both sides, and keeps outer margins around the whole list.
 */
class DividerDecoration(private val dividerHeight: Int, private val dividerPadding: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = Color.LTGRAY }
    private val margin = Rect()

    fun setMargin(recyclerView: RecyclerView, left: Int, top: Int, right: Int, bottom: Int) {
        margin.set(left, top, right, bottom)
        // Forces each row's offsets and the drawing to be redone with the new margins.
        recyclerView.invalidateItemDecorations()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount
        // Each row reserves dividerHeight below it. Only the first row adds margin.top and only
        // the last adds margin.bottom, e.g. height 2 with bottom margin 16 gives the last row 18
        // px. A single row is both first and last, so it gets both margins.
        outRect.set(margin.left, 0, margin.right, dividerHeight)
        if (position == 0) outRect.top = margin.top
        if (position == count - 1) outRect.bottom = dividerHeight + margin.bottom
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The line starts at the row's bottom edge, inside the gap the offsets left.
            val top = child.bottom.toFloat()
            c.drawRect(
                (child.left + dividerPadding).toFloat(), top,
                (child.right - dividerPadding).toFloat(), top + dividerHeight, paint
            )
        }
    }
}
