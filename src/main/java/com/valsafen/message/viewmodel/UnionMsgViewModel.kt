/*
 * Loads union notices from the IM client's private conversation with the union sender, one page at
 * a time, and turns each usable payload into a UnionWrapInfo list published through LiveData.
 * fetchUnionMsg starts a history request with a weakly held callback. The callback passes the
 * result to transformMessage, which parses, filters and reverses the entries and moves lastMsgId
 * back as the paging cursor. The isRefreshing flag stops overlapping fetches and is cleared on
 * both callback outcomes. The other methods send join, unbind or invite decisions through
 * MessageRepository on the IO dispatcher, show loading around each call, and report either a
 * position/messageId pair or an error message.
 */
package com.valsafen.message.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.user.UserSession
import com.valsafen.base.BaseViewModel
import com.valsafen.im.service.IMMessageType
import com.valsafen.im.service.messagecontent.RXUnionMessageContent
import com.valsafen.im.service.model.UnionInfo
import com.valsafen.im.service.model.UnionWrapInfo
import com.valsafen.im.service.model.filter
import com.valsafen.message.core.ImManager
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.MessageRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.json.MCJsonUtil
import org.greenrobot.eventbus.EventBus
class UnionMsgViewModel(
    private val messageRepository: MessageRepository
) : BaseViewModel() {

    companion object {
        const val TAG = "UnionMsgViewModel"
    }

    /**
     * Set by fetchUnionMsg and cleared only by transformMessage or onError. If neither callback
     * ever runs, every later fetchUnionMsg call returns at once.
     */
    private var isRefreshing = false
    /**
     * Passed unchanged to getHistoryMessages2. It only moves when a page yields at least one
     * accepted entry.
     */
    private var lastMsgId = -1

    private val _unionMsgLiveData by lazy { MutableLiveData<List<UnionWrapInfo>>() }
    val unionMsgLiveData: LiveData<List<UnionWrapInfo>>
        get() = _unionMsgLiveData

    /**
     * Carries the caller's (position, messageId) back on success so the UI can find the item it
     * acted on. bossUnbindUnion, joinUnion, joinUnionBoss and inviteJoinUnion all share it.
     */
    private val _unionOperateLiveData = MutableLiveData<Pair<Int, Int>>()
    val unionOperateLiveData: LiveData<Pair<Int, Int>> get() = _unionOperateLiveData

    /**
     * Only unionCreateInviteUserJoin posts here, so its success can be observed apart from the
     * other operations.
     */
    private val _unionCreateInviteUserJoinLiveData = MutableLiveData<Pair<Int, Int>>()
    val unionCreateInviteUserJoinLiveData: LiveData<Pair<Int, Int>> get() = _unionCreateInviteUserJoinLiveData

    /**
     * Clearing the flag first means even a null result unblocks the next fetch. A null result
     * posts nothing and leaves the cursor as it was.
     */
    private fun transformMessage(result: List<Message?>?) {
        isRefreshing = false
        if (result == null) return
        val messages = result.toList()
        val unionWrapInfoList = mutableListOf<UnionWrapInfo>()
        for (msg in messages) {
            val content = msg?.content
            // A null message has null content, so it is skipped by this same type check.
            if (content !is RXUnionMessageContent) continue
            // Payloads that fail to parse into UnionInfo give null and are skipped.
            val unionInfo = MCJsonUtil.fromJson(
                content.data,
                UnionInfo::class.java
            ) ?: continue
            // A missing unionType is treated as 0.
            val type = content.unionType ?: 0
            val unionWrapInfo = UnionWrapInfo(
                unionType = type,
                data = unionInfo
            ).apply {
                this.messageId = msg.messageId
            }
            // Entries for which filter() returns null are dropped, and the value it returns is
            // kept.
            val infoFilter = unionWrapInfo.filter()
            if (infoFilter != null) {
                unionWrapInfoList.add(infoFilter)
            }
        }
        // Example: if accepted entries arrive with ids 30, 29, 28, the reversal gives 28, 29, 30
        // and lastMsgId becomes 28.
        if (unionWrapInfoList.isNotEmpty()) {
            unionWrapInfoList.reverse()
            // After the reversal, the first (oldest) entry's id becomes the cursor for the next,
            // older page. A null id falls back to -1, the starting cursor.
            lastMsgId = unionWrapInfoList.first().messageId ?: -1
        }
        // Each call replaces the LiveData value with this page alone, even when it is empty. Any
        // merging with earlier pages is left to observers.
        _unionMsgLiveData.postValue(unionWrapInfoList)
    }

    /**
     * 解除关联公会
     */
    fun bossUnbindUnion(position: Int, messageId: Int) {
        // Loading is always cleared after the IO block, because every exception there becomes a
        // response instead of escaping.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = messageRepository.bossUnbindUnion()
                    // After the logout event is posted, the response is still returned. It then
                    // goes through the same success or error check below.
                    if (response.retCode == 4020) {
                        // 账号已被登出
                        EventBus.getDefault().post(
                            LoginOutEvent(
                                LOGOUT_TYPE_INVALID,
                                response.msg,
                                LOGOUT_TYPE_REQUEST
                            )
                        )
                    }
                    response
                } catch (e: Throwable) {
                    // Any thrown error is turned into a response, so the retCode and msg checks
                    // below handle it like a server reply.
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                _unionOperateLiveData.postValue(Pair(position, messageId))
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * The callback is null, so no result is reported. The list in unionMsgLiveData is not changed
     * here.
     */
    fun delMessage(messageId: Int) {
        ImManager.get().deleteMessagesByIds(IntArray(1) { messageId }, null)
    }

    /**
     * Returns without doing anything while a request is pending. Otherwise it asks for 15 messages
     * from the PRIVATE conversation with SENDER_ID_UNION, starting at the current cursor.
     */
    fun fetchUnionMsg() {
        if (isRefreshing) return
        isRefreshing = true
        ImManager.get().getHistoryMessages2(
            Conversation.ConversationType.PRIVATE,
            IMMessageType.SENDER_ID_UNION,
            lastMsgId,
            15,
            MessageListCallback(WeakReference(this))
        )
    }

    /**
     * 加入公会
     */
    fun joinUnion(unionId: Int, isJoin: Boolean, position: Int, messageId: Int) {
        // With no user info, nothing happens: no loading, no request and no error.
        UserSession.getUserInfo()?.let { user ->
            _loadingLiveData.postValue(true)
            viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                    try {
                        val response =
                            messageRepository.joinUnion(user.uid, unionId, if (isJoin) 1 else 0)
                        if (response.retCode == 4020) {
                            // 账号已被登出
                            EventBus.getDefault().post(
                                LoginOutEvent(
                                    LOGOUT_TYPE_INVALID,
                                    response.msg,
                                    LOGOUT_TYPE_REQUEST
                                )
                            )
                        }
                        response
                    } catch (e: Throwable) {
                        ApiException.build(e).toResponse()
                    }
                }
                _loadingLiveData.postValue(false)
                if (result.retCode == REQUEST_SUCCESS) {
                    _unionOperateLiveData.postValue(Pair(position, messageId))
                } else {
                    _errorLiveData.postValue(result.msg)
                }
            }
        }
    }

    /**
     * 同意加入公会Boss
     */
    fun joinUnionBoss(unionId: Int, isJoin: Boolean, position: Int, messageId: Int) {
        // Same flow as joinUnion, but calls joinUnionBoss. A missing user again skips everything.
        UserSession.getUserInfo()?.let { user ->
            _loadingLiveData.postValue(true)
            viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                    try {
                        val response = messageRepository.joinUnionBoss(
                            user.uid,
                            unionId,
                            if (isJoin) 1 else 0
                        )
                        if (response.retCode == 4020) {
                            // 账号已被登出
                            EventBus.getDefault().post(
                                LoginOutEvent(
                                    LOGOUT_TYPE_INVALID,
                                    response.msg,
                                    LOGOUT_TYPE_REQUEST
                                )
                            )
                        }
                        response
                    } catch (e: Throwable) {
                        ApiException.build(e).toResponse()
                    }
                }
                _loadingLiveData.postValue(false)
                if (result.retCode == REQUEST_SUCCESS) {
                    _unionOperateLiveData.postValue(Pair(position, messageId))
                } else {
                    _errorLiveData.postValue(result.msg)
                }
            }
        }
    }

    /**
     * BOSS同意或者拒绝用户加入公会通知
     */
    fun unionCreateInviteUserJoin(
        inviteId: Int,
        isJoin: Boolean,
        position: Int,
        messageId: Int
    ) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response =
                        messageRepository.unionCreateInviteUserJoin(
                            inviteId,
                            if (isJoin) 1 else -1
                        )
                    if (response.retCode == 4020) {
                        // 账号已被登出
                        EventBus.getDefault().post(
                            LoginOutEvent(
                                LOGOUT_TYPE_INVALID,
                                response.msg,
                                LOGOUT_TYPE_REQUEST
                            )
                        )
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // On success this posts to its own LiveData rather than unionOperateLiveData.
                _unionCreateInviteUserJoinLiveData.postValue(Pair(position, messageId))
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * BOSS邀请用户加入公会通知
     */
    fun inviteJoinUnion(
        inviteId: Int,
        isJoin: Boolean,
        position: Int,
        messageId: Int
    ) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response =
                        messageRepository.inviteJoinUnion(
                            inviteId,
                            if (isJoin) 1 else 0
                        )
                    if (response.retCode == 4020) {
                        // 账号已被登出
                        EventBus.getDefault().post(
                            LoginOutEvent(
                                LOGOUT_TYPE_INVALID,
                                response.msg,
                                LOGOUT_TYPE_REQUEST
                            )
                        )
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                _unionOperateLiveData.postValue(Pair(position, messageId))
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * The weak reference keeps the pending IM request from holding the view model. Once the view
     * model is collected, results are dropped.
     */
    internal class MessageListCallback(
        val reference: WeakReference<UnionMsgViewModel>
    ) : RongIMClient.ResultCallback<List<Message>>() {

        override fun onSuccess(messages: List<Message>?) {
            reference.get()?.transformMessage(messages)
        }

        override fun onError(e: RongIMClient.ErrorCode?) {
            // An error only clears the flag. No error message is posted and the cursor stays the
            // same, so the next fetch asks for the same page again.
            reference.get()?.isRefreshing = false
        }

    }
}
