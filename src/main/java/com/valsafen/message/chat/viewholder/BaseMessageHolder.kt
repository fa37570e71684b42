/*
 * Renders one chat row inside the shared ChatMessageItemBinding and wires its interactions,
 * leaving the message body to subclasses. bind picks the left or right side from the message
 * direction, loads the avatar, and sets the time, send status and expansion indicator. It then
 * clears messageContainer and asks the subclass to inflateContent into it. A long press builds a
 * menu with buildMenuItems and routes the chosen action to copy, recall or delete. Avatar taps go
 * to openUserDetail and body taps go to handleContentClick.
 */
package com.valsafen.message.chat.viewholder

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.callback.MessageCallback
import app.chat2.LiveMessage
import app.message.binding.ChatMessageItemBinding
import app.user.PlayerHolder
import app.user.UserSession
import app.user.VoicePlayer
import util.TimeFormatter
import com.bumptech.glide.Glide
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.common.utils.showToast
import com.valsafen.common.utils.showToastRes
import com.valsafen.im.service.UserDetailInfoEvent
import com.valsafen.message.R
import com.valsafen.common.R as CommonR
import com.valsafen.message.core.ImManager
import com.valsafen.message.dailog.MessageItemAction
import com.valsafen.message.dailog.OperatePopupWindow
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.GIFMessage
import io.rong.message.HistoryDividerMessage
import io.rong.message.TextMessage
import logging.TagLogger
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

