/*
 * Shows a room-notice chat message as a localized prefix in red, followed by a space and the
 * notice content.
 */
package com.valsafen.liveroom.chatroom.messageprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_NOTICE
import com.valsafen.network.business.entity.manager.McMessage

class RoomNoticeItemProvider : BaseItemProvider<McMessage>() {

    override fun getItemViewType(): Int = MESSAGE_TYPE_NOTICE

    override fun getLayoutId(): Int = R.layout.live_item_chatroom_message

    override fun convert(helper: BaseViewHolder, item: McMessage) {
        helper.getView<TextView>(R.id.live_tv_chat_message).apply {
            val stringId = this@RoomNoticeItemProvider.context.getString(R.string.live_message_room_notice)
            // The prefix string is fetched a second time here. The span length comes from
            // stringId, so the red colour covers exactly the prefix. For example, a 6-character
            // prefix colours indices 0 to 6, and the space and content keep the default colour.
            val text = SpannableString(this@RoomNoticeItemProvider.context.getString(R.string.live_message_room_notice) + " " + item.content)
            text.setSpan(ForegroundColorSpan(Color.parseColor("#FF3C5D")),
                0,
                stringId.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // SPANNABLE buffer type keeps the span attached to the text the TextView stores.
            setText(text, TextView.BufferType.SPANNABLE)
        }
    }
}
