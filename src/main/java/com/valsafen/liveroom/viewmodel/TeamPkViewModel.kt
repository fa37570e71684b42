/*
 * Drives the team PK requests. Each public method launches a coroutine in viewModelScope, runs one
 * LiveRoomRepository call through request, and posts either a result LiveData or an error message.
 * Most calls set the inherited loading flag around the request. agreeTeamPk and refuseTeamPk
 * report through the public loading and message LiveData instead, so observers of invitation
 * answers watch different holders from the rest. checkPkEndStatus chains into teamPKFinish: a
 * successful check with boolCanReqEnd true leads to a second request and a post to
 * finishTeamPkLiveData.
 */
package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.MyTeamInfo
import com.valsafen.network.business.entity.liveroom.TeamModel
import com.valsafen.network.business.repository.LiveRoomRepository
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 组队PK ViewModel
 */
class TeamPkViewModel(
    private val liveRoomRepository: LiveRoomRepository
) : BaseViewModel() {

    /**
     * Private mutable holders behind read-only getters: only this class posts to them, and
     * observers see plain LiveData.
     */
    private val _pkRuleLiveData = MutableLiveData<String>()
    val pkRuleLiveData: LiveData<String>
        get() = _pkRuleLiveData

    private val _startTeamPkLiveData = MutableLiveData<Boolean>()
    val startTeamPkLiveData: LiveData<Boolean>
        get() = _startTeamPkLiveData

    private val _teamPKInviteLiveData = MutableLiveData<Boolean>()
    val teamPKInviteLiveData: LiveData<Boolean>
        get() = _teamPKInviteLiveData

    private val _teamPkMemberListLiveData = MutableLiveData<List<TeamModel>>()
    val teamPkMemberListLiveData: LiveData<List<TeamModel>>
        get() = _teamPkMemberListLiveData

    private val _myTeamInfoLiveData = MutableLiveData<MyTeamInfo>()
    val myTeamInfoLiveData: LiveData<MyTeamInfo>
        get() = _myTeamInfoLiveData

    private val _finishTeamPkLiveData = MutableLiveData<Boolean>()
    val finishTeamPkLiveData: LiveData<Boolean>
        get() = _finishTeamPkLiveData

    /** Answer to an invitation: agreed / refused. */
    val agreeResultLive = MutableLiveData<Boolean>()
    val refuseResultLive = MutableLiveData<Boolean>()

    /** Progress of the invitation answer, and its failure message. */
    val loading = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()

    /**
     * Runs the request off the main thread. Code 4020 also posts a LoginOutEvent; a thrown exception
     * becomes a failed response.
     */
    private suspend fun <T> request(block: suspend () -> ResponseResult<T>): ResponseResult<T> =
        withContext(Dispatchers.IO) {
            try {
                val response = block()
                // The response is returned unchanged after the event, so callers still see code
                // 4020 and post its msg as a failure.
                if (response.retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                }
                response
            } catch (e: Throwable) {
                // Callers never receive an exception; they branch only on the retCode and msg of
                // the converted response.
                ApiException.build(e).toResponse()
            }
        }

    /**
     * 组队PK规则
     */
    fun getTeamPkRule() {
        viewModelScope.launch {
            val response = request { liveRoomRepository.getTeamPkRule() }
            if (response.retCode == REQUEST_SUCCESS) {
                // A success with null data still posts, as an empty string.
                _pkRuleLiveData.postValue(response.data ?: "")
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 查看用户所在团队
     */
    fun getMyTeamInfo() {
        viewModelScope.launch {
            // postValue delivers later on the main thread; if true and false are both posted
            // before that, observers see only false.
            _loadingLiveData.postValue(true)
            val response = request { liveRoomRepository.getMyTeamInfo() }
            _loadingLiveData.postValue(false)
            val info = response.data
            // Unlike the other calls, a success with null data counts as a failure here and posts
            // msg.
            if (response.retCode == REQUEST_SUCCESS && info != null) {
                _myTeamInfoLiveData.postValue(info)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 查看组队人员
     */
    fun teamPKMemberList() {
        viewModelScope.launch {
            _loadingLiveData.postValue(true)
            val response = request { liveRoomRepository.teamPKMemberList() }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS) {
                // Null data or a null list posts an empty list, so a success always gives
                // observers a list.
                _teamPkMemberListLiveData.postValue(response.data?.pkTeamInfoList ?: emptyList())
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 提交准备工作 / 开始
     */
    fun teamPKReadyOrStart(roomId: Int) {
        viewModelScope.launch {
            _loadingLiveData.postValue(true)
            val response = request { liveRoomRepository.teamPKReadyOrStart(roomId) }
            _loadingLiveData.postValue(false)
            // Only true is ever posted; failures go to the error LiveData instead of posting
            // false.
            if (response.retCode == REQUEST_SUCCESS) {
                _startTeamPkLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 邀请主播加入组队PK
     */
    fun teamPKInvite(roomId: Int, onlineUid: Int, duration: Int) {
        viewModelScope.launch {
            _loadingLiveData.postValue(true)
            // duration is passed to the repository unchanged.
            val response = request { liveRoomRepository.teamPKInvite(roomId, onlineUid, duration) }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS) {
                _teamPKInviteLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 同意组队PK邀请
     */
    fun agreeTeamPk(targetUid: Int) {
        viewModelScope.launch {
            // Uses the public loading and message holders, not the inherited ones.
            loading.postValue(true)
            val response = request { liveRoomRepository.teamPKAgree(targetUid) }
            loading.postValue(false)
            if (response.retCode == REQUEST_SUCCESS) {
                agreeResultLive.postValue(true)
            } else {
                message.postValue(response.msg)
            }
        }
    }

    /**
     * 拒绝组队PK邀请 (refuseType 0.聊天室 1.PK)
     */
    fun refuseTeamPk(targetUid: Int, refuseType: Int) {
        viewModelScope.launch {
            // A refusal sets no loading flag; refuseType goes to the repository unchanged.
            val response = request { liveRoomRepository.teamPKRefuse(targetUid, refuseType) }
            if (response.retCode == REQUEST_SUCCESS) {
                refuseResultLive.postValue(true)
            } else {
                message.postValue(response.msg)
            }
        }
    }

    /**
     * 结束组队PK
     */
    fun teamPKFinish(roomId: Int, type: Int) {
        viewModelScope.launch {
            // No loading flag is set here, so a finish started by checkPkEndStatus shows no
            // progress.
            val response = request { liveRoomRepository.teamPKFinish(roomId, type) }
            if (response.retCode == REQUEST_SUCCESS) {
                _finishTeamPkLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * Asks whether the PK may be ended now, and ends it with finishType when it may.
     */
    fun checkPkEndStatus(roomId: Int, finishType: Int) {
        viewModelScope.launch {
            val response = request { liveRoomRepository.checkPkEndStatus() }
            if (response.retCode == REQUEST_SUCCESS) {
                // Null data or false leads to nothing: no finish request and no error post.
                if (response.data?.boolCanReqEnd == true) {
                    // Launches a second coroutine, with finishType passed as the type argument.
                    teamPKFinish(roomId, finishType)
                }
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }
}
