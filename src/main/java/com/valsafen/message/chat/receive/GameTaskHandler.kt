/*
 * Turns a game-task IM message into a GameTaskInfo and sends it as a local broadcast under
 * "com.mc.action.gametask". It uses the same action and messageType tag as
 * OnlineBroadcastHandler's type-510 branch, so receivers handle both sources alike.
 */
package com.valsafen.message.chat.receive

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.fastjson.JSON
import com.valsafen.common.utils.AppInfo
import com.valsafen.im.service.messagecontent.RXGameTaskMessageContent
import com.valsafen.im.service.model.GameTaskInfo
import com.valsafen.im.service.model.TYPE_FLOAT_GAME_TASK
import io.rong.imlib.model.Message
import app.json.MCJsonUtil

class GameTaskHandler : MessageHandler {

    companion object {}

    override fun handleMessage(message: Message?): Boolean {
        if(message==null) return false;
        val content = message.content as RXGameTaskMessageContent
        // the extra field holds a JSON-encoded string that contains the task JSON
        val taskJson = JSON.parse(content.extra) as String
        var gameTaskInfo = MCJsonUtil.fromJsonClass(taskJson, GameTaskInfo::class.java)?:return false
        val intent = Intent()
        // jumpUrl travels on the message content and not inside the task JSON, so it is copied
        // over before the broadcast.
        gameTaskInfo.jumpUrl = content.jumpUrl
        gameTaskInfo.messageType = TYPE_FLOAT_GAME_TASK
        intent.action = "com.mc.action.gametask"
        intent.putExtra("content", gameTaskInfo);
        LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(intent)

        // The result is always false, whether the broadcast was sent or the parse failed.
        return false
    }

}
