package com.valsafen.liveroom.entity

import com.valsafen.im.service.model.LiveRoomBoomMsgEvent

/**
 * 文件名/包名：com.valsafen.liveroom.entity
 * 特效动画数据
 *
 * @param path        特效文件路径
 * @param soundPath   音频文件路径，可为null
 * @param boomMsg     爆奖消息体，可为null
 */
data class DynamicEffectModel(
    val type: Int,
    val path: String,
    val soundPath: String?,
    val svgaConfig: String?,
    val boomMsg: LiveRoomBoomMsgEvent?
)
