package com.valsafen.liveroom.entity

/**
 * 文件名/包名：com.valsafen.liveroom.entity
 * 锁座or解锁的消息体
 */
data class HostSeatsLockEvent(
    var lock: Int
)
