/*
 * Shows a custom emoji image as the body of a chat row, built on the shared row handling in
 * BaseMessageHolder. bind runs the base bind first; that clears the container and calls
 * inflateContent, so mViewBinding is assigned before this class reads it. bind then picks a bubble
 * background from the message direction and loads the emoji URL. Taps on the body do nothing.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import app.callback.MessageCallback
import app.chat2.LiveMessage
import app.message.binding.BigEmojiItemBinding
import app.message.binding.ChatMessageItemBinding
import com.bumptech.glide.Glide
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.im.service.messagecontent.RXCustomEmojiMessageContent
import com.valsafen.message.R
import com.valsafen.common.R as CommonR
import io.rong.imlib.model.Message
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

internal class EmojiMessageHolder(private val context: Context, binding: ChatMessageItemBinding) :
    BaseMessageHolder(context, binding) {
    /**
     * Assigned in inflateContent during super.bind. Reading it before the first bind throws,
     * because it is lateinit.
     */
    private lateinit var mViewBinding: BigEmojiItemBinding
    private var chatBinding: ChatMessageItemBinding = binding

    override fun bind(showTime: Boolean, position: Int, listData: List<LiveMessage>, adapter: MessageCallback?) {
        super.bind(showTime, position, listData, adapter)
        val message = listData[position].message
        if (message.messageDirection == Message.MessageDirection.SEND) {
            mViewBinding.image.setBackgroundResource(R.drawable.message_shape_cs_msg_right_bg)
        } else {
            mViewBinding.image.setBackgroundResource(R.drawable.message_shape_cs_msg_left_bg)
        }
        // The cast throws ClassCastException unless the content is RXCustomEmojiMessageContent, so
        // this holder may only be bound to such messages.
        val messageContent = message.content as RXCustomEmojiMessageContent
        loadEmoji(messageContent.emojiUrl)
    }

    /**
     * Skipped when the activity is gone. The image is center-cropped and given corners of 12dp,
     * converted to pixels and truncated to Int, and every cache level is written to disk.
     */
    private fun loadEmoji(url: Any?) {
        if (!isActivityAlive(context)) return
        Glide.with(context)
            .load(url)
            .placeholder(CommonR.drawable.common_icon_default)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(dpToPxScreen(12f).toInt())))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mViewBinding.image)
    }

    /**
     * Taps on an emoji body have no effect.
     */
    override fun handleContentClick(message: LiveMessage) {
    }

    /**
     * Passing true attaches the emoji layout straight to messageContainer. The returned binding is
     * kept for bind and loadEmoji.
     */
    override fun inflateContent() {
        mViewBinding = BigEmojiItemBinding.inflate(LayoutInflater.from(rootView.context), messageContainer, true)
    }
}
