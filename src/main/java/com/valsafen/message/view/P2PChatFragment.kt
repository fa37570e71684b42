/*
 * Runs a one-to-one chat screen on Rong IM. It reads the receiver from the fragment arguments,
 * connects the input view and the message RecyclerView to ConversationViewModel, and turns that
 * view model's live data into MessageAdapter updates. onViewCreated must call initArguments, then
 * setupViews, then observeViewModel, because the adapter needs targetUid and the observers need
 * the adapter. Text messages get a JSON extra built from sendBackdrop and receiveBackdrop, which
 * loadRelationInfo sets before it asks for the first history page. relationGreetInfo holds the
 * greeting state that the send paths, the EventBus handlers and sendPrivateMsgIncrement all read.
 */
package com.valsafen.message.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.valsafen.im.service.SendPrivateMsgIncrEvent
import com.valsafen.im.service.SendVoiceEvent
import com.valsafen.im.service.UserDetailInfoEvent
import com.valsafen.im.service.event.UpdateUserRelationEvent
import com.valsafen.im.service.model.ChatReceiverUserInfo
import com.valsafen.message.R
import com.valsafen.message.chat.viewmodel.ConversationViewModel
import com.valsafen.message.chat.viewmodel.P2PChatActivityViewModel
import com.valsafen.message.core.ImManager
import com.valsafen.message.widget.inputview.InputType
import com.valsafen.message.widget.inputview.OnMenuClickListener
import com.valsafen.network.business.entity.message.UserRelationGreetInfoBean
import com.luck.picture.lib.basic.PictureSelectionCameraModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.MediaMessageContent
import locale.LocaleManager
import app.chat.MessageAdapter
import app.chat2.LiveMessage
import load.LoadHandler
import app.callback.MessageCallback
import app.message.binding.MessageChatFragmentBinding
import app.nav.MineRouter
import app.picture.GifSizeFilter
import app.picture.GlideImageEngine
import app.picture.LubanCompressEngine
import com.valsafen.common.image.GifLimitTipListener
import app.user.VoicePlayer
import chatpage.RefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/message/chat")
class P2PChatFragment : Hilt_P2PChatFragment(), OnMenuClickListener {

    private lateinit var viewBinding: MessageChatFragmentBinding
    private lateinit var conversationViewModel: ConversationViewModel

    private lateinit var chatAdapter: MessageAdapter

    //图片引擎
    private lateinit var glideEngine: GlideImageEngine
    /**
     * Set in onAttach so onPause, setSoftInputMode and onInputBack can reach the host without
     * calling getActivity() again; inside onStart a lambda parameter with the same name hides it.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var imageCompressEngine: LubanCompressEngine
    private lateinit var selectFilterListener: GifSizeFilter
    private lateinit var selectLimitTipsListener: GifLimitTipListener

    /**
     * Stays null until updateUserRelation or loadRelationInfo runs. While it is null, every flow
     * or tFlow check compares null to 0, so the first-greeting branches are skipped.
     */
    private var relationGreetInfo: UserRelationGreetInfoBean? = null
    /**
     * VoicePlayer reports total and index through this listener. They are stored on currentMessage
     * and passed to the adapter row at currentPosition, both of which event 101 sets before
     * playback starts.
     */
    private val voiceCallback = VoicePlayer.VoicePlayerListener { total, index ->
        currentMessage?.total = total
        currentMessage?.index = index
        chatAdapter.updateProgress(currentPosition, index, total)
    }

    private var p2pViewModel: P2PChatActivityViewModel? = null
    /**
     * Saved in onStart and written back to the window in onStop.
     */
    private var savedSoftInputMode: Int = 0
    private var targetUid: String? = null
    private var currentMessage: LiveMessage? = null
    /**
     * Stays -1 until a voice message is played, and onPause passes it to markListened.
     */
    private var currentPosition: Int = -1

    private var receiverUserInfo: ChatReceiverUserInfo? = null

    private var fromLive: Boolean = false

    /**
     * Both are empty until loadRelationInfo copies the cover images, so earlier text messages
     * carry empty backdrop values.
     */
    private var sendBackdrop = ""
    private var receiveBackdrop = ""

