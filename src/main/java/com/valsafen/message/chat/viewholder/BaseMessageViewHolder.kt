/*
 * Binds one chat row for a message. bindMessage is the entry point. It takes the message direction
 * to choose which avatar shows and how the content is aligned, loads the avatar, sets the time
 * label and send-status icons, empties messageContainer and then calls the subclass's
 * inflateBinding to fill it. Click handlers are attached on every bind. Avatar taps go to the
 * sender's profile. A long press builds a Copy/Delete/Recall menu and routes the choice to the
 * clipboard, to ImManager deletion or to recallMessage. Tapping the failed-send icon is passed up
 * to the listener as ACTION_RESEND.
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
import app.menu.ActionPopupWindow
import app.menu.MessageOperation
import app.message.binding.ChatMessageItemBinding
import app.nav.MineRouter
import app.util.isContextAlive
import app.util.showToast
import app.util.showToastRes
import chat.LiveMessage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.valsafen.common.manager.UserInfoManager
import com.valsafen.common.manager.VideoPlayerState
import com.valsafen.common.manager.VoiceManager
import com.valsafen.common.utils.DeviceInfo
import com.valsafen.message.R
import com.valsafen.message.core.ImManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.GIFMessage
import io.rong.message.HistoryDividerMessage
import io.rong.message.TextMessage
import listener.MessageActionListener
import logging.TagLogger
import util.TimeFormatter

abstract class BaseMessageViewHolder(
    context: Context,
    var viewBinding: ChatMessageItemBinding
) : BaseViewHolder2<LiveMessage, ChatMessageItemBinding>(
    viewBinding
) {

    /**
     * Glide, toasts, the recall dialog and the popup menu all use this context, not the
     * application context that copyText uses.
     */
    val mContext: Context = context
    val rootView: ViewGroup = viewBinding.root
    val binding: ChatMessageItemBinding
        get() = viewBinding
    val messageContainer: ViewGroup
        get() = viewBinding.messageContainer


    /**
     * Called by bindMessage after messageContainer has been emptied. Implementations add the
     * message-specific view into it.
     */
    abstract fun inflateBinding()
    abstract fun onMessageClicked(liveMessage: LiveMessage)

    /**
     * Runs before the long-press menu opens. The default does nothing.
     */
    open fun stopPlayback() {}

    /**
     * A null url falls back to the placeholder drawable. When isContextAlive reports false,
     * nothing is loaded and the view keeps the image from its previous bind.
     */
    fun loadAvatar(url: String?, view: ImageView) {
        if (mContext.isContextAlive()) {
            Glide.with(mContext)
                .load(url ?: R.drawable.message_circle_avata)
                .error(R.drawable.message_circle_avata)
                .apply(RequestOptions().transform(CenterCrop(), CircleCrop()))
                .into(view)
        }
    }

    private fun recallMessage(message: Message) {
        // The offline check comes first, so no time check, recall request or dialog happens
        // without a network.
        if (RongIMClient.getInstance().currentConnectionStatus
            == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE
        ) {
            showToastRes(mContext, R.string.message_current_network_not_available)
            return
        }

        // Uses the same limit that buildMenuItems uses to offer Recall. It is checked again here
        // because time passes between opening the menu and choosing the item, and an expired
        // message gets the overtime dialog instead.
        val isLess = TimeFormatter.isWithinLimit(message.sentTime, 120)
        if (isLess) {
            ImManager.get().recallMessage2(message, null, null)
        } else {
            AlertDialog.Builder(mContext)
                .setMessage(R.string.message_recall_overtime)
                .setPositiveButton(R.string.message_confirm, null)
                .setCancelable(false)
                .create()
                .show()
            TagLogger.debug(TAG, "撤回消息失败")
        }
    }

    fun alignContent(isSender: Boolean) {
        if (isSender) {
            viewBinding.contentLayout.gravity = Gravity.END
        } else {
            viewBinding.contentLayout.gravity = Gravity.START
        }
    }

    override fun bindMessage(
        hideFirstTime: Boolean,
        position: Int,
        listData: List<LiveMessage>,
        listener: MessageActionListener<LiveMessage>?
    ) {
        val liveMessage: LiveMessage = listData[position]
        val message: Message = liveMessage.message
        val isSender = message.messageDirection == Message.MessageDirection.SEND
        // INVISIBLE rather than GONE keeps the hidden avatar's space, so both sides of the row
        // keep their layout.
        viewBinding.csIvMessageLeftAvatar.visibility = if (isSender) View.INVISIBLE else View.VISIBLE
        viewBinding.rightAvatar.visibility = if (isSender) View.VISIBLE else View.INVISIBLE
        val avatarView = if (isSender) viewBinding.rightAvatar else viewBinding.csIvMessageLeftAvatar
        alignContent(isSender)
        val senderInfo = message.content.userInfo
        val currentUser = UserInfoManager.instance.currentUser
        // The current user's own messages use imageUrl, everyone else's use imageUri
        val avatar: Any? = if (currentUser != null && senderInfo != null
            && senderInfo.userId == currentUser.uid.toString()
        ) imageUrl else imageUri
        // imageUrl and imageUri are fields of BaseViewHolder2 that are set outside this method.
        // The Uri is passed on as its string form.
        loadAvatar(avatar?.toString(), avatarView)
        bindTime(hideFirstTime, viewBinding, position, listData, liveMessage)
        bindSendStatus(viewBinding, isSender, position, liveMessage, listener)
        // Holders are recycled, so the previous message's view must be removed before
        // inflateBinding adds the new one.
        viewBinding.messageContainer.removeAllViews()
        inflateBinding()
        // Expansion data on the message controls the block icon; see updateBlockIcon.
        updateBlockIcon(viewBinding, liveMessage)

        viewBinding.csIvMessageLeftAvatar.setOnClickListener {
            openSenderProfile(liveMessage)
        }
        viewBinding.rightAvatar.setOnClickListener { openSenderProfile(liveMessage) }

        viewBinding.messageContainer.setOnClickListener { onMessageClicked(liveMessage) }
        // Runs when the bubble is held down.
        viewBinding.messageContainer.setOnLongClickListener {
            stopPlayback()
            val operations = buildMenuItems(message)
            val popupWindow = ActionPopupWindow(mContext, operations)
            popupWindow.setOperateListener {
                when (it) {
                    MessageOperation.Copy -> copyText(message)
                    MessageOperation.Delete -> {
                        // When this is the only message in the list, insertDeleteLastMessage is
                        // called before the delete.
                        if (listData.size == 1) {
                            ImManager.get().insertDeleteLastMessage(message)
                        }
                        ImManager.get().deleteMessages2(intArrayOf(message.messageId), null)
                    }
                    MessageOperation.Recall -> {
                        recallMessage(message)
                    }

                    else -> {}
                }

            }
            popupWindow.showAbove(viewBinding.messageContainer)
            // Returning true consumes the long press, so the container's click listener does not
            // also fire.
            return@setOnLongClickListener true
        }
    }

    private fun bindSendStatus(
        binding: ChatMessageItemBinding,
        isSender: Boolean,
        position: Int,
        liveMessage: LiveMessage,
        listener: MessageActionListener<LiveMessage>?
    ) {
        // FAILED shows the failed icon only. SENDING shows the progress bar only. Every other
        // status hides both.
        val (failedVisibility, progressVisibility) = liveMessage.message.sentStatus.let {
            when (it) {
                Message.SentStatus.FAILED -> Pair(View.VISIBLE, View.GONE)
                Message.SentStatus.SENDING -> Pair(View.GONE, View.VISIBLE)
                else -> Pair(View.GONE, View.GONE)
            }
        }
        binding.failedIcon.visibility = failedVisibility
        binding.sendingProgress.visibility = progressVisibility

        // The listener is attached even while the icon is hidden. It only gets taps once FAILED
        // makes the icon visible.
        binding.failedIcon.setOnClickListener {
            onSendStatusClicked(listener, position, liveMessage, it)
        }
    }

    private fun onSendStatusClicked(
        listener: MessageActionListener<LiveMessage>?,
        position: Int,
        liveMessage: LiveMessage,
        view: View?
    ) {
        // With a null listener the tap does nothing.
        listener?.onAction(ACTION_RESEND, position, liveMessage)
    }

    private fun bindTime(
        hideFirstTime: Boolean,
        binding: ChatMessageItemBinding,
        position: Int,
        listData: List<LiveMessage>,
        liveMessage: LiveMessage
    ) {
        val message: Message = liveMessage.message
        binding.time.text = TimeFormatter.formatTime(message.sentTime)
        // The first row has no earlier message to compare with. If hideFirstTime is true, the
        // label's visibility is left as it was. If false, the label shows unless the content is a
        // HistoryDividerMessage.
        if (position == 0) {
            if (!hideFirstTime) {
                binding.time.visibility =
                    if (message.content is HistoryDividerMessage) View.GONE else View.VISIBLE
            }
            return
        }
        val lastLiveMessage = listData[position - 1]
        // The label shows only when isIntervalExceeded, given this message's and the previous
        // message's sentTime and the 180 threshold, returns true. Otherwise the label is GONE.
        val isClose =
            TimeFormatter.isIntervalExceeded(message.sentTime, lastLiveMessage.message.sentTime, MESSAGE_INTERVAL_FLAG_TIME)
        binding.time.visibility = if (isClose) View.VISIBLE else View.GONE
    }

    private fun copyText(message: Message) {
        // Uses the application context from DeviceInfo, so it does not depend on the row's context
        // being alive.
        val clipboard =
            DeviceInfo.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val content = message.content
        // Only TextMessage content is copied. For any other type the clipboard is left unchanged.
        if (content is TextMessage) {
            val clipData = ClipData.newPlainText(null, content.content)
            clipboard.setPrimaryClip(clipData)
        }
    }

    // 跳转到个人信息
    private fun openSenderProfile(liveMessage: LiveMessage) {
        // While VideoPlayerState reports prepared, navigation is blocked and a toast is shown
        // instead.
        val isPlaying = VideoPlayerState.instance.isPrepared
        if (isPlaying) {
            showToast(
                mContext,
                mContext.getString(com.valsafen.common.R.string.common_inlive_cant_operate)
            )
            return
        }
        // Returns silently when the content has no userInfo or userId. The id must be a decimal
        // integer string for toInt.
        val senderUserId = liveMessage.message.content.userInfo?.userId ?: return
        if (VoiceManager.instance.isPlaying()) {
            VoiceManager.instance.stop()
        }
        MineRouter.navigateToUserDetails(senderUserId.toInt())
    }

    /**
     * Returns an empty menu when no user is logged in. For example, the user's own TextMessage
     * inside the time limit gives [Copy, Delete, Recall]. Someone else's image gives [Delete].
     * Ownership here is read from message.senderUserId, not from content.userInfo as in
     * bindMessage.
     */
    private fun buildMenuItems(message: Message): List<MessageOperation> {
        val operations = mutableListOf<MessageOperation>()
        val currentUser = UserInfoManager.instance.currentUser ?: return mutableListOf()
        if (message.content is TextMessage) operations.add(MessageOperation.Copy)
        operations.add(MessageOperation.Delete)
        if (currentUser.uid.toString() == message.senderUserId) {
            // GIF messages are never offered for recall, even when sent by the current user and
            // recent.
            if (message.content !is GIFMessage) {
                val isRecent = TimeFormatter.isWithinLimit(message.sentTime, 120)
                if (isRecent) {
                    operations.add(MessageOperation.Recall)
                }
            }
        }
        return operations
    }

    private fun updateBlockIcon(binding: ChatMessageItemBinding, liveMessage: LiveMessage) {
        // A null or empty expansion map hides the icon. Any entry shows it.
        val map = liveMessage.message.expansion
        binding.blockIcon.visibility = if (map?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

    companion object {
        private const val TAG = "BaseMessageHolder"
        private const val ACTION_RESEND = 100
        const val ACTION_PLAY_VOICE = 101
        /**
         * Threshold passed to TimeFormatter.isIntervalExceeded when deciding time-label visibility.
         */
        private const val MESSAGE_INTERVAL_FLAG_TIME = 180
    }
}
