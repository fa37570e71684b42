package com.valsafen.liveroom.entity.message

import com.valsafen.common.model.MysteryManSimpleInfo

/**
 * 神秘人揭晓通知
 * @param multiBackground 背景
 * @param nickName 昵称
 * @param avatar 头像
 * @param headFrame 头像框
 * @param mysteryManSimpleInfo 神秘人信息
 * */
data class MysteriousRevealEvent(
    val multiBackground: String,
    val nickName: String,
    val avatar: String,
    val headFrame: String,
    val mysteryManSimpleInfo: MysteryManSimpleInfo
) : BaseNoticeMessage()
