/*
 * Packs song station actions for a chat room into JSON bodies, passes them through
 * buildRequestBody and sends them to ChatRoomService. Some calls identify the room by roomUid and
 * others by roomId, and several write a status argument under the key "type", so the parameter
 * names and the body keys do not always match. Paging calls send page and size in the body rather
 * than as query values. The class holds no state beyond the injected service.
 */
package com.valsafen.network.business.repository

import com.valsafen.network.business.entity.chatroom.MusicListBaseInfo
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import com.valsafen.network.business.service.ChatRoomService
import com.valsafen.network.core.ResponseResult
import com.google.gson.JsonObject

class SongStationRepository constructor(private val chatRoomService: ChatRoomService) : BaseRepository() {

    suspend fun getListenedMusic(
        roomUid: Int,
        type: Int,
        page: Int,
        size: Int
    ): ResponseResult<MusicListBaseInfo> {
        // The room is identified by roomUid; type, page and size go out exactly as passed.
        val json = JsonObject().apply {
            addProperty("roomUid", roomUid)
            addProperty("type", type)
            addProperty("page", page)
            addProperty("size", size)
        }
        return chatRoomService.getPlayListMusic(buildRequestBody(json))
    }

    suspend fun getPlayListMusic(
        roomUid: Int,
        type: Int,
        page: Int,
        size: Int
    ): ResponseResult<MusicListBaseInfo> {
        val json = JsonObject().apply {
            addProperty("roomUid", roomUid)
            addProperty("type", type)
            addProperty("page", page)
            addProperty("size", size)
        }
        return chatRoomService.getPlayListMusic(buildRequestBody(json))
    }

    suspend fun getRecentlyPlayed(
        roomId: Int,
        roomUid: Int,
        page: Int,
        size: Int
    ): ResponseResult<List<MusicListInfo>> {
        // Sends both roomUid and roomId. The result is a plain list of MusicListInfo rather than
        // the MusicListBaseInfo wrapper that the other list calls return.
        val json = JsonObject().apply {
            addProperty("roomUid", roomUid)
            addProperty("roomId", roomId)
            addProperty("page", page)
            addProperty("size", size)
        }
        return chatRoomService.getRecentlyPlayed(buildRequestBody(json))
    }

    suspend fun getUserWant(
        roomUid: Int,
        page: Int,
        size: Int
    ): ResponseResult<MusicListBaseInfo> {
        // No type field is sent; the list is selected by roomUid with paging only.
        val json = JsonObject().apply {
            addProperty("roomUid", roomUid)
            addProperty("page", page)
            addProperty("size", size)
        }
        return chatRoomService.getUserWant(buildRequestBody(json))
    }

    suspend fun selectSongPlay(roomUid: Int, musicId: Long): ResponseResult<Any> {
        // musicId is a Long, so it is written as a long number in the body.
        val json = JsonObject().apply {
            addProperty("roomUid", roomUid)
            addProperty("musicId", musicId)
        }
        return chatRoomService.selectSongPlay(buildRequestBody(json))
    }

    suspend fun setPlayListPlay(roomId: Int, id: Long, status: Int): ResponseResult<Any> {
        // The status argument is sent under "type", and the room is identified by roomId, not
        // roomUid.
        val json = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("id", id)
            addProperty("type", status)
        }
        return chatRoomService.setPlayListRemove(buildRequestBody(json))
    }

    suspend fun setPlayListRemove(roomId: Int, type: Int, id: Long): ResponseResult<Any> {
        // The type and Long id are forwarded as given, with the room identified by roomId.
        val json = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("type", type)
            addProperty("id", id)
        }
        return chatRoomService.setPlayListRemove(buildRequestBody(json))
    }

    suspend fun setPlayListTop(roomUid: Int, id: Long): ResponseResult<Any> {
        // Unlike remove, the pin call identifies the room by roomUid, so callers must pass the
        // owner uid here, not the room id.
        val json = JsonObject().apply {
            addProperty("roomUid", roomUid)
            addProperty("id", id)
        }
        return chatRoomService.setPlayListTop(buildRequestBody(json))
    }

    suspend fun songStationUsedStatus(roomId: Int, status: Int): ResponseResult<Any> {
        val json = JsonObject().apply {
            // The status argument is written under the key "type".
            addProperty("roomId", roomId)
            addProperty("type", status)
        }
        return chatRoomService.songStationUsedStatus(buildRequestBody(json))
    }

    suspend fun userWantController(id: Long, type: Int): ResponseResult<Any> {
        // Only the entry id and type are sent; no room field goes with this request.
        val json = JsonObject().apply {
            addProperty("id", id)
            addProperty("type", type)
        }
        return chatRoomService.userWantController(buildRequestBody(json))
    }
}
