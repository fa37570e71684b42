/*
 * Routes an incoming private IM message to the rest of the app according to the numeric type
 * carried in its RXPrivateMessageContent. Most types deserialize the JSON data string into a model
 * with MCJsonUtil and post it on the default EventBus. The live-start type 21 and the game-task
 * type 510 are instead sent as in-process local broadcasts under a "content" extra. The
 * call-invite type 55 and the gift-challenge type 521 are handed to AppExecutor, where the
 * companion helpers check the top activity and either open UI or fall back to posting an event.
 */
package com.valsafen.message.chat.receive

import com.blankj.utilcode.util.ActivityUtils
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.nav.CallRouter
import com.valsafen.common.model.CloseLiveEvent
import com.valsafen.common.model.RoomGiftEvent
import com.valsafen.common.utils.AppInfo
import com.valsafen.im.service.event.CancelEvent
import com.valsafen.im.service.event.HostViolationEvent
import com.valsafen.im.service.event.HostViolationTipsEvent
import com.valsafen.im.service.event.MysteryFiveEndEvent
import com.valsafen.im.service.event.PKConnectEvent
import com.valsafen.im.service.event.RandomMatchTimeOutEvent
import com.valsafen.im.service.event.TeamPKInviteEvent
import com.valsafen.im.service.event.VIPUpgradedNoticeEvent
import com.valsafen.im.service.event.mic.ChatRoomUpdateApplyUserNumEvent
import com.valsafen.im.service.event.mic.HostCancelLianMaiEvent
import com.valsafen.im.service.event.mic.HostInviteLianMaiEvent
import com.valsafen.im.service.event.mic.HostRefuseLianMaiEvent
import com.valsafen.im.service.event.mic.InviteGoMicEvent
import com.valsafen.im.service.event.mic.MaiQueueCountEvent
import com.valsafen.im.service.event.mic.MeGoMicEvent
import com.valsafen.im.service.event.mic.UserApplySeatClearEvent
import com.valsafen.im.service.event.mic.UserRefuseLianMaiEvent
import com.valsafen.im.service.messagecontent.RXPrivateMessageContent
import com.valsafen.im.service.model.BeautySwitchEvent
import com.valsafen.im.service.model.GameTaskInfo
import com.valsafen.im.service.model.MicViolationEvent
import com.valsafen.im.service.model.PKRefuseEvent
import com.valsafen.im.service.model.PKUserInfo
import com.valsafen.im.service.model.StartLiveInfo
import com.valsafen.im.service.model.TeamPKUserInfo
import com.valsafen.im.service.model.TeamPkRefuseEvent
import com.valsafen.im.service.model.TYPE_FLOAT_GAME_TASK
import com.valsafen.im.service.model.TYPE_FLOAT_LIVE
import com.valsafen.network.business.entity.call.CallUserInfo
import com.valsafen.network.business.entity.call.PickupInfo
import com.valsafen.network.business.entity.dynamic.DynamicNotifyEvent
import com.valsafen.network.business.entity.dynamic.DynamicPostSysEvent
import com.valsafen.network.business.entity.dynamic.DynamicVideoDownloadEvent
import com.valsafen.network.business.entity.dynamic.GiftDisplayChallengeSuccessEvent
import com.lib.live.dialog.GiftDisplayChallengeSuccessDialog
import io.rong.imlib.model.Message
import logging.Logger
import app.json.MCJsonUtil
import com.valsafen.common.utils.executor.AppExecutor
import org.greenrobot.eventbus.EventBus

/**
 * 私聊消息处理策略
 */
class PrivateMessageHandleStrategy : MessageHandler {

