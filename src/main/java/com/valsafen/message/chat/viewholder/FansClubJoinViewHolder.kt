/*
 * Shows a fans-club join card in chat, and bind adds nothing beyond the base holder. A tap posts a
 * FansClubJoinMessageEvent on the default EventBus carrying the sender's user id, and subscribers
 * handle it.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import app.chat2.LiveMessage
import app.message.binding.ChatMessageItemBinding
import app.message.binding.FansClubItemBinding
import com.valsafen.im.service.event.FansClubJoinMessageEvent
import app.callback.MessageCallback
import org.greenrobot.eventbus.EventBus
class FansClubJoinViewHolder(context: Context, viewBinding: ChatMessageItemBinding) :
    BaseMessageHolder(context, viewBinding) {
    private lateinit var  mViewBinding :FansClubItemBinding


    override fun inflateContent() {
        mViewBinding= FansClubItemBinding.inflate(LayoutInflater.from(rootView.context),messageContainer,true)
    }

    override fun handleContentClick(message: LiveMessage) {
        // senderUserId is a String, and toInt throws NumberFormatException unless it is a plain
        // integer.
        EventBus.getDefault().post(FansClubJoinMessageEvent(message.message.senderUserId.toInt()))
    }


    override fun bind(isLastItem: Boolean, position: Int, dataList: List<LiveMessage>, adapter: MessageCallback?) {
        super.bind(isLastItem, position, dataList, adapter)

    }

}
