/*
 * Shows a fans-club join notice as plain text, without the avatar, nickname or badges of the
 * user-message rows. Each bind sets a fixed text colour and the message content.
 */
package com.valsafen.liveroom.chatroom.messageprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_JOIN_FANS_CLUB
import com.valsafen.network.business.entity.manager.McMessage

class FansClubMessageItemProvider : BaseItemProvider<McMessage>() {

    override fun getLayoutId(): Int {
        return R.layout.live_item_chatroom_message
    }

    override fun convert(helper: BaseViewHolder, item: McMessage) {
        val tvContent = helper.getView<TextView>(R.id.live_tv_chat_message)
        tvContent.setTextColor(Color.parseColor("#AAEEFF"))
        tvContent.text = item.content
    }

    /**
     * Items of type MESSAGE_TYPE_JOIN_FANS_CLUB are drawn by this provider.
     */
    override fun getItemViewType(): Int {
        return MESSAGE_TYPE_JOIN_FANS_CLUB
    }
}
