/*
 * Runs the party live room's mic-seat and wallpaper actions against LiveRoomRepository and reports
 * each outcome through LiveData that the screen observes. Every action follows one path: it
 * launches on viewModelScope, runs the repository call on Dispatchers.IO, then posts a value to
 * its own LiveData on success or result.msg to _errorLiveData on failure. Most actions post true
 * to _loadingLiveData before the call and false after it returns. getWallPaperList and
 * partyCloseAllMai leave the loading flag alone. All of them use postValue, so observers receive
 * the values on the main thread and may see only the latest one when several posts land close
 * together.
 */
package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.liveroom.MicUser
import com.valsafen.network.business.entity.liveroom.PartyAdAgree
import com.valsafen.network.business.entity.liveroom.WallPaper
import com.valsafen.network.business.repository.LiveRoomRepository
import com.valsafen.network.core.REQUEST_SUCCESS

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repository is the only dependency, and the calls do not depend on each other. Concurrent
 * calls run independently, so results can arrive in any order.
 */
class PartyLiveViewModel(internal val liveRoomRepository: LiveRoomRepository) : BaseViewModel() {

    // 当前页面逻辑功能
    private val _partyInviteLiveData = MutableLiveData<Int>()
    /**
     * Receives the list position passed to hostPartyInvite, not server data, so the screen can
     * update the matching row.
     */
    val partyInviteLiveData: LiveData<Int> = _partyInviteLiveData  // 上麦
    private val _chatRoomInviteLiveData = MutableLiveData<Int>()
    /**
     * Receives the position given to hostChatRoomInvite; the position is never sent to the server.
     */
    val chatRoomInviteLiveData: LiveData<Int> = _chatRoomInviteLiveData  // 会话邀请
    private val _adAgreeInviteLiveData = MutableLiveData<PartyAdAgree>()
    /**
     * Holds the PartyAdAgree body returned when a user accepts a mic invitation.
     */
    val adAgreeInviteLiveData: LiveData<PartyAdAgree> = _adAgreeInviteLiveData // 同意上麦
    private val _adRefuseInviteLiveData = MutableLiveData<Boolean>()
    val adRefuseInviteLiveData: LiveData<Boolean> = _adRefuseInviteLiveData // 拒绝上麦
    private val _adApplyLiveData = MutableLiveData<Boolean>()
    val adApplyLiveData: LiveData<Boolean> = _adApplyLiveData // 申请上麦

    private val _hostAgreeLiveData = MutableLiveData<Int>()
    val hostAgreeLiveData: LiveData<Int> = _hostAgreeLiveData // 房主同意申请上麦
    private val _hostRefuseLiveData = MutableLiveData<Int>()
    val hostRefuseLiveData: LiveData<Int> = _hostRefuseLiveData // 房主拒绝申请上麦

    private val _adCancelLiveData = MutableLiveData<Any>()
    /**
     * Typed Any, although adPartyCancel only ever posts true here.
     */
    val adCancelLiveData: LiveData<Any> = _adCancelLiveData // 下麦
    private val _finishLiveData = MutableLiveData<Int>()
    /**
     * Receives the position passed to partyFinish on success.
     */
    val finishLiveData: LiveData<Int> = _finishLiveData // 关麦

    private val _partyMicListLiveData = MutableLiveData<List<MicUser>>()
    val partyMicListLiveData: LiveData<List<MicUser>> = _partyMicListLiveData  // 麦位列表
    private val _streamTypeLiveData = MutableLiveData<Int>()
    /**
     * Holds the stream type the caller requested, echoed back once the server accepts the change.
     */
    val streamTypeLiveData: LiveData<Int> = _streamTypeLiveData // 推流类型更改
    private val _partyMuteMaiLiveData = MutableLiveData<Int>()
    /**
     * Holds the state after the toggle, not the type that was sent: sending 0 yields 1, and any
     * non-zero type yields 0.
     */
    val partyMuteMaiLiveData: LiveData<Int> = _partyMuteMaiLiveData // 禁麦、解麦
    private val _closeAllLMLiveData = MutableLiveData<Boolean>()
    val closeAllLMLiveData: LiveData<Boolean> = _closeAllLMLiveData // 全部禁麦

    private val _lockSeatLiveData = MutableLiveData<Int>()
    /**
     * Receives only the seat number, so observers cannot tell a lock from an unlock by this value
     * alone.
     */
    val lockSeatLiveData: LiveData<Int> = _lockSeatLiveData // 座位锁定、解锁
    private val _wallPaperLiveData = MutableLiveData<List<WallPaper>>()
    val wallPaperLiveData: LiveData<List<WallPaper>> = _wallPaperLiveData // 房间背景列表
    private val _buyPaperLiveData = MutableLiveData<Boolean>()
    /**
     * Shared by partyBuyWallPaper and partySetWallPaper; a true here does not say which of the two
     * succeeded.
     */
    val buyPaperLiveData: LiveData<Boolean> = _buyPaperLiveData // 购买或设置背景成功

