/*
 * Loads and changes a room's song-station lists through SongStationRepository, then publishes each
 * outcome to LiveData that a screen observes. Each public method uses the same path. It launches
 * on viewModelScope, moves to Dispatchers.IO for one repository call inside runCatching, and turns
 * any thrown error into a response object through ApiException.build(it).toResponse(). If a
 * response has retCode 4020, a LoginOutEvent is posted on the default EventBus before the response
 * is returned. Back on the launching coroutine, REQUEST_SUCCESS sends data, or the caller's own
 * position and bean, to a matching LiveData. Other codes post the message to the inherited
 * _errorLiveData. songStationUsedStatus is the one method that publishes nothing.
 */
package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.chatroom.MusicListBaseInfo
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import com.valsafen.network.business.repository.SongStationRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * All network access goes through the injected repository, and the only state is the LiveData
 * pairs below. The two status constants choose which slice of the play list a request asks for.
 */
class SongStationViewModel(private val chatRoomRepository: SongStationRepository) : BaseViewModel() {

    //未播放的音乐列表
    private val MUSIC_PLAY_LIST_STATUS_PLAYING = 1
    //已经唱过的歌
    private val MUSIC_PLAY_LIST_STATUS_LISTENED = 2


    //未播放的音乐列表
    private val _musicPlayListLiveData = MutableLiveData<MusicListBaseInfo>()
    /**
     * Set by getPlayListMusic with the whole page object, including any paging fields, not just
     * the songs.
     */
    val musicPlayListLiveData: LiveData<MusicListBaseInfo> = _musicPlayListLiveData

    //主播判断下一首要唱的歌
    private val _nextMusicLiveData = MutableLiveData<MutableList<MusicListInfo>>()
    /**
     * Set by getNextMusic with only the list taken from a page-1, size-2 request.
     */
    val nextMusicLiveData: LiveData<MutableList<MusicListInfo>> = _nextMusicLiveData

    //播放中获取 当前用户点了自己几首歌
    private val _getUserWantListenCountLiveData = MutableLiveData<MusicListInfo>()
    val getUserWantListenCountLiveData: LiveData<MusicListInfo> = _getUserWantListenCountLiveData

    //设置未播放列表置顶
    private val _musicPlayListTopLiveData = MutableLiveData<Int>()
    /**
     * Holds the adapter position the caller passed to setPlayListTop, not a value from the server,
     * so the view can update that row locally.
     */
    val musicPlayListTopLiveData: LiveData<Int> = _musicPlayListTopLiveData

    //设置未播放列表删除
    private val _musicPlayListRemoveLiveData = MutableLiveData<Int>()
    /**
     * Holds the position passed to setPlayListRemove after the server accepts the removal.
     */
    val musicPlayListRemoveLiveData: LiveData<Int> = _musicPlayListRemoveLiveData

    //设置未播放列表播放
    private val _musicPlayListPlayLiveData = MutableLiveData<Int>()
    /**
     * Holds the position passed to setPlayListPlay after the server accepts the request.
     */
    val musicPlayListPlayLiveData: LiveData<Int> = _musicPlayListPlayLiveData

    //已经唱过的歌
    private val _listenedMusicLiveData = MutableLiveData<MusicListBaseInfo>()
    /**
     * Set by getListenedMusic with the whole page object.
     */
    val listenedMusicLiveData: LiveData<MusicListBaseInfo> = _listenedMusicLiveData

    //最近播放
    private val _recentlyPlayedLiveData = MutableLiveData<MutableList<MusicListInfo>>()
    /**
     * Set by getRecentlyPlayed with a fresh mutable copy of the returned data.
     */
    val recentlyPlayedLiveData: LiveData<MutableList<MusicListInfo>> = _recentlyPlayedLiveData

