/*
 * Helpers around MusicPlayerManager and the user's stored music list. The two restart methods can
 * stop the player, pick a track and start it, then reload the player's playlist from the database.
 * The marking methods compare a list against that same stored list by id and set flags on its
 * items in place. Deletion takes a content-resolver route or a plain-file route, chosen by Android
 * version.
 */
package com.valsafen.liveroom.manager

import android.content.Context
import android.net.Uri
import android.os.Build
import app.user.UserSession
import com.valsafen.liveroom.entity.MusicDownloadEvent
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import java.io.File
import org.greenrobot.eventbus.EventBus

object MusicListHelper  {

    /**
     * With replay true, playback stops first, so playState is 0 and togglePlayback goes to
     * playCurrentTrack. The given track is used, else the first list item; with neither, nothing
     * starts. selectMusic moves the index only when the id is found in the playlist held before
     * reloadPlaylist runs. The method ends by posting MusicDownloadEvent.
     */
    fun refreshAndNotify(listData: ArrayList<MusicListInfo>, playMusicListInfo: MusicListInfo?, replay: Boolean) {
        if (replay) {
            MusicPlayerManager.stopPlayback()
            if (playMusicListInfo != null) {
                MusicPlayerManager.selectMusic(playMusicListInfo)
                MusicPlayerManager.togglePlayback()
            } else if (listData.isNotEmpty()) {
                val firstItem = listData[0]
                MusicPlayerManager.selectMusic(firstItem)
                MusicPlayerManager.togglePlayback()
            }
        }
        MusicPlayerManager.reloadPlaylist()
        EventBus.getDefault().post(MusicDownloadEvent())
    }

    /**
     * Same steps as refreshAndNotify, but no MusicDownloadEvent is posted.
     */
    fun restoreAndPlay(listData: ArrayList<MusicListInfo>, playMusicListInfo: MusicListInfo?, replay: Boolean) {
        if (replay) {
            MusicPlayerManager.stopPlayback()
            if (playMusicListInfo != null) {
                MusicPlayerManager.selectMusic(playMusicListInfo)
                MusicPlayerManager.togglePlayback()
            } else if (listData.isNotEmpty()) {
                val firstItem = listData[0]
                MusicPlayerManager.selectMusic(firstItem)
                MusicPlayerManager.togglePlayback()
            }
        }
        MusicPlayerManager.reloadPlaylist()
    }

    /**
     * From Android 10 (Q) the string is treated as a content URI; below that, it is treated as a
     * file path taken from the URI.
     */
    fun deleteMedia(context: Context, uriString: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deleteByUri(context, uriString)
        } else {
            deleteFile(uriString)
        }
    }

    /**
     * Returns true only when the resolver reports at least one removed row; any exception gives
     * false.
     */
    fun deleteByUri(context: Context, uriString: String): Boolean {
        val uri = Uri.parse(uriString)
        return try {
            val rowsDeleted = context.contentResolver.delete(uri, null, null)
            if (rowsDeleted > 0) {
                "File deleted successfully: $uriString"
                true
            } else {
                "File deletion failed: $uriString"
                false
            }
        } catch (e: Exception) {
            "Error deleting file: $uriString"
            false
        }
    }

    fun deleteFile(uriString: String): Boolean {
        val uri = Uri.parse(uriString)
        val file = File(uri.path)
        return if (file.exists() && file.delete()) {
            "File deleted successfully: ${file.path}"
            true
        } else {
            "File deletion failed: ${file.path}"
            false
        }
    }

    fun markDownloaded(listData: List<MusicListInfo>): List<MusicListInfo> {
        val userInfo = UserSession.getUserInfo()
        // With no logged-in user the lookup key is the string "null". A match only sets isDownload
        // to true, never back to false, and the caller's items are changed and the same list is
        // returned.
        val musicList = MusicListManager.loadMusicListFromDb(userInfo?.uid.toString()) as List<MusicListInfo>
        if (musicList != null && musicList.isNotEmpty()) {
            for (i in listData.indices) {
                for (j in musicList.indices) {
                    if (listData[i].id == musicList[j].id) {
                        listData[i].isDownload = true
                    }
                }
            }
        }
        return listData
    }

    fun markDownloadedAndPlaying(listData: List<MusicListInfo>): List<MusicListInfo> {
        val userInfo = UserSession.getUserInfo()
        val musicList = MusicListManager.loadMusicListFromDb(userInfo?.uid.toString()) as List<MusicListInfo>
        if (musicList != null && musicList.isNotEmpty()) {
            val playMusicListInfo=MusicPlayerManager.currentMusic
            for (i in listData.indices) {
                for (j in musicList.indices) {
                    if (listData[i].id == musicList[j].id) {
                        listData[i].isDownload = true
                        if (playMusicListInfo!=null) {
                            if (listData[i].id == playMusicListInfo?.id) {
                                listData[i].isPlaying = true
                            }
                        }
                    }
                }
            }
        }
        return listData
    }
}
