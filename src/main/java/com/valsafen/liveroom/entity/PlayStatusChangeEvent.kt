package com.valsafen.liveroom.entity

//播放状态改变 1:正在播放、2暂停中、0停止
data class PlayStatusChangeEvent(val playerStatus: Int)
