package com.valsafen.liveroom.entity

/**
 * 显示歌曲面板
 */
class ShowMusicPanelEvent
