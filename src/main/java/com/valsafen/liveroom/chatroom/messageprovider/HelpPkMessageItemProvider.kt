/*
 * Renders a help-PK chat message as a system notice with a button that asks the screen to open the
 * gift dialog. The button does not call that dialog directly. It posts a ShowGiftDialogEvent on
 * the default EventBus, and a subscriber elsewhere reacts to it.
 */
package com.valsafen.liveroom.chatroom.messageprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.event.ShowGiftDialogEvent
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_HELP_GIFT
import com.valsafen.network.business.entity.manager.McMessage
import org.greenrobot.eventbus.EventBus
class HelpPkMessageItemProvider : BaseItemProvider<McMessage>() {

    override fun getItemViewType(): Int = MESSAGE_TYPE_HELP_GIFT

    override fun getLayoutId(): Int {
        return R.layout.live_item_chatroom_message_help_pk
    }

    override fun convert(helper: BaseViewHolder, item: McMessage) {
        val tvHelpPkContent = helper.getView<TextView>(R.id.live_tv_help_pk_content)
        // The message content is substituted into the localized system-notice format, so the row
        // reads as a notice rather than a raw user line.
        tvHelpPkContent.text = String.format(context.getString(R.string.live_system_notice), item.content)

        // The click listener is set on every bind, replacing the one from whichever message this
        // recycled row showed before.
        helper.getView<TextView>(R.id.live_tv_help_pk).setOnClickListener {
            EventBus.getDefault().post(ShowGiftDialogEvent())
        }
    }
}
