/*
 * One expression, whose bitmap EmojiManager sets after decoding its asset file.
 */
package com.valsafen.widget.emoji.entity

import android.graphics.Bitmap

data class EmojiItem(
    val eid: Int,
    val fileName: String,
    val icon: String,
    val name: String,
    val type: Int,
    var bitmap: Bitmap
)
