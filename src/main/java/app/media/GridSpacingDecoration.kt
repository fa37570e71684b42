/*
 * Item decoration for a grid that adds a 5dp gap below every item in the first row. It also adds a
 * 5dp gap on the leading side of every item in the second column, mirroring that gap in
 * right-to-left layouts.
 */
package app.media

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils

class GridSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // This cast throws if the RecyclerView is not using a GridLayoutManager.
        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) {
            // removed
            return
        }
        // With spanCount 3, position 4 is in row 1 and column 1, so it gets no bottom gap but does
        // get a leading gap.
        val currentRow = position / spanCount
        if (currentRow == 0) {
            // first row
            outRect.bottom = ConvertUtils.dp2px(5f)
        } else {
            outRect.bottom = 0
        }
        val currentColumn = position % spanCount
        val isRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // Only column index 1 gets a horizontal offset; every other column gets 0 on that side.
        if (currentColumn == 1) {
            // second column
            if (isRtl) {
                outRect.right = ConvertUtils.dp2px(5f)
            } else {
                outRect.left = ConvertUtils.dp2px(5f)
            }
        } else {
            if (isRtl) {
                outRect.right = 0
            } else {
                outRect.left = 0
            }
        }
    }
}