    /**
     * Every exit returns false: null input, a payload that fails to parse, a handled type and an
     * unknown type all give the same result. Callers therefore cannot use the return value to
     * learn whether the message was consumed. The content is cast without a check, so only
     * messages whose content is RXPrivateMessageContent may be passed in.
     */
    override fun handleMessage(message: Message?): Boolean {
        if (message == null) {
            return false
        }
        val resultContent = message.content as RXPrivateMessageContent
        Logger.trace("PrivateMessageHandleStrategy:" + resultContent.data)
        // A type that no branch matches reaches the empty else, and nothing is posted or broadcast
        // for it.
        when (resultContent.type) {
            21 -> {
                val info = MCJsonUtil.fromJsonClass<StartLiveInfo>(
                    resultContent.data,
                    StartLiveInfo::class.java
                )
                // The parsed info is tagged TYPE_FLOAT_LIVE before it is broadcast. If parsing
                // yields null, the safe call skips the tag, but the broadcast below is still sent.
                info?.messageType = TYPE_FLOAT_LIVE
                val intent = Intent()
                intent.action = "com.mc.action.startlive"
                intent.putExtra("content", info)
                // LocalBroadcastManager delivers the intent only to receivers registered in this
                // process for the "com.mc.action.startlive" action.
                LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(intent)
            }
            22 -> {
                EventBus.getDefault().post(
                    MCJsonUtil.fromJsonClass(
                        resultContent.data,
                        HostViolationEvent::class.java
                    )
                )
            }
            // Only the type matters here. The data payload is ignored and an empty event is
            // posted.
            340 -> {
                //收到警告
                EventBus.getDefault().post(HostViolationTipsEvent())
            }
            95 -> {
                //亲密炫舞结束
                EventBus.getDefault().post(MysteryFiveEndEvent())
            }
            66 -> {
                //麦位违规
                EventBus.getDefault().post(
                    MCJsonUtil.fromJsonClass(
                        resultContent.data,
                        MicViolationEvent::class.java
                    )
                )
            }
            // Unlike branches that pass the parse result straight to post, this one returns early
            // when parsing gives null, so nothing is posted in that case.
            85 -> {
                //过麦状态清理
                val event = MCJsonUtil.fromJsonClass(
                    resultContent.data,
                    UserApplySeatClearEvent::class.java
                ) ?: return false
                EventBus.getDefault().post(event)
            }
            506 -> {
                //房间被关闭
                EventBus.getDefault().post(
                    MCJsonUtil.fromJsonClass(
                        resultContent.data,
                        CloseLiveEvent::class.java
                    )
                )
            }
            65 -> {
                //美颜开关或断电
                EventBus.getDefault().post(
                    MCJsonUtil.fromJsonClass(
                        resultContent.data,
                        BeautySwitchEvent::class.java
                    )
                )
            }
            28 -> {
                //接受PK邀请
                val info = MCJsonUtil.fromJsonClass(
                    resultContent.data,
                    PKUserInfo::class.java
                ) ?: return false
                // privateMsg is set to true before the info is wrapped. PKConnectEvent also
                // carries the IM messageId, so subscribers receive the flag, the sender info and
                // the message id together.
                info.privateMsg = true
                EventBus.getDefault().post(PKConnectEvent(message.messageId, info))

            }
            // Type 23 posts the bare PKUserInfo without setting privateMsg and without a
            // PKConnectEvent wrapper. Subscribers for PKConnectEvent therefore never see it.
            23 -> {
                EventBus.getDefault().post(
                    MCJsonUtil.fromJsonClass(
                        resultContent.data,
                        PKUserInfo::class.java
                    )
                )
            }
            24 -> {
                //拒绝PK
                EventBus.getDefault().post(
                    MCJsonUtil.fromJsonClass(
                        resultContent.data,
                        PKRefuseEvent::class.java
                    )
                )
            }
            27 -> {
                //PK超时
                EventBus.getDefault().post(RandomMatchTimeOutEvent())
            }
            25 -> {
                //接受PK邀请
                val info = MCJsonUtil.fromJsonClass(resultContent.data, PKUserInfo::class.java)
                // Types 23 and 25 both post a PKUserInfo, but only this branch sets its type to 1.
                // Subscribers can tell the two apart by that field.
                info?.type = 1
                EventBus.getDefault().post(info)
            }
            26 -> {
                //拒绝PK
                val info = MCJsonUtil.fromJsonClass(
                    resultContent.data,
                    PKRefuseEvent::class.java
                )
                // Types 24 and 26 both post a PKRefuseEvent. For example, a 24 payload arrives
                // with its parsed type untouched, while a 26 payload is forced to type 1.
                info?.type = 1
                EventBus.getDefault().post(info)
            }

            303 -> {
                //接受PK邀请
                val info = MCJsonUtil.fromJsonClass(
                    resultContent.data,
                    TeamPKUserInfo::class.java
                ) ?: return false
                // The team-PK info is not posted on its own; it is wrapped in a fresh
                // TeamPKInviteEvent, so subscribers must listen for that wrapper type.
                val invite = TeamPKInviteEvent()
                invite.userInfo = info
                EventBus.getDefault().post(invite)
            }
            304 -> {
                //拒绝PK
                EventBus.getDefault().post(
                    MCJsonUtil.fromJsonClass(
                        resultContent.data,
                        TeamPkRefuseEvent::class.java
                    )
                )
            }
            37 -> {
                //主播邀请连麦
                val event = MCJsonUtil.fromJsonClass(
                    resultContent.data, HostInviteLianMaiEvent::class.java
                ) ?: return false
                EventBus.getDefault().post(event)
            }
            44 -> {
                //主播/用户取消连麦
                val event = MCJsonUtil.fromJsonClass(
                    resultContent.data,
                    HostCancelLianMaiEvent::class.java
                ) ?: return false
                EventBus.getDefault().post(event)
            }
            43 -> {
                //主播拒绝连麦
                val event = MCJsonUtil.fromJsonClass(
                    resultContent.data, HostRefuseLianMaiEvent::class.java
                ) ?: return false
                EventBus.getDefault().post(event)
            }
            39 -> {
                //用户拒绝麦上
                val event = MCJsonUtil.fromJsonClass(
                    resultContent.data,
                    UserRefuseLianMaiEvent::class.java
                ) ?: return false
                EventBus.getDefault().post(event)
            }
            // The parsed queue-count payload is posted unchanged, and nothing is posted when
            // parsing fails.
            40 -> {
                val event = MCJsonUtil.fromJsonClass(
                    resultContent.data,
                    MaiQueueCountEvent::class.java
                ) ?: return false
                EventBus.getDefault().post(event)
            }

            84 -> {
                //主播邀请我上麦
                val event = MCJsonUtil.fromJsonClass(
                    resultContent.data, InviteGoMicEvent::class.java
                ) ?: return false
                EventBus.getDefault().post(event)
            }

            41 -> {
                //我申请上麦成功
                val event = MCJsonUtil.fromJsonClass(
                    resultContent.data, MeGoMicEvent::class.java
                ) ?: return false
                EventBus.getDefault().post(event)
            }
            83 -> {
                //管理员同意与拒绝后，主播及管理员申请上麦用户数量
                val event = MCJsonUtil.fromJsonClass(
                    resultContent.data, ChatRoomUpdateApplyUserNumEvent::class.java
                ) ?: return false
                // The IM messageId is copied onto the event after parsing, replacing whatever the
                // payload held in that field.
                event.messageId = message.messageId
                EventBus.getDefault().post(event)
            }
            510 -> {
                val info = MCJsonUtil.fromJsonClass<GameTaskInfo>(
                    resultContent.data,
                    GameTaskInfo::class.java
                )
                // The game-task info is tagged TYPE_FLOAT_GAME_TASK and sent under the same
                // "content" extra name as type 21, but on the separate "com.mc.action.gametask"
                // action.
                info?.messageType = TYPE_FLOAT_GAME_TASK
                val intent = Intent()
                intent.action = "com.mc.action.gametask"
                intent.putExtra("content", info)
                LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(intent)
            }
            67 -> {
                // This posts an empty DynamicNotifyEvent; the payload is not read.
                EventBus.getDefault().post(DynamicNotifyEvent())
            }
            68 -> {
                EventBus.getDefault().post(
                    MCJsonUtil.fromJsonClass(
                        resultContent.data,
                        DynamicPostSysEvent::class.java
                    )
                )
            }
            70 -> {
                EventBus.getDefault().post(
                    MCJsonUtil.fromJsonClass(
                        resultContent.data,
                        DynamicVideoDownloadEvent::class.java
                    )
                )
            }
            73 -> {
                val event = MCJsonUtil.fromJsonClass(resultContent.data, RoomGiftEvent::class.java)
                // messageId and roomId are overwritten with the fixed values -1 and "-1", whatever
                // the payload contained. When parsing fails, both safe calls are skipped.
                event?.messageId = -1
                event?.roomId = "-1"
                EventBus.getDefault().post(event)
            }

            55 -> {
                // 语音通话邀请
                AppExecutor.instance.execute(Runnable {
                    handleCallInvite(resultContent)
                })
            }
            56 -> {
                val pickupInfo = MCJsonUtil.fromJsonClass<PickupInfo>(
                    resultContent.data,
                    PickupInfo::class.java
                ) ?: return false
                // This branch posts the PickupInfo model itself rather than a wrapper event, and
                // it stops without posting when parsing fails.
                EventBus.getDefault().post(pickupInfo)
            }
            60 -> {
                val event = MCJsonUtil.fromJsonClass(
                    resultContent.data,
                    CancelEvent::class.java
                ) ?: return false
                EventBus.getDefault().post(event)
            }
            // Parsing failure is not checked here; the parse result goes straight to post.
            531 -> {
                val event = MCJsonUtil.fromJsonClass(
                    resultContent.data, VIPUpgradedNoticeEvent::class.java
                )
                EventBus.getDefault().post(event)
            }
            521 -> {
                // 礼物展示挑战成功提示
                AppExecutor.instance.execute(Runnable {
                    showGiftChallengeSuccessDialog()
                })
            }
            else -> {
            }
        }
        return false
    }

