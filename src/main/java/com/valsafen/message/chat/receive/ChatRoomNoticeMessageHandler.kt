/*
 * Turns chat-room notice messages into local broadcasts for live-stream components, chosen by the
 * notice's numeric type. accept reads the type, parses the JSON data into a model where a branch
 * needs one, and sends an intent through LocalBroadcastManager on the application context. Both
 * PK-finish cases go through sendPkFinishBroadcast. No state is kept between calls, and accept
 * returns false on every path.
 */
package com.valsafen.message.chat.receive

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valsafen.common.model.LiveStreamItem
import com.valsafen.common.utils.DeviceInfo
import com.valsafen.im.service.event.PKResultEvent
import com.valsafen.im.service.messagecontent.ChatRoomNoticeMessageContent
import com.valsafen.im.service.model.PKUserInfo
import app.json.MCJsonUtil
import io.rong.imlib.model.Message

class ChatRoomNoticeMessageHandler: MessageFilter {

    override fun accept(message: Message?): Boolean {
        if (message == null) {
            return false
        }
        // The content is cast without a check, so only messages carrying
        // ChatRoomNoticeMessageContent may be routed here.
        val messageContent = message.content as ChatRoomNoticeMessageContent
        when (messageContent.type) {
            8 -> {
                LocalBroadcastManager
                    .getInstance(DeviceInfo.application)
                    .sendBroadcast(Intent().apply {
                        action = "action.stop.live.service"
                        putExtra("exitRoom", true)
                    })
            }
            9,
            11 -> {
                // Types 9 and 11 share one path, and if the data does not parse into PKUserInfo,
                // no broadcast is sent.
                val pkStartInfo = MCJsonUtil.instance.fromJsonClass(messageContent.data, PKUserInfo::class.java) ?: return false
                LocalBroadcastManager.getInstance(DeviceInfo.application).sendBroadcast(
                    Intent().apply {
                        action = "action.live.pk.start"
                        putExtra("pkStream", LiveStreamItem(pkStartInfo.roomId, pkStartInfo.streamId!!, pkStartInfo.zegoPlayCdnUrl))
                    }
                )
            }
            13 -> {
                val result = MCJsonUtil.instance.fromJsonClass(messageContent.data, PKResultEvent::class.java) ?: return false
                // The parsed flag passes straight through, so boolExit true gives activeFinish
                // true; type 14 always sends true without reading data.
                sendPkFinishBroadcast(result.boolExit)
            }
            14 -> {
                sendPkFinishBroadcast(true)
            }
            else -> {}
        }

        return false
    }

    private fun sendPkFinishBroadcast(activeFinish: Boolean) {
        LocalBroadcastManager.getInstance(DeviceInfo.application)
            .sendBroadcast(
                Intent().apply {
                    action = "action.live.pk.finish"
                    putExtra("activeFinish", activeFinish)
                }
            )
    }
}
