/*
 * Two PrepareView extensions: one loads a cover into the library's thumb image with Glide, and one
 * marks the mute state by setting the view's activated state.
 */
package com.ixsafen.dynamic.video

import android.widget.ImageView
import com.bumptech.glide.Glide
import xyz.doikki.videocontroller.component.PrepareView

/** Shows a video's cover picture in the thumb of DKVideoPlayer's PrepareView. */
fun PrepareView.setCover(url: String?) {
    val thumb = findViewById<ImageView>(xyz.doikki.videocontroller.R.id.thumb)
    // Glide.with(view) ties the load to that view's lifecycle.
    Glide.with(thumb).load(url).into(thumb)
}

/**
 * Passes the player's mute state to DKVideoPlayer's PrepareView, which has no mute icon of its own:
 * the view is activated while muted, for state-list drawables to show it.
 */
fun PrepareView.setMuteStatus(mute: Boolean) {
    isActivated = mute
}
