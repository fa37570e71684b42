/*
 * Adds 7dp gaps between grid cells. Every row after the first gets a top inset, and every cell
 * outside the first column gets a side inset on the edge facing the previous column, so the grid's
 * outer edges stay flush.
 */
package com.ixsafen.dynamic.dialog

import android.graphics.Rect
import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx
import java.util.Locale

class GridSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The cast requires a GridLayoutManager; attaching this decoration to any other layout
        // manager throws ClassCastException.
        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount // 获取列数
        val position = parent.getChildAdapterPosition(view) // 获取当前位置

        // 添加顶部和底部间距
        if (position / spanCount == 0) {
            outRect.top = 0 // 第一行不添加顶部间距
            outRect.bottom = 0

        } else {
            outRect.top = 7f.dpToPx().toInt() // 非第一行添加顶部间距
            outRect.bottom = 0
        }

        // 添加左右间距
        if (position % spanCount != 0) {
            // In right-to-left locales column 0 sits at the right edge, so the gap goes on the
            // right side instead of the left.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                outRect.right = 7f.dpToPx().toInt() // 每列添加右侧间距
            } else {
                outRect.left = 7f.dpToPx().toInt() // 每列添加左侧间距
            }
        }
    }
}
