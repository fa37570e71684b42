package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.im.service.event.PKResultEvent
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.PKFriends
import com.valsafen.network.business.entity.liveroom.PKHistoryResponse
import com.valsafen.network.business.entity.liveroom.PKOnlineUser
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.network.business.repository.LiveRoomRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
/**
 * 直播间PKViewModel
 */
class PKViewModel(
    private val liveRoomRepository: LiveRoomRepository
) : BaseViewModel() {

    private val _friendsLiveData = MutableLiveData<List<PKFriends>>()
    val friendsLiveData: LiveData<List<PKFriends>>
        get() = _friendsLiveData

    private val _historyLiveData = MutableLiveData<PKHistoryResponse>()
    val historyLiveData: LiveData<PKHistoryResponse>
        get() = _historyLiveData

    /**
     * true after randomPKMatch succeeds, false after any failure, including a thrown exception.
     */
    private val _randomLiveData = MutableLiveData<Boolean>()
    val randomLiveData: LiveData<Boolean>
        get() = _randomLiveData

    /**
     * Holds the code of the last successful action: 1 startConnectMic, 2 agreeConnectPk, 3
     * refuseConnectPk, 4 invitePK, 5 agreePk, 6 refusePk, 7 finishPk. postValue keeps only the
     * latest value until the main thread runs, so two quick successes can deliver just one code.
     */
    private val _operationLiveData = MutableLiveData<Int>()
    val operationLiveData: LiveData<Int>
        get() = _operationLiveData

    private val _pkUsersLiveData = MutableLiveData<List<PKOnlineUser>>()
    val pkUsersLiveData: LiveData<List<PKOnlineUser>>
        get() = _pkUsersLiveData

    /**
     * Carries the userId passed to mutePKUser, not data from the server.
     */
    private val _mutePkUserLiveData = MutableLiveData<Int>()
    val mutePkUserLiveData: LiveData<Int>
        get() = _mutePkUserLiveData

    /**
     * Shared by every finishPk call and its retries. It drops by one per retry and goes back to 3
     * only once the retries run out, so one failing end request makes up to four finishPK
     * attempts.
     */
    private var finishPkRetryCount = 3

    /**
     * 同意连麦PK
     */
    fun agreeConnectPk(targetUid: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val response = liveRoomRepository.agreeConnectPk(targetUid)
                    // Code 4020 hands a LoginOutEvent to EventBus.getDefault().post. The reply then still reaches
                    // the error branch below, because it is not 200.
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    // Any exception is turned into a response, so the coroutine does not throw and
                    // the error branch still reports a message.
                    ApiException.build(e).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS) {
                _operationLiveData.postValue(2)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 同意PK邀请
     */
    fun agreePk(targetUid: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val response = liveRoomRepository.agreePk(targetUid)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS) {
                _operationLiveData.postValue(5)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 取消或结束PK
     * type 为 1 或 -2 时，先请求后台校验是否允许结束
     */
    fun finishPk(roomId: Int, targetUid: Int, type: Int) {
        // Read when finishPk is called, so each retry, being a fresh call, picks up the current
        // LiveRoomCacheInfo.pkInviteId.
        val pkInviteId = LiveRoomCacheInfo.pkInviteId
        viewModelScope.launch {
            // For types 1 and -2 the server is asked first whether ending is allowed, and every
            // retry repeats this check.
            if (type == 1 || type == -2) {
                val response = withContext(Dispatchers.IO) {
                    try {
                        val response = liveRoomRepository.checkFinishPK(roomId)
                        if (response.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                        }
                        response
                    } catch (e: Throwable) {
                        ApiException.build(e).toResponse()
                    }
                }
                // A 200 reply with boolCanReqEnd false posts nothing at all: no operation code and
                // no error.
                if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                    if (response.data?.boolCanReqEnd == true) {
                        //可以请求结束PK
                        val finishResponse = withContext(Dispatchers.IO) {
                            try {
                                val response =
                                    liveRoomRepository.finishPK(roomId, targetUid, type, pkInviteId)
                                if (response.retCode == 4020) {
                                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                                }
                                response
                            } catch (e: Throwable) {
                                ApiException.build(e).toResponse()
                            }
                        }
                        if (finishResponse.retCode == REQUEST_SUCCESS) {
                            _operationLiveData.postValue(7)
                        } else {
                            // A retry calls finishPk again, which launches a new coroutine instead
                            // of looping here. Once the count is 0, the next failure resets it to
                            // 3 and reports the message.
                            if (finishPkRetryCount > 0) {
                                finishPkRetryCount--
                                finishPk(roomId, targetUid, type)
                            } else {
                                finishPkRetryCount = 3
                                _errorLiveData.postValue(finishResponse.msg)
                            }
                        }
                    }
                } else {
                    _errorLiveData.postValue(response.msg)
                }
            } else {
                // Every other type requests the end directly, with no prior check.
                val response = withContext(Dispatchers.IO) {
                    try {
                        val response =
                            liveRoomRepository.finishPK(roomId, targetUid, type, pkInviteId)
                        if (response.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                        }
                        response
                    } catch (e: Throwable) {
                        ApiException.build(e).toResponse()
                    }
                }
                if (response.retCode == REQUEST_SUCCESS) {
                    // Only type 0 also emits a PKResultEvent, and it does so before operation code
                    // 7 is posted.
                    if (type == 0) {
                        EventBus.getDefault().post(PKResultEvent(boolExit = true, hostTakeExit = true))
                    }
                    _operationLiveData.postValue(7)
                } else {
                    if (finishPkRetryCount > 0) {
                        finishPkRetryCount--
                        finishPk(roomId, targetUid, type)
                    } else {
                        finishPkRetryCount = 3
                        _errorLiveData.postValue(response.msg)
                    }
                }
            }
        }
    }

    /**
     * 获取PK在线用户列表数据
     */
    fun getCanPKOnlineUser(pageNo: Int, pageSize: Int, sceneType: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val response = liveRoomRepository.getCanPkUsers(pageNo, pageSize,sceneType)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // A 200 reply without data counts as failure and posts response.msg.
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _pkUsersLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 获取好友列表数据
     */
    fun getPKFriendsList(pageNo: Int, pageSize: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val response = liveRoomRepository.getPKFriendsList(pageNo, pageSize)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // Same rule as the online user list: null data is reported as an error.
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _friendsLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 获取PK历史数据
     */
    fun getPKHistoryList(pageNo: Int, pageSize: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val response = liveRoomRepository.getPKHistoryList(pageNo, pageSize)
                    if (response.retCode == 4020) {
                      EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _historyLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 邀请PK
     */
    fun invitePK(roomId: Int, targetUid: Int, type: Int) {
        // Set before the request and cleared after it whatever the outcome, always ahead of the
        // result or error.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val response = liveRoomRepository.invitePk(roomId, targetUid, type)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS) {
                _operationLiveData.postValue(4)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 禁麦 PK用户麦位
     */
    fun mutePKUser(userId: Int, roomId: Int, type: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val response = liveRoomRepository.mutePKUser(userId, roomId, type)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // Success also needs a non-null data body, even though only userId is posted.
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _mutePkUserLiveData.postValue(userId)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 开始PK匹配
     * roomId：直播间ID
     */
    fun randomPKMatch(roomId: Int, status: Int, timeType: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val response = liveRoomRepository.randomPKMatch(roomId, status, timeType)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS) {
                _randomLiveData.postValue(true)
            } else {
                // false is posted as well as the error, so observers of randomLiveData also see
                // the failure.
                _randomLiveData.postValue(false)
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    fun refuseConnectPk(targetUid: Int, refuseType: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val response = liveRoomRepository.refuseConnectPk(targetUid, refuseType)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS) {
                _operationLiveData.postValue(3)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 拒绝PK邀请
     */
    fun refusePk(targetUid: Int, refuseType: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val response = liveRoomRepository.refusePk(targetUid, refuseType)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS) {
                _operationLiveData.postValue(6)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 发起连麦PK
     */
    fun startConnectMic(
        duration: Int, roomId: Int,
        targetUid: Int, type: Int,
    ) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val response =
                        liveRoomRepository.connectMic(duration, roomId, targetUid, type)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS) {
                _operationLiveData.postValue(1)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }
}
