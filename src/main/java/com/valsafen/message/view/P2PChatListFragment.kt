/*
 * Shows private IM conversations, plus the badge counts of four fixed notice conversations, and
 * reloads all of it through loadConversations. A reload runs on resume, on every received message
 * and on RefreshTotalUnReadCountEvent. One getConversationList answer fills both the list, minus
 * the entrance conversations, and the badges. Tapping an entrance or a row first clears that
 * conversation's unread state and then routes to its page; in the live-room variant a row opens
 * the chat as a dialog instead. A network banner follows the IM connection status, which is read
 * on resume and then updated by a listener.
 */
package com.valsafen.message.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.message.binding.MessageChatListFragmentBinding
import app.nav.MessageRouter
import chat.LatestMessageItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.common.model.RefreshTotalUnReadCountEvent
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.message.chat.viewholder.ConversationViewHolder
import com.valsafen.message.R
import com.valsafen.message.core.ImManager
import com.valsafen.message.dailog.ChatDialogFragment
import com.valsafen.message.viewmodel.SystemNoticeViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imlib.RongIMClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import message.chat.adapter.BaseClickableAdapter
import message.chat.adapter.MessageListAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The message tab: entrances to official announcements, event, family and agency notices with
 * their unread counts, and the list of private conversations (latest activity first). Opened with
 * from_live = true it is the half-screen list inside a live room, without its own title bar.
 */
@AndroidEntryPoint
@Route(path = "/message/chatList")
class P2PChatListFragment : Hilt_P2PChatListFragment() {

    /**
     * The ids are compared as strings with Conversation.targetId.
     */
    companion object {
        const val OFFICIAL_NOTICE_ID = "1000001"
        const val UNION_MESSAGE_ID = "24"

        /** Conversations shown through their own entrance rather than in the list. */
        private val ENTRANCE_IDS = setOf(
            OFFICIAL_NOTICE_ID, UNION_MESSAGE_ID,
            SystemNoticeViewModel.SYSTEM_FAMILY_MESSAGE, SystemNoticeViewModel.SYSTEM_ACTIVE_MESSAGE
        )
    }

    private lateinit var viewBinding: MessageChatListFragmentBinding
    private lateinit var listAdapter: MessageListAdapter
    /**
     * Set from the from_live argument in onViewCreated, before initView or any click reads it.
     */
    private var fromLive = false

