/*
 * Dispatches online broadcast messages by their numeric type. Most types parse data into a
 * BaseFloat subclass, set its messageType tag and send a local broadcast with a type-specific
 * action, carrying the object in the "content" extra. The game-wheel types and types 206 and 226
 * go to EventBus instead, and type 31 updates the unread notice count through PushManager. Nothing
 * is dispatched while LiveRoomCacheInfo.clearScreen is set, and every path returns false.
 */
package com.valsafen.message.chat.receive

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.fastjson.JSON
import com.valsafen.common.utils.AppInfo
import com.valsafen.im.service.event.GameResultEvent
import com.valsafen.im.service.messagecontent.RXOnlineBroadcastMessageContent
import com.valsafen.im.service.model.BaseFloat
import com.valsafen.im.service.model.BeautySwitchEvent
import com.valsafen.im.service.model.BoomFloatInfo
import com.valsafen.im.service.model.GameResultFloatInfo
import com.valsafen.im.service.model.GameTaskInfo
import com.valsafen.im.service.model.GiftChallengeSuccessFloatInfo
import com.valsafen.im.service.model.GiftFloatInfo
import com.valsafen.im.service.model.LuckyGiftFloatInfo
import com.valsafen.im.service.model.RTCChangeEvent
import com.valsafen.im.service.model.RedPacketFloatInfo
import com.valsafen.im.service.model.VipUpgradeInfo
import com.valsafen.im.service.model.VipUserOnlineInfo
import com.valsafen.im.service.model.VoteFloatInfo
import com.valsafen.im.service.model.TYPE_BOOM_RESULT
import com.valsafen.im.service.model.TYPE_FLOAT_GAME_FLOAT
import com.valsafen.im.service.model.TYPE_FLOAT_GAME_TASK
import com.valsafen.im.service.model.TYPE_FLOAT_GIFT
import com.valsafen.im.service.model.TYPE_FLOAT_HOT_GAME_FLOAT
import com.valsafen.im.service.model.TYPE_FLOAT_LUCKY_GIFT
import com.valsafen.im.service.model.TYPE_FLOAT_VIP_ONLINE
import com.valsafen.im.service.model.TYPE_FLOAT_VIP_UPGRADE
import com.valsafen.im.service.model.TYPE_GIFT_DISPLAY_CHALLENGE
import com.valsafen.im.service.model.TYPE_RED_PACKET
import com.valsafen.im.service.model.TYPE_VOTE_RESULT
import com.valsafen.liveroom.chatroom.MESSAGE_TYPE_ANIMAL_RUN
import com.valsafen.liveroom.chatroom.MESSAGE_TYPE_WHEEL_FRUIT
import com.valsafen.liveroom.chatroom.MESSAGE_TYPE_WHEEL_MEAT
import com.valsafen.liveroom.chatroom.MESSAGE_TYPE_WHEEL_NORMAL
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.push.PushManager
import io.rong.imlib.model.Message
import logging.Logger
import logging.TagLogger
import app.json.MCJsonUtil
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus

class OnlineBroadcastHandler : MessageHandler {

    companion object {}

