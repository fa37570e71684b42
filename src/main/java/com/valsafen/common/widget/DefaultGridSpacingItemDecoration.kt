/*
 * Sets grid item offsets in dp, skipping the first headerCount adapter positions. The first
 * content row gets topSpacing above it and later rows get 7dp. The item at column index 1 gets a
 * 7dp inner gap toward column 0, and with includeEdge a 15dp gap on its far side. Every other item
 * gets a 15dp edge gap on the start side, and only when includeEdge is set. Left and right are
 * swapped when the default locale reads right to left.
 */
package com.valsafen.common.widget

import android.graphics.Rect
import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.common.utils.dpToPxScreen
import java.util.Locale

/**
 * 以ItemCount为单位的头布局
 * */
class DefaultGridSpacingItemDecoration(
    val headerCount: Int = 0,//加载头布局，or其他
    val topSpacing: Float = 10f,//头布局与内容的距离
    val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 确保LayoutManager是GridLayoutManager
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = layoutManager.spanCount
        // Positions are counted from the first non-header item; a detached view's NO_POSITION (-1)
        // also goes negative and is skipped.
        val position = parent.getChildAdapterPosition(view) - headerCount

        // 负向索引（导航栏/头部）完全跳过计算
        if (position < 0) return

        // 第一行顶部间距
        if (position / spanCount == 0) {
            // Row is position / spanCount: with 2 spans, positions 0 and 1 get topSpacing, and
            // position 3 is row 1 and gets 7dp.
            outRect.top = topSpacing.dpToPxScreen().toInt()
            outRect.bottom = 0
        } else {
            outRect.top = 7f.dpToPxScreen().toInt()
            outRect.bottom = 0
        }

        // Only column index 1 matches. With 3 spans, position 5 gives 5 % 3 = 2 and takes the edge
        // branch.
        if (position % spanCount == 1) {
            //判断两列
            val dire=TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
            // Direction comes from the default locale, not from the RecyclerView's own layout
            // direction.
            if (dire== View.LAYOUT_DIRECTION_RTL) {
                outRect.right = 7f.dpToPxScreen().toInt()
                if (includeEdge) {
                    outRect.left = 15f.dpToPxScreen().toInt()
                }

            } else {
                outRect.left = 7f.dpToPxScreen().toInt()
                if (includeEdge) {
                    outRect.right = 15f.dpToPxScreen().toInt()
                }

            }
        } else {
            if (includeEdge) {
                //判断两列 要兼容rtl模式
                val dire1=TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
                if (dire1== View.LAYOUT_DIRECTION_RTL) {
                    outRect.right = 15f.dpToPxScreen().toInt()
                }else{
                    outRect.left = 15f.dpToPxScreen().toInt()
                }

            }
        }
    }
}
