/*
 * Adds vertical offsets to RecyclerView items: the item at adapter position 0 gets spacing above
 * it, and every other item gets spacing below it.
 */
package com.valsafen.message.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // With spacing 8, position 0 gets 8 pixels on top and none below, while positions 1, 2 and
        // onward each get 8 pixels below.
        if (position == 0) {
            outRect.top = spacing
        } else {
            outRect.bottom = spacing
        }
    }
}
