/*
 * Exposes the call screens' server requests as LiveData streams. Each public method launches a
 * coroutine, runs one CallRepository request on Dispatchers.IO, and turns any thrown error into a
 * failed response through ApiException, so the code after it only inspects retCode and data. A
 * retCode of 4020 also posts a LoginOutEvent on the EventBus before the response is handled.
 * Successful payloads go to one LiveData per request, while call-control results share a single
 * Int stream keyed by the companion's CALL_OPERATION codes. Failures go to the inherited error
 * streams, some methods toggle the inherited loading flag, and playSuccess keeps its own report
 * state across calls.
 */
package com.ixsafen.call.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.call.CallData
import com.valsafen.network.business.entity.call.CallHotCountry
import com.valsafen.network.business.entity.call.CallTabUserInfo
import com.valsafen.network.business.entity.call.PickupInfo
import com.valsafen.network.business.entity.call.ZegoToken
import com.valsafen.network.business.repository.CallRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Depends only on the injected repository; the loading and error LiveData come from BaseViewModel.
 * Every request except mainHangupCall runs in viewModelScope, so pending work is cancelled when
 * the ViewModel is cleared.
 */
class CallViewModel(private val callRepository: CallRepository) :
    BaseViewModel() {

    /**
     * Each private mutable holder is written only inside this class and exposed read-only through
     * the property paired with it. Values are set with postValue, so if two results arrive before
     * the main thread runs, observers see only the later one.
     */
    private val _pickupLiveData = MutableLiveData<PickupInfo>()
    val pickupLiveData: LiveData<PickupInfo> = _pickupLiveData

    private val _callDataLiveData = MutableLiveData<CallData>()
    val callDataLiveData: LiveData<CallData> = _callDataLiveData

    private val _tokenLiveData = MutableLiveData<ZegoToken>()
    val tokenLiveData: LiveData<ZegoToken> = _tokenLiveData

    private val _callCountryLiveData = MutableLiveData<List<CallHotCountry>>()
    val callCountryLiveData: LiveData<List<CallHotCountry>> = _callCountryLiveData

    private val _top3LiveData = MutableLiveData<List<CallTabUserInfo>>()
    val top3LiveData: LiveData<List<CallTabUserInfo>> = _top3LiveData

    private val _callListLiveData = MutableLiveData<List<CallTabUserInfo>>()
    val callListLiveData: LiveData<List<CallTabUserInfo>> = _callListLiveData

    /**
     * Shared by cancelCall, hangupCall, refuseCall, muteAudio and muteCamera. The posted value is
     * one of the companion constants, so an observer must switch on it, and repeating an operation
     * posts the same number again.
     */
    private val _callOperationLiveData = MutableLiveData<Int>()
    val callOperationLiveData: LiveData<Int> = _callOperationLiveData


    /**
     * Set once a playSuccess report succeeds and never cleared here, so every later playSuccess
     * call on this instance returns at once.
     */
    private var streamHasReport = false
    /**
     * Retries left for the playSuccess report. It is only ever decremented, so the budget of three
     * is shared by all playSuccess calls on this instance.
     */
    private var streamReportRetryCount = 3

    /**
     * 接听通话
     */
    fun pickupCall(oid: Int, streamId: String) {
        // Loading is raised before the coroutine starts. It is lowered once the IO block returns
        // and before the success check, so failures and caught exceptions clear it too.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // The try/catch sits inside withContext, so a Throwable from the repository becomes a
            // ResponseResult built by ApiException, and the code after it sees a response either
            // way.
            var responseResult = withContext(Dispatchers.IO) {
                try {
                    val data = callRepository.pickupCall(oid, streamId)
                    // After the event is posted, the 4020 response is still returned, so the
                    // branch below handles it by its retCode like any other result.
                    if (data.retCode == 4020) {
                        //retCode 为 4020 时通知登出
                        EventBus.getDefault()
                            .post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = data.msg, from = LOGOUT_TYPE_REQUEST))
                    }
                    data
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse<PickupInfo>()
                }
            }
            _loadingLiveData.postValue(false)
            // Success needs both the success code and a non-null payload. A success code that
            // comes with null data is reported as an error.
            if (responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null) {
                _pickupLiveData.postValue(responseResult.data!!)
            } else {
                // Failures post the retCode together with the message, falling back to the text
                // "error" when msg is null. For example, a 4020 response with a null msg posts
                // 4020 paired with "error".
                _errorLiveData2.postValue(responseResult.retCode to (responseResult.msg ?: "error"))
            }
        }
    }

    /**
     * Fetches one page of the call tab list. sid, page and size reach the repository unchanged,
     * and each result replaces the LiveData value rather than being added to earlier pages.
     */
    fun getTabCallList(
        sid: String,
        page: Int,
        size: Int
    ) {
        viewModelScope.launch {
            var responseResult = withContext(Dispatchers.IO) {
                try {
                    val data = callRepository.getTabCallList(sid, page, size)
                    if (data.retCode == 4020) {
                        //retCode 为 4020 时通知登出
                        EventBus.getDefault()
                            .post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = data.msg, from = LOGOUT_TYPE_REQUEST))
                    }
                    data
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse<List<CallTabUserInfo>>()
                }
            }
            if (responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null) {
                _callListLiveData.postValue(responseResult.data!!)
            } else {
                // Unlike pickupCall, this posts only msg, which can be null, through the
                // single-value error stream, and it shows no loading state.
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * Loads the top entries of the call tab into top3LiveData. The list holds whatever the server
     * returns, because nothing here trims it.
     */
    fun getCallTabTop3() {
        viewModelScope.launch {
            var responseResult = withContext(Dispatchers.IO) {
                try {
                    val baseResponse = callRepository.getCallTabTop3()
                    if (baseResponse.retCode == 4020) {
                        //retCode 为 4020 时通知登出
                        EventBus.getDefault()
                            .post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = baseResponse.msg, from = LOGOUT_TYPE_REQUEST))
                    }
                    baseResponse
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse<List<CallTabUserInfo>>()
                }
            }
            if (responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null) {
                _top3LiveData.postValue(responseResult.data!!)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * Reports that a stream started playing, with at most one successful report per ViewModel.
     */
    fun playSuccess(oid: Int, streamId: String, pullStreamTime: Long) {
        if (streamHasReport) return
        viewModelScope.launch {
            var responseResult = withContext(Dispatchers.IO) {
                try {
                    val data = callRepository.playSuccess(oid, streamId, pullStreamTime)
                    if (data.retCode == 4020) {
                        //retCode 为 4020 时通知登出
                        EventBus.getDefault()
                            .post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = data.msg, from = LOGOUT_TYPE_REQUEST))
                    }
                    data
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse<Int>()
                }
            }
            // On failure with retries left, playSuccess is called again before the counter drops,
            // and the retry is immediate with no delay. Starting from 3, each failure launches a
            // retry and lowers the count, so one request plus three retries is the maximum. A call
            // made while a report is still in flight is not blocked, because streamHasReport is
            // set only after success.
            if (responseResult.retCode != REQUEST_SUCCESS) {
                if (streamReportRetryCount > 0) {
                    playSuccess(oid, streamId, pullStreamTime)
                    streamReportRetryCount--;
                }
            } else {
                streamHasReport = true;
            }
        }
    }

    /**
     * The type value is passed to the server untouched. Either way, success posts the same
     * CALL_OPERATION_MUTE_AUDIO code, so the resulting mute state cannot be read from this stream.
     */
    fun muteAudio(oid: Int, type: Int) {
        viewModelScope.launch {
            var responseResult = withContext(Dispatchers.IO) {
                try {
                    val data = callRepository.muteAudio(oid, type)
                    if (data.retCode == 4020) {
                        //retCode 为 4020 时通知登出
                        EventBus.getDefault()
                            .post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = data.msg, from = LOGOUT_TYPE_REQUEST))
                    }
                    data
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse<Int>()
                }
            }
            // Success is judged by retCode alone, because the Int payload is not used.
            if (responseResult.retCode == REQUEST_SUCCESS) {
                _callOperationLiveData.postValue(CALL_OPERATION_MUTE_AUDIO)
            } else {
                _errorLiveData.postValue(
                    responseResult.msg
                )
            }
        }
    }

    /**
     * Mirrors muteAudio for the camera. Whatever type is sent, success posts
     * CALL_OPERATION_MUTE_CAMERA.
     */
    fun muteCamera(oid: Int, type: Int) {
        viewModelScope.launch {
            var responseResult = withContext(Dispatchers.IO) {
                try {
                    val data = callRepository.muteCamera(oid, type)
                    if (data.retCode == 4020) {
                        //retCode 为 4020 时通知登出
                        EventBus.getDefault()
                            .post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = data.msg, from = LOGOUT_TYPE_REQUEST))
                    }
                    data
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse<Int>()
                }
            }
            if (responseResult.retCode == REQUEST_SUCCESS) {
                _callOperationLiveData.postValue(CALL_OPERATION_MUTE_CAMERA)
            } else {
                _errorLiveData.postValue(
                    responseResult.msg
                )
            }
        }
    }

    /**
     * Loads the country list into callCountryLiveData. Failures post only msg, with no loading
     * state.
     */
    fun getCallCountry() {
        viewModelScope.launch {
            var responseResult = withContext(Dispatchers.IO) {
                try {
                    val data = callRepository.getCallCountry()
                    if (data.retCode == 4020) {
                        //retCode 为 4020 时通知登出
                        EventBus.getDefault()
                            .post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = data.msg, from = LOGOUT_TYPE_REQUEST))
                    }
                    data
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse<List<CallHotCountry>>()
                }
            }
            if (responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null) {
                _callCountryLiveData.postValue(responseResult.data!!)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * Like hangupCall and refuseCall, this shows loading, posts its operation code on success, and
     * reports failures through the retCode-and-message error stream.
     */
    fun cancelCall(oid: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            var responseResult = withContext(Dispatchers.IO) {
                try {
                    val data = callRepository.cancelCall(oid)
                    if (data.retCode == 4020) {
                        //retCode 为 4020 时通知登出
                        EventBus.getDefault()
                            .post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = data.msg, from = LOGOUT_TYPE_REQUEST))
                    }
                    data
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse<Int>()
                }
            }
            _loadingLiveData.postValue(false)
            if (responseResult.retCode == REQUEST_SUCCESS) {
                _callOperationLiveData.postValue(CALL_OPERATION_CANCEL)
            } else {
                _errorLiveData2.postValue(responseResult.retCode to (responseResult.msg ?: "error"))
            }
        }
    }

    fun hangupCall(oid: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            var responseResult = withContext(Dispatchers.IO) {
                try {
                    val data = callRepository.hangupCall(oid)
                    if (data.retCode == 4020) {
                        //retCode 为 4020 时通知登出
                        EventBus.getDefault()
                            .post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = data.msg, from = LOGOUT_TYPE_REQUEST))
                    }
                    data
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse<Int>()
                }
            }
            _loadingLiveData.postValue(false)

            if (responseResult.retCode == REQUEST_SUCCESS) {
                _callOperationLiveData.postValue(CALL_OPERATION_HANGUP)
            } else {
                _errorLiveData2.postValue(responseResult.retCode to (responseResult.msg ?: "error"))
            }

        }
    }

    /**
     * Sends the same hangup request as hangupCall, but in a fresh MainScope that viewModelScope
     * cancellation does not reach, so the request can finish after the ViewModel is cleared. Apart
     * from the 4020 logout event, the response is discarded, and no loading or error state is
     * posted.
     */
    fun mainHangupCall(oid: Int) {
        MainScope().launch {
            withContext(Dispatchers.IO) {
                try {
                    val data = callRepository.hangupCall(oid)
                    if (data.retCode == 4020) {
                        //retCode 为 4020 时通知登出
                        EventBus.getDefault()
                            .post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = data.msg, from = LOGOUT_TYPE_REQUEST))
                    }
                    data
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse<Int>()
                }
            }
        }
    }

    /**
     * Rejects the call for the given oid. On success it posts CALL_OPERATION_REFUSE, and failures
     * carry their retCode.
     */
    fun refuseCall(oid: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            var responseResult = withContext(Dispatchers.IO) {
                try {
                    val data = callRepository.refuseCall(oid)
                    if (data.retCode == 4020) {
                        //retCode 为 4020 时通知登出
                        EventBus.getDefault()
                            .post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = data.msg, from = LOGOUT_TYPE_REQUEST))
                    }
                    data
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse<Int>()
                }
            }
            _loadingLiveData.postValue(false)

            if (responseResult.retCode == REQUEST_SUCCESS) {
                _callOperationLiveData.postValue(CALL_OPERATION_REFUSE)
            } else {
                _errorLiveData2.postValue(responseResult.retCode to (responseResult.msg ?: "error"))
            }
        }
    }

    /**
     * Sends an error report for the given oid. Apart from the 4020 logout check, the response is
     * neither inspected nor posted.
     */
    fun reportError(oid: Int) {
        viewModelScope.launch {
            var responseResult = withContext(Dispatchers.IO) {
                try {
                    val data = callRepository.reportError(oid)
                    if (data.retCode == 4020) {
                        //retCode 为 4020 时通知登出
                        EventBus.getDefault()
                            .post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = data.msg, from = LOGOUT_TYPE_REQUEST))
                    }
                    data
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse<Int>()
                }
            }
        }
    }

    /**
     * roomId and voiceVideoType go to the repository. renew is only written onto the returned
     * token before posting, so observers receive the caller's flag with the token. A failed
     * request posts nothing, not even an error.
     */
    fun getZegoToken(roomId: String, renew: Boolean, voiceVideoType: Int) {
        viewModelScope.launch {
            var responseResult = withContext(Dispatchers.IO) {
                try {
                    val data = callRepository.getZgToken(roomId, voiceVideoType)
                    if (data.retCode == 4020) {
                        //retCode 为 4020 时通知登出
                        EventBus.getDefault()
                            .post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = data.msg, from = LOGOUT_TYPE_REQUEST))
                    }
                    data
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse<ZegoToken>()
                }
            }
            if (responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null) {
                responseResult.data!!.renew = renew
                _tokenLiveData.postValue(responseResult.data!!)
            }
        }
    }

    /**
     * Loads call details with the loading flag shown. Failures go to the msg-only error stream
     * rather than the retCode pair that pickupCall and the call-control methods use.
     */
    fun getCallData(oid: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            var responseResult = withContext(Dispatchers.IO) {
                try {
                    val data = callRepository.getCallData(oid)
                    if (data.retCode == 4020) {
                        //retCode 为 4020 时通知登出
                        EventBus.getDefault()
                            .post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = data.msg, from = LOGOUT_TYPE_REQUEST))
                    }
                    data
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse<CallData>()
                }
            }
            _loadingLiveData.postValue(false)
            if (responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null) {
                _callDataLiveData.postValue(responseResult.data!!)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * Values posted on callOperationLiveData, one for each request whose success they signal.
     * These numbers mean something only to observers of that stream.
     */
    companion object {
        const val CALL_OPERATION_CANCEL = 1
        const val CALL_OPERATION_MUTE_CAMERA = 2
        const val CALL_OPERATION_MUTE_AUDIO = 3
        const val CALL_OPERATION_REFUSE = 4
        const val CALL_OPERATION_HANGUP = 5
    }
}
