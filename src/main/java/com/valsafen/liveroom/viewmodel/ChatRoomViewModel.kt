/*
 * Exposes chat room actions (seats and mics, seat applications, votes, room password, message
 * board, backgrounds) as one-shot server calls whose outcomes reach the UI through LiveData. Every
 * method except readNewOperation follows the same path: launch in viewModelScope, run the
 * repository call on Dispatchers.IO, then compare retCode with REQUEST_SUCCESS and post either the
 * method's own LiveData or the server message on the shared error channel. Only
 * checkVerifyPassword and micEditSave set the shared loading flag to true themselves; the others
 * only clear it, or leave it alone. Calls are independent, so no call order is required.
 */
package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.common.model.PictureModel
import com.valsafen.im.service.event.mic.LockSeatEvent
import com.valsafen.network.business.entity.liveroom.ChatRoomSeatApplyListInfoBase
import com.valsafen.network.business.entity.liveroom.ChatRoomSeatNoInfo
import com.valsafen.network.business.entity.liveroom.VoteConfigInfo
import com.valsafen.network.business.repository.ChatRoomRepository
import com.valsafen.network.core.REQUEST_SUCCESS
import app.user.UserSession
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes its repository through the constructor and holds no state besides the LiveData pairs
 * below. Each private mutable field is written only from inside this class, and the public getter
 * exposes it read-only. Because postValue is used, several posts made before the main thread runs
 * can merge so that only the last value is delivered. A LiveData also hands its latest value to
 * any observer that registers later.
 */
class ChatRoomViewModel(internal val chatRoomRepository: ChatRoomRepository) : BaseViewModel() {

    /**
     * Filled by getMicSeats; it stays separate from the verify variant so observers can tell which
     * request produced the seat data.
     */
    private val _micSeatsLiveData = MutableLiveData<ChatRoomSeatNoInfo>()
    val micSeatsLiveData: LiveData<ChatRoomSeatNoInfo> get() = _micSeatsLiveData

    /**
     * Filled by getMicSeatsVerify from the same repository call as micSeatsLiveData, so only the
     * observer that receives it differs.
     */
    private val _micSeatsVerifyLiveData = MutableLiveData<ChatRoomSeatNoInfo>()
    val micSeatsVerifyLiveData: LiveData<ChatRoomSeatNoInfo> get() = _micSeatsVerifyLiveData

    /**
     * Receives the type passed to seatOperation, and only after the server accepts the change and
     * the LockSeatEvent has been posted.
     */
    private val _seatOpLiveData = MutableLiveData<Int>()
    val seatOpLiveData: LiveData<Int> get() = _seatOpLiveData

    /**
     * Carries (seatId, type) from a successful seatUpOrDown, in that order.
     */
    private val _micUpDownLiveData = MutableLiveData<Pair<Int, Int>>()
    val micUpDownLiveData: LiveData<Pair<Int, Int>> get() = _micUpDownLiveData

    /**
     * Carries (seatId, type) from a failed seatUpOrDown, but only when type is 1 and retCode is
     * 4505 or 5302.
     */
    private val _micCheckDataLiveData = MutableLiveData<Pair<Int, Int>>()
    val micCheckDataLiveData: LiveData<Pair<Int, Int>> get() = _micCheckDataLiveData

    private val _saveEditLiveData = MutableLiveData<Boolean>()
    val saveEditLiveData: LiveData<Boolean> get() = _saveEditLiveData

    private val _kickMicLiveData = MutableLiveData<Boolean>()
    val kickMicLiveData: LiveData<Boolean> get() = _kickMicLiveData

    private val _micOnOffLiveData = MutableLiveData<Boolean>()
    val micOnOffLiveData: LiveData<Boolean> get() = _micOnOffLiveData

    /**
     * Holds the Int data returned by judgeRoomPassword; a success without data goes to the error
     * channel instead.
     */
    private val _judgeRoomPasswordLiveData = MutableLiveData<Int>()
    val judgeRoomPasswordLiveData: LiveData<Int> get() = _judgeRoomPasswordLiveData

    /**
     * Receives the password that the server accepted, not a flag, so the observer can reuse the
     * exact string it checked.
     */
    private val _checkVerifyPasswordLiveData = MutableLiveData<String>()
    val checkVerifyPasswordLiveData: LiveData<String> get() = _checkVerifyPasswordLiveData

