/*
 * Routes each McMessage in the chat list to a view provider. The init block registers seven item
 * providers, and getItemType returns the message's own type so the adapter picks the provider
 * registered for that type.
 */
package app.room.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.valsafen.liveroom.chatroom.messageprovider.BigEmojiMessageItemProvider2
import com.valsafen.liveroom.chatroom.messageprovider.GiftItemProvider
import com.valsafen.liveroom.chatroom.messageprovider.HelpPkMessageItemProvider
import com.valsafen.liveroom.chatroom.messageprovider.RoomNoticeItemProvider
import com.valsafen.liveroom.chatroom.messageprovider.SystemMessageItemProvider
import com.valsafen.liveroom.chatroom.messageprovider.TextMessageItemProvider2
import com.valsafen.liveroom.chatroom.messageprovider.UserEnterItemProvider
import com.lib.live.model.McMessage

class MessageAdapter : BaseProviderMultiAdapter<McMessage>() {

    init {
        //注册自定义子项
        addItemProvider(TextMessageItemProvider2())
        addItemProvider(UserEnterItemProvider())
        addItemProvider(GiftItemProvider())
        addItemProvider(RoomNoticeItemProvider())
        addItemProvider(SystemMessageItemProvider())
        addItemProvider(BigEmojiMessageItemProvider2())
        addItemProvider(HelpPkMessageItemProvider())
    }

    override fun getItemType(data: List<McMessage>, position: Int): Int {
        // The type value is the key that selects a provider, so each message type shown must match
        // the type one of the registered providers declares.
        return data[position].type
    }

}
