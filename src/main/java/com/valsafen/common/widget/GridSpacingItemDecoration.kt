/*
 * Computes the same grid offsets as the default variant, with smaller gaps and no default
 * arguments. Header positions get no offset. The first content row gets topSpacing and later rows
 * get 2dp. Column index 1 gets a 2dp inner gap, plus a 5dp far-edge gap when includeEdge is set.
 * Other columns get only a 5dp start-edge gap when includeEdge is set. Left and right follow the
 * default locale's direction.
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
class GridSpacingItemDecoration(
    val headerCount: Int,//加载头布局，or其他
    val topSpacing: Float,//头布局与内容的距离
    val includeEdge: Boolean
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
        // Subtracting headerCount makes index 0 the first content item, so row and column math
        // ignores headers.
        val position = parent.getChildAdapterPosition(view) - headerCount

        // 负向索引（导航栏/头部）完全跳过计算
        if (position < 0) return

        // 第一行顶部间距
        if (position / spanCount == 0) {
            // With 3 spans, positions 0 to 2 get topSpacing and position 3, in row 1, gets 2dp.
            outRect.top = topSpacing.dpToPxScreen().toInt()
            outRect.bottom = 0
        } else {
            outRect.top = 2f.dpToPxScreen().toInt()
            outRect.bottom = 0
        }

        // With more than 2 spans, columns 2 and above take the else branch and get only the edge
        // gap, never an inner 2dp gap.
        if (position % spanCount == 1) {
            //判断两列
            val dire=TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
            if (dire== View.LAYOUT_DIRECTION_RTL) {
                outRect.right = 2f.dpToPxScreen().toInt()
                if (includeEdge) {
                    outRect.left = 5f.dpToPxScreen().toInt()
                }

            } else {
                outRect.left = 2f.dpToPxScreen().toInt()
                if (includeEdge) {
                    outRect.right = 5f.dpToPxScreen().toInt()
                }

            }
        } else {
            // Without includeEdge, column 0 leaves left and right as they came in.
            if (includeEdge) {
                val dire1=TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
                if (dire1== View.LAYOUT_DIRECTION_RTL) {
                    outRect.right = 5f.dpToPxScreen().toInt()
                }else{
                    outRect.left = 5f.dpToPxScreen().toInt()
                }

            }
        }
    }
}
