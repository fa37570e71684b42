/*
 * Shows a video call record as a single text bubble. bind accepts either RXVideoCallMessageContent
 * or RXVideoCallFinishMessageContent and sets the bubble side from the message direction. It then
 * reads status and duration from the content's JSON extra and turns them into a cancelled,
 * refused, duration or no-answer line. Tapping the bubble does nothing.
 */
package com.valsafen.message.chat.viewholder

import app.callback.MessageCallback
import android.content.Context
import android.view.LayoutInflater
import app.message.binding.CallItemBinding
import app.message.binding.ChatMessageItemBinding
import app.chat2.LiveMessage
import com.valsafen.common.utils.DateUtils
import com.valsafen.im.service.messagecontent.RXVideoCallFinishMessageContent
import com.valsafen.im.service.messagecontent.RXVideoCallMessageContent
import com.valsafen.message.R
import com.google.gson.reflect.TypeToken
import io.rong.imlib.model.Message
import app.json.MCJsonUtil

/**
 * 视频通话
 */

internal class VideoCallMessageViewHolder(
    context: Context,
    binding: ChatMessageItemBinding
) : BaseMessageHolder(context, binding) {

    private val mContext: Context = context
    private lateinit var mViewBinding: CallItemBinding

    override fun inflateContent() {
        mViewBinding =
            CallItemBinding.inflate(
                LayoutInflater.from(rootView.context),
                messageContainer,
                true
            )
    }

    override fun handleContentClick(message: LiveMessage) {
    }

    override fun bind(
        animationEnabled: Boolean,
        position: Int,
        listData: List<LiveMessage>,
        adapter: MessageCallback?
    ) {
        super.bind(animationEnabled, position, listData, adapter)
        val message = listData[position].message
        // Any other content type yields null, so only the background below is applied and the text
        // keeps whatever it already held.
        val content =
            when (message.content) {
                is RXVideoCallMessageContent, is RXVideoCallFinishMessageContent -> message.content
                else -> {
                    null
                }
            }
        // The background is set before the extra is checked, so a message whose extra is missing
        // or unparseable still sits on the correct side.
        if (message.messageDirection == Message.MessageDirection.SEND) {
            mViewBinding.text.setBackgroundResource(R.drawable.message_shape_cs_msg_right_bg)
        } else {
            mViewBinding.text.setBackgroundResource(R.drawable.message_shape_cs_msg_left_bg)
        }
        if (content != null) {
            val extra = content.extra ?: return
            val parser = MCJsonUtil
            // a parse failure leaves no map
            val map: Map<String, String> = try {
                parser.gson.fromJson<Map<String, String>>(
                    extra,
                    object : TypeToken<Map<String, String>>() {}.type
                )
            } catch (e: Exception) {
                parser.tag
                e.message
                null
            } ?: return
            // status is required, and without it the method returns before touching the text. A
            // missing duration falls back to 0 seconds.
            val status = map["status"]?.toInt() ?: return
            val durationSec = map["duration"]?.toLong() ?: 0
            mViewBinding.text.text =
                when (status) {
                    1 -> {
                        mContext.getString(R.string.message_call_cancel)
                    }

                    2 -> {
                        mContext.getString(R.string.message_call_refuse)
                    }

                    // Only status 3 shows the duration: durationSec is formatted by
                    // DateUtils.formatDuration and joined to the label with a single space.
                    3 -> {
                        mContext.getString(R.string.message_call_duration) + " " + DateUtils.formatDuration(
                            durationSec
                        )
                    }

                    else -> {
                        mContext.getString(R.string.message_call_no_answer)
                    }
                }
        }
    }

    companion object {
    }


}
