package com.valsafen.liveroom.entity.event

/**
 * 歌单列表刷新
 */
class SongStationMusicListRefreshEvent {
}
