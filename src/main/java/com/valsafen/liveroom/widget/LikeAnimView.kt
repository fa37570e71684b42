/*
 * Frame layout that holds the heart views; hide drops every child before setting GONE, so the view
 * is empty the next time it becomes visible.
 */
package com.valsafen.liveroom.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Area over the room where the flying like hearts are drawn; the function layer hides it on a
 * timer while the audience is not tapping.
 */
class LikeAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun hide() {
        if (childCount > 0) {
            removeAllViews()
        }
        visibility = GONE
    }
}
