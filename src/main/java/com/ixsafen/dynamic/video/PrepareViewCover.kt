package com.ixsafen.dynamic.video

import android.widget.ImageView
import com.bumptech.glide.Glide
import xyz.doikki.videocontroller.component.PrepareView

/** Shows a video's cover picture in the thumb of DKVideoPlayer's PrepareView. */
fun PrepareView.setCover(url: String?) {
    val thumb = findViewById<ImageView>(xyz.doikki.videocontroller.R.id.thumb)
    Glide.with(thumb).load(url).into(thumb)
}
