/*
 * Adds spacing between the cells of a RecyclerView grid. Every row after the first gets a 7dp top
 * gap. Every cell outside the first column gets a 7dp gap on its leading side, which is the right
 * side in right-to-left locales.
 */
package com.ixsafen.dynamic.dialog

import android.graphics.Rect
import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.common.utils.ContextUtils
import java.util.Locale

class GridSpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = layoutManager.spanCount
        val position = parent.getChildAdapterPosition(view)
        // The row index is the position divided by the span count. With spanCount 3, positions 0–2
        // are row 0 and get no top gap, while position 4 is in row 1 and gets 7dp.
        if (position / spanCount == 0) {
            outRect.top = 0
            outRect.bottom = 0
        } else {
            outRect.top = ContextUtils.dpToPxScreen(7f).toInt()
            outRect.bottom = 0
        }
        if (position % spanCount != 0) {
            val direction = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
            if (direction == ViewCompat.LAYOUT_DIRECTION_RTL) {
                outRect.right = ContextUtils.dpToPxScreen(7f).toInt()
            } else {
                outRect.left = ContextUtils.dpToPxScreen(7f).toInt()
            }
        }
    }

}
