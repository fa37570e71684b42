package com.valsafen.message.core

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.user.AppConfigManager
import app.user.UserSession
import app.user.VoicePlayer
import com.alibaba.fastjson.JSON
import com.valsafen.common.model.RefreshTotalUnReadCountEvent
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.im.service.DeleteMessageEvent
import com.valsafen.im.service.IMessageBlockEventListener
import com.valsafen.im.service.IMessageEventListener
import com.valsafen.im.service.RecallMessageEvent
import com.valsafen.im.service.SendEvent
import com.valsafen.im.service.SendMediaEvent
import com.valsafen.im.service.SendPrivateMsgIncrEvent
import com.valsafen.im.service.event.RongYunLoginSuccessEvent
import com.valsafen.im.service.event.UpdateUserRelationEvent
import com.valsafen.im.service.messagecontent.ChatRoomNoticeMessageContent
import com.valsafen.im.service.messagecontent.RXActivityAnnounceShareMessageContent
import com.valsafen.im.service.messagecontent.RXAssistantMessageContent
import com.valsafen.im.service.messagecontent.RXChatRoomBallotInfoContent
import com.valsafen.im.service.messagecontent.RXCustomEmojiMessageContent
import com.valsafen.im.service.messagecontent.RXDeleteLastMessageContent
import com.valsafen.im.service.messagecontent.RXDynamicShareMessageContent
import com.valsafen.im.service.messagecontent.RXFamilyMessageContent
import com.valsafen.im.service.messagecontent.RXFamilyShareMessageContent
import com.valsafen.im.service.messagecontent.RXFansClubMessageContent
import com.valsafen.im.service.messagecontent.RXGameTaskMessageContent
import com.valsafen.im.service.messagecontent.RXGiftMessageContent
import com.valsafen.im.service.messagecontent.RXOnlineBroadcastMessageContent
import com.valsafen.im.service.messagecontent.RXPrivateMessageContent
import com.valsafen.im.service.messagecontent.RXServerNoticeMessageContent
import com.valsafen.im.service.messagecontent.RXShareBusinessCardMessageContent
import com.valsafen.im.service.messagecontent.RXShareGameMessageContent
import com.valsafen.im.service.messagecontent.RXShareLiveRoomMessageContent
import com.valsafen.im.service.messagecontent.RXStoryShareMessageContent
import com.valsafen.im.service.messagecontent.RXUnionMessageContent
import com.valsafen.im.service.messagecontent.RXVideoCallFinishMessageContent
import com.valsafen.im.service.messagecontent.RXVideoCallMessageContent
import com.valsafen.im.service.model.ChatReceiverUserInfo
import com.valsafen.im.service.model.GameShareModel
import com.valsafen.im.service.model.ShareOption
import com.valsafen.im.service.model.blockinfo.BlockMessageExtraInfo
import com.valsafen.message.R
import com.valsafen.message.chat.receive.MessageHandler
import com.valsafen.message.chat.receive.MessageHandlerRegistry
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_RC_CONN_TOKEN_INCORRECT
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.dynamic.ShareInfoBean
import com.valsafen.network.business.entity.gift.Gift
import com.valsafen.network.business.entity.message.ActivityAnnounceInfo
import io.rong.imlib.IRongCallback
import io.rong.imlib.IRongCoreListener
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.common.NetUtils
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.BlockedMessageInfo
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.InitOption
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.MessagePushConfig
import io.rong.imlib.model.ReceivedProfile
import io.rong.imlib.model.UserInfo
import io.rong.message.InformationNotificationMessage
import io.rong.message.RecallNotificationMessage
import io.rong.message.VoiceMessage
import io.rong.push.PushEventListener
import io.rong.push.PushType
import io.rong.push.RongPushClient
import io.rong.push.notification.PushNotificationMessage
import io.rong.push.pushconfig.PushConfig
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import app.json.MCJsonUtil
import logging.TagLogger
import org.json.JSONObject
import com.valsafen.common.utils.executor.AppExecutor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.greenrobot.eventbus.EventBus

/**
 * Process-wide singleton that owns the RongCloud setup, the connection and the listener fan-out;
 * reach it only through get().
 */
