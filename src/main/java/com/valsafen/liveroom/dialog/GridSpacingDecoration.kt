/*
 * Spaces items in a grid RecyclerView: each row after the first gets a 7dp top gap, and each
 * column after the first gets a 7dp gap on its leading side.
 */
package com.valsafen.liveroom.dialog

import android.graphics.Rect
import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.common.utils.ContextUtils
import java.util.Locale

class GridSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The RecyclerView must use a GridLayoutManager, or this cast throws.
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = layoutManager.spanCount
        val position = parent.getChildAdapterPosition(view)

        // With spanCount 3, positions 0 to 2 are row 0 and get no top gap, while position 4 is row
        // 1 and gets 7dp.
        if (position / spanCount == 0) { //First row
            outRect.top = 0
            outRect.bottom = 0
        } else {
            outRect.top = ContextUtils.dpToPxScreen(7f).toInt()
            outRect.bottom = 0
        }

        if (position % spanCount != 0) {
            // The leading side is the right edge in right-to-left locales and the left edge
            // otherwise.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                outRect.right = ContextUtils.dpToPxScreen(7f).toInt()
            } else {
                outRect.left = ContextUtils.dpToPxScreen(7f).toInt()
            }
        }
    }
}