    /**
     * Set to true on every failed password check, alongside the message on the general error
     * channel.
     */
    private val _checkVerifyPasswordErrorLiveData = MutableLiveData<Boolean>()
    val checkVerifyPasswordErrorLiveData: LiveData<Boolean> get() = _checkVerifyPasswordErrorLiveData

    private val _voteConfigLiveData = MutableLiveData<VoteConfigInfo>()
    val voteConfigLiveData: LiveData<VoteConfigInfo> get() = _voteConfigLiveData

    private val _startVoteLiveData = MutableLiveData<Boolean>()
    val startVoteLiveData: LiveData<Boolean> get() = _startVoteLiveData

    private val _endVoteLiveData = MutableLiveData<Boolean>()
    val endVoteLiveData: LiveData<Boolean> get() = _endVoteLiveData

    private val _clearMsgBoardLiveData = MutableLiveData<Boolean>()
    val clearMsgBoardLiveData: LiveData<Boolean> get() = _clearMsgBoardLiveData

    private val _applySeatListLiveData = MutableLiveData<ChatRoomSeatApplyListInfoBase>()
    val applySeatListLiveData: LiveData<ChatRoomSeatApplyListInfoBase> get() = _applySeatListLiveData

    private val _clearApplyListLiveData = MutableLiveData<Boolean>()
    val clearApplyListLiveData: LiveData<Boolean> get() = _clearApplyListLiveData

    private val _cancelApplyLiveData = MutableLiveData<Boolean>()
    val cancelApplyLiveData: LiveData<Boolean> get() = _cancelApplyLiveData

    /**
     * Holds the list position the caller passed to refuseApplyList; the server does not supply it.
     */
    private val _refuseApplyLiveData = MutableLiveData<Int>()
    val refuseApplyLiveData: LiveData<Int> get() = _refuseApplyLiveData

    private val _confirmApplyLiveData = MutableLiveData<Int>()
    val confirmApplyLiveData: LiveData<Int> get() = _confirmApplyLiveData

    private val _ballotStartLiveData = MutableLiveData<Boolean>()
    val ballotStartLiveData: LiveData<Boolean> get() = _ballotStartLiveData

    private val _updateChatRoomBgLiveData = MutableLiveData<PictureModel>()
    val updateChatRoomBgLiveData: LiveData<PictureModel> get() = _updateChatRoomBgLiveData

    /**
     * The first value is the background id that was deleted; the second is the response data, or
     * Unit when the data is null, which keeps the non-null Any type.
     */
    private val _delChatRoomBgLiveData = MutableLiveData<Pair<String, Any>>()
    val delChatRoomBgLiveData: LiveData<Pair<String, Any>> get() = _delChatRoomBgLiveData

    private val _checkCustomBgPermissionLiveData = MutableLiveData<Boolean>()
    val checkCustomBgPermissionLiveData: LiveData<Boolean> get() = _checkCustomBgPermissionLiveData

    /**
     * Filled only by voiceApplyNum, and only on success.
     */
    private val _voiceApplyNumLiveData = MutableLiveData<Long>()
    val voiceApplyNumLiveData: LiveData<Long> get() = _voiceApplyNumLiveData

