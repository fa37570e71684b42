package com.valsafen.liveroom.entity

import com.valsafen.network.business.entity.chatroom.MusicListInfo

//切换歌曲
data class PlayNewMusicEvent(
    val music: MusicListInfo?,
    val musicPlayEnd:Boolean
)
