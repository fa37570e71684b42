package com.valsafen.message.chat.receive

import com.valsafen.im.service.messagecontent.RXUnionMessageContent
import com.valsafen.im.service.model.UnionInfo
import com.valsafen.im.service.model.UNION_BOSS_JOINS_BOSS
import com.valsafen.im.service.model.UNION_BOSS_UNBIND_BOSS
import io.rong.imlib.model.Message
import app.json.MCJsonUtil
import logging.TagLogger
import app.user.UserSession

/**
 * 工会通知消息处理器
 *
 * 根据 unionType 更新当前登录用户的工会归属状态。
 *
 * # 处理的消息类型（unionType）
 *
 * - **22**：设置 boolUnionBoss=true 并记录工会名称
 * - **25**：清空工会状态
 *
 * 此处理器只更新 boolUnionBoss 和工会名标志位。
 *
 * @see MessageHandler 实现的接口
 */
class UnionNoticeHandler: MessageHandler {
    /** 类级别的日志标签 */
    val tag = UnionNoticeHandler::class.java.simpleName

    /**
     * 处理工会归属变化通知
     *
     * 消息流程：
     * 1. 尝试将 content 转换为 [RXUnionMessageContent]，非工会类型直接返回 false
     * 2. 根据 unionType 进行状态更新：
     *    - 22 → 从消息内容中解析 [UnionInfo]，设置 boolUnionBoss=true，bossUnionName=unionInfo.unionName
     *    - 25 → 清除 boolUnionBoss=false，bossUnionName=""
     *
     * @param message 通过 RongIM 接收到的消息实例
     * @return 始终返回 false
     */
    override fun handleMessage(message: Message?): Boolean {
        TagLogger.trace(tag, "handleReceivedMsg$message")
        // A null message or a non-union content type returns false before any state is touched.
        val unionContent = message?.content as? RXUnionMessageContent ?: return false
        when (unionContent.unionType) {
            UNION_BOSS_JOINS_BOSS ->{
                // 设为工会会长，记录工会名称
                val userInfo = UserSession.getUserInfo()?:return false
                val unionInfo = MCJsonUtil.fromJsonClass(unionContent.data, UnionInfo::class.java)
                userInfo.boolUnionBoss = true
                // If data does not parse, boolUnionBoss is still set, with an empty union name.
                userInfo.bossUnionName = unionInfo?.unionName ?: ""
                UserSession.setUserInfo(userInfo)
            }

            UNION_BOSS_UNBIND_BOSS ->{
                // 移除工会 → 清除所有工会相关状态标志
                val userInfo = UserSession.getUserInfo()?:return false
                userInfo.boolUnionBoss = false
                userInfo.bossUnionName = ""
                UserSession.setUserInfo(userInfo)
            }

        }
        // Returns false for every unionType, handled or not.
        return false
    }
}
