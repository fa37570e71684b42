/*
 * Adds a save icon at the end of DKVideoPlayer's title bar, built in code with the library's
 * controller height and icon padding.
 */
package com.ixsafen.dynamic.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixsafen.dynamic.R

/**
 * The player's full-screen title bar with a save button (video_save) at the end of the bar; the
 * host finds the button by id and sets what a tap does.
 */
class TitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    xyz.doikki.videocontroller.component.TitleView(context, attrs) {

    init {
        val size = resources.getDimensionPixelSize(xyz.doikki.videocontroller.R.dimen.dkplayer_controller_height)
        val padding = resources.getDimensionPixelSize(xyz.doikki.videocontroller.R.dimen.dkplayer_controller_icon_padding)
        // If the library's layout has no title_container, findViewById returns null and this
        // addView throws.
        findViewById<LinearLayout>(xyz.doikki.videocontroller.R.id.title_container)
            .addView(ImageView(context).apply {
                // The same id as CompleteView's button, so a host can wire both the same way.
                id = R.id.video_save
                setPadding(padding, padding, padding, padding)
                setImageResource(R.drawable.icon_dynamic_video_save)
            }, LinearLayout.LayoutParams(size, size))
    }
}