    /**
     * The helpers are private and are reached only through the executor tasks queued in
     * handleMessage.
     */
    companion object {
        /**
         * 处理用户通话邀请
         */
        @JvmStatic
        private fun handleCallInvite(messageContent: RXPrivateMessageContent) {
            // 解析接收方用户信息
            val receiverInfo = MCJsonUtil.fromJsonClass<CallUserInfo>(
                messageContent.data,
                CallUserInfo::class.java
            ) ?: return
            // 检查当前是否在 LiveRoomActivity，如果是，通过事件通知，不启动 Activity
            val activity = ActivityUtils.getTopActivity()
            // When there is no top activity, className is null. That fails the comparison below,
            // so startCall is used.
            val className = activity?.componentName?.className
            // The match is on the exact fully-qualified class name string. If that activity is
            // renamed or moved, every invite falls through to CallRouter.startCall instead of
            // being posted as a CallUserInfo event.
            if (className == "com.valsafen.liveroom.view.LiveRoomActivity") {
                // 在 LiveRoomActivity 中，通过事件通知处理呼叫邀请
                EventBus.getDefault().post(receiverInfo)
            } else {
                // 不在 LiveRoomActivity
                CallRouter.startCall(null, receiverInfo, false, 2)
            }
        }

        /**
         * 显示礼物展示挑战成功对话框
         */
        @JvmStatic
        private fun showGiftChallengeSuccessDialog() {
            // A missing or finishing top activity cannot host the dialog, so the result is
            // reported by event instead.
            val activity = ActivityUtils.getTopActivity()
            if (activity == null || activity.isFinishing) {
                // Activity 不可用，通过事件通知
                EventBus.getDefault().post(GiftDisplayChallengeSuccessEvent())
                return
            }

            // Three failure paths end in the same GiftDisplayChallengeSuccessEvent: no usable
            // activity, an activity that is not a FragmentActivity, and an exception while showing
            // the dialog. Only a successful show posts no event.
            try {
                // Only a FragmentActivity provides the supportFragmentManager that
                // DialogFragment-style show needs. The "GiftChallengeSuccess" tag names the
                // fragment inside that manager.
                if (activity is androidx.fragment.app.FragmentActivity) {
                    val dialog = GiftDisplayChallengeSuccessDialog.newInstance()
                    dialog.show(activity.supportFragmentManager, "GiftChallengeSuccess")
                } else {
                    // This path logs at error level, while a thrown exception below is logged only
                    // at debug level.
                    Logger.error("TopActivity is not FragmentActivity, cannot show dialog")
                    // 如果不是 FragmentActivity，通过事件通知
                    EventBus.getDefault().post(GiftDisplayChallengeSuccessEvent())
                }
            } catch (e: Exception) {
                // Any Exception raised while creating or showing the dialog is caught here. It is
                // logged with its message only, then the event fallback is posted.
                Logger.debug("Failed to show GiftDisplayChallengeSuccessDialog: ${e.message}")
                // 如果显示对话框失败，通过事件通知
                EventBus.getDefault().post(GiftDisplayChallengeSuccessEvent())
            }
        }
    }
}
