/*
 * Loads pages of IM history for two fixed private conversations, one for system notices and one
 * for family messages, and decodes each message's JSON payload into a bean. A fetch sets
 * isRefreshing and asks ImManager for 15 messages anchored at lastMsgId. The callback hands the
 * batch to a transform method, which clears the flag, reverses the decoded list, moves the anchor
 * and posts the list. Both fetch paths share the same isRefreshing guard and lastMsgId anchor, so
 * only one fetch runs at a time per instance.
 */
package com.valsafen.message.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.json.MCJsonUtil
import com.valsafen.im.service.messagecontent.RXFamilyMessageContent
import com.valsafen.im.service.messagecontent.RXServerNoticeMessageContent
import com.valsafen.im.service.model.ExtraBean
import com.valsafen.im.service.model.FamilyMessageContentDataBean
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_AGENT_GIVE_A_DIAMOND
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_BACKGROUND_SEND_GIFT
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_BACKGROUND_SEND_PROP
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CP_ACCOUNT_CANCEL
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CP_APPLY
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CP_CONSENT_BREAK_UP
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CP_REFUSE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CP_REFUSE_BREAK_UP
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CP_SUCCESS
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CP_UPDATE_LEVEL
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_GIFT_WALL_LIGHT_ALL
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_GIFT_WALL_TOP
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_PRIVATE_SEND_GIFT
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_VIP_GIVE
import com.valsafen.im.service.model.SystemMessageContentDataBean
import com.valsafen.message.core.ImManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.lang.ref.WeakReference

class SystemNoticeViewModel : ViewModel() {
    companion object {
        const val TAG = "SystemNoticeViewModel"
        /**
         * Used as the conversation target id when system notices are fetched.
         */
        const val SYSTEM_NOTICE_ID = "2"
        /**
         * Used as the conversation target id when family messages are fetched.
         */
        const val SYSTEM_FAMILY_MESSAGE = "28"
        const val SYSTEM_ACTIVE_MESSAGE = "22"
    }

    /**
     * 定义显示的消息类型 数组
     */
    private val systemFilterTypes = intArrayOf(
        SYSTEM_MESSAGE_TYPE_CP_APPLY,
        SYSTEM_MESSAGE_TYPE_CP_REFUSE,
        SYSTEM_MESSAGE_TYPE_CP_SUCCESS,
        SYSTEM_MESSAGE_TYPE_CP_REFUSE_BREAK_UP,
        SYSTEM_MESSAGE_TYPE_CP_CONSENT_BREAK_UP,
        SYSTEM_MESSAGE_TYPE_CP_ACCOUNT_CANCEL,
        SYSTEM_MESSAGE_TYPE_CP_UPDATE_LEVEL,
        SYSTEM_MESSAGE_TYPE_GIFT_WALL_TOP,
        SYSTEM_MESSAGE_TYPE_GIFT_WALL_LIGHT_ALL,
        SYSTEM_MESSAGE_TYPE_BACKGROUND_SEND_GIFT,
        SYSTEM_MESSAGE_TYPE_BACKGROUND_SEND_PROP,
        SYSTEM_MESSAGE_TYPE_PRIVATE_SEND_GIFT,
        SYSTEM_MESSAGE_TYPE_VIP_GIVE,
        SYSTEM_MESSAGE_TYPE_AGENT_GIVE_A_DIAMOND,
    )

    /**
     * Created lazily on first access and exposed only through the read-only getters below.
     */
    private val _systemNoticeLiveData by lazy { MutableLiveData<List<SystemMessageContentDataBean>>() }
    private val _familyNoticeLiveData by lazy { MutableLiveData<List<FamilyMessageContentDataBean>>() }
    val familyNoticeLiveData: LiveData<List<FamilyMessageContentDataBean>> get()= _familyNoticeLiveData
    val systemNoticeListLiveData: LiveData<List<SystemMessageContentDataBean>> get() = _systemNoticeLiveData
    /**
     * -1 is the anchor for the first fetch; it changes only when a batch decodes to at least one
     * message.
     */
    var lastMsgId: Int = -1
    /**
     * Set by a fetch and cleared by the matching transform or onError; while it is true, both
     * fetch methods return at once.
     */
    internal var isRefreshing = false

