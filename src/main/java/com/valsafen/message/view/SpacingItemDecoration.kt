/*
 * Puts a fixed vertical gap around RecyclerView items: the item at adapter position 0 gets it
 * above, and every other item gets it below.
 */
package com.valsafen.message.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position: Int = parent.getChildAdapterPosition(view)
        // A view with no adapter position (-1, RecyclerView.NO_POSITION) takes the else branch and
        // gets bottom spacing.
        if (position == 0) {
            outRect.top = spacing
        } else {
            outRect.bottom = spacing
        }
    }
}
