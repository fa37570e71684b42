/*
 * Backs a chat RecyclerView with a mutable list of LiveMessage. Holders are created through a
 * factory keyed by view type and receive the adapter's avatar URL, portrait URI, auto-scroll flag
 * and callback. Older messages are prepended through setMessages and new ones appended through
 * addMessage. Audio playback changes reach bound holders as map payloads, so only the changed
 * parts rebind. Avatar values live on the adapter and are copied into holders at create and bind
 * time, so changing them is followed by a full refresh.
 */
package app.chat

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callback.MessageCallback
import app.chat2.LiveMessage
import app.user.UserSession
import com.valsafen.message.chat.viewholder.ChatViewHolderFactory
import com.valsafen.message.chat.viewholder.MessageViewHolder
import com.valsafen.message.chat.viewholder.MessageViewHolderFactory

/**
 * 消息适配器
 **/
class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var callback: MessageCallback? = null
    private var avatarUrl: String? = null
    private var portraitUri: Uri? = null
    private var roomId: String? = null
    private var messages: MutableList<LiveMessage>
    private var autoScroll: Boolean
    /**
     * A new map instance is created for each notification and passed as its payload.
     */
    private var updatePayload: MutableMap<String, Any> = LinkedHashMap()

    private val viewHolderFactory: ChatViewHolderFactory = MessageViewHolderFactory()

    init {
        messages = ArrayList()
        autoScroll = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val holder = viewHolderFactory.createViewHolder(parent, viewType) as MessageViewHolder
        holder.avatarUrl = avatarUrl
        holder.avatarUri = portraitUri
        return holder
    }

    /**
     * Scans the list in order and returns the first index whose inner message id matches, or -1
     * when none does.
     */
    fun indexOfMessageId(messageId: Int): Int {
        for (i in 0 until itemCount) {
            val message = messages.getOrNull(i) ?: continue
            val messageId1 = message.message.getMessageId()
            if (messageId1 == messageId) return i
        }
        return -1
    }

    /**
     * An empty adapter takes the whole batch and redraws everything. Otherwise the batch is
     * prepended. With 10 rows and 5 new, rows 0..4 are inserted and the 10 shifted rows at 5..14
     * are rebound. In both cases the avatar URL is refreshed from the session.
     */
    fun setMessages(newMessages: List<LiveMessage>) {
        val size = messages.size
        if (size == 0) {
            avatarUrl = UserSession.getUserInfo()?.avatar
            replaceAllMessages(newMessages)
            notifyDataSetChanged()
        } else {
            avatarUrl = UserSession.getUserInfo()?.avatar
            messages.addAll(0, newMessages)
            notifyItemRangeInserted(0, newMessages.size)
            notifyItemRangeChanged(newMessages.size, messages.size - newMessages.size)
        }
    }

    /**
     * A null list leaves the contents as they are. This method sends no notification, so callers
     * must notify.
     */
    fun replaceAllMessages(newMessages: List<LiveMessage>?) {
        if (newMessages != null) {
            messages.clear()
            messages.addAll(newMessages)
        }
    }

    fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    //音频播放更新
    fun updateProgress(position: Int, total: Int, progress: Int) {
        // A fresh map per call keeps a payload that is still queued from being changed by a later
        // call.
        updatePayload = LinkedHashMap()
        updatePayload["max"] = total
        updatePayload["progress"] = progress
        notifyItemChanged(position, updatePayload)
    }

    /**
     * Only playStatus 1 makes the message visible. Any status other than 1 or 2 resets total to 0,
     * so status 3 gives visible false and total 0.
     */
    fun markListened(position: Int, playStatus: Int) {
        val message = messages.getOrNull(position) ?: return
        message.visible = playStatus == 1
        if (playStatus != 1 && playStatus != 2) {
            message.total = 0
        }
        message.message.getReceivedStatus()!!.setListened()
        updatePayload = LinkedHashMap()
        updatePayload["playStatus"] = playStatus
        updatePayload["isListened"] = true
        notifyItemChanged(position, updatePayload)
    }

    /**
     * Keeps the existing LiveMessage wrapper and swaps only its inner message, so fields such as
     * visible and total carry over. Positions out of range are ignored.
     */
    fun replaceMessage(position: Int, message: LiveMessage) {
        val message1 = messages.getOrNull(position) ?: return
        message1.message = message.message
        refreshItem(position)
    }

    fun setCallback(callback: MessageCallback?) {
        this.callback = callback
    }

    fun setAutoScroll(autoScroll: Boolean) {
        this.autoScroll = autoScroll
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun getItemViewType(position: Int): Int {
        val msg = messages[position]
        return viewHolderFactory.getItemViewType(msg)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindMessage(holder as MessageViewHolder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindMessagePartial(holder as MessageViewHolder, position, payloads)
    }

    fun bindMessage(holder: MessageViewHolder, position: Int) {
        holder.avatarUrl = avatarUrl
        holder.avatarUri = portraitUri
        holder.bind(autoScroll, position, messages, callback)
    }

    /**
     * Empty payloads mean a full bind. Otherwise the holder applies only the keyed changes, such
     * as max, progress, playStatus or isListened.
     */
    fun bindMessagePartial(
        holder: MessageViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            bindMessage(holder, position)
        } else {
            holder.bindPayloads(position, messages, payloads)
        }
    }

    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }

    /**
     * A null value keeps the previous portrait URI.
     */
    fun setPortraitUri(portraitUri: String?) {
        if (portraitUri != null) {
            this.portraitUri = Uri.parse(portraitUri)
        }
    }

    /**
     * Own messages are recognised by comparing the sender id with the session uid as a string.
     * With no session user that string is "null". When the own avatar or the peer portrait
     * changed, rows that are already bound show stale images, so everything is redrawn. Otherwise
     * only the new last row is inserted.
     */
    fun addMessage(message: LiveMessage) {
        val startSize = messages.size
        messages.add(message)
        val targetId = message.message.getSenderUserId()
        if (targetId == "${UserSession.getUserInfo()?.uid}") {
            if (avatarUrl == null || avatarUrl != UserSession.getUserInfo()?.avatar) {
                avatarUrl = UserSession.getUserInfo()?.avatar
                notifyDataSetChanged()
            } else {
                notifyItemInserted(startSize)
            }
        } else {
            val newPortraitUri = message.message.getContent().getUserInfo()?.portraitUri
            if (newPortraitUri != null && newPortraitUri != portraitUri) {
                portraitUri = newPortraitUri
                notifyDataSetChanged()
            } else {
                notifyItemInserted(startSize)
            }
        }
    }

    /**
     * Positions at or past the end are ignored. The rows after the removed one are rebound so that
     * position-based state follows the shift: removing row 2 of 6 rebinds rows 2..4.
     */
    fun removeMessageAt(position: Int) {
        if (position < itemCount) {
            messages.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, messages.size - position)
        }
    }
}
