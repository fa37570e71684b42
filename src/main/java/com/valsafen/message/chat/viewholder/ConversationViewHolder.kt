package com.valsafen.message.chat.viewholder

import android.content.Context
import android.view.View
import app.json.MCJsonUtil
import app.message.binding.ChatListItemBinding
import chat.LatestMessageItem
import chat.LiveMessage
import com.valsafen.im.service.model.ChatReceiverUserInfo
import io.rong.imlib.model.Conversation
import listener.MessageActionListener
import util.TimeFormatter

/**
 * One row of the conversation list: the other side's avatar and name, the latest message preview,
 * its time and the unread count.
 */
class ConversationViewHolder(val context: Context, val binding: ChatListItemBinding) :
    BaseViewHolder2<LatestMessageItem, ChatListItemBinding>(binding) {

    companion object {
        /**
         * The other side's uid, name and avatar: from the sender info of a received latest message,
         * or from the receive* extra of a sent one. Null when the latest message carries neither.
         */
        fun targetUserInfo(conversation: Conversation): ChatReceiverUserInfo? {
            val content = conversation.latestMessage ?: return null
            val sender = content.userInfo
            if (sender != null && sender.userId == conversation.targetId) {
                return ChatReceiverUserInfo(
                    sender.userId, sender.portraitUri?.toString() ?: "", sender.name ?: ""
                )
            }
            return MCJsonUtil.fromJsonClass(content.extra, ChatReceiverUserInfo::class.java)
                ?.takeIf { it.receiveUid == conversation.targetId }
        }
    }

    override fun bindMessage(
        hideFirstTime: Boolean,
        position: Int,
        listData: List<LatestMessageItem>,
        listener: MessageActionListener<LiveMessage>?
    ) {
        val item = listData[position]
        val conversation = item.conversation
        val user = targetUserInfo(conversation)
        // System and official conversations carry their title; others show the user's name.
        binding.title.text = conversation.conversationTitle?.takeIf { it.isNotEmpty() }
            ?: user?.receiveNickName ?: conversation.targetId
        binding.content.text = item.content ?: ""
        binding.time.text =
            if (conversation.sentTime > 0) TimeFormatter.formatTime(conversation.sentTime) else ""
        val unread = conversation.unreadMessageCount
        binding.unreadCount.visibility = if (unread > 0) View.VISIBLE else View.GONE
        binding.unreadCount.text = if (unread > 99) "99+" else unread.toString()
        loadImage(context, user?.receiveHeaderUrl, binding.avatar)
    }
}