    /**
     * The view model and the input view context are always set up. Everything else, including the
     * lateinit picture engines, is filled in only when the arguments contain a target_user_info
     * value.
     */
    private fun initArguments() {
        this.conversationViewModel = ViewModelProvider(this)[ConversationViewModel::class.java]
        this.viewBinding.inputView.setContextInfo(this)
        val arguments = arguments ?: return
        (arguments.getSerializable("target_user_info") as ChatReceiverUserInfo?)?.let { userInfo ->
            this.receiverUserInfo = userInfo
            this.fromLive = arguments.getBoolean("from_live", false)
            this.viewBinding.inputView.setFromLive(this.fromLive)
            this.targetUid = userInfo.receiveUid
            // targetUid comes from receiveUid, so the conversation, the input view and the later
            // history requests all use the same id.
            conversationViewModel.initConversationInfo(targetUid)
            this.viewBinding.inputView.setTargetId(targetUid)
            this.viewBinding.inputView.setOnMenuClickListener(this)
            this.glideEngine = GlideImageEngine.getInstanceLazy()
            this.imageCompressEngine = LubanCompressEngine.getInstanceLazy()
            this.selectFilterListener = GifSizeFilter()
            this.selectLimitTipsListener = GifLimitTipListener()
        }
    }


    private fun observeViewModel() {
        conversationViewModel.messageSendSuccessLiveData.observe(viewLifecycleOwner) {
            // A non-empty value is treated as a target uid and counted as a sent message. An empty
            // value instead posts UpdateUserRelationEvent(true).
            if (it.isNotEmpty()) {
                sendPrivateMsgIncrement(it)
            } else {
                EventBus.getDefault().post(UpdateUserRelationEvent(true))
            }
        }

        // Each history page replaces the adapter contents. RC:TxtMsg messages get the current
        // backdrop extra first, so the rows can use it.
        conversationViewModel.historyLiveData.observe(viewLifecycleOwner) { messages ->
            messages.forEach { liveMessage ->
                if (liveMessage.message.objectName == "RC:TxtMsg") {
                    liveMessage.message = addBackdropExtra(liveMessage.message)
                }
            }
            chatAdapter.setMessages(messages)
        }

        conversationViewModel.chatPageRvLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is RefreshEvent -> scrollToBottom()
            }
        }

        // One flag does two jobs: it tells the list whether to keep paging backward and turns
        // adapter auto-scroll on or off.
        conversationViewModel.hasMoreLiveData.observe(viewLifecycleOwner) { hasMore ->
            viewBinding.recyclerView.setHasMoreForwardMessages(hasMore)
            chatAdapter.setAutoScroll(hasMore)
        }

        conversationViewModel.deleteMessageLiveData.observe(viewLifecycleOwner) {
            // Type 2 removes the row at the position and type 4 replaces it with the given
            // message. Any other type is ignored here.
            when (it.type) {
                2 -> {
                    chatAdapter.removeMessageAt(it.position)
                }

                4 -> {
                    chatAdapter.replaceMessage(it.position, it.message)
                }
            }
        }

        // 监听输入状态变化
        conversationViewModel.inputStateLiveData.observe(viewLifecycleOwner) {
            // 输入状态变化时，滚动到底部
            scrollToBottom()
        }

        // New messages are delivered through a listener, not LiveData. Type 1 appends the message
        // and type 3 redraws an existing row. Text messages get the backdrop extra before either
        // case.
        conversationViewModel.setOnNewMessageListener {
            if (it.message.message.objectName == "RC:TxtMsg") {
                it.message.message = addBackdropExtra(it.message.message)
            }
            if (it.type == 1) {
                chatAdapter.addMessage(it.message)
            } else if (it.type == 3) {
                chatAdapter.refreshItem(it.position)
            }
        }


        conversationViewModel.singleRefreshLiveData.observe(viewLifecycleOwner) {
            chatAdapter.markListened(it.position, it.index)
        }

        conversationViewModel.blockMessageRefreshLiveData.observe(viewLifecycleOwner) {
            chatAdapter.refreshItem(it)
        }

    }

    /**
     * 视图初始化
     */
    private fun setupViews() {
        // The adapter is created here, so setupViews must run before observeViewModel and before
        // any observer fires.
        chatAdapter = MessageAdapter()
        chatAdapter.setPortraitUri(receiverUserInfo?.receiveHeaderUrl)
        chatAdapter.setRoomId(targetUid)
        // Assumes older messages exist until hasMoreLiveData reports otherwise.
        viewBinding.recyclerView.setHasMoreForwardMessages(true)
        viewBinding.recyclerView.setViewModel(conversationViewModel)
        viewBinding.inputView.setViewModel(conversationViewModel)
        // With no item animator, refreshItem and progress updates redraw rows in place without
        // change animations.
        viewBinding.recyclerView.itemAnimator = null
        viewBinding.recyclerView.setLoadHandler(object : LoadHandler {
            override fun loadMore() {
                // Loads the older page that comes before the id returned by getLastMessageId.
                conversationViewModel.getHistoryMessages(
                    Conversation.ConversationType.PRIVATE,
                    targetUid,
                    conversationViewModel.getLastMessageId()
                )
            }
        }) // 设置刷新回调
        val layoutManager = LinearLayoutManager(viewBinding.recyclerView.context)
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.adapter = chatAdapter
        // Touching the list switches the input back to NormalInput. Returning false leaves the
        // touch to the RecyclerView, so scrolling still works.
        viewBinding.recyclerView.setOnTouchListener { _, _ ->
            viewBinding.inputView.setInputMode(InputType.NormalInput)
            return@setOnTouchListener false
        }

        chatAdapter.setCallback(object : MessageCallback {
            override fun onEvent(
                eventType: Int,
                position: Int,
                data: LiveMessage,
            ) {
                when (eventType) {
                    // 重发消息
                    100 -> {
                        val message = data.message
                        // The row is found by message id, not by the event position. It is removed
                        // from the adapter and the view model at the same index so the two lists
                        // stay aligned, and then the same Message object is sent again.
                        val index = chatAdapter.indexOfMessageId(message.messageId)
                        if (index >= 0) {
                            chatAdapter.removeMessageAt(index)
                            conversationViewModel.deleteMessage(index)
                        }
                        // Media content goes through the media send call. Success on either path
                        // calls sendPrivateMsgIncrement.
                        if (message.content is MediaMessageContent) {
                            ImManager.get().sendMediaMessage2(
                                message,
                                null,
                                null,
                                MediaSendCallback(this@P2PChatFragment)
                            )
                        } else {
                            ImManager.get().sendMessage2(
                                message,
                                null,
                                MessageSendCallback(this@P2PChatFragment)
                            )
                        }
                    }

                    // 播放语音
                    101 -> {
                        // Stored so voiceCallback and onPause know which row is playing.
                        currentMessage = data
                        currentPosition = position
                        conversationViewModel.playVoiceMessage(
                            position,
                            data,
                            voiceCallback
                        )
                    }
                }
            }
        })
    }

    // 添加背景图信息到消息
    fun addBackdropExtra(message: Message): Message {
        // Replaces message.extra completely with a JSON object holding both keys. For example,
        // sendBackdrop "a.png" and an empty receiveBackdrop give an object with sendBackdrop
        // "a.png" and receiveBackdrop "". The same message is changed and returned.
        val backdropInfo = hashMapOf(
            "sendBackdrop" to sendBackdrop,
            "receiveBackdrop" to receiveBackdrop
        )
        message.extra = JSON.toJSONString(backdropInfo)
        return message
    }

    /**
     * A nested class holding an explicit fragment reference. Only onSuccess acts, and it reports
     * the send for the fragment's current targetUid.
     */
    private class MessageSendCallback(private val fragment: P2PChatFragment) :
        IRongCallback.ISendMessageCallback {
        override fun onAttached(message: Message) {

        }

        override fun onSuccess(message: Message) {
            fragment.sendPrivateMsgIncrement(fragment.targetUid!!) // 发送消息增量
        }

        override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
        }

    }

    /**
     * Progress, cancel, attach and error are ignored. A successful media send is reported like a
     * text send.
     */
    private class MediaSendCallback(private val fragment: P2PChatFragment) :
        IRongCallback.ISendMediaMessageCallback {
        override fun onProgress(message: Message, progress: Int) {}
        override fun onCanceled(message: Message) {}
        override fun onAttached(message: Message) {}
        override fun onSuccess(message: Message) {
            fragment.sendPrivateMsgIncrement(fragment.targetUid!!) // 发送消息增量
        }

        override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {}
    }

    fun hideInput() {
        viewBinding.inputView.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
        activity = getActivity() as FragmentActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = MessageChatFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Releases voice recording and the shared VoicePlayer instance together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding.inputView.releaseVoiceRecord()
        VoicePlayer.getInstance().release()
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Playback stops when the screen pauses, and the current row is updated through
        // markListened.
        if (VoicePlayer.getInstance().isPlaying) {
            VoicePlayer.getInstance().stop()
            chatAdapter.markListened(currentPosition, 2)
        }
        // Tells the view model the activity is still alive unless it is finishing.
        conversationViewModel.isActivityAlive(!activity.isFinishing)
        viewBinding.inputView.releaseKeyboardHelper()
    }

    override fun onResume() {
        super.onResume()
        conversationViewModel.isActivityAlive(true)
        viewBinding.inputView.openKeyboardHelper()
        // Publishes the current receiver to ImManager only while this screen is resumed.
        ImManager.get().currentReceiverInfo = receiverUserInfo
    }

    /**
     * Saves the window's soft input mode and applies the one matching the input view.
     */
    override fun onStart() {
        super.onStart()
        getActivity()?.let { activity ->
            savedSoftInputMode = activity.window.attributes.softInputMode
            // When canShowInput is true the window is not adjusted for the keyboard. Otherwise it
            // resizes.
            if (viewBinding.inputView.canShowInput()) {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            } else {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        setSoftInputMode(savedSoftInputMode)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before initArguments, so sendPrivateMsgIncrement can use it once sends begin.
        p2pViewModel = ViewModelProvider(this)[P2PChatActivityViewModel::class.java]
        initArguments()
        setupViews()
        observeViewModel()
    }

    /**
     * Does nothing when the host is not a P2PChatActivity.
     */
    override fun onInputBack() {
        (activity as? P2PChatActivity)?.onGiftButtonClick()
    }

    override fun sendTextMessage(text: String) {
        // During the first greeting, where either flow is 0, msgNum is set to -999 as a marker
        // before sending. updateUserRelation later checks for that marker to insert the
        // remaining-count notice.
        if (relationGreetInfo?.flow == 0 || relationGreetInfo?.tFlow == 0) {
            // 两个人第一次打招呼
            relationGreetInfo?.msgNum = -999
            viewBinding.inputView.bindUserRelation(relationGreetInfo!!)
        }
        conversationViewModel.sendTextMessage(text)
    }

    override fun openGalleryPicker() {
        // 进入相册
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(glideEngine)
            .setLanguage(LocaleManager.languageIndex)
            .setCompressEngine(imageCompressEngine)
            .setSelectLimitTipsListener(GifLimitTipListener())
            .setSelectFilterListener(selectFilterListener)
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)
            .isOpenClickSound(false)
            .isFastSlidingSelect(true)
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true)
            .isPreviewImage(true)
            .setMaxSelectNum(9)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isMaxSelectEnabledMask(true)
            .isGif(true)
            .forResult(188)
    }

    override fun openCameraPicker() {
        // 单独拍照
        val model: PictureSelectionCameraModel =
            PictureSelector.create(this.activity).openCamera(SelectMimeType.ofImage())
        model.setCompressEngine(imageCompressEngine).setLanguage(LocaleManager.languageIndex)
            .forResult()
    }

    override fun sendEmojiMessage(emojiUrl: String) {
        // Applies the same first-greeting marker as sendTextMessage before the emoji is sent.
        if (relationGreetInfo?.flow == 0 || relationGreetInfo?.tFlow == 0) {
            // 两个人第一次打招呼
            relationGreetInfo?.msgNum = -999
            viewBinding.inputView.bindUserRelation(relationGreetInfo!!)
        }
        conversationViewModel.sendEmojiMessage(emojiUrl) // 直接发送表情消息
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendVoiceEvent(sendVoiceEvent: SendVoiceEvent) {
        // Voice sends are counted through this event, using the uid carried by the event.
        sendPrivateMsgIncrement(sendVoiceEvent.targetUid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserRelation(userRelation: UserRelationGreetInfoBean) {
        relationGreetInfo?.let {
            // The notice is inserted only when the previous bean was marked -999 by a send, the
            // new bean is still in greeting, and msgNum is not negative. For example, msgNum 3
            // puts "3" into the limit string.
            if (it.msgNum == -999 && (userRelation.flow == 0 || userRelation.tFlow == 0) && userRelation.msgNum >= 0) {
                ImManager.get().insertInformationMessage(
                    receiverUserInfo,
                    getString(R.string.message_follow_send_limited_count, userRelation.msgNum.toString())
                )
            }
        }

        // The incoming bean always replaces the old one and is bound to the input view, whatever
        // the branch above did.
        relationGreetInfo = userRelation
        viewBinding.inputView.bindUserRelation(userRelation)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userDetailInfoEvent(entity: UserDetailInfoEvent) {
        // 如果对方已经注销，并且entity是对方发起的那么不允许进入
        if (targetUid != null && targetUid == entity.targetUid.toString()
            && relationGreetInfo?.boolLogOff == true
        ) {
            return
        }

        MineRouter.navigateToUserDetails(entity.targetUid)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from request codes 188 and 909 are handled. Other codes, and results that are
        // not OK, are ignored.
        if (resultCode == Activity.RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            handleSelectedMedia(data)
        }
    }

    fun handleSelectedMedia(data: Intent?) {
        // Each non-null selected item is sent as its own image message. The greeting marker is
        // applied again for every item, and nothing is sent when there is no target.
        val targetId = targetUid ?: return

        PictureSelector.obtainSelectorList(data).forEach { media ->
            media?.let {
                if (relationGreetInfo?.flow == 0 || relationGreetInfo?.tFlow == 0) {
                    // 两个人第一次打招呼
                    relationGreetInfo?.msgNum = -999
                    viewBinding.inputView.bindUserRelation(relationGreetInfo!!)
                }
                conversationViewModel.sendImageMessage(it, targetId)
            }
        }
    }

    fun loadRelationInfo(reloadList: UserRelationGreetInfoBean) {
        // The bean and the backdrops are stored before the first history request (-1), so the
        // history observer adds extras built from these values. A null cover becomes "".
        relationGreetInfo = reloadList
        sendBackdrop = reloadList.coverImage ?: ""
        receiveBackdrop = reloadList.tarCoverImage ?: ""
        conversationViewModel.getHistoryMessages(Conversation.ConversationType.PRIVATE, targetUid, -1)
    }

    /**
     * Resets the input view to normal input mode.
     */
    fun resetInputMode() {
        viewBinding.inputView.setInputMode(InputType.NormalInput)
    }

    /**
     * Sets the window's soft input mode while the activity isn't finishing.
     */
    private fun setSoftInputMode(softInputMode: Int) {
        // Reads the lateinit activity field and skips the change while the activity is finishing.
        if (!activity.isFinishing) {
            getActivity()?.getWindow()?.setSoftInputMode(softInputMode)
        }
    }

    /**
     * 滚动到底部
     */
    private fun scrollToBottom() {
        // Scrolls to the last adapter position, the newest message.
        viewBinding.recyclerView.scrollToPosition(chatAdapter.itemCount - 1)
    }


    /**
     * 发送私信消息增量
     */
    fun sendPrivateMsgIncrement(targetUid: String) {
        // Reports the send only when it is for this screen's target and the pair is still in
        // greeting, meaning either flow is 0. A null relationGreetInfo makes the check false.
        if (targetUid == this.targetUid && relationGreetInfo?.run { flow == 0 || tFlow == 0 } == true) {
            p2pViewModel?.sendPrivateMsgIncr(targetUid)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun appendPrivateMsgIncrMsg(sendPrivateMsgIncr: SendPrivateMsgIncrEvent) {
        // Wraps the message from the event in a LiveMessage and appends it to the list.
        chatAdapter.addMessage(LiveMessage(sendPrivateMsgIncr.message))
    }

}
