/*
 * Colours the content part of a user-entered-room message light blue within the shared spannable
 * text held by the base provider.
 */
package com.valsafen.liveroom.chatroom.messageprovider

import android.graphics.Color
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_USER_IN
import com.valsafen.network.business.entity.manager.McMessage

class UserEnterItemProvider : BaseUserMessageItemProvider() {

    override fun getItemViewType(): Int = MESSAGE_TYPE_USER_IN

    /**
     * startIndex comes from the caller. The span covers exactly the content's length from that
     * index, so the content must already sit at that position in spannableSB.
     */
    override fun setContentSpan(startIndex: Int, message: McMessage) {
        spannableSB.setSpan(ForegroundColorSpan(Color.parseColor("#AAEEFF")),
                startIndex,
                startIndex + message.content.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
