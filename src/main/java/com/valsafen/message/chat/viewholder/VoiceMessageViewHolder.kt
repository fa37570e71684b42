/*
 * Renders a voice message bubble with its duration, an optional image background taken from the
 * message's extra JSON, and a voice icon on the side that matches the direction. bind passes taps
 * to the adapter callback and forwards long presses to the outer message container. bindPayloads
 * applies partial updates that carry a playStatus, starting or resetting the icon's frame
 * animation without a full rebind. The icon drawable set in bind has to be an AnimationDrawable,
 * because updatePlayAnimation casts it.
 */
package com.valsafen.message.chat.viewholder

import app.callback.MessageCallback
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.message.binding.ChatMessageItemBinding
import app.message.binding.VoiceItemBinding
import app.chat2.LiveMessage
import com.alibaba.fastjson.JSON
import com.valsafen.message.R
import io.rong.imlib.model.Message
import io.rong.message.VoiceMessage
import app.user.VoicePlayer
import util.ImageLoader

/**
 * 语音
 */

internal class VoiceMessageViewHolder(
    context: Context,
    binding: ChatMessageItemBinding
) : BaseMessageHolder(context, binding) {

    private lateinit var mViewBinding: VoiceItemBinding

    override fun inflateContent() {
        mViewBinding =
            VoiceItemBinding.inflate(LayoutInflater.from(rootView.context), messageContainer, true)
    }

    override fun handleContentClick(valsaFenMessage: LiveMessage) {
    }

    /**
     * Called when the message menu opens, and playback is stopped only if VoicePlayer reports that
     * it is playing.
     */
    override fun onMenuOpening() {
        if (VoicePlayer.getInstance().isPlaying) {
            VoicePlayer.getInstance().stop()
        }
    }

    override fun bind(
        animationEnabled: Boolean,
        position: Int,
        listData: List<LiveMessage>,
        adapter: MessageCallback?
    ) {
        super.bind(animationEnabled, position, listData, adapter)
        val valsaFenMessage = listData[position]
        val voiceMessageContent = valsaFenMessage.message.content as VoiceMessage
        val isSend = valsaFenMessage.message.messageDirection == Message.MessageDirection.SEND
        // The duration is followed by a double-quote character, so a duration of 7 is shown as 7".
        mViewBinding.timeTv.text = "${voiceMessageContent.duration}\""

        // The message's own extra, not the content's, is parsed with fastjson. A null result, or a
        // missing key, leaves that backdrop as an empty string.
        val mExtra = JSON.parseObject(listData[position].message.extra)
        var sendBackdrop = ""
        var receiveBackdrop = ""
        if (null != mExtra) {
            sendBackdrop = mExtra.getString("sendBackdrop") ?: ""
            receiveBackdrop = mExtra.getString("receiveBackdrop") ?: ""
        }


        // An empty backdrop URL falls back to the plain bubble shape. Otherwise ImageLoader is
        // given the URL, the container and the same shape resource.
        if (isSend) {
            if (TextUtils.isEmpty(sendBackdrop)) {
                mViewBinding.container.setBackgroundResource(R.drawable.message_shape_cs_msg_right_bg)
            } else {
                ImageLoader.load(
                    sendBackdrop,
                    mViewBinding.container,
                    R.drawable.message_shape_cs_msg_right_bg
                )
            }
        } else {
            if (TextUtils.isEmpty(receiveBackdrop)) {
                mViewBinding.container.setBackgroundResource(R.drawable.message_shape_cs_msg_left_bg)
            } else {
                ImageLoader.load(
                    receiveBackdrop,
                    mViewBinding.container,
                    R.drawable.message_shape_cs_msg_left_bg
                )
            }
        }

        // Sent messages show the left icon with the left animation and received messages show the
        // right one. bindPayloads relies on this pairing to animate the visible view.
        if (isSend) {
            mViewBinding.leftVoiceIv.visibility = View.VISIBLE
            mViewBinding.leftVoiceIv.setImageResource(R.drawable.message_anim_left_voice)
            mViewBinding.rightVoiceIv.visibility = View.GONE
        } else {
            mViewBinding.leftVoiceIv.visibility = View.GONE
            mViewBinding.rightVoiceIv.visibility = View.VISIBLE
            mViewBinding.rightVoiceIv.setImageResource(R.drawable.message_anim_right_voice)
        }

        // report the tap on the voice bubble as action 101
        mViewBinding.container.setOnClickListener {
            adapter?.onEvent(101, position, valsaFenMessage)
        }
        // The long press is re-fired on messageContainer, and returning true consumes the original
        // event so only the container's handler reacts.
        mViewBinding.container.setOnLongClickListener {
            binding.messageContainer.performLongClick()
            true
        }
    }

    override fun bindPayloads(
        position: Int,
        listData: List<LiveMessage>,
        payloads: List<Any>
    ) {
        // Each change brings its own map, so the latest one that carries a play status is read.
        val payload = payloads.lastOrNull { (it as? Map<*, *>)?.get("playStatus") != null } as? Map<*, *> ?: return
        // The direction is checked again here to pick the same icon that bind made visible.
        val isSend = listData[position].message.messageDirection == Message.MessageDirection.SEND
        val playStatus = payload["playStatus"]
        if (playStatus != null) {
            if (isSend) {
                updatePlayAnimation(mViewBinding.leftVoiceIv, playStatus)
            } else {
                updatePlayAnimation(mViewBinding.rightVoiceIv, playStatus)
            }
        }
    }

    private fun updatePlayAnimation(view: ImageView, playStatus: Any?) {
        // This cast relies on bind having set an animation drawable resource on this ImageView.
        val animDrawable = view.drawable as AnimationDrawable
        when (playStatus) {
            // With Any? as the subject, only an Int equal to 1 starts the animation. Any other
            // value, including 0 or a Long 1, resets and stops it.
            1 -> animDrawable.start()
            else -> {
                // Selecting frame 0 before stopping returns the icon to its first frame instead of
                // freezing it mid-animation.
                animDrawable.selectDrawable(0)
                animDrawable.stop()
            }
        }
    }
}
