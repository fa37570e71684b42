/*
 * Shows an image chat message as a centre-cropped, round-cornered thumbnail and opens a full
 * preview on tap. bindMessage loads the local URI when present and otherwise the media URL,
 * through a private Glide helper that shadows the base loader's signature. onItemClick opens the
 * preview only when the message has no expansion entries, preferring the remote URI. Like the
 * other holders, it needs inflateBinding to run before bindMessage.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import app.message.binding.ChatMessageItemBinding
import app.message.binding.ImageMessageBinding
import chat.LiveMessage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valsafen.ImagePreviewLauncher
import com.valsafen.common.R
import io.rong.message.ImageMessage
import listener.MessageActionListener
import app.util.dpToPx
import app.util.isContextAlive

class ImageMessageViewHolder(context: Context, binding: ChatMessageItemBinding) :
    BaseMessageViewHolder(context, binding) {
    private lateinit var mViewBinding: ImageMessageBinding

    override fun inflateBinding() {
        mViewBinding = ImageMessageBinding.inflate(
            LayoutInflater.from(rootView.context),
            messageContainer, true
        )
    }

    private var context8 = context
    override fun onItemClick(valsaFenMessage: LiveMessage) {
        // Preview opens only for messages without expansion data
        val expansion = valsaFenMessage.message.expansion
        if (expansion == null || expansion.isEmpty()){
            // A safe cast with return means content that is not an ImageMessage simply ignores the
            // tap instead of throwing.
            val message = valsaFenMessage.message.content as? ImageMessage ?: return
            val uri = message.remoteUri ?: message.localUri
            uri?.let {
                ImagePreviewLauncher.openPreview2(context8, listOf(uri.toString()))
            }
        }
    }

    /**
     * The generic parameter lets both a Uri and a String URL be passed. The request is skipped
     * entirely when isContextAlive reports the context unusable. CenterCrop runs before
     * RoundedCorners, so the 12dp corners are cut from the already cropped bitmap.
     * DiskCacheStrategy.DATA caches the original fetched data rather than the transformed result.
     */
    private fun <T> loadImage(imgUrl: T) {
        if(isContextAlive(context8)) Glide.with(context8)
            .load(imgUrl)
            .placeholder(R.drawable.common_icon_default)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        RoundedCorners(dpToPx(12f).toInt() * 1)
                    )
            )
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(mViewBinding.imageView)
    }

    override fun bindMessage(
        showTime: Boolean,
        position: Int,
        listData: List<LiveMessage>,
        listener: MessageActionListener<LiveMessage>?
    ) {
        super.bindMessage(showTime, position, listData, listener)
        val message = listData[position].message
        val imageMessage =
            message.content as ImageMessage
        val url = imageMessage.localUri
        // A null localUri, such as on a message received but not downloaded, falls back to the
        // remote mediaUrl.
        loadImage(url ?: imageMessage.mediaUrl)
    }

}
