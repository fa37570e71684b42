package com.valsafen.message.chat.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat2.LiveMessage
import app.message.binding.ChatMessageItemBinding
import app.message.binding.MessageNotificationItemBinding
import io.rong.imlib.MessageTag

/**
 * Picks the chat row for each message by its content's message tag. Notices and recalls get the
 * centred notice row, every other message a bubble row; a tag without its own row shows as a text
 * bubble (which says the message is unsupported).
 */
class MessageViewHolderFactory : ChatViewHolderFactory {

    companion object {
        private const val TYPE_TEXT = 0
        private const val TYPE_IMAGE = 1
        private const val TYPE_GIF = 2
        private const val TYPE_VOICE = 3
        private const val TYPE_EMOJI = 4
        private const val TYPE_GIFT = 5
        private const val TYPE_SHARE_LIVE_ROOM = 6
        private const val TYPE_SHARE_GAME = 7
        private const val TYPE_SHARE_BUSINESS_CARD = 8
        private const val TYPE_SHARE_DYNAMIC = 9
        private const val TYPE_SHARE_STORY = 10
        private const val TYPE_SHARE_FAMILY = 11
        private const val TYPE_ACTIVITY_ANNOUNCE = 12
        private const val TYPE_FANS_CLUB = 13
        private const val TYPE_VIDEO_CALL = 14
        private const val TYPE_NOTIFICATION = 15
        private const val TYPE_RECALL = 16

        private val TYPES = mapOf(
            "RC:TxtMsg" to TYPE_TEXT,
            "RC:ImgMsg" to TYPE_IMAGE,
            "RC:GIFMsg" to TYPE_GIF,
            "RC:VcMsg" to TYPE_VOICE,
            "RX:CustomEmoji" to TYPE_EMOJI,
            "RX:GiftMsg" to TYPE_GIFT,
            "RX:LiveShareMsg" to TYPE_SHARE_LIVE_ROOM,
            "RX:GameShareMsg" to TYPE_SHARE_GAME,
            "RX:PersonShareMsg" to TYPE_SHARE_BUSINESS_CARD,
            "RX:DynamicShareMsg" to TYPE_SHARE_DYNAMIC,
            "RX:StoryShareMsg" to TYPE_SHARE_STORY,
            "RX:FamilyShareMsg" to TYPE_SHARE_FAMILY,
            "RX:ActivityAnnounce" to TYPE_ACTIVITY_ANNOUNCE,
            "RX:PersonFanInviteMsg" to TYPE_FANS_CLUB,
            "RX:VideoCallMsg" to TYPE_VIDEO_CALL,
            "RX:VideoCallFinishMsg" to TYPE_VIDEO_CALL,
            "RC:InfoNtf" to TYPE_NOTIFICATION,
            "RC:RcNtf" to TYPE_RECALL,
        )
    }

    override fun getItemViewType(message: LiveMessage): Int {
        val tag = message.message.content?.javaClass?.getAnnotation(MessageTag::class.java)?.value
        return TYPES[tag] ?: TYPE_TEXT
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        if (viewType == TYPE_NOTIFICATION || viewType == TYPE_RECALL) {
            val binding = MessageNotificationItemBinding.inflate(inflater, parent, false)
            return if (viewType == TYPE_RECALL) RecallViewHolder(context, binding)
            else NotificationViewHolder(context, binding)
        }
        val binding = ChatMessageItemBinding.inflate(inflater, parent, false)
        return when (viewType) {
            TYPE_IMAGE -> ImageViewHolder(context, binding)
            TYPE_GIF -> GifViewHolder(context, binding)
            TYPE_VOICE -> VoiceMessageViewHolder(context, binding)
            TYPE_EMOJI -> EmojiMessageHolder(context, binding)
            TYPE_GIFT -> GiftViewHolder(context, binding)
            TYPE_SHARE_LIVE_ROOM -> ShareLiveRoomViewHolder(context, binding)
            TYPE_SHARE_GAME -> GameShareMessageViewHolder(context, binding)
            TYPE_SHARE_BUSINESS_CARD -> ShareBusinessCardMessageViewHolder(context, binding)
            TYPE_SHARE_DYNAMIC -> DynamicShareViewHolder(context, binding)
            TYPE_SHARE_STORY -> StoryShareViewHolder(context, binding)
            TYPE_SHARE_FAMILY -> FamilyShareViewHolder(context, binding)
            TYPE_ACTIVITY_ANNOUNCE -> ActivityAnnounceViewHolder(context, binding)
            TYPE_FANS_CLUB -> FansClubJoinViewHolder(context, binding)
            TYPE_VIDEO_CALL -> VideoCallMessageViewHolder(context, binding)
            else -> BackdropTextViewHolder(context, binding)
        }
    }
}
