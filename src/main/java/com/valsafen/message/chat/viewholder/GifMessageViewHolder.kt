/*
 * Shows a GIF chat message as a sized image that opens a preview when tapped. The base class is
 * expected to call inflateBinding before bindMessage, because mViewBinding is lateinit and both
 * adjustSize and loadImage use it. bindMessage sizes the view from the width and height reported
 * in the GIFMessage, then loads the local copy first. onItemClick prefers the remote URI instead.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.message.binding.ChatMessageItemBinding
import app.message.binding.GifMessageBinding
import chat.LiveMessage
import com.valsafen.ImagePreviewLauncher
import io.rong.message.GIFMessage
import kotlin.math.min
import listener.MessageActionListener
import app.util.dpToPx

class GifMessageViewHolder(context: Context, binding: ChatMessageItemBinding) :
    BaseMessageViewHolder(context, binding) {

    private lateinit var mViewBinding: GifMessageBinding
    private val maxSize = dpToPx(120f)
    private val minSize = dpToPx(79f)
    private var context6 = context
    override fun inflateBinding() {
        mViewBinding = GifMessageBinding.inflate(
            LayoutInflater.from(rootView.context),
            messageContainer, true
        )
    }

    override fun onItemClick(valsaFenMessage: LiveMessage){
        val message = valsaFenMessage.message.content as GIFMessage
        val uri = message.remoteUri?:message.localUri
        uri?.let {
            ImagePreviewLauncher.openPreview2(context6, listOf<String>(uri.toString()))
        }
    }


    /**
     * All comparisons are against dp sizes converted to pixels, and minSize/width is a float
     * division. For example, at a density where dpToPx returns the dp value, a 40x100 GIF takes
     * the first branch: width 79, height min(79/40*100=197.5, 120)=120. A zero width gives
     * Infinity there, which min caps to maxSize.
     */
    private fun adjustSize(view: View, width: Int, height: Int) {
        var imageWidth = 0F
        var imageHeight = 0F
        if ((width < minSize) || (height < minSize)) {
            if (width < height) {
                imageWidth = minSize
                imageHeight = min(minSize / width * height, maxSize)
            } else {
                imageWidth = min(minSize / height * width, maxSize)
                imageHeight = minSize

            }
        }
        else if ((width < maxSize) && (height < maxSize)) {
            if (width <= height) {
                imageWidth = maxSize / height * width
                imageHeight = maxSize
            } else {
                imageWidth = maxSize
                imageHeight = maxSize / width * height
            }
        } else {
            // Very long images keep the minimum size on their short side
            if (width <= height) {
                // Beyond a 2.4:1 ratio the short side is pinned to minSize instead of scaled; at
                // density 1, 100x300 has ratio 3 and becomes 79x120.
                if (height.toDouble() / width <= 2.4) {
                    imageWidth = maxSize / height * width
                } else {
                    imageWidth = minSize
                }
                imageHeight = maxSize
            } else {
                imageWidth = maxSize
                if ((width.toDouble()) / height <= 2.4) {
                    imageHeight = maxSize / width * height
                } else {
                    imageHeight = minSize
                }
            }
        }

        val layoutParams = view.layoutParams
        layoutParams.height = imageHeight.toInt()
        layoutParams.width = imageWidth.toInt()
        // Assigning layoutParams back through the setter makes the view request a new layout with
        // the changed size.
        view.layoutParams = layoutParams
    }

    override fun bindMessage(
        showTime: Boolean,
        position: Int,
        listData: List<LiveMessage>,
        listener: MessageActionListener<LiveMessage>?
    ) {
        super.bindMessage(showTime, position, listData, listener)
        val message = listData[position].message
        val gifMessage =
            message.content as GIFMessage
        adjustSize(mViewBinding.csItemIvImgGif, gifMessage.width, gifMessage.height)
        // Display prefers the local file, while the preview in onItemClick prefers the remote URI.
        var url = gifMessage.localUri ?: gifMessage.remoteUri
        loadImage(context6, url, mViewBinding.csItemIvImgGif, false)
    }
}
