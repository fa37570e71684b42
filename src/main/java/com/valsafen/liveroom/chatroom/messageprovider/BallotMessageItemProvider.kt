/*
 * Renders a ballot chat message as a single title line whose text color comes from the message.
 * convert casts the item to BallotMessage, keeps it in a field, and sets the title text and color.
 * getItemViewType returns the constant that sends ballot items to this provider.
 */
package com.valsafen.liveroom.chatroom.messageprovider

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.liveroom.R
import com.valsafen.liveroom.chatroom.message.BallotMessage
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_BALLOT
import com.valsafen.network.business.entity.manager.McMessage

class BallotMessageItemProvider : BaseItemProvider<McMessage>() {
    private var ballotMessage: BallotMessage? = null
    override fun getLayoutId(): Int {
        return R.layout.live_item_chatroom_message_ballot
    }


    @SuppressLint("SetTextI18n")
    override fun convert(
        helper: BaseViewHolder,
        item: McMessage
    ) {

        // The cast throws ClassCastException for any McMessage that is not a BallotMessage.
        ballotMessage = item as BallotMessage
        val tvTitle: TextView = helper.getView(R.id.live_tv_title)

        tvTitle.text = item.title
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and no
        // fallback color is applied here.
        tvTitle.setTextColor(Color.parseColor(item.textColor))

    }



    override fun getItemViewType(): Int {
        return MESSAGE_TYPE_BALLOT
    }
}
