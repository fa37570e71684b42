/*
 * Shows the list of conversations, one LatestMessageItem per row, using a fixed row binding.
 * Clicks and long presses come from BaseClickableAdapter.
 */
package message.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.message.binding.ChatListItemBinding
import chat.LatestMessageItem
import com.valsafen.message.chat.viewholder.BaseViewHolder2
import com.valsafen.message.chat.viewholder.ConversationViewHolder

class MessageListAdapter(var context: Context) :
    BaseClickableAdapter<LatestMessageItem, ChatListItemBinding>() {

    override fun onBindViewHolder(
        holder: BaseViewHolder2<LatestMessageItem, ChatListItemBinding>,
        position: Int
    ) {
        // The super call installs the debounced click and long-press listeners before the row is
        // filled.
        super.onBindViewHolder(holder, position)
        // With no data set, the row is left unbound.
        val messages = getItems() ?: return
        holder.bindMessage(false, position, messages,null)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder2<LatestMessageItem, ChatListItemBinding> {
        val binding = ChatListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Uses the context given to the constructor, not the parent's, for the holder.
        return ConversationViewHolder(context, binding)
    }
}