    override fun handleMessage(message: Message?): Boolean {
        if (message == null) return false
        // The cast is unchecked, so content of another class throws ClassCastException here.
        val content = message.content as RXOnlineBroadcastMessageContent
        Logger.trace("handleReceivedMsg:" + content.data)
        Logger.trace("handleReceivedMsgType:----" + content.type)
        // The check runs after the trace logs, so suppressed messages are still logged. It also
        // drops non-display types such as 31, whose unread update then does not happen.
        if (LiveRoomCacheInfo.clearScreen) return false
        when (content.type) {

            // Types 2 and 224 are handled identically and receive the same gift tag and action.
            2, 224 -> {

                // If parsing fails the object is null, so the tag is skipped but the broadcast
                // still goes out with a null "content" extra. Every float branch below behaves the
                // same way, so receivers must check for null.
                val giftFloatInfo = MCJsonUtil.fromJsonClass(content.data, GiftFloatInfo::class.java)
                if (giftFloatInfo != null) {
                    giftFloatInfo.messageType = TYPE_FLOAT_GIFT
                }
                val intent = Intent()
                intent.action = "com.mc.action.gift"
                intent.putExtra("content", giftFloatInfo as BaseFloat?);
                LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(intent)

            }

            225 -> {
                val redPacketFloatInfo = MCJsonUtil.fromJsonClass(content.data, RedPacketFloatInfo::class.java)
                if (redPacketFloatInfo != null) {
                    redPacketFloatInfo.messageType = TYPE_RED_PACKET
                }
                val reddIntent = Intent()
                reddIntent.action = "com.mc.action.red_packet"
                reddIntent.putExtra("content", redPacketFloatInfo as BaseFloat?);
                LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(reddIntent)
            }

            31 -> {
                // Null data becomes an empty string, and JSONObject("") throws JSONException, so
                // null or non-object data throws here instead of returning false.
                val data = content.data ?: ""
                val jsonObject = JSONObject(data)
                // A missing key yields 0, which is still passed to updateUnreadNotice. getInt
                // throws if the value is present but not numeric.
                val messageId = if (jsonObject.has("doliMessageId")) jsonObject.getInt("doliMessageId") else 0
                TagLogger.trace("OnlineBroadCastMessageHandleStrategy", "doliMessageId----->$messageId")
                PushManager.getInstance().updateUnreadNotice(messageId)
            }

            96 -> {
                val vipUpgradeInfo = MCJsonUtil.fromJsonClass(content.data, VipUpgradeInfo::class.java)
                if (vipUpgradeInfo != null) {
                    vipUpgradeInfo.messageType = TYPE_FLOAT_VIP_UPGRADE;
                }
                val vipIntent = Intent()
                vipIntent.action = "com.mc.action.vip_upgrade"
                vipIntent.putExtra("content", vipUpgradeInfo as BaseFloat?);
                LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(vipIntent)
            }

            MESSAGE_TYPE_WHEEL_NORMAL, MESSAGE_TYPE_WHEEL_FRUIT, MESSAGE_TYPE_WHEEL_MEAT, MESSAGE_TYPE_ANIMAL_RUN -> {
                // Unlike the float branches, null data ends handling here, so no event is posted.
                // The raw JSON string is handed to GameResultEvent without being parsed.
                if (content.data == null) return false;
                var gameResultEvent = GameResultEvent(content.data!!)
                EventBus.getDefault().post(gameResultEvent)
            }

            517 -> {
                val boomFloatInfo = MCJsonUtil.fromJsonClass(content.data, BoomFloatInfo::class.java)
                if (boomFloatInfo != null) {
                    boomFloatInfo.messageType = TYPE_BOOM_RESULT;
                }
                val boomIntent = Intent()
                boomIntent.action = "com.mc.action.boom_result"
                boomIntent.putExtra("content", boomFloatInfo as BaseFloat?)
                LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(boomIntent)
            }

            520 -> {
                val giftChallengeSuccessInfo = MCJsonUtil.fromJsonClass(content.data, GiftChallengeSuccessFloatInfo::class.java)
                if (giftChallengeSuccessInfo != null) {
                    giftChallengeSuccessInfo.messageType = TYPE_GIFT_DISPLAY_CHALLENGE
                }
                val giftChallengeSuccessIntent = Intent()
                giftChallengeSuccessIntent.action = "com.mc.action.gift_challenge_success"
                giftChallengeSuccessIntent.putExtra("content", giftChallengeSuccessInfo as BaseFloat?)
                LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(giftChallengeSuccessIntent)
            }

            // This branch and type 204 parse the same GameResultFloatInfo but differ in tag and
            // action, so receivers tell the two apart only by the action.
            9999999 -> {
                val gameResultFloatInfo = MCJsonUtil.fromJsonClass(content.data, GameResultFloatInfo::class.java)
                if (gameResultFloatInfo != null) {
                    gameResultFloatInfo.messageType = TYPE_FLOAT_HOT_GAME_FLOAT
                }
                val hotGameIntent = Intent()
                hotGameIntent.action = "com.mc.action.hot_game_result"
                hotGameIntent.putExtra("content", gameResultFloatInfo as BaseFloat?)
                LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(hotGameIntent)
            }

            204 -> {
                val gameResultFloatInfo = MCJsonUtil.fromJsonClass(content.data, GameResultFloatInfo::class.java)
                if (gameResultFloatInfo != null) {
                    gameResultFloatInfo.messageType = TYPE_FLOAT_GAME_FLOAT
                }
                val gameResultFloatIntent = Intent()
                gameResultFloatIntent.action = "com.mc.action.game_result"
                gameResultFloatIntent.putExtra("content", gameResultFloatInfo as BaseFloat?)
                LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(gameResultFloatIntent)
            }

            // Vote results follow the same parse, tag and broadcast pattern as the other float
            // types.
            79 -> {
                val voteInfo = MCJsonUtil.fromJsonClass(content.data, VoteFloatInfo::class.java)
                if (voteInfo != null) {
                    voteInfo.messageType = TYPE_VOTE_RESULT
                }
                val voteIntent = Intent()
                voteIntent.action = "com.mc.action.vote_result"
                voteIntent.putExtra("content", voteInfo as BaseFloat?)
                LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(voteIntent)
            }

            510 -> {
                val jsonStr = content.data
                // The payload is parsed with fastjson and re-serialized before MCJsonUtil reads
                // it. Null data throws on the !!, and data that is not a JSON object throws in
                // parseObject.
                val json = JSON.parseObject(jsonStr!!)
                // The re-serialized string is what MCJsonUtil parses, so fields dropped or
                // reformatted by the fastjson round trip never reach GameTaskInfo.
                val currStr = json.toJSONString()

                var gameTaskInfo = MCJsonUtil.fromJsonClass(currStr, GameTaskInfo::class.java)
                if (gameTaskInfo != null) {
                    // This uses the same tag and action as GameTaskHandler, but no jumpUrl is set
                    // here, so it keeps whatever the parsed data carried.
                    gameTaskInfo.messageType = TYPE_FLOAT_GAME_TASK
                }
                val intent = Intent()
                intent.action = "com.mc.action.gametask"
                intent.putExtra("content", gameTaskInfo as BaseFloat?);
                LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(intent)
            }
            // Lucky-gift floats are tagged TYPE_FLOAT_LUCKY_GIFT and use their own action,
            // separate from the gift action of types 2 and 224.
            205 -> {
                val luckyGiftFloatInfo = MCJsonUtil.fromJsonClass(content.data, LuckyGiftFloatInfo::class.java)
                if (luckyGiftFloatInfo != null) {
                    luckyGiftFloatInfo.messageType = TYPE_FLOAT_LUCKY_GIFT
                }
                val luckyIntent = Intent()
                luckyIntent.action = "com.mc.action.luckygift"
                luckyIntent.putExtra("content", luckyGiftFloatInfo as BaseFloat?);
                LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(luckyIntent)
            }

            206 ->{
                // The parse result goes to EventBus post only when it is not null, so a failed
                // parse is dropped. Type 226 does the same.
                val beautySwitchEvent = MCJsonUtil.fromJsonClass(content.data, BeautySwitchEvent::class.java)
                if (beautySwitchEvent != null) EventBus.getDefault().post(beautySwitchEvent)
            }
            226 ->{
                val rTCChangeEvent = MCJsonUtil.fromJsonClass(content.data, RTCChangeEvent::class.java)
                if (rTCChangeEvent != null) EventBus.getDefault().post(rTCChangeEvent)
            }

            // VIP online floats follow the same pattern, and a failed parse still broadcasts a
            // null content extra.
            33 -> {
                val vipOnlineInfo = MCJsonUtil.fromJsonClass(content.data, VipUserOnlineInfo::class.java)
                if (vipOnlineInfo != null) {
                    vipOnlineInfo.messageType = TYPE_FLOAT_VIP_ONLINE
                }
                val intent = Intent()
                intent.action = "com.mc.action.viponline"
                intent.putExtra("content", vipOnlineInfo as BaseFloat?);
                LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(intent)
            }
        }
        // Every type, including unknown ones, returns false, so the return value never shows
        // whether anything was dispatched.
        return false
    }


}
