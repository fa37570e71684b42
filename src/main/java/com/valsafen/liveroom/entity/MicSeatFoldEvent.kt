package com.valsafen.liveroom.entity

/**
 * 文件名/包名：com.valsafen.liveroom.entity
 * 麦位展开、折叠的消息体
 *
 * @param fold
 *          true:折叠
 *          false:展开
 */

data class MicSeatFoldEvent(val fold: Boolean)
