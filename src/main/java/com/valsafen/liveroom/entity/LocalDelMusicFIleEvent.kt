package com.valsafen.liveroom.entity

import com.valsafen.network.business.entity.chatroom.MusicListInfo

/**
 * 文件名/包名：com.valsafen.liveroom.entity
 */

/**
 * @param playMusic 正在播放的音乐信息
 */
data class LocalDelMusicFIleEvent(val playMusic: MusicListInfo)
