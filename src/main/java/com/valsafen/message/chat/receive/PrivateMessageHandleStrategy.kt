package com.valsafen.message.chat.receive

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.nav.CallRouter
import com.blankj.utilcode.util.a_2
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
import com.valsafen.network.business.entity.call.CallUserInfo
import com.valsafen.network.business.entity.call.PickupInfo
import com.valsafen.network.business.entity.dynamic.DynamicNotifyEvent
import com.valsafen.network.business.entity.dynamic.DynamicPostSysEvent
import com.valsafen.network.business.entity.dynamic.DynamicVideoDownloadEvent
import com.valsafen.network.business.entity.dynamic.GiftDisplayChallengeSuccessEvent
import com.lib.live.dialog.GiftDisplayChallengeSuccessDialog
import io.rong.imlib.model.Message
import logging.Logger
import json.JsonParser
import task.executor.TaskExecutor
import zi.c_2

/**
 * 私聊消息处理策略
 */
class PrivateMessageHandleStrategy : MessageHandler {

    /**
     * Every path returns false, whether the message was dispatched, ignored or failed to parse, so
     * the result never tells the caller it was handled.
     */
    override fun handleMessage(message: Message?): Boolean {
        if (message == null) {
            return false
        }
        // Unchecked cast: content of any other type throws ClassCastException here, so only
        // private-message content may be routed to this handler.
        val resultContent = message.content as RXPrivateMessageContent
        Logger.trace("PrivateMessageHandleStrategy:" + resultContent.data)
        when (resultContent.type) {
            21 -> {
                val info = JsonParser.fromJson<StartLiveInfo>(
                    resultContent.data,
                    StartLiveInfo::class.java
                )
                // messageType 1 tags the start-live payload for receivers of the shared "content"
                // extra. If parsing fails, the broadcast is still sent with a null extra.
                info?.messageType = 1
                val intent = Intent()
                intent.action = "com.mc.action.startlive"
                intent.putExtra("content", info)
                // LocalBroadcastManager delivers only to receivers registered in this process.
                LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(intent)
            }
            22 -> {
                c_2.d().m(
                    JsonParser.fromJson(
                        resultContent.data,
                        HostViolationEvent::class.java
                    )
                )
            }
            // Types 340, 95, 27 and 67 carry no parsed payload; a fresh event is posted and the
            // data field is ignored.
            340 -> {
                //收到警告
                c_2.d().m(HostViolationTipsEvent())
            }
            95 -> {
                //亲密炫舞结束
                c_2.d().m(MysteryFiveEndEvent())
            }
            66 -> {
                //麦位违规
                c_2.d().m(
                    JsonParser.fromJson(
                        resultContent.data,
                        MicViolationEvent::class.java
                    )
                )
            }
            // Cases ending in "?: return false" post nothing when parsing fails. Cases that post
            // the parse result directly, such as 22, 66 and 506, pass it on unchecked.
            85 -> {
                //过麦状态清理
                val event = JsonParser.fromJson(
                    resultContent.data,
                    UserApplySeatClearEvent::class.java
                ) ?: return false
                c_2.d().m(event)
            }
            506 -> {
                //房间被关闭
                c_2.d().m(
                    JsonParser.fromJson(
                        resultContent.data,
                        CloseLiveEvent::class.java
                    )
                )
            }
            65 -> {
                //美颜开关或断电
                c_2.d().m(
                    JsonParser.fromJson(
                        resultContent.data,
                        BeautySwitchEvent::class.java
                    )
                )
            }
            28 -> {
                //接受PK邀请
                val info = JsonParser.fromJson(
                    resultContent.data,
                    PKUserInfo::class.java
                ) ?: return false
                // privateMsg marks this PKUserInfo as arriving by private message, and the wrapper
                // carries the IM messageId with it.
                info.privateMsg = true
                c_2.d().m(PKConnectEvent(message.messageId, info))

            }
            23 -> {
                c_2.d().m(
                    JsonParser.fromJson(
                        resultContent.data,
                        PKUserInfo::class.java
                    )
                )
            }
            24 -> {
                //拒绝PK
                c_2.d().m(
                    JsonParser.fromJson(
                        resultContent.data,
                        PKRefuseEvent::class.java
                    )
                )
            }
            27 -> {
                //PK超时
                c_2.d().m(RandomMatchTimeOutEvent())
            }
            25 -> {
                //接受PK邀请
                val info = JsonParser.fromJson(resultContent.data, PKUserInfo::class.java)
                // Types 23, 25 and 28 all parse PKUserInfo. Only 25 sets type to 1, so receivers
                // tell it apart from 23 by that field.
                info?.type = 1
                c_2.d().m(info)
            }
            26 -> {
                //拒绝PK
                val info = JsonParser.fromJson(
                    resultContent.data,
                    PKRefuseEvent::class.java
                )
                // Types 24 and 26 both parse PKRefuseEvent, and only 26 sets type to 1.
                info?.type = 1
                c_2.d().m(info)
            }

            303 -> {
                //接受PK邀请
                val info = JsonParser.fromJson(
                    resultContent.data,
                    TeamPKUserInfo::class.java
                ) ?: return false
                // The team PK payload is wrapped in TeamPKInviteEvent rather than posted bare, so
                // receivers subscribe to the wrapper type.
                val invite = TeamPKInviteEvent()
                invite.userInfo = info
                c_2.d().m(invite)
            }
            304 -> {
                //拒绝PK
                c_2.d().m(
                    JsonParser.fromJson(
                        resultContent.data,
                        TeamPkRefuseEvent::class.java
                    )
                )
            }
            37 -> {
                //主播邀请连麦
                val event = JsonParser.fromJson(
                    resultContent.data, HostInviteLianMaiEvent::class.java
                ) ?: return false
                c_2.d().m(event)
            }
            44 -> {
                //主播/用户取消连麦
                val event = JsonParser.fromJson(
                    resultContent.data,
                    HostCancelLianMaiEvent::class.java
                ) ?: return false
                c_2.d().m(event)
            }
            43 -> {
                //主播拒绝连麦
                val event = JsonParser.fromJson(
                    resultContent.data, HostRefuseLianMaiEvent::class.java
                ) ?: return false
                c_2.d().m(event)
            }
            39 -> {
                //用户拒绝麦上
                val event = JsonParser.fromJson(
                    resultContent.data,
                    UserRefuseLianMaiEvent::class.java
                ) ?: return false
                c_2.d().m(event)
            }
            40 -> {
                val event = JsonParser.fromJson(
                    resultContent.data,
                    MaiQueueCountEvent::class.java
                ) ?: return false
                c_2.d().m(event)
            }

            84 -> {
                //主播邀请我上麦
                val event = JsonParser.fromJson(
                    resultContent.data, InviteGoMicEvent::class.java
                ) ?: return false
                c_2.d().m(event)
            }

            41 -> {
                //我申请上麦成功
                val event = JsonParser.fromJson(
                    resultContent.data, MeGoMicEvent::class.java
                ) ?: return false
                c_2.d().m(event)
            }
            83 -> {
                //管理员同意与拒绝后，主播及管理员申请上麦用户数量
                val event = JsonParser.fromJson(
                    resultContent.data, ChatRoomUpdateApplyUserNumEvent::class.java
                ) ?: return false
                // The IM messageId is copied onto the event because the payload alone does not
                // supply it here.
                event.messageId = message.messageId
                c_2.d().m(event)
            }
            510 -> {
                val info = JsonParser.fromJson<GameTaskInfo>(
                    resultContent.data,
                    GameTaskInfo::class.java
                )
                // messageType 6 tags the game-task payload, and it is broadcast even when parsing
                // returned null.
                info?.messageType = 6
                val intent = Intent()
                intent.action = "com.mc.action.gametask"
                intent.putExtra("content", info)
                LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(intent)
            }
            67 -> {
                c_2.d().m(DynamicNotifyEvent())
            }
            68 -> {
                c_2.d().m(
                    JsonParser.fromJson(
                        resultContent.data,
                        DynamicPostSysEvent::class.java
                    )
                )
            }
            70 -> {
                c_2.d().m(
                    JsonParser.fromJson(
                        resultContent.data,
                        DynamicVideoDownloadEvent::class.java
                    )
                )
            }
            73 -> {
                val event = JsonParser.fromJson(resultContent.data, RoomGiftEvent::class.java)
                // messageId and roomId are overwritten with -1 and "-1" whatever the payload
                // carried, so receivers see the same fixed values for every gift sent this way.
                event?.messageId = -1
                event?.roomId = "-1"
                c_2.d().m(event)
            }

            // Runs on the TaskExecutor rather than the calling thread; handleMessage returns
            // before the invite is parsed or routed.
            55 -> {
                // 语音通话邀请
                TaskExecutor.getInstance().execute(Runnable {
                    handleCallInvite(resultContent)
                })
            }
            56 -> {
                val pickupInfo = JsonParser.fromJson<PickupInfo>(
                    resultContent.data,
                    PickupInfo::class.java
                ) ?: return false
                c_2.d().m(pickupInfo)
            }
            60 -> {
                val event = JsonParser.fromJson(
                    resultContent.data,
                    CancelEvent::class.java
                ) ?: return false
                c_2.d().m(event)
            }
            531 -> {
                val event = JsonParser.fromJson(
                    resultContent.data, VIPUpgradedNoticeEvent::class.java
                )
                c_2.d().m(event)
            }
            // Also runs on the TaskExecutor; the dialog or its fallback event happens after
            // handleMessage has returned.
            521 -> {
                // 礼物展示挑战成功提示
                TaskExecutor.getInstance().execute(Runnable {
                    showGiftChallengeSuccessDialog()
                })
            }
            else -> {
            }
        }
        return false
    }

