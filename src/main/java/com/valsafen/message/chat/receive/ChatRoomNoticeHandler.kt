/*
 * Handles chat-room notice messages by decoding each notice's JSON data according to its type and
 * relaying the result as a local broadcast on the application's LocalBroadcastManager.
 * handleMessage casts the content to ChatRoomNoticeMessageContent and switches on its type. Kick,
 * block and mic mute/unmute notices are broadcast only when they target the current session user,
 * while PK disconnect and PK result both go through finishPk. Every path returns false, including
 * a null message, unparsable data and unknown types, so the return value never tells a handled
 * notice from an ignored one.
 */
package com.valsafen.message.chat.receive

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.user.UserSession
import com.valsafen.common.model.LiveStreamItem
import com.valsafen.common.utils.AppInfo
import com.valsafen.im.service.event.PKResultEvent
import com.valsafen.im.service.event.mic.BaseMicEvent
import com.valsafen.im.service.messagecontent.ChatRoomNoticeMessageContent
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_BLOCK
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_KICKOUT
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_LIVE_FINISH
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_MUTE_MIC
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_PK_CONNECT
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_PK_DISCONNECT
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_PK_MIC_CONNECT
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_PK_MUTE
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_PK_RESULT
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_RANDOM_PK
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_UNMUTE_MIC
import com.valsafen.im.service.model.BlockUserInfo
import com.valsafen.im.service.model.MicMuteInfo
import com.valsafen.im.service.model.PKMicConnectEvent
import com.valsafen.im.service.model.PKMicMuteEvent
import com.valsafen.im.service.model.PKUserInfo
import io.rong.imlib.model.Message
import app.json.MCJsonUtil

class ChatRoomNoticeHandler : MessageHandler {

    override fun handleMessage(message: Message?): Boolean {
        if (message == null) return false
        // The cast is unchecked, so a message whose content is not ChatRoomNoticeMessageContent
        // throws ClassCastException here instead of returning false.
        val roomMessage = message.content as ChatRoomNoticeMessageContent
        when (roomMessage.type) {
            NOTICE_TYPE_KICKOUT, NOTICE_TYPE_BLOCK -> {
                // A failed parse returns false before anything is sent, so the let below only ever
                // sees a non-null value.
                val blockUserInfo = MCJsonUtil.fromJsonClass(roomMessage.data,BlockUserInfo::class.java)?:return false
                blockUserInfo?.let {
                    // With no logged-in user nothing is sent, and a notice aimed at another uid is
                    // dropped, so only the targeted client receives the kick broadcast.
                    UserSession.getUserInfo()?.let { me->
                        if (it.targetUid == me.uid) {
                            LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(Intent().apply {
                                action = "action.live.chatroom.kick"
                            })
                        }
                    }
                }

            }
            NOTICE_TYPE_LIVE_FINISH -> {
                //主播结束直播通知
                //关闭直播服务
                LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(Intent().apply {
                    // The intent carries only the exitRoom flag, always true, and no data from the
                    // notice.
                    action = "action.stop.live.service"
                    putExtra("exitRoom",true)
                })

            }
            NOTICE_TYPE_PK_CONNECT, NOTICE_TYPE_RANDOM_PK -> {
                //pk开始

                val userInfo: PKUserInfo = MCJsonUtil.fromJsonClass(roomMessage.data, PKUserInfo::class.java)?:return false
                LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(Intent().apply {
                    action = "action.live.pk.start"
                    // The !! throws NullPointerException when the parsed PK data has no streamId,
                    // while roomId and zegoPlayCdnUrl are passed through unchecked.
                    putExtra("pkStream",LiveStreamItem(userInfo.roomId,userInfo.streamId!!,userInfo.zegoPlayCdnUrl))
                })
            }

            NOTICE_TYPE_PK_DISCONNECT -> {
                // Disconnect always reports activeFinish=true, while a PK result passes its parsed
                // boolExit, so receivers see both cases under the same finish action.
                finishPk(true)
            }

            NOTICE_TYPE_PK_RESULT -> {
                // Like the other types, data that fails to parse returns false.
                var pkResult = MCJsonUtil.fromJsonClass(roomMessage.data, PKResultEvent::class.java)?:return false
                finishPk(pkResult.boolExit)
            }
            NOTICE_TYPE_PK_MIC_CONNECT -> {
               var pkStreamInfo =  MCJsonUtil.fromJsonClass(roomMessage.data, PKMicConnectEvent::class.java)?:return false
               LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(Intent().apply {
                   action = "action.live.pk.guest_join_start"
                   putExtra("pkStreamInfo",pkStreamInfo)
               })

            }
            NOTICE_TYPE_PK_MUTE -> {
                var pkMicMuteEvent =  MCJsonUtil.fromJsonClass(roomMessage.data, PKMicMuteEvent::class.java)?:return false
                LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(Intent().apply {
                    action = "action.live.pk.boolmute"
                    putExtra("pkmicmute",pkMicMuteEvent)
                })
            }

            NOTICE_TYPE_MUTE_MIC, NOTICE_TYPE_UNMUTE_MIC -> {
                // The data is parsed as MicMuteInfo but read through the BaseMicEvent type, so
                // only the base type's uid and category are used below.
                val micMuteInfo: BaseMicEvent? = MCJsonUtil.fromJsonClass(roomMessage.data, MicMuteInfo::class.java)
                micMuteInfo ?: return false
                val myInfo = UserSession.getUserInfo() ?: return false
                if (micMuteInfo.uid == myInfo.uid) {
                    val intent = Intent()
                    intent.action = "action.live.chatroom.mute"
                    // mute_status comes from the notice type and not from the data. For example,
                    // an UNMUTE_MIC notice for my uid sends mute_status=false.
                    intent.putExtra("mute_status", roomMessage.type == NOTICE_TYPE_MUTE_MIC)
                    intent.putExtra("category_status", micMuteInfo.category)
                    LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(intent)
                }
            }
        }
        return false
    }

    /**
     * Shared by the disconnect and result branches, so both send the same action, which differs
     * only in the activeFinish extra.
     */
    fun finishPk(activeFinish: Boolean){
        LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(Intent().apply {
            action = "action.live.pk.finish"
            putExtra("activeFinish",activeFinish)
        })
    }
}