class ImManager private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so every thread gets the same instance.
         */
        private val INSTANCE by lazy { ImManager() }

        fun get(): ImManager {
            return INSTANCE
        }
    }

    /**
     * True from the start of connectRongYun until its onSuccess or onError. loginRongYun skips
     * connecting while it is set, unless the token has changed.
     */
    private var connecting: Boolean = false
    /**
     * Copy-on-write, so a listener may add or remove itself inside onChanged; iteration works on a
     * snapshot taken when the loop starts.
     */
    private val connectionStatusListeners by lazy {
        CopyOnWriteArrayList<RongIMClient.ConnectionStatusListener>()
    }
    /**
     * Token of the last login attempt. It is empty until loginRongYun first passes the blank-token
     * check.
     */
    private var rongToken: String = ""

    /**
     * 当前会话的收信人信息
     */
    var currentReceiverInfo: ChatReceiverUserInfo? = null

    /**
     * Copy-on-write for the same reason as connectionStatusListeners. The same listener may be
     * added twice and is then notified twice.
     */
    private val messageListenerList: MutableList<IMessageEventListener> by lazy { CopyOnWriteArrayList<IMessageEventListener>() }
    private val blockListenerList by lazy { CopyOnWriteArrayList<IMessageBlockEventListener>() }

    /**
     * Order matters: the SDK is configured and initialised before message types and listeners are
     * registered. This also runs again from the RC_CLIENT_NOT_INIT retry in connectRongYun.
     */
    fun init(context: Context) {
        // Without IM config nothing below runs and the SDK stays uninitialised.
        AppConfigManager.getImConfig() ?: return
        initRongSdk(context)

        //注册融云推送监听
        registerPushListener()

        registerMessageTypes()

        addReceiveMessageListener()

        RongIMClient.setConnectionStatusListener(connectionStatusListener)

        RongIMClient.getInstance().setMessageBlockListener(messageBlockListener)

        RongIMClient.setOnRecallMessageListener(RongIMClient.OnRecallMessageListener { message, recallNotificationMessage ->
            handleRecall(message, recallNotificationMessage)
        })
    }

    private fun initRongSdk(context: Context) {
        // Only FCM is enabled; RongCloud's own push channel is turned off.
        val pushConfig = PushConfig
            .Builder()
            .enableRongPush(false)
            .enableFCM(true)
            .build()
        RongPushClient.setPushConfig(pushConfig)

        // Set before RongCoreClient.init below. setServerInfo throws if the navigation host is
        // empty.
        setServerInfo("nav.sg-b-light-edge.com", "upload.qiniup.com")
        NetUtils.setRongNetworkType(2)

        val option = InitOption.Builder().build()
        option.setEnablePush(true)
        // The second element of the IM config pair is the app key. init has just checked that the
        // config is non-null, so the fallback is used only if the config has since become null.
        val key = AppConfigManager.getImConfig()?.second ?: "abc"
        RongCoreClient.init(context, key, option)
    }

    /**
     * 融云 PUSH 事件监听
     */
    private fun registerPushListener() {
        // Every callback is a no-op. Returning false from the arrival and click hooks leaves those
        // to the SDK's default handling.
        RongPushClient.setPushEventListener(object : PushEventListener {
            override fun preNotificationMessageArrived(
                context: Context,
                pushType: PushType,
                notificationMessage: PushNotificationMessage
            ): Boolean {
                return false
            }

            override fun afterNotificationMessageArrived(
                context: Context,
                pushType: PushType,
                notificationMessage: PushNotificationMessage
            ) {
            }

            override fun onNotificationMessageClicked(
                context: Context,
                pushType: PushType,
                notificationMessage: PushNotificationMessage
            ): Boolean {
                return false
            }

            override fun onTokenReportResult(
                reportType: PushType?,
                code: Int,
                pushType: PushType?,
                message: String?
            ) {

            }

            override fun onThirdPartyPushState(
                pushType: PushType,
                action: String,
                resultCode: Long
            ) {
            }

            override fun onTokenReceived(type: PushType?, token: String?) {
            }

        })
    }


    /**
     * A failed connect is retried only for RC_CLIENT_NOT_INIT. A rejected token logs the user out.
     * Any other error just clears connecting and stops.
     */
    fun connectRongYun(token: String) {
        connecting = true
        RongIMClient.connect(token, object : RongIMClient.ConnectCallback() {
            // Only reports the database open status; the connection result arrives in onSuccess or
            // onError.
            override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus) {
                FirebaseCrashlytics.getInstance()
                    .recordException(
                        Throwable(
                            "rongYunLogin-onDatabaseOpened#" + databaseOpenStatus + "#" + databaseOpenStatus.value
                        )
                    )
            }

            override fun onSuccess(userId: String) {
                connecting = false
                // Resets the backoff so the next RC_CLIENT_NOT_INIT cycle starts again at 2 s.
                retryCount.set(0) // 连接成功，重置计数器

                TagLogger.info("McImManager", "融云登录成功")
                // Joins the global chat room and posts the login event before the success-time
                // connection listener is installed and unread counts are refreshed.
                joinGlobalChatRoomIfConfigured()
                EventBus.getDefault().post(RongYunLoginSuccessEvent())

                registerConnectionListener()
                TagLogger.trace("McImManager", " rong connect success,refresh unReadCount")
                ImManager.get().refreshUnreadCount()
            }

            override fun onError(connectionErrorCode: RongIMClient.ConnectionErrorCode) {
                TagLogger.debug(
                    "McImManager",
                    "无法连接 IM 服务器_错误码:" + connectionErrorCode.value
                )
                FirebaseCrashlytics.getInstance()
                    .recordException(
                        Throwable(
                            "rongYunLogin-onError#" + connectionErrorCode + "#" + connectionErrorCode.value
                        )
                    )
                connecting = false
                // The same token would be rejected again, so there is no retry; a logout event is
                // posted instead.
                if (connectionErrorCode == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, "", LOGOUT_TYPE_RC_CONN_TOKEN_INCORRECT))
                } else if (connectionErrorCode == RongIMClient.ConnectionErrorCode.RC_CLIENT_NOT_INIT) {
                    // Incremented before the check, so attempts 1 to 5 retry and the 6th gives up.
                    // The delays are 2, 4, 6, 8 and 10 s, about 30 s in total.
                    val attempt = retryCount.incrementAndGet()
                    if (attempt <= maxRetryCount) {
                        val delay = 2000L * attempt // 递增延迟：2s, 4s, 6s, 8s, 10s
                        TagLogger.error(
                            "McImManager",
                            "RC_CLIENT_NOT_INIT，第 $attempt 次退避重试，等待 ${delay}ms"
                        )

                        // Runs on the main looper. It reruns init and then connects with the same
                        // token, which sets connecting again. An exception shows a toast but
                        // leaves the counter as it is.
                        handler.postDelayed({
                            try {
                                // 重新初始化融云
                                init(AppInfo.application)
                                // 重新连接
                                connectRongYun(token)
                            } catch (e: Exception) {
                                TagLogger.debug("McImManager", "退避重试 initSDK 异常: ${e.message}")
                                ContextUtils.showToast(
                                    AppInfo.application,
                                    "Network anomalies, please try again later"
                                )
                            }
                        }, delay)
                    } else {
                        TagLogger.debug("McImManager", "RC_CLIENT_NOT_INIT 超过最大重试次数 $maxRetryCount，放弃")
                        // Reset so that a later login gets a fresh budget of five retries.
                        retryCount.set(0) // 重置计数器
                        ContextUtils.showToast(
                            AppInfo.application,
                            "Network anomalies, please try again later"
                        )
                    }
                }
            }

        })

    }

    /**
     * 若配置了全局聊天室，则加入该聊天室
     */
    private fun joinGlobalChatRoomIfConfigured() {
        // Does nothing when there is no app config or the room id is null or blank. Success and
        // failure of the join are both ignored, and a failed join is not retried.
        val info = AppConfigManager.getAppConfigInfo() ?: return
        val roomId = info.globalChatRoomId
        if (roomId.isNullOrBlank()) return
        RongIMClient.getInstance().joinChatRoom(roomId, -1, object : RongIMClient.OperationCallback() {
            override fun onSuccess() {
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
            }
        })
    }

    /**
     * Main-looper handler, so backoff retries always run on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Atomic because it is written both from SDK callbacks and from the main-thread retry.
     */
    private val retryCount = AtomicInteger(0)
    private val maxRetryCount = 5

    /**
     * Chooses a token and connects unless a connect with that same token is already in progress. A
     * missing user or user token is only reported; the stored Rong token is still tried.
     */
    fun loginRongYun() {
        TagLogger.trace("McImManager", "loginRongYun")
        val userSession = UserSession
        val userInfo = userSession.getUserInfo()
        if (userInfo == null || userSession.getUserInfo()?.token == null) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("rongYunLogin-userInfo Or Token == null"))
        }

        var token: String? = userSession.rongToken
        TagLogger.trace("McImManager", "shared - token-----" + if (token.isNullOrEmpty()) "<empty>" else "<hidden>")

        // A non-empty token on the session user wins over the separately stored Rong token.
        if (userSession.getUserInfo() != null && userSession.getUserInfo()?.token != null && userSession.getUserInfo()?.token != ""){
            token = userSession.getUserInfo()?.token
            TagLogger.trace("McImManager", "userInfo - token-----" + if (token.isNullOrEmpty()) "<empty>" else "<hidden>")
        }

        // With no usable token, nothing connects and connecting keeps its current value.
        if (token == null || token.isBlank()) {
            TagLogger.debug("McImManager", "loginRongYun------>rong user token is null")
            FirebaseCrashlytics.getInstance().recordException(Throwable("rongYunLogin-Token == null"))
            return
        }

        // A new token clears connecting, so the new token connects even if an attempt with the old
        // one is still pending.
        if (rongToken.isEmpty() || rongToken != token) {
            rongToken = token
            connecting = false
        }

        if (connecting) {
            return
        }
        // Every explicit login starts with a full retry budget.
        retryCount.set(0)
        connectRongYun(token)
    }

    /**
     * Lets the next loginRongYun connect again with an unchanged token.
     */
    fun resetConnecting() {
        connecting = false
    }

    /**
     * Prepares an outgoing message. The receiver falls back to currentReceiverInfo, and receiver
     * fields are merged into content.extra. The sender's UserInfo is filled in only when the
     * content has none.
     */
    fun fillMessageExtra(message: Message, receiverInfo: ChatReceiverUserInfo? = null) {
        val targetInfo = receiverInfo ?: currentReceiverInfo
        if (message.content != null && targetInfo != null) {
            message.content.extra = buildExtra(message.content.extra, targetInfo)
        }
        if (message.content != null && message.content.userInfo == null) {
            // With no logged-in user this returns here, which also skips the expansion flag below.
            val currentUserInfo = UserSession.getUserInfo() ?: return
            val userInfo = UserInfo(
                currentUserInfo.uid.toString(),
                currentUserInfo.userName,
                Uri.parse(currentUserInfo.avatar)
            )
            message.content.userInfo = userInfo
        }

        if (message.conversationType == Conversation.ConversationType.PRIVATE) {
            // Private messages allow expansion; onMessageBlocked later writes into it through
            // updateMessageExpansion.
            message.setCanIncludeExpansion(true)
        }
    }

    /**
     * Keeps every key of an existing JSON extra and then sets the three receive* keys, which
     * overwrite keys of the same name. For example, {"a":1} becomes
     * {"a":1,"receiveHeaderUrl":…,"receiveNickName":…,"receiveUid":…}. An extra that fails to
     * parse yields "", dropping both the old extra and the receiver fields.
     */
    fun buildExtra(extra: String?, user: ChatReceiverUserInfo): String {
        val info = JSONObject()
        if (extra != null) {
            val data = MCJsonUtil.fromJsonClass(extra, Map::class.java) ?: return ""
            for ((key, value) in data.entries) {
                info.putOpt(key as String, value)
            }
        }
        // org.json put with a null value removes the key, so a null receiver field leaves that key
        // out, including a copy of it from the old extra.
        info.put("receiveHeaderUrl", user.receiveHeaderUrl)
        info.put("receiveNickName", user.receiveNickName)
        info.put("receiveUid", user.receiveUid)
        return info.toString()
    }

    /**
     * The push title is the sender's name. Push content is set only for gifts and business cards;
     * every other type gets null here.
     */
    fun buildPushConfig(content: MessageContent): MessagePushConfig {
        val messagePushConfig = MessagePushConfig()
        val info = UserSession.getUserInfo()
        messagePushConfig.pushTitle = info?.userName
        messagePushConfig.pushContent = when (content) {
            is RXGiftMessageContent -> ContextUtils.getAppString(R.string.message_type_gift)
            is RXShareBusinessCardMessageContent -> ContextUtils.getAppString(R.string.message_type_share)
            else -> null
        }
        return messagePushConfig
    }

    private fun registerMessageTypes() {

        // Every custom content class must be in one of these lists to be registered. The three
        // groups are only for readability and go to the SDK in a single call.
        val innerDefineType = arrayListOf<Class<out MessageContent>>(
            RXGiftMessageContent::class.java,
            RXShareBusinessCardMessageContent::class.java,
            RXDeleteLastMessageContent::class.java,
            RXShareLiveRoomMessageContent::class.java,
            RXAssistantMessageContent::class.java,
            RXServerNoticeMessageContent::class.java,
            RXCustomEmojiMessageContent::class.java,
            RXUnionMessageContent::class.java,
            RXVideoCallMessageContent::class.java,
            RXVideoCallFinishMessageContent::class.java,
            RXShareGameMessageContent::class.java,
            RXFansClubMessageContent::class.java,
            RXDynamicShareMessageContent::class.java,
            RXStoryShareMessageContent::class.java,
            RXFamilyShareMessageContent::class.java,
            RXFamilyMessageContent::class.java,
            RXGameTaskMessageContent::class.java,
            RXActivityAnnounceShareMessageContent::class.java,
            InformationNotificationMessage::class.java
        )
        val chatRoomDefineType = arrayListOf<Class<out MessageContent>>(
            ChatRoomNoticeMessageContent::class.java,
            RXChatRoomBallotInfoContent::class.java
        )
        val ptmDefineType = arrayListOf<Class<out MessageContent>>(
            RXPrivateMessageContent::class.java,
            RXOnlineBroadcastMessageContent::class.java
        )
        val totalDefineType = ArrayList<Class<out MessageContent>>()
        totalDefineType.addAll(innerDefineType)
        totalDefineType.addAll(chatRoomDefineType)
        totalDefineType.addAll(ptmDefineType)
        RongIMClient.registerMessageType(totalDefineType)
    }

    /**
     * Kept as fields so the same instances are passed each time init runs.
     */
    private val connectionStatusListener = RongIMClient.ConnectionStatusListener { status ->
        onConnectionStatusChanged(status)
    }

    private val messageBlockListener = IRongCoreListener.MessageBlockListener { info ->
        onMessageBlocked(info)
    }

    /**
     * Dispatches by objectName to MessageHandlerRegistry. A type with no handler is dropped
     * without notice. An exception from a handler is caught per message, so the listener keeps
     * running.
     */
    private fun addReceiveMessageListener() {
        RongIMClient.addOnReceiveMessageListener(object : OnReceiveMessageWrapperListener() {
            /**
             * 收到消息时，按 objectName 交给对应的处理器
             */
            override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
                message?.let {
                    try{
                        val registry = MessageHandlerRegistry.getInstance()
                        val type = it.objectName
                        val messageHandle: MessageHandler? = registry.getHandler(type)
                        messageHandle?.handleMessage(it)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
            }
        })
    }

    /**
     * Fans the status out to every listener registered through addConnectionStatusListener.
     */
    private fun onConnectionStatusChanged(connectionStatus: RongIMClient.ConnectionStatusListener.ConnectionStatus) {
        TagLogger.trace(
            "McImManager",
            "connectStatus----->" + connectionStatus.value + "----->" + connectionStatus.message
        )
        for (listener in connectionStatusListeners) {
            listener.onChanged(connectionStatus)
        }
    }

    /**
     * Reacts to a message blocked by the server. With no block listeners registered it stops
     * before anything else, including the category-1 toast.
     */
    private fun onMessageBlocked(blockedMessageInfo: BlockedMessageInfo?) {
        if (blockedMessageInfo == null) {
            return
        }
        if (blockListenerList.isEmpty()) return
        // Fetches one history message of the conversation. The result is only checked for being
        // non-empty; its content is unused.
        getHistoryMessages2(
            blockedMessageInfo.conversationType,
            blockedMessageInfo.targetId,
            -1,
            1,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>?) {
                    if (!messages.isNullOrEmpty()) {
                        // With no extra, the block category is unknown and nothing happens.
                        if (blockedMessageInfo.extra == null || blockedMessageInfo.extra.isEmpty()) {
                            return
                        }
                        val blockParser = MCJsonUtil.fromJsonClass(
                            blockedMessageInfo.extra,
                            BlockMessageExtraInfo::class.java
                        ) ?: return
                        // Category 1 shows a toast and posts a relation update, and block
                        // listeners are not called. Other categories reach the listeners.
                        if (blockParser.category == 1) {
                            ContextUtils.showToast(
                                AppInfo.application,
                                ContextUtils.getAppString(R.string.message_say_hi_limited_no_see)
                            )
                            EventBus.getDefault().post(UpdateUserRelationEvent(false))
                        } else {
                            // Chat-room blocks go straight to the listeners. Other conversations
                            // first write the block info into the blocked message's expansion.
                            if (blockedMessageInfo.conversationType == Conversation.ConversationType.CHATROOM) {
                                for (listener in blockListenerList) {
                                    listener.onMessageBlock(blockedMessageInfo)
                                }
                            } else {
                                // The expansion carries the replacement text and the mute time in
                                // seconds as strings.
                                val extraMap = HashMap<String, String>()
                                extraMap["block"] = blockParser.replaceContent
                                extraMap["tabooSpeakSeconds"] = blockParser.tabooSpeakSeconds.toString()
                                RongIMClient.getInstance().updateMessageExpansion(
                                    extraMap,
                                    blockedMessageInfo.blockMsgUId,
                                    object : RongIMClient.OperationCallback() {
                                        // Listeners hear about a non-chat-room block only after
                                        // the expansion update succeeds; on failure the error is
                                        // only logged.
                                        override fun onSuccess() {
                                            for (listener in blockListenerList) {
                                                listener.onMessageBlock(blockedMessageInfo)
                                            }
                                        }

                                        override fun onError(code: RongIMClient.ErrorCode?) {
                                            TagLogger.debug("McImManager", code?.message ?: "")
                                        }
                                    })
                            }
                        }
                    }
                }

                override fun onError(code: RongIMClient.ErrorCode?) {

                }

            })

    }

    /**
     * Stops playback when the recalled voice message is the one playing now, and only then tells
     * message listeners about the recall.
     */
    private fun handleRecall(message: Message, recallNotificationMessage: RecallNotificationMessage?): Boolean {
        if (recallNotificationMessage!!.originalMessageContent is VoiceMessage) {
            val voiceMessage = (recallNotificationMessage.originalMessageContent as VoiceMessage)
            if (VoicePlayer.getInstance().isPlaying()) {
                if (VoicePlayer.getInstance().getCurrentUri() == voiceMessage.uri) VoicePlayer.getInstance().stop()
            }
        }
        messageListenerList.forEach {
            it.onRecallMessage(
                RecallMessageEvent(
                    message.messageId,
                    message.targetId,
                    recallNotificationMessage
                )
            )
        }
        return true
    }

    /**
     * Only a kick by another client logs the user out; every other status is just logged.
     */
    private fun handleConnectionStatus(connectionStatus: RongIMClient.ConnectionStatusListener.ConnectionStatus) {
        TagLogger.info("McImManager", "融云连接监听$connectionStatus")
        if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
            EventBus.getDefault().post(LoginOutEvent(2, "", 2))
        } else {
            TagLogger.debug("McImManager", connectionStatus.message)
        }

    }

    /**
     * Installed after a successful connect; from then on status changes go to
     * handleConnectionStatus.
     */
    private fun registerConnectionListener() {
        RongIMClient.setConnectionStatusListener { connectionStatus ->
            handleConnectionStatus(connectionStatus)
        }
    }

    /**
     * 设置服务器地址
     *
     * @param naviServer  导航服务器地址。
     * @param fileServer  文件上传下载服务器地址。
     */
    fun setServerInfo(naviServer: String?, fileServer: String?) {
        // Throws for a null or empty navigation host. The file server may be null.
        if (TextUtils.isEmpty(naviServer)) {
            throw IllegalArgumentException("naviServer should not be null.")
        }
        RongIMClient.setServerInfo(naviServer, fileServer)
    }

    /**
     * A null listener is ignored. Adding the same listener twice makes it fire twice, and remove
     * takes out one occurrence.
     */
    fun addConnectionStatusListener(connectionStatusListener: RongIMClient.ConnectionStatusListener?) {
        if (connectionStatusListener == null) return
        connectionStatusListeners.add(connectionStatusListener)
    }

    fun removeConnectionStatusListener(connectionStatusListener: RongIMClient.ConnectionStatusListener?) {
        if (connectionStatusListener == null) return
        connectionStatusListeners.remove(connectionStatusListener)
    }

    /**
     * Pass-through; a null callback discards the result.
     */
    fun getHistoryMessages2(
        conversationType: Conversation.ConversationType,
        targetId: String,
        oldestMessageId: Int,
        count: Int,
        callback: RongIMClient.ResultCallback<List<Message>>?
    ) {
        RongIMClient.getInstance().getHistoryMessages(
            conversationType,
            targetId,
            oldestMessageId,
            count,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>?) {
                    callback?.onSuccess(messages)
                }

                override fun onError(code: RongIMClient.ErrorCode?) {
                    callback?.onError(code)
                }
            })
    }

    fun recallMessage2(
        message: Message,
        pushContent: String?,
        callback: RongIMClient.ResultCallback<RecallNotificationMessage>?
    ) {
        RongIMClient.getInstance().recallMessage(message, pushContent, object : RongIMClient.ResultCallback<RecallNotificationMessage>() {
            override fun onSuccess(recallMessage: RecallNotificationMessage) {
                // The notification takes the original message's extra before anyone sees it.
                // Listeners are notified before the caller's callback.
                recallMessage.extra = message.extra
                messageListenerList.forEach {
                    it.onRecallMessage(
                        RecallMessageEvent(
                            message.messageId,
                            message.targetId,
                            recallMessage
                        )
                    )
                }
                callback?.onSuccess(recallMessage)
            }

            override fun onError(code: RongIMClient.ErrorCode?) {
                callback?.onError(code)
            }
        })
    }

    fun deleteMessagesByIds(messageIds: IntArray, callback: RongIMClient.ResultCallback<Boolean>?) {
        RongIMClient.getInstance().deleteMessages(messageIds,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(result: Boolean?) {
                    // Listeners hear of the deletion only when the SDK returns true. The callback
                    // always gets the raw result, which may be false or null.
                    if (result == true) {
                        messageListenerList.forEach {
                            it.onDeleteMessage(
                                DeleteMessageEvent(messageIds)
                            )
                        }
                    }
                    callback?.onSuccess(result)
                }

                override fun onError(code: RongIMClient.ErrorCode?) {
                    callback?.onError(code)
                }
            })
    }

    fun deleteConversationMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean>?
    ) {
        RongIMClient.getInstance().deleteMessages(conversationType, targetId, callback)
    }

    fun clearConversations2(
        callback: RongIMClient.ResultCallback<Boolean>?,
        vararg conversationType: Conversation.ConversationType
    ) {
        RongIMClient.getInstance().clearConversations(object : RongIMClient.ResultCallback<Boolean>() {
            // The unread total is refreshed after the caller's callback, and only on success.
            override fun onSuccess(result: Boolean?) {
                callback?.onSuccess(result)
                ImManager.get().refreshUnreadCount()
            }

            override fun onError(code: RongIMClient.ErrorCode?) {
                callback?.onError(code)
            }
        }, *conversationType)
    }

    fun removeConversation2(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean>?
    ) {
        RongIMClient.getInstance().removeConversation(conversationType, targetId, object : RongIMClient.ResultCallback<Boolean>() {
            override fun onSuccess(result: Boolean?) {
                callback?.onSuccess(result)
                ImManager.get().refreshUnreadCount()
            }

            override fun onError(code: RongIMClient.ErrorCode?) {
                callback?.onError(code)
            }
        })
    }

    fun getUnreadCount2(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Int>
    ) {
        RongIMClient.getInstance().getUnreadCount(conversationType, targetId, callback)
    }

    /**
     * Posts a total of the official notice count from prefs (default 0) plus the SDK's unread
     * total. For example, 3 official and 5 unread messages post 8. On error the failure is only
     * logged and no event is posted.
     */
    fun refreshUnreadCount() {
        RongIMClient.getInstance().getTotalUnreadCount(object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(unreadCount: Int) {
                val officialUnReadCount =
                    PrefsHelper.getDefault().getInt("official_notice_count", 0)
                TagLogger.trace(
                    "----McIMManage",
                    "officialUnread=" + officialUnReadCount + "___rong count =" + unreadCount
                )
                TagLogger.trace("----McIMManage", "发送eventbus到main")
                EventBus.getDefault().post(RefreshTotalUnReadCountEvent(officialUnReadCount + unreadCount))
            }

            override fun onError(e: RongIMClient.ErrorCode) {
                TagLogger.debug("McImManager", e.msg)
            }
        })
    }

    /**
     * 清除指定会话的未读状态。
     *
     * @param conversationType 会话类型。
     * @param targetId         会话目标 Id。
     * @param callback         清除未读状态时的回调，
     */
    fun clearUnreadStatus(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean>
    ) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, callback)
    }

    /**
     * 发送媒体消息
     *
     * @param message       要发送的消息实体。
     * @param pushContent   push 内容。
     * @param pushData      push 附加信息。
     * @param callback      发送消息的回调。
     */
    fun sendMediaMessage2(message: Message, pushContent: String?, pushData: String?, callback: IRongCallback.ISendMediaMessageCallback?) {
        // There is no receiver parameter, so extra uses currentReceiverInfo, and no push config is
        // built here.
        fillMessageExtra(message)
        RongIMClient.getInstance().sendMediaMessage(
            message, pushContent, pushData, object : IRongCallback.ISendMediaMessageCallback {
                override fun onAttached(sentMessage: Message) {
                    messageListenerList.forEach {
                        it.onSendMediaMessage(SendMediaEvent(sentMessage))
                    }
                    callback?.onAttached(sentMessage)
                }

                override fun onProgress(sentMessage: Message, progress: Int) {
                    messageListenerList.forEach {
                        it.onSendMediaMessage(SendMediaEvent(sentMessage, progress))
                    }
                    callback?.onProgress(sentMessage, progress)
                }

                override fun onSuccess(sentMessage: Message) {
                    messageListenerList.forEach {
                        it.onSendMediaMessage(SendMediaEvent(sentMessage))
                    }
                    callback?.onSuccess(sentMessage)
                }

                override fun onError(sentMessage: Message, errorCode: RongIMClient.ErrorCode?) {
                    // Only the error path posts listener notification through
                    // AppExecutor.post while the caller's callback is invoked directly,
                    // so the callback may run first. The other paths notify listeners on the SDK
                    // callback's thread.
                    AppExecutor.instance.post {
                        messageListenerList.forEach {
                            it.onSendMediaMessage(
                                SendMediaEvent(
                                    sentMessage,
                                    errorCode = errorCode
                                )
                            )
                        }
                    }
                    callback?.onError(sentMessage, errorCode)
                }

                override fun onCanceled(sentMessage: Message) {
                    messageListenerList.forEach {
                        it.onSendMediaMessage(SendMediaEvent(sentMessage))
                    }
                    callback?.onCanceled(sentMessage)
                }
            })
    }

    fun sendMessage2(
        message: Message,
        pushContent: String?,
        callback: IRongCallback.ISendMessageCallback?,
        receiveUser: ChatReceiverUserInfo? = null,
        pushData: String? = null
    ) {
        // The extra is filled before the push config is built. The push config keys off the
        // content that fillMessageExtra has just updated.
        fillMessageExtra(message, receiveUser)
        val messageContent = message.content
        message.messagePushConfig = buildPushConfig(messageContent)
        RongIMClient.getInstance().sendMessage(
            message, pushContent, pushData, object : IRongCallback.ISendMessageCallback {
                override fun onAttached(sentMessage: Message) {
                    messageListenerList.forEach {
                        // Each listener goes through AppExecutor.runNowOrPost while the caller's
                        // callback is invoked directly.
                        AppExecutor.instance.runNowOrPost {
                            it.onSendMessage(
                                SendEvent(sentMessage)
                            )
                        }
                    }
                    callback?.onAttached(sentMessage)
                }

                override fun onSuccess(sentMessage: Message) {
                    messageListenerList.forEach {
                        AppExecutor.instance.runNowOrPost {
                            it.onSendMessage(
                                SendEvent(sentMessage)
                            )
                        }
                    }
                    callback?.onSuccess(sentMessage)
                }

                override fun onError(sentMessage: Message, errorCode: RongIMClient.ErrorCode?) {
                    messageListenerList.forEach {
                        AppExecutor.instance.runNowOrPost {
                            it.onSendMessage(
                                SendEvent(sentMessage, errorCode)
                            )
                        }
                    }
                    callback?.onError(sentMessage, errorCode)
                }

            }
        )
    }

    /**
     * 在本地插入一条删除最后消息的记录
     */
    fun insertDeleteLastMessage(currentOperateMsg: Message) {
        // The marker copies extra and sender info from the message it refers to. It is stored
        // locally as an already-sent private message, and the insert result is ignored.
        val content = RXDeleteLastMessageContent.obtain(currentOperateMsg.content.extra)
        content.userInfo = currentOperateMsg.content.userInfo
        RongIMClient.getInstance().insertOutgoingMessage(
            Conversation.ConversationType.PRIVATE,
            currentOperateMsg.targetId,
            Message.SentStatus.SENT,
            content,
            object : RongIMClient.ResultCallback<Message>() {
                override fun onSuccess(message: Message?) {
                }

                override fun onError(code: RongIMClient.ErrorCode?) {
                }
            }
        )
    }

    /**
     * 在本地插入一条提示消息，成功后通知私聊消息数增加
     */
    fun insertInformationMessage(receiverInfo: ChatReceiverUserInfo?, msgCount: String) {
        if (receiverInfo != null) {
            // fillMessageExtra writes into notificationMessage itself, so the inserted content
            // carries the receiver extra too.
            val notificationMessage = InformationNotificationMessage.obtain(msgCount)
            val type = Conversation.ConversationType.PRIVATE
            val message = Message.obtain(receiverInfo.receiveUid, type, notificationMessage)
            fillMessageExtra(message, receiverInfo)
            // Stamped 500 ms past the current time, so it is never earlier than a message stored
            // at this instant.
            val sentTime = System.currentTimeMillis() + 500
            RongIMClient.getInstance().insertOutgoingMessage(
                type,
                receiverInfo.receiveUid,
                Message.SentStatus.SENT,
                notificationMessage,
                sentTime,
                object : RongIMClient.ResultCallback<Message>() {
                    override fun onSuccess(insertedMessage: Message?) {
                        // The event carries the locally built message, not the inserted one.
                        EventBus.getDefault().post(SendPrivateMsgIncrEvent(message))
                    }

                    override fun onError(code: RongIMClient.ErrorCode?) {
                    }
                }
            )
        }
    }

    fun addMessageListener(listener: IMessageEventListener?) {
        if (listener == null) {
            return
        }
        messageListenerList.add(listener)
    }

    fun removeMessageListener(listener: IMessageEventListener?) {
        if (listener == null) {
            return
        }
        messageListenerList.remove(listener)
    }

    fun addBlockListener(listener: IMessageBlockEventListener?) {
        if (listener == null) {
            return
        }
        blockListenerList.add(listener)
    }

    fun removeBlockListener(listener: IMessageBlockEventListener?) {
        if (listener == null) {
            return
        }
        blockListenerList.remove(listener)
    }

    fun cleanRemoteHistoryMessages2(
        conversationType: Conversation.ConversationType,
        targetId: String?,
        dateTime: Long,
        callback: RongIMClient.OperationCallback?
    ) {
        RongIMClient.getInstance().cleanRemoteHistoryMessages(conversationType, targetId, 0, null)
    }

    fun cleanHistoryMessages2(
        conversationType: Conversation.ConversationType?,
        targetId: String?,
        dateTime: Long,
        recordTime: Boolean,
        callback: RongIMClient.OperationCallback?
    ) {
        RongIMClient.getInstance().cleanHistoryMessages(
            conversationType,
            targetId,
            dateTime,
            recordTime,
            callback
        )
    }

    ///--------------------------------------------自定义函数-------------------
    fun sendLiveShare(
        receiveData: ChatReceiverUserInfo,
        option: ShareOption
    ) {
        // shareType decides the content class, so it is required.
        if (option.shareType == null) {
            TagLogger.debug("McImManager", "分享类型不能为空")
            return
        }
        // putOpt skips null values, so options that are not set are absent from the JSON.
        val dataMap: HashMap<String, Any?> = HashMap()
        dataMap["anchorNickName"] = option.anchorNickName
        dataMap["liveCoverUrl"] = option.liveCoverUrl
        dataMap["liveTitle"] = option.liveTitle
        dataMap["liveId"] = option.liveId
        dataMap["roomId"] = option.roomId
        dataMap["hostUid"] = option.hostUid
        dataMap["headerUrl"] = option.headerUrl
        dataMap["nickName"] = option.nickName
        dataMap["uid"] = option.uid

        val message = Message.obtain(
            receiveData.receiveUid,
            Conversation.ConversationType.PRIVATE,
            buildShareMessageContent(option.shareType!!, dataMap)
        )
        sendMessage2(
            message,
            null,
            null,
            receiveData
        )
    }

    fun buildShareMessageContent(
        shareType: String,
        map: Map<String, Any?>
    ): MessageContent {
        var messageContent: MessageContent
        val extraJon = JSONObject()
        map.forEach { (key, value) ->
            extraJon.putOpt(key, value)
        }
        // Only the exact type "RX:PersonShareMsg" makes a business card; any other value is sent
        // as a live-room share.
        if (shareType == "RX:PersonShareMsg") {
            //名片分享
            messageContent = RXShareBusinessCardMessageContent.obtain(extraJon.toString())
        } else {
            //直播间分享
            messageContent = RXShareLiveRoomMessageContent.obtain(extraJon.toString())
        }
        return messageContent
    }

    /**
     * Gift fields are renamed on the wire: giftImg becomes giftPic, giftType becomes playType and
     * giftPath becomes playUrl.
     */
    fun sendGift(receiveUser: ChatReceiverUserInfo, gift: Gift) {
        val dataMap: HashMap<String, Any?> = HashMap()
        dataMap["giftPic"] = gift.giftImg
        dataMap["playType"] = gift.giftType
        dataMap["playUrl"] = gift.giftPath
        dataMap["giftName"] = gift.name
        dataMap["giftNum"] = gift.num
        dataMap["soundPath"] = gift.soundPath
        dataMap["category"] = gift.category

        val extraJon = JSONObject()
        dataMap.forEach { (key, value) ->
            extraJon.putOpt(key, value)
        }

        val messageContent = RXGiftMessageContent.obtain(extraJon.toString())

        val message =
            Message.obtain(receiveUser.receiveUid, Conversation.ConversationType.PRIVATE, messageContent)
        sendMessage2(
            message,
            null,
            null,
            receiveUser
        )
    }

    fun sendGameShare(receiveUser: ChatReceiverUserInfo, gameInfo: GameShareModel) {
        val dataMap: HashMap<String, Any?> = HashMap()
        dataMap["gameName"] = gameInfo.gameName
        dataMap["gameId"] = gameInfo.gameId
        dataMap["gameIdentifier"] = gameInfo.gameIdentifier
        dataMap["gamePic"] = gameInfo.gamePic
        dataMap["gameTitle"] = gameInfo.title

        val extraJon = JSONObject()
        dataMap.forEach { (key, value) ->
            extraJon.putOpt(key, value)
        }

        val messageContent = RXShareGameMessageContent.obtain(extraJon.toString())
        val message =
            Message.obtain(receiveUser.receiveUid, Conversation.ConversationType.PRIVATE, messageContent)
        sendMessage2(
            message,
            null,
            null,
            receiveUser
        )
    }

    /**
     * @param receiveUser   收信人信息
     * @param isStart       通话状态，3 为通话结束
     * @param duration      通话时长
     */
    fun sendVideoCallStatus(
        receiveUser: ChatReceiverUserInfo,
        isStart: Int,
        duration: Int,
    ) {

        val dataMap: HashMap<String, Any> = HashMap()
        dataMap["status"] = isStart
        dataMap["duration"] = duration

        val extraJon = JSONObject()
        dataMap.forEach { (key, value) ->
            extraJon.putOpt(key, value)
        }

        var messageContent: MessageContent
        // Status 3 sends the call-finish content. Any other value sends the call-status content.
        // Both carry status and duration.
        if (isStart == 3) {
            messageContent = RXVideoCallFinishMessageContent.obtain(extraJon.toString())
        } else {
            messageContent = RXVideoCallMessageContent.obtain(extraJon.toString())
        }

        val message =
            Message.obtain(receiveUser.receiveUid, Conversation.ConversationType.PRIVATE, messageContent)

        sendMessage2(
            message,
            null,
            null,
            receiveUser
        )
    }


    fun sendDynamicShare(
        receiveUser: ChatReceiverUserInfo,
        dynamicInfo: ShareInfoBean
    ) {
        val dataMap: HashMap<String, Any?> = HashMap()
        dataMap["dynamicId"] = dynamicInfo.dynamicId
        dataMap["dynamicUserAvatar"] = dynamicInfo.dynamicUserAvatar
        dataMap["dynamicUserName"] = dynamicInfo.dynamicUserName
        dataMap["dynamicType"] = dynamicInfo.dynamicType
        dataMap["dynamicContent"] = dynamicInfo.dynamicContent
        // The media list is serialised with fastjson into a string, so it arrives as a JSON
        // string, not as a nested array. forwardDynamicMedia is put in as it is.
        dataMap["dynamicMedia"] = JSON.toJSONString(dynamicInfo.dynamicMedia)
        dataMap["height"] = dynamicInfo.height
        dataMap["width"] = dynamicInfo.width
        dataMap["videoFirstPin"] = dynamicInfo.videoFirstPin

        // Forward fields are included only when there is a forwarded dynamic id.
        if (dynamicInfo.forwardDynamicId.isNotEmpty()){
            dataMap["forwardDynamicId"] = dynamicInfo.forwardDynamicId
            dataMap["forwardDynamicUserName"] = dynamicInfo.forwardDynamicUserName
            dataMap["forwardDynamicContent"] = dynamicInfo.forwardDynamicContent
            dataMap["forwardDynamicMedia"] = dynamicInfo.forwardDynamicMedia
        }

        val extraJon = JSONObject()
        dataMap.forEach { (key, value) ->
            extraJon.putOpt(key, value)
        }

        val messageContent = RXDynamicShareMessageContent.obtain(extraJon.toString())

        val message =
            Message.obtain(receiveUser.receiveUid, Conversation.ConversationType.PRIVATE, messageContent)
        sendMessage2(
            message,
            null,
            null,
            receiveUser
        )
    }

    fun sendStoryShare(receiveUser: ChatReceiverUserInfo, storyInfo: ShareInfoBean) {
        val dataMap: HashMap<String, Any?> = HashMap()
        dataMap["storyId"] = storyInfo.storyId
        dataMap["storyType"] = storyInfo.storyType
        dataMap["storyMedia"] = storyInfo.storyMedia
        dataMap["videoFirstPin"] = storyInfo.videoFirstPin
        dataMap["content"] = storyInfo.content
        dataMap["height"] = storyInfo.height
        dataMap["width"] = storyInfo.width

        val extraJon = JSONObject()
        dataMap.forEach { (key, value) ->
            extraJon.putOpt(key, value)
        }

        val messageContent = RXStoryShareMessageContent.obtain(extraJon.toString())

        val message =
            Message.obtain(receiveUser.receiveUid, Conversation.ConversationType.PRIVATE, messageContent)
        sendMessage2(
            message,
            null,
            null,
            receiveUser
        )
    }

    fun sendFamilyShare(
        receiveUser: ChatReceiverUserInfo,
        dynamicInfo: ShareInfoBean
    ) {
        val dataMap: HashMap<String, Any?> = HashMap()
        dataMap["familyId"] = dynamicInfo.familyId
        dataMap["shareTitle"] = dynamicInfo.shareTitle
        dataMap["familyIcon"] = dynamicInfo.familyIcon
        dataMap["familyName"] = dynamicInfo.familyName

        val extraJon = JSONObject()
        dataMap.forEach { (key, value) ->
            extraJon.putOpt(key, value)
        }

        val messageContent = RXFamilyShareMessageContent.obtain(extraJon.toString())

        val message =
            Message.obtain(receiveUser.receiveUid, Conversation.ConversationType.PRIVATE, messageContent)
        sendMessage2(
            message,
            null,
            null,
            receiveUser
        )
    }

    fun sendActivityAnnounce(
        receiveUser: ChatReceiverUserInfo,
        announce: ActivityAnnounceInfo
    ) {
        val dataMap: HashMap<String, Any?> = HashMap()
        dataMap["id"] = announce.id
        dataMap["title"] = announce.title
        dataMap["picUrl"] = announce.picUrl
        dataMap["effectiveStartTime"] = announce.effectiveStartTime
        dataMap["effectiveEndTime"] = announce.effectiveEndTime
        dataMap["content"] = announce.content

        val extraJon = JSONObject()
        dataMap.forEach { (key, value) ->
            extraJon.putOpt(key, value)
        }

        val messageContent = RXActivityAnnounceShareMessageContent.obtain(extraJon.toString())

        val message =
            Message.obtain(receiveUser.receiveUid, Conversation.ConversationType.PRIVATE, messageContent)
        sendMessage2(
            message,
            null,
            null,
            receiveUser
        )
    }

   fun sendCustomEmoji(targetId: String?, emojiUrl: String, callback: IRongCallback.ISendMediaMessageCallback?) {
       val messageContent = RXCustomEmojiMessageContent()
       messageContent.emojiUrl = emojiUrl
       val message =
           Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent)

       // The media callback is wrapped and passed to sendMessage2. No receiver is passed, so the
       // extra uses currentReceiverInfo.
       sendMessage2(
           message,
           null,
           object : IRongCallback.ISendMediaMessageCallback {
               override fun onAttached(sentMessage: Message?) {
                   callback?.onAttached(sentMessage)
               }

               override fun onCanceled(sentMessage: Message?) {
                   callback?.onCanceled(sentMessage)
               }

               override fun onError(sentMessage: Message?, errorCode: RongIMClient.ErrorCode?) {
                   callback?.onError(sentMessage, errorCode)

               }

               override fun onProgress(sentMessage: Message?, progress: Int) {
                   callback?.onProgress(sentMessage, progress)
               }

               override fun onSuccess(sentMessage: Message?) {
                   callback?.onSuccess(sentMessage)
               }

           }
       )
   }
}
