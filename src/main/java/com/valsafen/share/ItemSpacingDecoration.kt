/*
 * Adds the same bottom gap and equal left and right gaps around every RecyclerView item, with
 * offsets given in pixels and no top gap.
 */
package com.valsafen.share

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(
    private val bottomOffset: Int, // 下边距 px
    private val sideOffset: Int, // 左右边距 px
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // The base call zeroes all four sides, so top stays 0 while the other three sides are
        // overwritten below.
        super.getItemOffsets(outRect, view, parent, state)

        // 底部空白
        outRect.bottom = bottomOffset

        // 右边空白
        outRect.right = sideOffset
        // 左边空白
        outRect.left = sideOffset
    }
}
