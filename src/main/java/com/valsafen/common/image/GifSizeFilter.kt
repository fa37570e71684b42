/*
 * Flags a selected GIF whose size is 8 MB or more; any other file passes.
 */
package com.valsafen.common.image

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnSelectFilterListener
import java.util.Locale

class GifSizeFilter : OnSelectFilterListener {
    private val maxGifSize : Long = 8 * 1024 * 1024 //8M

    override fun onSelectFilter(media: LocalMedia): Boolean {
        val isGif = media.fileName.lowercase(Locale.getDefault()).endsWith("gif")
        // The check uses >=, so a GIF of exactly 8,388,608 bytes is also flagged.
        return isGif && media.size >= maxGifSize
    }
}
