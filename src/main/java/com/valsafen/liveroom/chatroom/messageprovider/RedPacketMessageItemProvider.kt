/*
 * Renders a red-packet chat message by choosing a background drawable from the packet's type,
 * high-level flag and claim status, then showing the content in white. Later checks override
 * earlier ones, so the last matching setBackgroundResource call wins.
 */
package com.valsafen.liveroom.chatroom.messageprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.liveroom.R
import com.valsafen.liveroom.chatroom.message.RedPacketMessage
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_RED_PACKET
import com.valsafen.network.business.entity.manager.McMessage

class RedPacketMessageItemProvider : BaseItemProvider<McMessage>() {
    override fun getItemViewType(): Int = MESSAGE_TYPE_RED_PACKET

    override fun getLayoutId(): Int = R.layout.live_item_chatroom_message_red_packet

    /**
     * Holds the most recently bound message only; it is overwritten on each convert call.
     */
    private var redPacketMessage: RedPacketMessage? = null


    override fun convert(helper: BaseViewHolder, item: McMessage) {
        // The cast throws ClassCastException if a message of this view type is not a
        // RedPacketMessage.
        redPacketMessage = item as RedPacketMessage

        helper.getView<TextView>(R.id.live_tv_chat_message_red_packet).apply {
            //type
            if (redPacketMessage!!.redPacketType == 0) {
                //normal
                setBackgroundResource(R.drawable.live_icon_red_packet_normal)
            } else {
                //exclusive
                setBackgroundResource(R.drawable.live_icon_red_packet_exclusive)
            }
            //高保包
            if (redPacketMessage!!.highLevel == true){
                // A highLevel of true overrides the normal or exclusive background chosen just
                // above. A null or false value keeps that choice.
                setBackgroundResource(R.drawable.live_icon_red_packet_super)
            }
            //领取
            when(redPacketMessage!!.redPacketStatus){
                -1, -2 -> {
                    if (redPacketMessage!!.redPacketType == 0) {
                        //normal
                        setBackgroundResource(R.drawable.live_icon_red_packet_normal_empty)
                    } else {
                        //exclusive
                        setBackgroundResource(R.drawable.live_icon_red_packet_exclusive_empty)
                    }
                    //高保包
                    if (redPacketMessage!!.highLevel == true){
                        setBackgroundResource(R.drawable.live_icon_red_packet_super_empty)
                    }
                    setTextColor(Color.parseColor("#FFFFFF"))
                    text = item.content
                }
                else -> {
                    setTextColor(Color.parseColor("#FFFFFF"))
                    text = item.content
                }
            }
        }
    }
}