    //观众想听的歌
    private val _userWantListenLiveData = MutableLiveData<MusicListBaseInfo>()
    /**
     * Set by getUserWantListen with the whole page object.
     */
    val userWantListenLiveData: LiveData<MusicListBaseInfo> = _userWantListenLiveData

    //操作观众想听的歌
    private val _userWantListenControllerLiveData = MutableLiveData<Triple<Int, Int, MusicListInfo>>()
    /**
     * Triple is (position, type, bean). The position and bean come from the caller, and type is
     * the value sent to the server, so an observer can tell which action succeeded.
     */
    val userWantListenControllerLiveData: LiveData<Triple<Int, Int, MusicListInfo>> = _userWantListenControllerLiveData

    //选择歌曲播放
    private val _selectSongPlayLiveData = MutableLiveData<Pair<Int,MusicListInfo>>()
    /**
     * Shared by selectSongPlay and selectSongPlayByRecentlyPlayed. The Pair alone does not show
     * which of the two fired.
     */
    val selectSongPlayLiveData: LiveData<Pair<Int,MusicListInfo>> = _selectSongPlayLiveData

    /**
     * Pages through songs with status MUSIC_PLAY_LIST_STATUS_LISTENED (2), using the caller's
     * pageNo and pageSize unchanged.
     */
    fun getListenedMusic(roomUid: Int, pageNo: Int, pageSize: Int) {
        viewModelScope.launch {

            // withContext suspends the launched coroutine until the IO block returns, so the
            // checks below always see a finished response.
            val result = withContext(Dispatchers.IO) {

                runCatching {
                    val bbb = chatRoomRepository.getListenedMusic(
                        roomUid,
                        MUSIC_PLAY_LIST_STATUS_LISTENED,
                        pageNo,
                        pageSize
                    )
                    // The logout event is posted in addition to normal handling. The same response
                    // is still returned and then goes through the success or error branch below.
                    if (bbb.retCode == 4020) EventBus.getDefault().post(
                        LoginOutEvent(
                            LOGOUT_TYPE_INVALID,
                            bbb.msg,
                            LOGOUT_TYPE_REQUEST
                        )
                    )
                    bbb
                }.getOrElse {
                    // Because failures become a response here, no exception leaves the coroutine.
                    // The message built from the error is what reaches _errorLiveData.
                    ApiException.build(it).toResponse()
                }

            }

            // Success needs both conditions. A REQUEST_SUCCESS response with null data still goes
            // to the error branch and posts its msg.
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _listenedMusicLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Asks the unplayed list (status 1) for page 1 with page size 2, which is a fixed small window
     * for the host's upcoming songs.
     */
    fun getNextMusic(roomUid: Int) {
        viewModelScope.launch {

            val result = withContext(Dispatchers.IO) {

                runCatching {
                    val bbb = chatRoomRepository.getPlayListMusic(
                        roomUid,
                        MUSIC_PLAY_LIST_STATUS_PLAYING,
                        1,
                        2
                    )
                    if (bbb.retCode == 4020) EventBus.getDefault().post(
                        LoginOutEvent(
                            LOGOUT_TYPE_INVALID,
                            bbb.msg,
                            LOGOUT_TYPE_REQUEST
                        )
                    )
                    bbb
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }

            }

            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                // Only the list is published, so any paging information in the page object is
                // dropped.
                _nextMusicLiveData.postValue(result.data!!.list)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }


    /**
     * Same repository call as getNextMusic, but with caller-chosen paging, and the full page
     * object is published.
     */
    fun getPlayListMusic(roomUid: Int, pageNo: Int, pageSize: Int) {
        viewModelScope.launch {

            val result = withContext(Dispatchers.IO) {

                runCatching {
                    val bbb = chatRoomRepository.getPlayListMusic(
                        roomUid,
                        MUSIC_PLAY_LIST_STATUS_PLAYING,
                        pageNo,
                        pageSize
                    )
                    if (bbb.retCode == 4020) EventBus.getDefault().post(
                        LoginOutEvent(
                            LOGOUT_TYPE_INVALID,
                            bbb.msg,
                            LOGOUT_TYPE_REQUEST
                        )
                    )
                    bbb
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }

            }

            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _musicPlayListLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Unlike the other queries, this one sends both roomId and roomUid along with the paging
     * values.
     */
    fun getRecentlyPlayed(roomId: Int, roomUid: Int, pageNo: Int, pageSize: Int) {
        viewModelScope.launch {

            val result = withContext(Dispatchers.IO) {

                runCatching {
                    val bbb = chatRoomRepository.getRecentlyPlayed(roomId, roomUid, pageNo, pageSize)
                    if (bbb.retCode == 4020) EventBus.getDefault().post(
                        LoginOutEvent(
                            LOGOUT_TYPE_INVALID,
                            bbb.msg,
                            LOGOUT_TYPE_REQUEST
                        )
                    )
                    bbb
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }

            }

            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                // toMutableList copies the data into a new list that matches the LiveData's
                // MutableList type.
                _recentlyPlayedLiveData.postValue(result.data!!.toMutableList())
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Fetches the audience's wanted songs for the room, one page at a time, with the caller's
     * paging.
     */
    fun getUserWantListen(mRoomUid: Int, pageNo: Int, pageSize: Int) {
        viewModelScope.launch {

            val result = withContext(Dispatchers.IO) {

                runCatching {
                    val bbb = chatRoomRepository.getUserWant(mRoomUid, pageNo, pageSize)
                    if (bbb.retCode == 4020) EventBus.getDefault().post(
                        LoginOutEvent(
                            LOGOUT_TYPE_INVALID,
                            bbb.msg,
                            LOGOUT_TYPE_REQUEST
                        )
                    )
                    bbb
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }

            }

            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _userWantListenLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }


    /**
     * Asks the server to play the song identified by bean.id. position is passed through only so
     * the observer can find the row.
     */
    fun selectSongPlay(roomUid: Int, bean : MusicListInfo,position: Int) {
        // Posted before launching so a loading indicator can appear while the request is pending.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {

            val result = withContext(Dispatchers.IO) {

                runCatching {
                    val bbb = chatRoomRepository.selectSongPlay(
                        roomUid,
                        bean.id
                    )
                    if (bbb.retCode == 4020) EventBus.getDefault().post(
                        LoginOutEvent(
                            LOGOUT_TYPE_INVALID,
                            bbb.msg,
                            LOGOUT_TYPE_REQUEST
                        )
                    )
                    bbb
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }

            }

            // Cleared before branching, so loading ends after success, server error or a caught
            // exception alike.
            _loadingLiveData.postValue(false)
            // Only retCode is checked here. Response data is ignored, because the published value
            // comes entirely from the arguments.
            if (result.retCode == REQUEST_SUCCESS) {
                _selectSongPlayLiveData.postValue(Pair(position,bean))
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Same flow as selectSongPlay, but sends bean.musicId instead of bean.id. The success value
     * goes to the same _selectSongPlayLiveData.
     */
    fun selectSongPlayByRecentlyPlayed(roomUid: Int, bean : MusicListInfo ,position: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {

            val result = withContext(Dispatchers.IO) {

                runCatching {
                    val bbb = chatRoomRepository.selectSongPlay(
                        roomUid,
                        bean.musicId
                    )
                    if (bbb.retCode == 4020) EventBus.getDefault().post(
                        LoginOutEvent(
                            LOGOUT_TYPE_INVALID,
                            bbb.msg,
                            LOGOUT_TYPE_REQUEST
                        )
                    )
                    bbb
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }

            }

            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                _selectSongPlayLiveData.postValue(Pair(position,bean))
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }


    //未播放列表点播放
    fun setPlayListPlay(roomId: Int, id: Long, position: Int, status: Int) {
        // Sends roomId, the item id and the caller's status as given. On success only the position
        // is published.
        viewModelScope.launch {

            val result = withContext(Dispatchers.IO) {

                runCatching {
                    val bbb = chatRoomRepository.setPlayListPlay(roomId, id, status)
                    if (bbb.retCode == 4020) EventBus.getDefault().post(
                        LoginOutEvent(
                            LOGOUT_TYPE_INVALID,
                            bbb.msg,
                            LOGOUT_TYPE_REQUEST
                        )
                    )
                    bbb
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }

            }

            if (result.retCode == REQUEST_SUCCESS) {
                _musicPlayListPlayLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    //设置未播放列表删除
    fun setPlayListRemove(roomId: Int, id: Long, position: Int) {
        // Sends roomId, a fixed 3 and the item id, in that order. On success the removed row's
        // position is published.
        viewModelScope.launch {

            val result = withContext(Dispatchers.IO) {

                runCatching {
                    val bbb = chatRoomRepository.setPlayListRemove(roomId, 3, id)
                    if (bbb.retCode == 4020) EventBus.getDefault().post(
                        LoginOutEvent(
                            LOGOUT_TYPE_INVALID,
                            bbb.msg,
                            LOGOUT_TYPE_REQUEST
                        )
                    )
                    bbb
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }

            }

            if (result.retCode == REQUEST_SUCCESS) {
                _musicPlayListRemoveLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    //设置未播放列表置顶
    fun setPlayListTop(roomUid: Int, id: Long, position: Int) {
        // Uses roomUid where setPlayListPlay and setPlayListRemove use roomId. On success the
        // position of the row moved to the top is published.
        viewModelScope.launch {

            val result = withContext(Dispatchers.IO) {

                runCatching {
                    val bbb = chatRoomRepository.setPlayListTop(roomUid, id)
                    if (bbb.retCode == 4020) EventBus.getDefault().post(
                        LoginOutEvent(
                            LOGOUT_TYPE_INVALID,
                            bbb.msg,
                            LOGOUT_TYPE_REQUEST
                        )
                    )
                    bbb
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }

            }

            if (result.retCode == REQUEST_SUCCESS) {
                _musicPlayListTopLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 使用点歌台
     */
    fun songStationUsedStatus(roomId: Int, type: Int) {
        // The response from withContext is discarded. Success and failure both go unreported to
        // observers, and the only visible side effect besides the request is a possible 4020
        // logout event.
        viewModelScope.launch {

            withContext(Dispatchers.IO) {

                runCatching {
                    val bbb =
                        chatRoomRepository.songStationUsedStatus(
                            roomId,
                            type
                        )
                    if (bbb.retCode == 4020) EventBus.getDefault().post(
                        LoginOutEvent(
                            LOGOUT_TYPE_INVALID,
                            bbb.msg,
                            LOGOUT_TYPE_REQUEST
                        )
                    )
                    bbb
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }

            }
        }
    }

    /**
     * 我想听
     */
    fun userWantListenController(bean: MusicListInfo, type: Int, position: Int) {
        // Sends bean.id with the action type. On success the (position, type, bean) triple is
        // published, and on failure the message goes to _errorLiveData.
        viewModelScope.launch {

            val result = withContext(Dispatchers.IO) {

                runCatching {
                    val bbb =
                        chatRoomRepository.userWantController(
                            bean.id,
                            type
                        )
                    if (bbb.retCode == 4020) EventBus.getDefault().post(
                        LoginOutEvent(
                            LOGOUT_TYPE_INVALID,
                            bbb.msg,
                            LOGOUT_TYPE_REQUEST
                        )
                    )
                    bbb
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }

            }

            // As with selectSongPlay, only retCode decides the branch, so an empty data field does
            // not block success.
            if (result.retCode == REQUEST_SUCCESS) {
                _userWantListenControllerLiveData.postValue(Triple(position, type, bean))
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

}
