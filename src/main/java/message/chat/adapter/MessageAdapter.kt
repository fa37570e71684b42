/*
 * Shows a chat conversation's LiveMessage list, with view holders made by a factory chosen per
 * message type. The adapter keeps one avatar URL and one portrait URI and copies them into each
 * holder when it is created or bound. When either value changes, it triggers a full refresh so
 * every row picks it up. Progress and listened state go to rows as keyed map payloads, which
 * bindPayloads handles without a full rebind.
 */
package message.chat.adapter

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import chat.LiveMessage
import com.valsafen.common.manager.UserInfoManager
import com.valsafen.message.chat.viewholder.BaseViewHolder2
import com.valsafen.message.chat.viewholder.MessageViewHolderFactory
import com.valsafen.message.chat.viewholder.MessageViewHolderFactory2
import listener.MessageActionListener

class MessageAdapter :
    RecyclerView.Adapter<BaseViewHolder2<LiveMessage, ViewBinding>>() {
    /**
     * Avatar used for the current user's own messages; it is compared against UserInfoManager to
     * detect changes.
     */
    private var imageUrl: String? = null
    /**
     * Portrait used for other senders' messages, taken from the latest incoming message or from
     * setPortraitUri.
     */
    private var imageUri: Uri? = null
    
    private var autoPlay: Boolean = true
    private var progressState = mutableMapOf<String, Any>()
    private var sessionId: String? = null
    /**
     * Decides both the view type and the holder class for each message.
     */
    private val holderFactory: MessageViewHolderFactory2 = MessageViewHolderFactory()
    private var messageActionListener: MessageActionListener<LiveMessage>? = null
    var messages: MutableList<LiveMessage> = mutableListOf()

    /**
     * A message counts as the current user's when its sender id equals the current uid as a
     * string. For example, if the avatar changed since the last add, all rows are redrawn so older
     * rows show it too. Otherwise only the new last row is inserted.
     */
    fun addMessage(message: LiveMessage) {
        val startIndex = messages.size
        messages.add(message)
        val senderUserId = message.message.senderUserId

        val userInfo = UserInfoManager.currentUser

        if (senderUserId == userInfo?.uid.toString()) {
            if (imageUrl == null || UserInfoManager.currentUser?.avatar != imageUrl) {
                imageUrl = UserInfoManager.currentUser?.avatar
                notifyDataSetChanged()
            } else {
                notifyItemInserted(startIndex)
            }
        } else {
            val portraitUri = message.message.content.userInfo?.portraitUri
            // A message without a portrait keeps the existing portrait URI and only inserts its
            // row.
            if (portraitUri != null && portraitUri != imageUri) {
                imageUri = portraitUri
                notifyDataSetChanged()
            } else {
                notifyItemInserted(startIndex)
            }
        }
    }

    fun removeMessageAt(position: Int) {
        if (position < itemCount) {
            messages.removeAt(position)
            notifyItemRemoved(position)
            // Rows after the removed one are rebound because their bound positions shifted down by
            // one.
            notifyItemRangeChanged(position, messages.size - position)
        }
    }

    /**
     * 根据消息ID查找索引，找不到返回-1
     */
    fun indexOfMessage(messageId: Int): Int {
        // Linear scan; the first match wins when ids repeat.
        for (i in messages.indices) {
            if (messages.getOrNull(i)?.message?.messageId == messageId) {
                return i
            }
        }
        return -1
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder2<LiveMessage, ViewBinding>,
        position: Int
    ) {
        // Avatars are copied before bindMessage so the row draws with the adapter's current
        // values.
        holder.apply {
            imageUrl = this@MessageAdapter.imageUrl
            imageUri = this@MessageAdapter.imageUri
            bindMessage(autoPlay, position, messages, messageActionListener)
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder2<LiveMessage, ViewBinding>,
        position: Int,
        payloads: List<Any>
    ) {
        // No payload means a full bind; otherwise only the payload keys are applied.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.bindPayloads(position, messages, payloads)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder2<LiveMessage, ViewBinding> {
        // The factory result is cast unchecked to the adapter's holder type.
        return (holderFactory.onCreateViewHolder(parent, viewType) as BaseViewHolder2<LiveMessage, ViewBinding>).apply {
            imageUrl = this@MessageAdapter.imageUrl
            imageUri = this@MessageAdapter.imageUri
        }
    }

    /**
     * 更新指定位置的消息
     */
    fun updateMessage(position: Int, message: LiveMessage) {
        // An out-of-range position is ignored. The existing LiveMessage object stays in the list,
        // and only its inner message is replaced.
        val oldMessage = messages.getOrNull(position) ?: return
        oldMessage.message = message.message
        refreshItem(position)
    }

    fun prependMessages(messages: List<LiveMessage>) {
        // replaceMessages does not notify, so the empty case refreshes everything itself.
        if (this.messages.size == 0) {
            imageUrl = UserInfoManager.currentUser?.avatar
            replaceMessages(messages)
            notifyDataSetChanged()
        } else {
            imageUrl = UserInfoManager.currentUser?.avatar
            this.messages.addAll(0, messages)
            notifyItemRangeInserted(0, messages.size)
            // For example, with 3 rows and 2 prepended, rows 0–1 are inserted and rows 2–4 are
            // rebound for their new positions.
            notifyItemRangeChanged(messages.size, this.messages.size - messages.size)
        }
    }

    /**
     * 替换数据
     */
    fun replaceMessages(messages: List<LiveMessage>?) {
        // A null list leaves the current messages unchanged.
        messages?.apply {
            this@MessageAdapter.messages.clear()
            this@MessageAdapter.messages.addAll(messages)
        }
    }

    fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * 更新进度
     */
    fun updateProgress(position: Int, duration: Int, progress: Int) {
        // A new map for each change, so no keys of an earlier payload go with this one.
        progressState = mutableMapOf()
        // Payload keys read by bindPayloads: max holds the duration and progress the current
        // position.
        progressState["max"] = duration
        progressState["progress"] = progress
        notifyItemChanged(position, progressState)
    }

    /**
     * 标记已听
     */
    fun markListened(position: Int, playStatus: Int) {
        val liveMessage = messages.getOrNull(position) ?: return

        // loaded is true only for status 1; any status other than 1 or 2 also resets the duration
        // to 0.
        liveMessage.loaded = (playStatus == 1)

        if (playStatus != 1 && playStatus != 2) {
            liveMessage.duration = 0
        }

        liveMessage.message.receivedStatus.setListened()

        // A new map, so the max and progress keys from updateProgress are not sent with this payload.
        progressState = mutableMapOf()
        progressState["playStatus"] = playStatus
        progressState["isListened"] = true
        notifyItemChanged(position, progressState)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun getItemViewType(position: Int): Int {
        // messages[position] throws for a position outside the list.
        return holderFactory.getItemViewType(messages[position])
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    fun setMessageActionListener(messageActionListener: MessageActionListener<LiveMessage>?) {
        this.messageActionListener = messageActionListener
    }

    /**
     * A null value keeps the current portrait, and no refresh is triggered.
     */
    fun setPortraitUri(portraitUri: String?) {
        if (portraitUri != null) {
            this.imageUri = Uri.parse(portraitUri)
        }
    }

    /**
     * Only stored; nothing in this adapter reads it.
     */
    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }
}
