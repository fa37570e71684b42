/*
 * Draws the chat list as a multi-type list. Each McMessage reports its own type, and the adapter
 * hands the row to the registered item provider that declares that same type. Providers are
 * registered once in the constructor, so the set of message kinds the list can draw is fixed for
 * the adapter's lifetime.
 */
package app.liveroom.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.valsafen.liveroom.chatroom.messageprovider.ActivityAnnounceMessageItemProvider
import com.valsafen.liveroom.chatroom.messageprovider.BallotMessageItemProvider
import com.valsafen.liveroom.chatroom.messageprovider.BigEmojiMessageItemProvider2
import com.valsafen.liveroom.chatroom.messageprovider.FansClubMessageItemProvider
import com.valsafen.liveroom.chatroom.messageprovider.GiftItemProvider
import com.valsafen.liveroom.chatroom.messageprovider.HelpPkMessageItemProvider
import com.valsafen.liveroom.chatroom.messageprovider.RedPacketMessageItemProvider
import com.valsafen.liveroom.chatroom.messageprovider.RoomNoticeItemProvider
import com.valsafen.liveroom.chatroom.messageprovider.SystemMessageItemProvider
import com.valsafen.liveroom.chatroom.messageprovider.TextMessageItemProvider2
import com.valsafen.liveroom.chatroom.messageprovider.UserEnterItemProvider
import com.valsafen.network.business.entity.manager.McMessage

class ChatMessageAdapter : BaseProviderMultiAdapter<McMessage>() {
    /**
     * Registration has to happen before any data is bound, because the library looks providers up
     * by type when it creates and binds rows.
     */
    init {
        addItemProvider(TextMessageItemProvider2())
        addItemProvider(UserEnterItemProvider())
        addItemProvider(GiftItemProvider())
        addItemProvider(RoomNoticeItemProvider())
        addItemProvider(SystemMessageItemProvider())
        addItemProvider(BigEmojiMessageItemProvider2())
        addItemProvider(HelpPkMessageItemProvider())
        addItemProvider(FansClubMessageItemProvider())
        addItemProvider(RedPacketMessageItemProvider())
        addItemProvider(ActivityAnnounceMessageItemProvider())
        addItemProvider(BallotMessageItemProvider())
    }

    /**
     * The type comes straight from the message at that position, so the message data decides which
     * provider draws the row, not the adapter.
     */
    public override fun getItemType(data: List<McMessage>, position: Int): Int {
        return data[position].type
    }
}