    companion object {
        /**
         * 处理用户通话邀请
         */
        @JvmStatic
        private fun handleCallInvite(messageContent: RXPrivateMessageContent) {
            // 解析接收方用户信息
            val receiverInfo = JsonParser.fromJson<CallUserInfo>(
                messageContent.data,
                CallUserInfo::class.java
            ) ?: return
            // 检查当前是否在 LiveRoomActivity，如果是，通过事件通知，不启动 Activity
            val activity = a_2.c()
            val className = activity?.componentName?.className
            // Exact match on the fully qualified class name, so a subclass or a renamed or moved
            // room activity falls through to CallRouter.startCall. A null top activity also goes
            // to startCall.
            if (className == "com.valsafen.liveroom.view.LiveRoomActivity") {
                // 在 LiveRoomActivity 中，通过事件通知处理呼叫邀请
                c_2.d().m(receiverInfo)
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
            val activity = a_2.c()
            // A missing or finishing activity cannot host the dialog, so receivers of the event
            // are expected to show the notice instead.
            if (activity == null || activity.isFinishing) {
                // Activity 不可用，通过事件通知
                c_2.d().m(GiftDisplayChallengeSuccessEvent())
                return
            }

            // Each failure path (no activity, finishing, not a FragmentActivity, or show throwing)
            // posts the same GiftDisplayChallengeSuccessEvent, so one notice is always emitted.
            try {
                if (activity is androidx.fragment.app.FragmentActivity) {
                    // A new dialog instance is created for each message, so repeated messages show
                    // repeated dialogs.
                    val dialog = GiftDisplayChallengeSuccessDialog.newInstance()
                    dialog.show(activity.supportFragmentManager, "GiftChallengeSuccess")
                } else {
                    Logger.error("TopActivity is not FragmentActivity, cannot show dialog")
                    // 如果不是 FragmentActivity，通过事件通知
                    c_2.d().m(GiftDisplayChallengeSuccessEvent())
                }
            } catch (e: Exception) {
                Logger.debug("Failed to show GiftDisplayChallengeSuccessDialog: ${e.message}")
                // 如果显示对话框失败，通过事件通知
                c_2.d().m(GiftDisplayChallengeSuccessEvent())
            }
        }
    }
}
