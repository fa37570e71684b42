package com.valsafen.liveroom.entity

/**
 *  显示歌曲悬浮窗
 */
class ShowMusicFloatEvent
