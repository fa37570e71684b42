/*
 * Backs one chat screen by keeping the loaded messages of a single conversation in mListMessage
 * and reporting changes through LiveData and an optional callback. History pages come from
 * ImManager and are inserted at the front of the list. Incoming messages arrive through a
 * RongIMClient receive listener, and send, media, delete, recall and block events arrive through
 * ImManager listeners; each is matched against mTargetId and mConversationType before the list is
 * touched. The listeners are registered in init and removed in onCleared, and initConversationInfo
 * must run before any matching is meaningful. Voice playback goes through the VoicePlayer
 * singleton and flips LiveMessage.visible.
 */
package com.valsafen.message.chat.viewmodel

import android.app.Application
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat2.ItemRefreshEvent
import app.chat2.LiveMessage
import app.chat2.MessageNotify
import app.user.VoicePlayer
import app.user.VoicePlayer.VoicePlayerListener
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.DeleteMessageEvent
import com.valsafen.im.service.IMessageBlockEventListener
import com.valsafen.im.service.IMessageEventListener
import com.valsafen.im.service.RecallMessageEvent
import com.valsafen.im.service.SendEvent
import com.valsafen.im.service.SendMediaEvent
import com.valsafen.im.service.model.blockinfo.BlockMessageExtraInfo
import com.valsafen.message.R
import com.valsafen.message.core.ImManager
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.valsafen.common.utils.executor.AppExecutor
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.BlockedMessageInfo
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import io.rong.imlib.model.Message.SentStatus
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.ReceivedProfile
import io.rong.message.GIFMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage
import logging.TagLogger
import app.json.MCJsonUtil
import chatpage.ChatPageState
import chatpage.RefreshEvent
import playback.VoicePlaybackCallback
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class ConversationViewModel(val context: Application) : AndroidViewModel(context),
        IMessageEventListener, IMessageBlockEventListener {

    companion object {

        const val TAG = "ConversationViewModel";

        /** 每次获取历史聊天记录数量 */
        const val REQ_COUNT = 15

    }

    /** 分页历史消息 */
    private val _historyLiveData by lazy { MutableLiveData<MutableList<LiveMessage>>() }

    /** 更新聊天消息-rv */
    private val _chatPageRvLiveData by lazy { MutableLiveData<ChatPageState>() }

    /** 是否有更多历史 */
    private val _hasMoreLiveData by lazy { MutableLiveData<Boolean>() }

    /** 删除消息 */
    private val _deleteMessageLiveData by lazy { MutableLiveData<MessageNotify>() }

    /** 更新单项消息-rv */
    private val _singleRefreshLiveData by lazy { MutableLiveData<ItemRefreshEvent>() }

    /** 消息限制提示 */
    private val _blockMessageRefreshLiveData by lazy { MutableLiveData<Int>() }

    /** 消息发送成功 */
    private val _messageSendSuccessLiveData by lazy { MutableLiveData<String>() }

    /** 当前页面输入法显示状态 */
    val inputStateLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * @description 当发现有新消息，回调此接口
     * @param newMessage: MessageNotify
     */
    private var mOnNewMessageListener: ((MessageNotify) -> Unit)? = null

    /** 前台已加载的消息集合 */
    private val mListMessage =
        Collections.synchronizedList(ArrayList<LiveMessage>())

    /**
     * Together with mConversationType this filters every incoming and sent message; it stays null
     * until initConversationInfo sets it.
     */
    private var mTargetId: String? = null

    /**
     * Defaults to PRIVATE when initConversationInfo is called without a type.
     */
    private var mConversationType: ConversationType = ConversationType.PRIVATE

    /** 当前Activity是否在前台 */
    private var isForegroundActivity = false

    /**
     * Set by onScrolled; manageNewMessage posts a RefreshEvent for an incoming message only while
     * this is true.
     */
    private var isScrollToBottom: Boolean = true

    /**
     * Created once so that onCleared can remove the same instance that init added.
     */
    private val mOnReceiveMessageListener = ReceiveMessageListener()

    /**
     * Blocks a second history request while one is pending; getHistoryMessages sets it, and
     * manageHistoryMessages or onError clears it.
     */
    private var mIsRefreshing = false


    /**
     * Constructing the view model registers it with ImManager and RongIMClient at once, so each
     * instance must reach onCleared to be unregistered.
     */
    init {
        //使用两种方式接收数据:RongIMClient注册消息监听,ImManager注册消息监听.
        ImManager.get().addMessageListener(this)
        ImManager.get().addBlockListener(this)
        /**
         * 消息接收监听。
         * 所有接收到的消息、通知、状态都经由此处设置的监听器处理。
         * 包括私聊消息、群组消息、聊天室消息以及各种状态通知。
         */
        RongIMClient.addOnReceiveMessageListener(mOnReceiveMessageListener)
    }

    /**
     * Stores the conversation that all later filtering compares against; the type is optional and
     * falls back to PRIVATE.
     */
    fun initConversationInfo(
        targetId: String?,
        conversationType: ConversationType = ConversationType.PRIVATE
    ) {
        this.mTargetId = targetId
        mConversationType = conversationType
    }

    /**
     * Only stored; manageNewMessage reads it to decide whether a received message is marked read
     * right away.
     */
    fun isActivityAlive(alive: Boolean) {
        isForegroundActivity = alive
    }

    //region 消息处理
    /** 获取历史消息 */
    fun getHistoryMessages(
        conversationType: ConversationType,
        targetUid: String?,
        lastMessageId: Int,
    ) {
        // A null target logs and returns without touching mIsRefreshing, so a later call can still
        // start a request.
        if (targetUid == null) {
            TagLogger.debug(TAG, "getHistoryMessages targetId cannot be null")
            return
        }
        // A second call while a page is pending is dropped rather than queued.
        if (mIsRefreshing) { //正在刷新
            return
        }
        mIsRefreshing = true
        // The callback holds the view model weakly; if it has been collected by the time the
        // result arrives, the result is dropped.
        val weakReference = WeakReference(this)

        // Asks for REQ_COUNT messages relative to lastMessageId; getLastMessageId supplies -1 when
        // nothing with a positive id is loaded, and manageHistoryMessages treats -1 as the first
        // page.
        ImManager.get().getHistoryMessages2(
            conversationType, targetUid, lastMessageId,
            REQ_COUNT, object : RongIMClient.ResultCallback<List<Message>>() {
                private fun handleHistoryResult(historyMessageList: List<Message>?) {
                    weakReference.get()?.manageHistoryMessages(historyMessageList, lastMessageId)
                }

                override fun onSuccess(messages: List<Message>?) {
                    handleHistoryResult(messages)
                }

                override fun onError(coreErrorCode: RongIMClient.ErrorCode?) {
                    weakReference.get()?.mIsRefreshing = false
                    TagLogger.debug(TAG, coreErrorCode?.msg ?: "getHistoryMessages failed")
                }
            })
    }

    /** 处理历史消息 */
    @Synchronized
    private fun manageHistoryMessages(
        messages: List<Message?>?,
        lastMessageId: Int,
    ) {
        // Cleared before the null check so that a null result still lets the next page be
        // requested.
        mIsRefreshing = false
        val list: MutableList<LiveMessage> = mutableListOf()
        // A null result posts nothing at all, so hasMore keeps its previous value.
        if (messages == null) return

        messages.forEach { message ->
            if (message == null) return@forEach
            // Messages already loaded are matched by messageId and skipped, so repeated page
            // requests do not insert them twice.
            if (mListMessage.any { it.message.messageId == message.messageId }) {
                //重复消息处理
            } else {
                val liveMessage = LiveMessage(message)
                // Each new item goes to index 0 of both lists, which reverses the callback order:
                // a result of [A, B, C] leaves both lists starting with C, B, A.
                list.add(0,liveMessage)
                mListMessage.add(0,liveMessage)
            }
        }

        //判断是否还有更多历史数据
        _hasMoreLiveData.postValue(messages.size >= REQ_COUNT)
        // The hasMore value counts raw results, skipped duplicates included; 15 results with 3
        // already loaded gives true, and this list then holds 12 items.
        _historyLiveData.postValue(list)
        // Only the first page asks the page to refresh; older pages arrive through historyLiveData
        // alone.
        if (lastMessageId == -1) _chatPageRvLiveData.postValue(RefreshEvent())
    }

    /** 处理新消息 */
    @Synchronized
    private fun manageNewMessage(message: Message?) {
        if (message == null) return

        val currentMsgCount = mListMessage.size
        // Messages for other conversations or other targets are ignored before anything is marked
        // read.
        if (mConversationType != message.conversationType) return
        if (mTargetId != message.targetId) return

        val liveMessage = LiveMessage(message)
        // A received message is marked read in the SDK only when it has a positive id and the
        // screen was last reported as in the foreground.
        if (message.messageId > 0 && isForegroundActivity) {
            message.receivedStatus.setRead()
            RongIMClient.getInstance().setMessageReceivedStatus(
                message.messageId,
                message.receivedStatus,
                null
            )
        }

        // The duplicate check and the append run inside the AppExecutor task; return@post ends
        // only that task when the messageId is already loaded, so the listener is not called.
        AppExecutor.instance.post {
            mListMessage.forEach {
                if (it.message.messageId == message.messageId) return@post
            }
            mListMessage.add(liveMessage)
            val newMsgListener = mOnNewMessageListener
            // Type 1 tells the listener that the item was appended.
            newMsgListener?.invoke(MessageNotify(liveMessage, 1))
        }

        // This refresh is posted whether or not the task above went on to append the message.
        if (isScrollToBottom) _chatPageRvLiveData.postValue(RefreshEvent())
    }

    /**
     * 发送图片消息-表情
     */
    fun sendEmojiMessage(emojiUrl: String) {
        // Success posts mTargetId to messageSendSuccessLiveData and failure posts a blank value;
        // attach, progress and cancel callbacks are ignored.
        ImManager.get().sendCustomEmoji(mTargetId, emojiUrl,
            object : IRongCallback.ISendMediaMessageCallback {
                override fun onAttached(message: Message?) {}
                override fun onSuccess(message: Message?) {
                    _messageSendSuccessLiveData.postValue(mTargetId)
                }

                override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                    _messageSendSuccessLiveData.postValue("")
                }

                override fun onProgress(message: Message?, progress: Int) {}
                override fun onCanceled(message: Message?) {}
            })
    }

    /**
     * 发送图片消息
     */
    fun sendImageMessage(media: LocalMedia, targetUid: String) {
        var imgUri = media.availablePath
        if (!imgUri.startsWith("content://")) {
            if (!imgUri.startsWith("file://")) {
                imgUri = "file://$imgUri"
            }
        }

        // A GIF MIME type selects GIFMessage; every other type becomes an ImageMessage that
        // carries the media's isOriginal flag.
        val image = if (PictureMimeType.isHasGif(media.mimeType)) GIFMessage.obtain(Uri.parse(imgUri))
        else ImageMessage.obtain(Uri.parse(imgUri), media.isOriginal)

        // When no content object was built, the method returns without posting any result.
        if (image == null) return

        // Addressed to the targetUid argument, not to mTargetId, although the callbacks below
        // report mTargetId.
        val message = Message.obtain(
            targetUid,
            ConversationType.PRIVATE, image
        )
        ImManager.get().sendMediaMessage2(message, null, null,
            object : IRongCallback.ISendMediaMessageCallback {
                override fun onAttached(message: Message?) {}
                override fun onSuccess(message: Message?) {
                    _messageSendSuccessLiveData.postValue(mTargetId)
                }

                override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                    _messageSendSuccessLiveData.postValue("")
                }

                override fun onProgress(message: Message?, progress: Int) {}
                override fun onCanceled(message: Message?) {}
            })
    }

    /**
     * 发送文本消息
     */
    fun sendTextMessage(txt: String) {
        val content: MessageContent = TextMessage.obtain(txt)
        // Text is addressed to mTargetId as a PRIVATE conversation, whatever mConversationType is.
        val message = Message.obtain(
            mTargetId, ConversationType.PRIVATE,
            content
        )
        ImManager.get().sendMessage2(message, null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message?) {}
                override fun onSuccess(message: Message?) {
                    _messageSendSuccessLiveData.postValue(mTargetId)
                }

                override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                    _messageSendSuccessLiveData.postValue("")
                }
            })
    }


    /** 删除消息 */
    @Synchronized
    fun deleteMessage(position: Int) {
        // Positions at or past the end are ignored; only the local list changes, and nothing is
        // posted or sent to the SDK here.
        if (position >= mListMessage.size) return

        mListMessage.removeAt(position)
    }

    /** 播放语音消息 */
    fun playVoiceMessage(
        position: Int,
        data: LiveMessage,
        listener: VoicePlayerListener
    ) {
        // uri stays null for non-voice content, and playVoice then does nothing.
        val voiceMessageContent = data.message.content
        val uri =
            if (voiceMessageContent is VoiceMessage) voiceMessageContent.uri else null

        val currentPlayerUri = VoicePlayer.getInstance().currentUri
        val isSameUri = currentPlayerUri == uri
        // Tapping the item that is already loaded in the player toggles it: pausing posts state 2
        // and resuming posts state 1, with visible mirroring the result.
        if (isSameUri) {
            if (VoicePlayer.getInstance().isPlaying) {
                data.visible = false
                VoicePlayer.getInstance().pause()
            } else {
                data.visible = true
                VoicePlayer.getInstance().resume()
            }

            _singleRefreshLiveData.postValue(
                ItemRefreshEvent(position, if (data.visible) 1 else 2)
            )
            return
        }

        // A different clip stops whatever is currently playing before the new one starts.
        if (VoicePlayer.getInstance().isPlaying) {
            VoicePlayer.getInstance().stop()

            if (currentPlayerUri == uri) {
                return
            }
        }

        // If the player reports that it is unavailable, a toast is shown and the item state is
        // left unchanged.
        if (!VoicePlayer.getInstance().isAvailable(context)) {
            ContextUtils.showToastRes(context, R.string.message_voice_occupying)
            return
        }
        // The item is shown as playing before playback starts, so the callbacks below are what
        // turn it off again.
        data.visible = true
        playVoice(position, uri, data.message, listener)
    }

    /** 播放语音 */
    private fun playVoice(
        messagePosition: Int,
        voiceUri: Uri?,
        message: Message,
        voicePlayerListener: VoicePlayerListener
    ) {
        voiceUri?.let {
            VoicePlayer.getInstance().play(context, voiceUri, voicePlayerListener,
                object : VoicePlaybackCallback {
                    // A finished clip is marked as listened in the SDK, and its original position
                    // is refreshed with state 1.
                    override fun onComplete(uri: Uri?) {
                        //标记为已读
                        message.receivedStatus.setListened()
                        RongIMClient.getInstance().setMessageReceivedStatus(
                            message.messageId,
                            message.receivedStatus, null
                        )
                        _singleRefreshLiveData.postValue(
                            ItemRefreshEvent(
                                messagePosition,
                                1
                            )
                        )
                    }

                    // Searches every loaded message rather than using the stored position, so
                    // every item whose voice URI equals the stopped one is hidden and refreshed
                    // with state 3, even if indices have shifted.
                    override fun onStop(playingUri: Uri?) {
                        //播放结束
                        for (index in 0 until mListMessage.size) {
                            // getOrNull tolerates the list shrinking while the loop runs.
                            val data = mListMessage.getOrNull(index) ?: continue
                            val content = data.message.content
                            if (playingUri == (if (content is VoiceMessage) content.uri else null)) {
                                data.visible = false
                                _singleRefreshLiveData.postValue(
                                    ItemRefreshEvent(
                                        index,
                                        3
                                    )
                                )
                            }
                        }
                    }

                    // A failure refreshes the original position with state 4 and leaves visible as
                    // it was.
                    override fun onError(errorUri: Uri?) {
                        // 播放失败
                        _singleRefreshLiveData.postValue(ItemRefreshEvent(messagePosition, 4))
                    }
                })
        }
    }
    //endregion

    //region event/live data
    /**
     * 消息接收监听
     */
    inner class ReceiveMessageListener : OnReceiveMessageWrapperListener() {
        /**
         * Every received message, for any conversation, is sent to manageNewMessage, which does
         * the filtering.
         */
        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile) {

            manageNewMessage(message)
        }
    }

    /** 更新当前会话中已发送的消息，block 用于更新消息状态 */
    @Synchronized
    private fun disposeMessageEvent(message: Message, block: (Message, LiveMessage) -> Unit) {
        val hasCurrentMessage =
            TextUtils.equals(mTargetId, message.targetId) && mConversationType == message.conversationType
        if (!hasCurrentMessage) return
        if (message.messageId <= 0) return

        var liveMessage: LiveMessage? = null
        var removeIndex = -1
        for (index in mListMessage.size - 1 downTo 0) {
            val item = mListMessage.getOrNull(index) ?: continue

            if (item.message.messageId == message.messageId) {
                liveMessage = item
                removeIndex = index
                break
            }
        }

        val isNew = liveMessage == null
        if (liveMessage == null) liveMessage = LiveMessage(message)
        else liveMessage.message = message

        block(message, liveMessage)
        liveMessage.message = message

        val currentMessage: LiveMessage = liveMessage
        if (isNew) {
            mListMessage.add(currentMessage)
            mOnNewMessageListener?.invoke(MessageNotify(currentMessage, 1, removeIndex))
            _chatPageRvLiveData.postValue(RefreshEvent())
        } else {
            currentMessage.changed = true

            AppExecutor.instance.execute {
                mOnNewMessageListener?.invoke(MessageNotify(currentMessage, 3, removeIndex))
            }
        }
    }

    /** 处理发送的消息 */
    override fun onSendMessage(event: SendEvent) {
        // Sent messages for other conversations, and those without a positive id, are ignored.
        val message = event.message

        val hasCurrentMessage =
            TextUtils.equals(mTargetId, message.targetId) && mConversationType == message.conversationType
        if (!hasCurrentMessage) return

        if (message.messageId <= 0) return

        var liveMessage: LiveMessage? = null
        var removeIndex = -1
        // Scans from the newest end down to index 0; liveMessage is reset on every miss, so it is
        // null after the loop unless an id matched, and removeIndex stays -1 in that case.
        for (index in mListMessage.size - 1 downTo -1 + 1) {
            liveMessage = mListMessage.getOrNull(index) ?: continue

            if (liveMessage.message.messageId == message.messageId) {
                removeIndex = index
                break
            } else {
                liveMessage = null
            }
        }

        val isNew = liveMessage == null
        if (liveMessage == null) liveMessage = LiveMessage(message)
        else liveMessage.message = message

        // The status is copied onto the tracked message and then the tracked message is replaced
        // by the event's message, so the item always ends up holding the latest object.
        liveMessage.message.sentStatus = message.sentStatus
        liveMessage.message = message

        // An unknown message is appended, reported as type 1 with index -1 and followed by a
        // refresh; a known one is flagged changed and reported as type 3 with its index through
        // AppExecutor.
        if (isNew) {
            mListMessage.add(liveMessage)
            mOnNewMessageListener?.invoke(
                MessageNotify(
                    liveMessage,
                    1, removeIndex
                )
            )
            _chatPageRvLiveData.postValue(RefreshEvent())
        } else {
            liveMessage.changed = true

            AppExecutor.instance.execute {
                mOnNewMessageListener?.invoke(
                    MessageNotify(
                        liveMessage,
                        3, removeIndex
                    )
                )
            }
        }
    }

    /**
     * Follows the same match, append or update path as onSendMessage, and also tracks upload
     * progress.
     */
    override fun onSendMediaMessage(event: SendMediaEvent) {
        val message = event.message
        val hasCurrentMessage =
            TextUtils.equals(mTargetId, message.targetId) && mConversationType == message.conversationType
        if (!hasCurrentMessage) return
        if (message.messageId <= 0) return

        var liveMessage: LiveMessage? = null
        var removeIndex = -1
        for (index in mListMessage.size - 1 downTo -1 + 1) {
            liveMessage = mListMessage.getOrNull(index) ?: continue

            if (liveMessage.message.messageId == message.messageId) {
                removeIndex = index
                break
            } else {
                liveMessage = null
            }
        }

        val isNew = liveMessage == null
        if (liveMessage == null) {
            liveMessage = LiveMessage(message)
        } else {
            liveMessage.message = message
        }
        // SENT and FAILED both subtract the client's deltaTime from sentTime, so a sentTime of
        // 10000 with a deltaTime of 200 becomes 9800; SENT also pins progress to 100, SENDING
        // copies the event's progress, and any other status changes neither.
        when (message.sentStatus) {
            SentStatus.SENT -> {
                message.sentTime =
                    message.sentTime - RongIMClient.getInstance().deltaTime
                liveMessage.progress = 100
            }
            SentStatus.SENDING ->
                liveMessage.progress = event.progress
            SentStatus.FAILED ->
                message.sentTime =
                    message.sentTime - RongIMClient.getInstance().deltaTime
            else -> //ignore
                Unit
        }

        liveMessage.message.sentStatus = message.sentStatus

        liveMessage.message = message
        if (isNew) {
            mListMessage.add(liveMessage)
            mOnNewMessageListener?.invoke(
                MessageNotify(
                    liveMessage,
                    1, removeIndex
                )
            )
            _chatPageRvLiveData.postValue(RefreshEvent())
        } else {
            liveMessage.changed =
                true

            AppExecutor.instance.execute {
                mOnNewMessageListener?.invoke(
                    MessageNotify(
                        liveMessage,
                        3, removeIndex
                    )
                )
            }
        }
    }

    //删除消息
    override fun onDeleteMessage(event: DeleteMessageEvent) {
        // Each id removes at most one item: the match closest to the end of the list, searching
        // backwards.
        if (event.messageIds.isEmpty()) return

        for (messageId in event.messageIds) {
            for (index in mListMessage.size - 1 downTo -1 + 1) {
                val liveMessage = mListMessage.getOrNull(index) ?: continue

                if (liveMessage.message.messageId == messageId) {
                    // The removal and its type-2 notice share the view model lock with the
                    // @Synchronized methods, and the notice carries the index the item had before
                    // removal.
                    synchronized(this) {
                        val removeLiveMessage = mListMessage.removeAt(index)
                        _deleteMessageLiveData.postValue(
                            MessageNotify(
                                removeLiveMessage,
                                2, index
                            )
                        )
                    }
                    break
                }
            }
        }
    }

    //撤回消息
    override fun onRecallMessage(event: RecallMessageEvent) {
        // Recall keeps the item in place and swaps its content for the event's content; every item
        // with that id is updated and reported as type 4 through deleteMessageLiveData.
        for (index in 0 until mListMessage.size) {
            val liveMessage = mListMessage.getOrNull(index) ?: continue

            if (liveMessage.message.messageId == event.messageId) {
                liveMessage.message.content = event.message
                _deleteMessageLiveData.postValue(
                    MessageNotify(
                        liveMessage,
                        4, index
                    )
                )
            }
        }
    }

    override fun onMessageBlock(info: BlockedMessageInfo?) {
        // The toast is shown before any checks, so it appears for every block event, including
        // null ones and those from other conversations.
        ContextUtils.showToastRes(context, R.string.message_block_message_hint)
        info ?: return

        val hasCurrentMessage =
            mConversationType == info.conversationType && mTargetId == info.targetId
        if (!hasCurrentMessage) return

        // The blocked message is found by its uId, not its messageId, so an empty uId cannot match
        // anything.
        if (TextUtils.isEmpty(info.blockMsgUId)) return

        for (index in mListMessage.size - 1 downTo -1 + 1) {
            val liveMessage = mListMessage.getOrNull(index) ?: continue

            if (liveMessage.message.uId == info.blockMsgUId) {
                //修改消息扩展信息,拦截消息
                val blockMessageExtra = MCJsonUtil.fromJson(
                    info.getExtra(),
                    BlockMessageExtraInfo::class.java
                ) ?: return

                // Replaces the whole expansion map with two entries, the replacement text under
                // block and the speaking-ban seconds as a string, and then posts the item's index.
                val map: HashMap<String, String> = HashMap()
                map["block"] = blockMessageExtra.replaceContent
                map["tabooSpeakSeconds"] = blockMessageExtra.tabooSpeakSeconds.toString()
                liveMessage.message.expansion = map
                _blockMessageRefreshLiveData.postValue(index)
                break
            }
        }
    }

    /**
     * Removes the three listeners that init registered; without this they would keep referring to
     * this view model.
     */
    override fun onCleared() {
        super.onCleared()
        TagLogger.debug(TAG, "onCleared")
        RongIMClient.removeOnReceiveMessageListener(mOnReceiveMessageListener)
        ImManager.get().removeMessageListener(this)
        ImManager.get().removeBlockListener(this)
    }
    //endregion event/live data

    //region 扩展
    fun setOnNewMessageListener(newMsgListener: ((MessageNotify) -> Unit)?) {
        // The callback receives type 1 for appended items and type 3 for updated ones; it is
        // invoked both inside AppExecutor tasks and directly from the send handlers.
        mOnNewMessageListener = newMsgListener
    }

    /**
     * Read-only views over the private mutable LiveData, so only this class posts values.
     */
    val historyLiveData: LiveData<MutableList<LiveMessage>>
        get() = _historyLiveData

    val chatPageRvLiveData: LiveData<ChatPageState>
        get() = _chatPageRvLiveData

    val hasMoreLiveData: LiveData<Boolean>
        get() = _hasMoreLiveData

    val deleteMessageLiveData: LiveData<MessageNotify>
        get() = _deleteMessageLiveData

    val singleRefreshLiveData: LiveData<ItemRefreshEvent>
        get() = _singleRefreshLiveData

    val blockMessageRefreshLiveData: LiveData<Int>
        get() = _blockMessageRefreshLiveData

    val messageSendSuccessLiveData: LiveData<String>
        get() = _messageSendSuccessLiveData

    fun onScrolled(isScrollToBottom: Boolean) {
        this.isScrollToBottom = isScrollToBottom
    }

    /**
     * Returns the first item with a positive id at the front of mListMessage, where history pages
     * are inserted; returns -1 when none exists, which makes the next history load count as a
     * first page.
     */
    fun getLastMessageId(): Int {
        return mListMessage.firstOrNull { it.message.messageId > 0 }?.message?.messageId ?: -1
    }
    //endregion 扩展
}