    /**
     * 开始投票
     */
    fun ballotStart(roomId: Int) {
        // Launched in viewModelScope, so clearing the ViewModel cancels the request and nothing
        // gets posted. The code after withContext resumes on the main dispatcher.
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.ballotStart(roomId) }
            // The loading flag is cleared before the result is checked, so it ends up false on
            // both success and failure.
            _loadingLiveData.postValue(false)
            if (responseResult.retCode == REQUEST_SUCCESS) {
                _ballotStartLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 用户取消申请列表
     */
    fun cancelApplyList(roomId: Int, type: Int) {
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.cancelApplySeat(roomId, type) }
            // No loading update here; only the cancel result or the error message is posted.
            if (responseResult.retCode == REQUEST_SUCCESS) {
                _cancelApplyLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 是否可以自定义背景
     */
    fun checkCustomBgPermission(roomId: Int) {
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.checkCustomBgPermission(roomId) }
            // A success with null data is treated like a failure and posts the server message,
            // which may be empty.
            if (responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null) {
                _checkCustomBgPermissionLiveData.postValue(responseResult.data!!)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 检查密码
     */
    fun checkVerifyPassword(roomId: Int, pwd: String) {
        // Set before the coroutine starts, so the loading indicator is on before the network call
        // begins.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.checkVerifyPassword(roomId, pwd) }
            _loadingLiveData.postValue(false)
            if (responseResult.retCode == REQUEST_SUCCESS) {
                // Posts the same pwd argument that was sent, not a value from the response.
                _checkVerifyPasswordLiveData.postValue(pwd)
            } else {
                // Posted before the error message, so one failure fires two separate observers.
                _checkVerifyPasswordErrorLiveData.postValue(true)
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 清空申请列表
     */
    fun clearApplyList(roomId: Int, type: Int) {
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.clearApplySeatList(roomId, type) }
            if (responseResult.retCode == REQUEST_SUCCESS) {
                _clearApplyListLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 清空留言板
     */
    fun clearMsgBoard(roomId: Int) {
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.clearMsgBoard(roomId) }
            // Clears loading without setting it, so any earlier true must come from the caller.
            _loadingLiveData.postValue(false)
            if (responseResult.retCode == REQUEST_SUCCESS) {
                _clearMsgBoardLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 删除背景
     */
    fun delChatRoomBg(id: String, roomId: Int) {
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.delChatRoomBg(id, roomId) }
            if (responseResult.retCode == REQUEST_SUCCESS) {
                // The id is echoed back so the observer knows which background to remove from its
                // list.
                _delChatRoomBgLiveData.postValue(Pair(id, responseResult.data ?: Unit))
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 结束投票
     */
    fun endVote(roomId: Int) {
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.endVote(roomId) }
            _loadingLiveData.postValue(false)
            if (responseResult.retCode == REQUEST_SUCCESS) {
                _endVoteLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 申请列表
     */
    fun getApplySeatList(roomId: Int, type: Int, page: Int) {
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.getApplySeatList(roomId, type, page) }
            _loadingLiveData.postValue(false)
            // As with the other data fetches, a null data field on a success response ends up on
            // the error channel.
            if (responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null) {
                _applySeatListLiveData.postValue(responseResult.data!!)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 麦位信息
     */
    fun getMicSeats(roomId: Int) {
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.getMicSeats(roomId) }
            _loadingLiveData.postValue(false)
            if (responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null) {
                _micSeatsLiveData.postValue(responseResult.data!!)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 麦位信息
     */
    fun getMicSeatsVerify(roomId: Int) {
        // Shares the request with getMicSeats, and the result differs only in which LiveData gets
        // it.
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.getMicSeats(roomId) }
            _loadingLiveData.postValue(false)
            if (responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null) {
                _micSeatsVerifyLiveData.postValue(responseResult.data!!)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 投票配置
     */
    fun getVoteConfig() {
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.getVoteConfig() }
            _loadingLiveData.postValue(false)
            if (responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null) {
                _voteConfigLiveData.postValue(responseResult.data!!)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 房间锁
     */
    fun judgeRoomPassword(roomId: Int, reEnter: Boolean) {
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.judgeRoomPassword(roomId, reEnter) }
            _loadingLiveData.postValue(false)
            // The Int result is posted unchanged, and this class does not read its meaning.
            if (responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null) {
                _judgeRoomPasswordLiveData.postValue(responseResult.data!!)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 麦克风 保存
     */
    fun micEditSave(roomId: Int, seatInfoStatusList: String) {
        // The parameter is copied into a local var so the trimmed string can replace it before
        // launch.
        var seatInfoStatusList = seatInfoStatusList
        // Loading is turned on synchronously, on the calling thread, before the trim and the
        // request.
        _loadingLiveData.postValue(true)
        // 去掉末尾的分隔符
        seatInfoStatusList = if (seatInfoStatusList.isBlank()) {
            seatInfoStatusList
        } else {
            // Drops exactly one trailing character whatever it is. For example, "1,0,1," of length
            // 6 becomes substring(0, 5) = "1,0,1". A blank input such as "" or "  " is sent
            // unchanged, so an empty string never reaches substring with length - 1 = -1.
            seatInfoStatusList.substring(0, seatInfoStatusList.length - 1)
        }
        // The coroutine captures the already trimmed value, so the repository never sees the
        // trailing character.
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.micEditSave(roomId, seatInfoStatusList) }
            _loadingLiveData.postValue(false)
            if (responseResult.retCode == REQUEST_SUCCESS) {
                _saveEditLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 开麦   闭麦
     */
    fun micOnOff(roomId: Int, mic: Int, targetId: Int) {
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.micOnOff(roomId, mic, targetId) }
            _loadingLiveData.postValue(false)
            // Only success is reported, as a bare true; the caller keeps track of which mic and
            // target it changed.
            if (responseResult.retCode == REQUEST_SUCCESS) {
                _micOnOffLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * Runs the repository call and ignores its result. It posts no loading, success or error
     * value, so a failure is silent here.
     */
    fun readNewOperation(type: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { chatRoomRepository.readNewOperation(type) }
        }
    }

    /**
     * 拒绝申请列表
     */
    fun refuseApplyList(streamId: String, roomId: Int, seatNum: Int, targetUid: Int, status: Int, position: Int) {
        // On failure the position is not posted, so the list row is left in place.
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.refuseApplySeat(streamId, roomId, seatNum, targetUid, status) }
            if (responseResult.retCode == REQUEST_SUCCESS) {
                // The position is passed through untouched, so it must still match the caller's
                // list when the observer runs.
                _refuseApplyLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 主播可以踢人下麦
     */
    fun seatKickMic(roomId: Int, seatId: Int) {
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.kickMic(roomId, seatId) }
            _loadingLiveData.postValue(false)
            if (responseResult.retCode == REQUEST_SUCCESS) {
                _kickMicLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 锁定麦 或者解锁
     */
    fun seatOperation(roomId: Int, seatId: Int, type: Int) {
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.seatOperation(roomId, seatId, type) }
            _loadingLiveData.postValue(false)
            if (responseResult.retCode == REQUEST_SUCCESS) {
                // Broadcasts the seat change on the default EventBus before the LiveData update,
                // with the current user's uid or 0 when no user info exists. Subscribers hear the
                // change even if no one observes seatOpLiveData.
                EventBus.getDefault().post(
                    LockSeatEvent(
                        roomId,
                        UserSession.userInfo?.uid ?: 0,
                        type,
                        1,
                        seatId,
                        true,
                    )
                )
                // Posts the same type that was sent, so the observer learns which operation
                // succeeded, not the seat's new state from the server.
                _seatOpLiveData.postValue(type)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 上麦或下麦
     */
    fun seatUpOrDown(streamId: String, roomId: Int, seatId: Int, type: Int) {
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.seatUpOrDown(streamId, roomId, seatId, type) }
            _loadingLiveData.postValue(false)
            if (responseResult.retCode == REQUEST_SUCCESS) {
                // The pair is built from the arguments, not from the response.
                _micUpDownLiveData.postValue(Pair(seatId, type))
            } else {
                // The extra notice applies only to type 1. For example, type 1 with retCode 4505
                // posts to micCheckDataLiveData and then to the error channel, while type 0 with
                // 4505 posts only the error.
                if (type == 1) {
                    // Only these two codes trigger the check notice; any other failure code gives
                    // just the error message.
                    if (responseResult.retCode == 4505 || responseResult.retCode == 5302) {
                        _micCheckDataLiveData.postValue(Pair(seatId, type))
                    }
                }
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 开始投票
     */
    fun startVote(type: Int, timeMinutes: Int, challengeValue: Int, roomId: Int) {
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.startVote(type, timeMinutes, challengeValue, roomId) }
            _loadingLiveData.postValue(false)
            if (responseResult.retCode == REQUEST_SUCCESS) {
                // Only a bare true is posted; the vote parameters are not echoed back.
                _startVoteLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 上传背景
     */
    fun uploadChatRoomBg(pictureModel: PictureModel) {
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.uploadChatRoomBg(pictureModel) }
            if (responseResult.retCode == REQUEST_SUCCESS) {
                // Posts the caller's PictureModel, not data from the response, so the observer
                // receives the same object it uploaded.
                _updateChatRoomBgLiveData.postValue(pictureModel)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * Unlike the other methods it has no loading update, and the Long it posts is taken directly
     * from the response data.
     */
    fun voiceApplyNum(roomId: Int) {
        viewModelScope.launch {
            val responseResult =
                withContext(Dispatchers.IO) { chatRoomRepository.voiceApplyNum(roomId) }
            if (responseResult.retCode == REQUEST_SUCCESS) {
                _voiceApplyNumLiveData.postValue(responseResult.data!!)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

}
