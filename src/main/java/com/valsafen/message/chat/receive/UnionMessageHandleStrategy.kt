/*
 * Keeps the cached current user's union-boss fields in step with union IM messages. `unionType` 22
 * sets `boolUnionBoss` and copies the union name from the JSON data, while 25 clears both fields.
 * Each change is saved back through `UserInfoManager.setCurrentUser`. Other types, other content
 * classes and a missing current user leave state untouched, and every path returns false.
 */
package com.valsafen.message.chat.receive

import com.valsafen.common.manager.UserInfoManager
import com.valsafen.im.service.messagecontent.RXUnionMessageContent
import com.valsafen.im.service.model.UnionInfo
import io.rong.imlib.model.Message
import app.json.MCJsonUtil
import log.AppLogger

class UnionMessageHandleStrategy : MessageFilter {

    private val tag = UnionMessageHandleStrategy::class.java.simpleName
    override fun accept(message: Message?): Boolean {
        AppLogger.log(tag,"handleReceivedMsg$message")
        // A null message or foreign content type yields null here, and the next line returns
        // false.
        val msg = message?.content as? RXUnionMessageContent
        if (msg == null) return false
        when (msg.unionType) {
            22 -> {
                val userModel = UserInfoManager.getCurrentUser()
                if (userModel == null) return false
                val union =
                    MCJsonUtil.fromJsonClass(msg.data,UnionInfo::class.java)
                userModel.boolUnionBoss = true
                // If `data` fails to parse, the boss flag is still set but the name is stored as
                // empty.
                userModel.bossUnionName = union?.unionName ?: ""
                UserInfoManager.setCurrentUser(userModel)
            }

            25 -> {
                val userModel = UserInfoManager.getCurrentUser()
                if (userModel == null) return false
                userModel.boolUnionBoss = false
                userModel.bossUnionName = ""
                UserInfoManager.setCurrentUser(userModel)
            }
        }
        return false
    }
}
