/*
 * Renders a text chat message row: the base provider builds the row, then this class colors the
 * message text and adds an optional bubble background.
 */
package com.valsafen.liveroom.chatroom.messageprovider

import android.graphics.Color
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.common.utils.MediaSvgaHelper
import com.lib.live.model.McMessage

class TextMessageItemProvider : BaseUserMessageItemProvider() {

    override fun setContentSpan(start: Int, message: McMessage) {
        // Colors the content's characters from start to start plus content length, so start 5 with
        // "hello" spans 5 to 10; a color Color.parseColor rejects leaves the text uncolored.
        if (message.extra?.textColor?.isNotBlank() == true) {
            val color = try {
                Color.parseColor(message.extra!!.textColor)
            } catch (e: IllegalArgumentException) {
                return
            }
            spannableSB.setSpan(
                ForegroundColorSpan(color),
                start,
                start + message.content.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun convert(helper: BaseViewHolder, item: McMessage) {
        super.convert(helper, item)

        // A background loads onto tvContent only when bubbleBox is non-blank, after the base
        // convert has run.
        if(item.extra?.bubbleBox?.isNotBlank() == true) {
            MediaSvgaHelper.loadBackgroundImage(item.extra!!.bubbleBox!!, tvContent) {
            }
        }
    }

    override fun getItemViewType(): Int {
        return 0
    }
}
