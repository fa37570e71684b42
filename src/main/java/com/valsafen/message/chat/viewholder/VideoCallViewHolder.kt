/*
 * Shows the outcome of a video call as one line of text in a direction-dependent bubble. The list
 * overload accepts RXVideoCallMessageContent or RXVideoCallFinishMessageContent and sets the
 * background first. It then parses the content's extra as a string map and turns its status code
 * into a cancel, refuse, duration or no-answer string. The single-message overload and the
 * companion object are empty.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import app.message.binding.ChatMessageItemBinding
import binding.VideoCallItemBinding
import chat.LiveMessage
import com.valsafen.common.utils.DateUtils
import com.valsafen.im.service.messagecontent.RXVideoCallFinishMessageContent
import com.valsafen.im.service.messagecontent.RXVideoCallMessageContent
import com.valsafen.message.R
import com.google.gson.reflect.TypeToken
import io.rong.imlib.model.Message
import app.json.MCJsonUtil
import listener.MessageActionListener

class VideoCallViewHolder(context: Context, binding: ChatMessageItemBinding) :
    BaseMessageViewHolder(context, binding) {

    companion object

    private lateinit var binding: VideoCallItemBinding
    private val context = context

    override fun inflateBinding() {
        binding = VideoCallItemBinding.inflate(LayoutInflater.from(rootView.context), messageContainer, true)
    }

    override fun bindMessage(message: LiveMessage) {
    }

    override fun bindMessage(
        isTimestampVisible: Boolean,
        messagePosition: Int,
        listData: MutableList<LiveMessage>,
        messageActionListener: MessageActionListener<LiveMessage>?
    ) {
        super.bindMessage(isTimestampVisible, messagePosition, listData, messageActionListener)
        val liveMessage = listData[messagePosition]
        val message = liveMessage.message
        // Content of either call type is taken as is. Any other content type gives null and stops
        // binding after the background is set.
        val messageContent = if(message.content is RXVideoCallMessageContent){
            message.content as? RXVideoCallMessageContent
        }else {
            message.content as? RXVideoCallFinishMessageContent
        }

        // 根据消息方向设置背景
        if (message.messageDirection == Message.MessageDirection.SEND) {
            // 自己发的显示在右边
            binding.messageText.setBackgroundResource(R.drawable.message_shape_cs_msg_right_bg)
        } else {
            // 对方发的显示在左边
            binding.messageText.setBackgroundResource(R.drawable.message_shape_cs_msg_left_bg)
        }

        // The background has already been applied at this point, so an unreadable message still
        // gets its bubble, while the text view is left unchanged.
        if (messageContent == null) return
        val extraJson = messageContent.extra ?: return

        // A parse exception and a null parse result both end in return, and the text is not set.
        val map = try {
            val gson = MCJsonUtil.getGson()
            gson.fromJson<Map<String, String?>>(
                extraJson, object : TypeToken<Map<String, String?>>() {}.type
            )
        } catch (e: Exception) {
            MCJsonUtil.tag
            e.message
            null
        } ?: return

        val statusStr = map["status"] ?: return // status 字段缺失时，结束执行，不解析 duration
        // status is converted with toInt before it is matched below.
        val status = statusStr.toInt()
        val durationStr = map["duration"]
        // A missing duration counts as 0. It is used only in the status 3 text.
        val duration = durationStr?.toLong()?:0L

        // 1：取消，2：拒绝，3：通话完成，其余：未接听
        val textMessage = when (status) {
            1 -> context.getString(R.string.message_call_cancel)
            2 -> context.getString(R.string.message_call_refuse)
            // For example, status "3" with duration "65" shows the duration label, a space, then
            // DateUtils.formatDuration(65).
            3 ->
                context.getString(R.string.message_call_duration) + " " + DateUtils.formatDuration(duration)
            else -> context.getString(R.string.message_call_no_answer)
        }
        binding.messageText.text = textMessage
    }
}