abstract class BaseMessageHolder(
    private val context: Context,
    viewBinding: ChatMessageItemBinding
) : MessageViewHolder(viewBinding) {
    /**
     * Subclasses can read it but not replace it. It is the same binding passed up to
     * MessageViewHolder, so its root is the item view.
     */
    protected var binding: ChatMessageItemBinding = viewBinding
        private set
    protected val rootView: ViewGroup = viewBinding.root
    /**
     * Read through binding on each access. Subclasses inflate their body into it in
     * inflateContent.
     */
    protected val messageContainer: ViewGroup
        get() = binding.messageContainer

    /**
     * Runs on every rebind of a recycled holder, so each view it touches is set from this message
     * and not kept from the previous one. Overrides must call it first, so the container is
     * cleared and the content inflated before they fill it.
     */
    override fun bind(showTime: Boolean, position: Int, listData: List<LiveMessage>, adapter: MessageCallback?) {
        val valsaFenMessage = listData[position]
        val isSender = valsaFenMessage.message.messageDirection == Message.MessageDirection.SEND
        // The avatar on the unused side is INVISIBLE rather than GONE, so it still keeps its
        // layout space.
        binding.leftAvatar.visibility = if (isSender) View.INVISIBLE else View.VISIBLE
        binding.rightAvatar.visibility = if (isSender) View.VISIBLE else View.INVISIBLE
        val avatarView = if (isSender) binding.rightAvatar else binding.leftAvatar
        alignBubble(isSender)
        val userInfo: UserInfo? = valsaFenMessage.message.content.userInfo
        val mineUserInfo: MineUserInfo? = UserSession.getUserInfo()
        // 当前登录用户的消息使用 avatarUrl，其余使用 avatarUri
        val avatar: Any? = if (mineUserInfo != null && userInfo != null && userInfo.userId == mineUserInfo.uid.toString()) {
            avatarUrl
        } else {
            avatarUri
        }
        // A null avatar becomes a null url, and loadAvatar then falls back to the default circle
        // drawable.
        loadAvatar(avatar?.toString(), avatarView)
        bindSentTime(showTime, binding, position, listData, valsaFenMessage)
        bindSendStatus(binding, isSender, position, valsaFenMessage, adapter)
        // Cleared before inflateContent so that, on a recycled holder, the previous message's body
        // view is not left next to the new one.
        messageContainer.removeAllViews()
        inflateContent()
        bindExpansion(binding, valsaFenMessage)
        // Listeners are reassigned on every bind so each lambda captures the message now shown,
        // not one from an earlier bind.
        binding.leftAvatar.setOnClickListener { openUserDetail(valsaFenMessage) }
        binding.rightAvatar.setOnClickListener { openUserDetail(valsaFenMessage) }
        binding.messageContainer.setOnClickListener { handleContentClick(valsaFenMessage) }
        // Returning true consumes the long press, so no click is delivered after it.
        binding.messageContainer.setOnLongClickListener {
            onMenuOpening()
            val currentOperateMsg = valsaFenMessage.message
            // The list is empty when no user is logged in.
            val items = buildMenuItems(currentOperateMsg)
            OperatePopupWindow(context, items).apply {
                setOperateListener {
                    when (it) {
                        MessageItemAction.Copy -> copyMessageText(currentOperateMsg)
                        MessageItemAction.Recall -> recallMessage(currentOperateMsg)
                        MessageItemAction.Delete -> {
                            // ImManager.insertDeleteLastMessage runs only when the list holds this
                            // single message, and it runs before the deletion by id.
                            if (listData.size == 1) {
                                ImManager.get().insertDeleteLastMessage(currentOperateMsg)
                            }
                            ImManager.get().deleteMessagesByIds(intArrayOf(currentOperateMsg.messageId), null)
                        }
                        else -> Unit
                    }
                }
                showAboveView(messageContainer)
            }
            true
        }
    }

    /**
     * FAILED shows only the failed icon and SENDING shows only the progress. Any other status, for
     * example SENT, maps to false to false and hides both. Tapping the failed icon passes event
     * code 100, this position and the message to the adapter callback; nothing happens if adapter
     * is null.
     */
    private fun bindSendStatus(
        binding: ChatMessageItemBinding,
        isSender: Boolean,
        position: Int,
        liveMessage: LiveMessage,
        adapter: MessageCallback?
    ) {

        val (showFailed, showProgress) = when (liveMessage.message.sentStatus) {
            Message.SentStatus.FAILED -> true to false
            Message.SentStatus.SENDING -> false to true
            else -> false to false
        }

        binding.failedIcon.visibility = if (showFailed) View.VISIBLE else View.GONE
        binding.sendingProgress.visibility = if (showProgress) View.VISIBLE else View.GONE

        binding.failedIcon.setOnClickListener {
            adapter?.onEvent(100, position, liveMessage)
        }
    }

    /**
     * The time text is always set; only its visibility varies. At position 0 the visibility is
     * changed only when showTime is false: hidden for a HistoryDividerMessage and shown otherwise.
     * Later rows pass their sentTime and the previous row's sentTime to
     * TimeFormatter.isIntervalExceeded with 180, and show the time only when it returns true.
     */
    private fun bindSentTime(
        showTime: Boolean,
        binding: ChatMessageItemBinding,
        position: Int,
        listData: List<LiveMessage>,
        liveMessage: LiveMessage
    ) {
        val currentMessage = liveMessage.message
        binding.time.text = TimeFormatter.formatMessageTime(currentMessage.sentTime)
        if (position == 0) {
            if (!showTime) binding.time.visibility = if (currentMessage.content is HistoryDividerMessage) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } else {
            val preLiveMessage = listData[position - 1]
            val preMessage = preLiveMessage.message
            val showInTime = TimeFormatter.isIntervalExceeded(
                currentMessage.sentTime,
                preMessage.sentTime,
                180
            )
            binding.time.visibility = if (showInTime) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns before calling Glide when the context's activity is no longer alive. A null url
     * loads the default circle drawable, which is also the placeholder. The image is
     * center-cropped first and then cut to a circle.
     */
    private fun loadAvatar(url: String?, view: ImageView) {
        if (!isActivityAlive(context)) return
        Glide.with(context)
            .load(url ?: R.drawable.message_circle_avata)
            .placeholder(R.drawable.message_circle_avata)
            .apply(RequestOptions().transform(CenterCrop(), CircleCrop()))
            .into(view)
    }

    /**
     * Must inflate the message body into messageContainer. bind calls it right after clearing the
     * container.
     */
    protected abstract fun inflateContent()

    /**
     * Receives the bound message when the body container is tapped.
     */
    protected abstract fun handleContentClick(liveMessage: LiveMessage)

    /**
     * 弹出正在打开
     */
    protected open fun onMenuOpening() {}

    /**
     * The checks run in this order. If the IM connection reports NETWORK_UNAVAILABLE, only a toast
     * is shown. Otherwise, if TimeFormatter.isWithinLimit accepts the sentTime against 120, the
     * recall goes to ImManager.recallMessage2 with null callbacks. If not, a non-cancelable dialog
     * with a single confirm button appears and a debug line is logged.
     */
    private fun recallMessage(message: Message) {
        // 网络不可用时无法撤回消息
        if (RongIMClient.getInstance().currentConnectionStatus ==
            RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE
        ) {
            context.showToastRes(R.string.message_current_network_not_available)
        } else if (TimeFormatter.isWithinLimit(
                message.sentTime, 120
            )
        ) {
            ImManager.get().recallMessage2(message, null, null)
        } else {
            val dialog = AlertDialog.Builder(context)
                .setMessage(R.string.message_recall_overtime)
                .setPositiveButton(R.string.message_confirm, null)
                .setCancelable(false)
                .create()
            dialog.show()
            TagLogger.debug(TAG, "撤回消息失败")
        }
    }

    /**
     * Public so callers can realign the row. A sent bubble goes to the END side of binding.content
     * and a received one to START.
     */
    fun alignBubble(rightSide: Boolean) {
        if (rightSide) {
            binding.content.gravity = Gravity.END
        } else {
            binding.content.gravity = Gravity.START
        }
    }

    /**
     * Only TextMessage content is copied, as a plain-text clip with no label; other content leaves
     * the clipboard unchanged. The clipboard service comes from the application context, not from
     * the holder's context.
     */
    private fun copyMessageText(message: Message) {
        val cm = AppInfo.getApplication()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (message.content is TextMessage) {
            cm.setPrimaryClip(
                ClipData.newPlainText(null, (message.content as TextMessage).content)
            )
        }
    }

    /**
     * While PlayerHolder reports isEnabled, it only shows a toast. It returns silently if the
     * content has no userInfo. Otherwise it stops any playing voice and then posts a
     * UserDetailInfoEvent on the default EventBus. The userId must parse as an Int, because toInt
     * throws on non-numeric text.
     */
    protected fun openUserDetail(liveMessage: LiveMessage) {
        if (PlayerHolder.getInstance().isEnabled) {
            context.showToast(
                context.getString(CommonR.string.common_inlive_cant_operate)
            )
            return
        }
        val userId = liveMessage.message.content.userInfo?.userId ?: return
        if (VoicePlayer.getInstance().isPlaying) {
            VoicePlayer.getInstance().stop()
        }
        EventBus.getDefault().post(UserDetailInfoEvent(userId.toInt()))
    }

    /**
     * The return inside apply exits the whole function, so with no logged-in user the menu is an
     * empty list. Otherwise Copy comes first for text content and Delete is always added. Recall
     * comes last, and only for the user's own non-GIF message that isWithinLimit accepts with 120.
     * Example: a received TextMessage yields [Copy, Delete].
     */
    protected fun buildMenuItems(message: Message): List<MessageItemAction> {
        return mutableListOf<MessageItemAction>().apply {
            val user = UserSession.getUserInfo() ?: return ArrayList()
            if (message.content is TextMessage) {
                add(MessageItemAction.Copy)
            }
            add(MessageItemAction.Delete)
            if (user.uid.toString() == message.senderUserId &&
                message.content !is GIFMessage &&
                TimeFormatter.isWithinLimit(
                    message.sentTime, 120
                )
            ) {
                add(MessageItemAction.Recall)
            }
        }
    }

    /**
     * The block icon shows when the expansion map is non-null and non-empty, and is hidden
     * otherwise.
     */
    private fun bindExpansion(binding: ChatMessageItemBinding, item: LiveMessage) {
        val expansionMap = item.message.expansion
        binding.blockIcon.visibility = if (expansionMap.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        private const val TAG = "BaseMessageHolder"
    }
}
