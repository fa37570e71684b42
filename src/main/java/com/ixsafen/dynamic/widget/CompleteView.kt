/*
 * Extends DKVideoPlayer's completion view with one ImageView added in code at the top end, sized
 * like the library's controller icons.
 */
package com.ixsafen.dynamic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.ixsafen.dynamic.R

/**
 * The player's completion view with a save button (video_save) in its top end corner; the host
 * finds the button by id and sets what a tap does.
 */
class CompleteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    xyz.doikki.videocontroller.component.CompleteView(context, attrs) {

    init {
        // Library dimensions make the button as tall as the controller and give it the same icon
        // padding.
        val size = resources.getDimensionPixelSize(xyz.doikki.videocontroller.R.dimen.dkplayer_controller_height)
        val padding = resources.getDimensionPixelSize(xyz.doikki.videocontroller.R.dimen.dkplayer_controller_icon_padding)
        addView(ImageView(context).apply {
            // TitleView's button has the same id, so a lookup from a parent holding both returns
            // whichever is found first.
            id = R.id.video_save
            setPadding(padding, padding, padding, padding)
            setImageResource(R.drawable.icon_dynamic_video_save)
        }, FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.END))
    }
}
