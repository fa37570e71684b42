package com.valsafen.liveroom.entity.event

/**
 * 点赞次数
 */
data class SendLikeNumEvent(
    val num: Int
) {

}