    internal fun transformFamilyMessage(result: List<Message>?) {
        // Cleared before the null check, so a null batch still allows the next fetch.
        isRefreshing = false
        if (result == null) return
        // 对于过滤掉的数据空值
        val nonNullList = result.filterNotNull()

        // Drops messages whose content is not family content and messages whose extra JSON does
        // not parse; each kept bean gets the IM messageId.
        val familyList = nonNullList
            .toList()
            .mapNotNull { msg ->
                val content = msg.content as? RXFamilyMessageContent
                content?.let {
                    val contentData =
                        MCJsonUtil.fromJson(it.extra, FamilyMessageContentDataBean::class.java)
                    contentData?.let {
                        it.messageId = msg.messageId
                        return@mapNotNull it
                    }
                    return@mapNotNull null
                }
                null
            }.toMutableList()
        if (familyList.isNotEmpty()) {
            // The batch comes newest first; after reversing, first() is its oldest message, the
            // anchor for the next (older) page. An empty batch keeps the previous anchor. A null
            // messageId resets it to -1.
            familyList.reverse()
            lastMsgId = familyList.first().messageId ?: -1
        }
        // Posted even when empty, so observers also get a result when the batch has nothing to
        // show.
        _familyNoticeLiveData.postValue(familyList)
    }
    /**
     * 转换消息格式
     */
    internal fun transformMessage(result: List<Message>?) {
        isRefreshing = false
        if (result == null) return
        // 对于过滤掉的数据空值
        val nonNullList = result.filterNotNull()

        // Same filtering as the family path, but reads the bean from data and then parses the
        // bean's own extra field into extraBean, assigning whatever that parse returns.
        val systemNoticeList = nonNullList
            .toList()
            .mapNotNull { msg ->
                val content = msg.content as? RXServerNoticeMessageContent
                content?.let {
                    val contentData =
                        MCJsonUtil.fromJson(it.data, SystemMessageContentDataBean::class.java)
                    contentData?.let {
                        it.extraBean = MCJsonUtil.fromJson(it.extra, ExtraBean::class.java)
                        it.messageId = msg.messageId
                        return@mapNotNull it
                    }
                    return@mapNotNull null
                }
                null
            }.toMutableList()
        if (systemNoticeList.isNotEmpty()) {
            // Example: decoded ids 30, 29, 28 become 28, 29, 30, so lastMsgId becomes 28 for the
            // next page.
            systemNoticeList.reverse()
            lastMsgId = systemNoticeList.first().messageId ?: -1
        }
        _systemNoticeLiveData.postValue(systemNoticeList)
    }

    /**
     * Deletes one message by id with a null callback, so neither success nor failure is reported
     * back here.
     */
    fun delMessage(messageId: Int) {
        ImManager.get().deleteMessagesByIds(intArrayOf(messageId), null)
    }

    fun fetchFamilyMsg() {
        // The guard is shared with fetchSysMsg, so a running system fetch also blocks this one.
        if (isRefreshing) return
        isRefreshing = true
        // The callback holds only a weak reference; if the view model is gone, the result is
        // dropped.
        val wr = WeakReference(this)
        ImManager.get().getHistoryMessages2(
            Conversation.ConversationType.PRIVATE,
            SYSTEM_FAMILY_MESSAGE,
            lastMsgId,
            15,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>?) {
                    wr.get()?.transformFamilyMessage(messages)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    // On error only the flag is reset; lastMsgId and the posted list stay
                    // unchanged, so the next call repeats the same request.
                    wr.get()?.let { it.isRefreshing = false }
                }
            }
        )
    }

    /**
     * 获取系统消息
     */
    fun fetchSysMsg() {
        // Same guard and anchor as the family fetch; only the target id and the transform differ.
        if (isRefreshing) return
        isRefreshing = true
        val wr = WeakReference(this)
        ImManager.get().getHistoryMessages2(
            Conversation.ConversationType.PRIVATE,
            SYSTEM_NOTICE_ID,
            lastMsgId,
            15,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>?) {
                    wr.get()?.transformMessage(messages)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    wr.get()?.let { it.isRefreshing = false }
                }
            }
        )
    }

}
