/*
 * Shows a gift chat message inside a bubble whose background depends on whether the message was
 * sent or received. The gift details come from the message content's extra string, which is parsed
 * as JSON into a ShareOption. The recipient label, gift icon and "name X count" text are all
 * filled from that object. If extra is null or does not parse, none of these views are touched.
 * Tapping a gift message does nothing.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import app.message.binding.ChatMessageItemBinding
import app.message.binding.GiftMessageBinding
import chat.LiveMessage
import com.valsafen.common.manager.UserInfoManager
import com.valsafen.im.service.model.ShareOption
import com.valsafen.message.R
import com.valsafen.widget.emoji.entity.GiftBaseInfo
import io.rong.imlib.model.Message
import app.json.MCJsonUtil
import listener.MessageActionListener
import com.valsafen.common.utils.getAppString

class GiftMessageViewHolder(context: Context, viewBinding: ChatMessageItemBinding) :
    BaseMessageViewHolder(context, viewBinding) {


    private lateinit var mViewBinding: GiftMessageBinding
    private val context7 = context
    private var gifts: List<GiftBaseInfo> = ArrayList()
    override fun inflateBinding() {
        mViewBinding = GiftMessageBinding.inflate(
            LayoutInflater.from(rootView.context),
            messageContainer, true
        )
    }

    override fun bindMessage(
        showTime: Boolean,
        position: Int,
        listData: List<LiveMessage>,
        listener: MessageActionListener<LiveMessage>?
    ) {
        super.bindMessage(showTime, position, listData, listener)
        val message = listData[position].message
        // SEND uses the right-side bubble; every other direction uses the left one.
        if (message.messageDirection == Message.MessageDirection.SEND) {
            mViewBinding.giftBackground.setBackgroundResource(R.drawable.message_shape_gift_right_bg)
        } else {
            mViewBinding.giftBackground.setBackgroundResource(R.drawable.message_shape_gift_left_bg)
        }
        val s = message.content.extra
        if (s != null) {
            val jsonUtil = MCJsonUtil
            val opt = jsonUtil.fromJsonClass(s, ShareOption::class.java)
            if(opt!=null) {
                val info = UserInfoManager.getCurrentUser()
                // When the current user sent the gift, the label names the receiver from the
                // option. Otherwise it names the current user, since that user received it. A null
                // name becomes "".
                val s = (if (message.senderUserId == info?.uid.toString()) {
                    opt.receiveNickName
                } else {
                    info?.userName
                }) ?:""
                mViewBinding.sendTo.text = getAppString(R.string.message_send_gift_at) + s
                loadImage(context7, opt.giftPic, mViewBinding.csItemGiftIvIcon, false)
                // For example, giftName "Rose" with giftNum 3 renders as "Rose X3".
                mViewBinding.giftName.text = opt.giftName + " X" + opt.giftNum
            }
        }
    }
    /**
     * Deliberately empty, so taps on gift messages have no effect.
     */
    override fun onItemClick(message: LiveMessage) {

    }

}