    private val receiveMessageListener = object : OnReceiveMessageWrapperListener() {
        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile) {
            // post moves the reload onto the UI thread, and isAdded drops it if the fragment was
            // removed before it runs.
            viewBinding.root.post { if (isAdded) loadConversations() }
        }
    }

    private val connectionStatusListener = RongIMClient.ConnectionStatusListener { status ->
        viewBinding.root.post { if (isAdded) showConnectionStatus(status) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = MessageChatListFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fromLive = arguments?.getBoolean("from_live", false) ?: false
        initView()
        // Each registration here is undone in onDestroyView, so a recreated view registers once
        // again rather than twice.
        EventBus.getDefault().register(this)
        RongIMClient.addOnReceiveMessageListener(receiveMessageListener)
        ImManager.get().addConnectionStatusListener(connectionStatusListener)
    }

    override fun onResume() {
        super.onResume()
        // Resume catches changes made while another screen was on top. The status listener reports
        // only changes, so the current status is read here.
        loadConversations()
        showConnectionStatus(RongIMClient.getInstance().currentConnectionStatus)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        RongIMClient.removeOnReceiveMessageListener(receiveMessageListener)
        ImManager.get().removeConnectionStatusListener(connectionStatusListener)
    }

    private fun initView() {
        viewBinding.networkErrorText.setText(R.string.message_current_network_not_available)
        if (fromLive) {
            // The room's sheet has its own title and back button.
            viewBinding.titleBar.visibility = View.GONE
            viewBinding.topBackground.visibility = View.GONE
        }
        listAdapter = MessageListAdapter(requireContext())
        listAdapter.setOnItemClickListener(object : BaseClickableAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // getOrNull ignores a position that a reload has removed.
                listAdapter.getItems()?.getOrNull(position)?.let { openConversation(it.conversation) }
            }
        })
        viewBinding.messageList.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.messageList.adapter = listAdapter

        viewBinding.officialButton.setOnClickListener {
            // The stored count is reset because the official badge adds it to the IM unread count.
            PrefsHelper.getDefault().putInt("official_notice_count", 0)
            clearUnread(OFFICIAL_NOTICE_ID)
            MessageRouter.openOfficialNotice()
        }
        viewBinding.eventButton.setOnClickListener {
            clearUnread(SystemNoticeViewModel.SYSTEM_ACTIVE_MESSAGE)
            MessageRouter.openActivityAnnounce(0)
        }
        viewBinding.familyButton.setOnClickListener {
            clearUnread(SystemNoticeViewModel.SYSTEM_FAMILY_MESSAGE)
            MessageRouter.openFamilyNotice()
        }
        viewBinding.unionButton.setOnClickListener {
            clearUnread(UNION_MESSAGE_ID)
            MessageRouter.openUnionMsg()
        }
        viewBinding.addButton.setOnClickListener { MessageRouter.openFriendList() }
    }

    private fun openConversation(conversation: Conversation) {
        val targetId = conversation.targetId
        // Unread state is cleared before routing for every row, the system notice included.
        clearUnread(targetId)
        // A system notice row opens its own page instead of a chat and is never shown as a dialog.
        if (targetId == SystemNoticeViewModel.SYSTEM_NOTICE_ID) {
            MessageRouter.openSystemNotice()
            return
        }
        val user = ConversationViewHolder.targetUserInfo(conversation)
        // Without user info the chat opens with an empty name and avatar.
        val nickName = user?.receiveNickName ?: ""
        val avatar = user?.receiveHeaderUrl ?: ""
        if (fromLive) {
            // In a room the chat opens as a half-screen sheet over it.
            ChatDialogFragment.newInstance(targetId.toInt(), nickName, avatar)
                .show(requireActivity().supportFragmentManager, "ChatDialogFragment")
            return
        }
        MessageRouter.openChat(targetId, nickName, avatar)
    }

    private fun clearUnread(targetId: String) {
        ImManager.get().clearUnreadStatus(
            Conversation.ConversationType.PRIVATE, targetId,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(result: Boolean?) {
                    // The total is refreshed only after the clear succeeds. A failure is ignored,
                    // and the badges keep their counts until the next reload.
                    ImManager.get().refreshUnreadCount()
                }

                override fun onError(e: RongIMClient.ErrorCode?) {}
            })
    }

    private fun loadConversations() {
        RongIMClient.getInstance().getConversationList(
            object : RongIMClient.ResultCallback<List<Conversation>>() {
                override fun onSuccess(conversations: List<Conversation>?) {
                    // The answer can arrive after the fragment is removed, when requireContext
                    // would throw.
                    if (!isAdded) return
                    val list = conversations.orEmpty()
                    // Example: conversations for OFFICIAL_NOTICE_ID, A, UNION_MESSAGE_ID and B
                    // leave rows A and B, in the order the IM list gives them.
                    listAdapter.setData(list.filter { it.targetId !in ENTRANCE_IDS }
                        .map { LatestMessageItem(requireContext(), it) })
                    fun unread(targetId: String) =
                        list.firstOrNull { it.targetId == targetId }?.unreadMessageCount ?: 0
                    showCount(viewBinding.eventUnreadCount, unread(SystemNoticeViewModel.SYSTEM_ACTIVE_MESSAGE))
                    showCount(viewBinding.familyUnreadCount, unread(SystemNoticeViewModel.SYSTEM_FAMILY_MESSAGE))
                    showCount(viewBinding.unionUnreadCount, unread(UNION_MESSAGE_ID))
                    // Example: 3 unread in the official conversation plus a stored 2 shows 5.
                    showCount(
                        viewBinding.officialUnreadCount,
                        unread(OFFICIAL_NOTICE_ID) +
                            PrefsHelper.getDefault().getInt("official_notice_count", 0)
                    )
                }

                override fun onError(e: RongIMClient.ErrorCode?) {
                    // On failure the list empties, but the badges keep their last values.
                    if (isAdded) listAdapter.setData(emptyList())
                }
            }, Conversation.ConversationType.PRIVATE
        )
    }

    private fun showCount(view: TextView, count: Int) {
        // Example: 0 hides the badge, 99 shows "99", and 120 shows "99+".
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
        view.text = if (count > 99) "99+" else count.toString()
    }

    private fun showConnectionStatus(status: RongIMClient.ConnectionStatusListener.ConnectionStatus?) {
        // Any other status, or null, hides the banner.
        viewBinding.networkErrorText.visibility =
            if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) View.VISIBLE
            else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshTotalUnReadCountEvent(event: RefreshTotalUnReadCountEvent) {
        loadConversations()
    }
}
