/*
 * Routes online-broadcast messages by numeric type to the app's listeners. Banner types parse
 * their JSON into a BaseFloat subtype, stamp a messageType on it and send it as the "content"
 * extra of a local broadcast. One type posts an EventBus event, and another updates the push
 * unread count. The raw data is logged before dispatch. Nothing is stored between calls, and
 * accept returns false on every path.
 */
package com.valsafen.message.chat.receive

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valsafen.common.utils.DeviceInfo
import com.valsafen.im.service.messagecontent.RXOnlineBroadcastMessageContent
import com.valsafen.im.service.model.BaseFloat
import com.valsafen.im.service.model.BeautySwitchEvent
import com.valsafen.im.service.model.GameResultFloatInfo
import com.valsafen.im.service.model.GiftFloatInfo
import com.valsafen.im.service.model.LuckyGiftFloatInfo
import com.valsafen.im.service.model.VipUserOnlineInfo
import com.valsafen.push.PushManager
import app.json.MCJsonUtil
import io.rong.imlib.model.Message
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.log.AppLogger
import app.log.Logger

class OnlineBroadcastMessageHandler: MessageFilter {
    override fun accept(message: Message?): Boolean {
        if (message == null) return false
        val content = message.content as RXOnlineBroadcastMessageContent
        // Null data is logged as an empty string, so the log call always receives text.
        Logger.log(content.data ?: "")
       when(content.type){
            2-> {
                // Each banner branch sets its own messageType (2, 3, 4 and 5 for types 2, 33, 204
                // and 205), so a receiver can tell the models apart once they share the BaseFloat
                // type. The safe call skips the stamp when parsing yields null.
                val floatInfo: BaseFloat? = MCJsonUtil.instance.fromJsonClass(content.data, GiftFloatInfo::class.java)
                floatInfo?.messageType = 2
                LocalBroadcastManager.getInstance(DeviceInfo.application).sendBroadcast(Intent().apply {
                    action = "com.mc.action.gift"
                    putExtra("content", floatInfo)
                })
            }
            33-> {
                val floatInfo: BaseFloat? = MCJsonUtil.instance.fromJsonClass(content.data, VipUserOnlineInfo::class.java)
                floatInfo?.messageType = 3
                LocalBroadcastManager.getInstance(DeviceInfo.application).sendBroadcast(Intent().apply {
                    action = "com.mc.action.viponline"
                    putExtra("content", floatInfo)
                })
            }
            204-> {
                val floatInfo: BaseFloat? = MCJsonUtil.instance.fromJsonClass(content.data, GameResultFloatInfo::class.java)
                floatInfo?.messageType = 4
                LocalBroadcastManager.getInstance(DeviceInfo.application).sendBroadcast(Intent().apply {
                    action = "com.mc.action.game_result"
                    putExtra("content", floatInfo)
                })
            }
            205-> {
                val floatInfo: BaseFloat? = MCJsonUtil.instance.fromJsonClass(content.data, LuckyGiftFloatInfo::class.java)
                floatInfo?.messageType = 5
                LocalBroadcastManager.getInstance(DeviceInfo.application).sendBroadcast(Intent().apply {
                    action = "com.mc.action.luckygift"
                    putExtra("content", floatInfo)
                })
            }
            // Only a successfully parsed BeautySwitchEvent is posted, and a null parse result
            // posts nothing.
            206-> MCJsonUtil.instance.fromJsonClass(content.data, BeautySwitchEvent::class.java)?.let { EventBus.getDefault().post(it) }
            31-> {
                val json = JSONObject(content.data ?: "")
                // A payload without doliMessageId gives 0, so for example {"other":1} calls
                // updateUnreadCount(0).
                val id = if (json.has("doliMessageId")) json.getInt("doliMessageId") else 0
                AppLogger.log("OnlineBroadCastMessageHandleStrategy", "doliMessageId----->$id")
                PushManager.instance.updateUnreadCount(id)
            }else->{}
        }
        return false
    }

    companion object
}
