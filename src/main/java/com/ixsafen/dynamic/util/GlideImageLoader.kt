package com.ixsafen.dynamic.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixsafen.dynamic.R
import com.maning.imagebrowserlibrary.ImageEngine

class GlideImageLoader : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView, progressView: View, customImageView: View) {
        // Loads url into imageView through Glide, passing the default icon drawable to placeholder.
        Glide.with(context).load(url).placeholder(R.drawable.common_icon_default).into(imageView)
    }
}
