package com.valsafen.liveroom.entity.event

import com.valsafen.network.business.entity.chatroom.MusicListInfo

/**
 * 点歌面板播放歌曲更新
 */
class SongStationMusicUpdateEvent (
    var playMusic: MusicListInfo
) {
}
