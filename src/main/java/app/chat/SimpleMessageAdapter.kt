/*
 * Shows a conversation list. One list-item binding is inflated for every view type, and each row
 * is bound through the base class, so the debounced click and long-click handlers are attached
 * before the holder binds its item.
 */
package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.message.binding.ChatListItemBinding
import com.valsafen.message.chat.viewholder.ConversationViewHolder
import com.valsafen.message.chat.viewholder.MessageViewHolder

/**
 * 消息会话列表适配器
 */
class SimpleMessageAdapter(private val context: Context) : BaseMessageAdapter() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageViewHolder {
        val binding: ChatListItemBinding = ChatListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Holders receive the context given to the adapter, not the parent's.
        return ConversationViewHolder(context, binding)
    }

    /**
     * Conversation rows bind without auto-scroll and with no callback. A null list leaves only the
     * listeners attached.
     */
    override fun bindViewHolder(holder: MessageViewHolder, position: Int) {
        super.bindViewHolder(holder, position)
        val items = items ?: return
        holder.bind(false, position, items, null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder((holder as MessageViewHolder), position)
    }
}