    /**
     * 同意上麦
     */
    fun adPartyAgree(roomId: Int, id: Int, type: Int, streamId: String) {
        // Posted before the coroutine starts, so the indicator is queued even before the network
        // call begins.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // withContext suspends the coroutine until the IO call finishes, so the code below
            // always sees a completed result.
            val result = withContext(Dispatchers.IO) {
                liveRoomRepository.adPartyAgree(roomId, id, type, streamId)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // Unlike getMicList, only retCode decides this branch; data is taken to be
                // non-null when the call succeeds.
                _adAgreeInviteLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 申请上麦
     */
    fun adPartyApply(roomId: Int, streamId: String, type: Int, seatNum: Int?) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // seatNum may be null and is passed through unchanged; the repository decides what
                // a missing seat means.
                liveRoomRepository.adPartyApply(roomId, streamId, type, seatNum)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // The response body is ignored; observers get a plain success flag.
                _adApplyLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 主播下麦
     */
    fun adPartyCancel(roomId: Int, id: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                liveRoomRepository.adPartyCancel(roomId, id)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // Posts true into the Any-typed stream; observers should treat any emission as
                // "cancelled".
                _adCancelLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     *拒绝上麦
     */
    fun adPartyRefuse(roomId: Int, id: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                liveRoomRepository.adPartyRefuse(roomId, id)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // Success is reported only as a flag; the id is not echoed back.
                _adRefuseInviteLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }


    /**
     * 切换推流类型
     */
    fun changeStreamType(roomId: Int, id: Int, type: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                liveRoomRepository.changeStreamType(roomId, id, type)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // Posts the requested type, not data from the response. For example,
                // changeStreamType(5, 9, 2) posts 2 once retCode matches REQUEST_SUCCESS.
                _streamTypeLiveData.postValue(type)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }


    /**
     * 获取麦位列表
     */
    fun getMicList(roomId: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                liveRoomRepository.getMicList(roomId)
            }
            _loadingLiveData.postValue(false)
            // A success with null data falls into the else branch and posts result.msg as an
            // error, so the observer never receives a null list.
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _partyMicListLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }


    /**
     * 房间壁纸列表
     */
    fun getWallPaperList(pageNo: Int, pageSize: Int) {
        // No loading indicator is posted, so paging through wallpapers does not block the screen;
        // pageNo and pageSize go to the repository unchanged.
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) { liveRoomRepository.getWallPaperList(pageNo, pageSize) }
            // Uses the same success-and-non-null check as getMicList.
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _wallPaperLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }


    /**
     * 房主邀请用户进入聊天室
     */
    fun hostChatRoomInvite(position: Int, streamId: String, roomId: Int, targetUid: Int, seatNum: Int?) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // position is left out of the request and is kept only so the success callback can
                // point back to the list row.
                liveRoomRepository.hostChatRoomInvite(streamId, roomId, targetUid, seatNum)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                _chatRoomInviteLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 同意申请上麦
     */
    fun hostPartyAgree(position: Int, roomId: Int, id: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                liveRoomRepository.hostPartyAgree(roomId, id)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // Echoes position, not the id, so the observer can remove or update that
                // applicant's row.
                _hostAgreeLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 房主邀请观众上麦
     */
    fun hostPartyInvite(position: Int, roomId: Int, uid: Int, seatNum: Int?) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // seatNum may be null, as in adPartyApply.
                liveRoomRepository.hostPartyInvite(roomId, uid, seatNum)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                _partyInviteLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 拒绝申请上麦
     */
    fun hostPartyRefuse(position: Int, roomId: Int, id: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                liveRoomRepository.hostPartyRefuse(roomId, id)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // As in hostPartyAgree, only the list position is reported back.
                _hostRefuseLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 座位锁定、解锁
     */
    fun lockPartySeat(roomId: Int, seatNum: Int, status: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // status carries the lock or unlock choice; only seatNum is reported on success.
                liveRoomRepository.partySeatLock(
                    roomId,
                    seatNum,
                    status
                )
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                _lockSeatLiveData.postValue(seatNum)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 购买背景
     */
    fun partyBuyWallPaper(roomId: Int, imageId: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                liveRoomRepository.partyBuyWallPaper(
                    roomId,
                    imageId
                )
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // Uses the same LiveData as partySetWallPaper, because both end with the
                // background being applied.
                _buyPaperLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 全局禁麦
     */
    fun partyCloseAllMai(roomId: Int) {
        // Runs without touching _loadingLiveData, unlike the per-seat actions.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                liveRoomRepository.partyCloseAllMai(
                    roomId
                )
            }
            if (result.retCode == REQUEST_SUCCESS) {
                // Always posts true; reversing this action is not handled by this stream.
                _closeAllLMLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }


    /**
     * 主播关麦
     */
    fun partyFinish(position: Int, roomId: Int, id: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // position stays local and is posted only after the server confirms the change.
                liveRoomRepository.partyFinish(
                    roomId,
                    id
                )
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                _finishLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 禁麦、解麦
     */
    fun partyMuteMai(roomId: Int, id: Int, type: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                liveRoomRepository.partyMuteMai(
                    roomId,
                    id,
                    type
                )
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // 通知的是切换后的状态
                _partyMuteMaiLiveData.postValue(if (type != 0) 0 else 1)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 切换壁纸
     */
    fun partySetWallPaper(roomId: Int, imageId: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                liveRoomRepository.partySetWallPaper(
                    roomId,
                    imageId
                )
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // Reports through the buy stream, so a set and a purchase look the same to
                // observers.
                _buyPaperLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }


}
