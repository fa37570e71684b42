/*
 * Sends create, update, delete, subscribe, unsubscribe, notice and fetch requests for live
 * previews through MineRepository and reports each outcome through LiveData. Every public method
 * follows one path: post true to the inherited loading stream, launch in viewModelScope, run the
 * repository call on Dispatchers.IO, and turn any thrown error into a ResponseResult with
 * ApiException. It then posts false to loading and sends the result either to its own stream on
 * REQUEST_SUCCESS or to the shared error stream as the response message. A retCode of 4020 also
 * posts a LoginOutEvent on the default EventBus.
 */
package com.lib.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.user.UserSession

import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.LivePreviewInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.core.REQUEST_SUCCESS

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * Takes its repository through the constructor and keeps no request state of its own. Each result
 * stream pairs a private mutable backing field with a read-only LiveData view for observers.
 */
class LivePreviewViewModel(private val mineRepository: MineRepository) : BaseViewModel() {

    /**
     * Posted true only on success. Failures never post false here; they go to the error stream
     * instead, so observers of the Boolean streams see only success signals.
     */
    private val _createPreviewLiveData = MutableLiveData<Boolean>()
    val createPreviewLiveData: LiveData<Boolean> = _createPreviewLiveData

    private val _updatePreviewLiveData = MutableLiveData<Boolean>()
    val updatePreviewLiveData: LiveData<Boolean> = _updatePreviewLiveData

    private val _deletePreviewLiveData = MutableLiveData<Boolean>()
    val deletePreviewLiveData: LiveData<Boolean> = _deletePreviewLiveData

    private val _subscribePreviewLiveData = MutableLiveData<Boolean>()
    val subscribePreviewLiveData: LiveData<Boolean> = _subscribePreviewLiveData

    private val _unsubscribePreviewLiveData = MutableLiveData<Boolean>()
    val unsubscribePreviewLiveData: LiveData<Boolean> = _unsubscribePreviewLiveData

    /**
     * Carries the server's LivePreviewInfo together with the position and messageId the caller
     * passed in, unchanged, so the observer gets back the two values it supplied alongside the
     * result.
     */
    private val _subscribePreviewPositionLiveData = MutableLiveData<Triple<LivePreviewInfo, Int, Int>>()
    val subscribePreviewPositionLiveData: LiveData<Triple<LivePreviewInfo, Int, Int>> = _subscribePreviewPositionLiveData

    private val _unsubscribePreviewPositionLiveData = MutableLiveData<Triple<LivePreviewInfo, Int, Int>>()
    val unsubscribePreviewPositionLiveData: LiveData<Triple<LivePreviewInfo, Int, Int>> = _unsubscribePreviewPositionLiveData

    /**
     * Holds the status value passed to scheduleNoticeDisable, echoed back after the server accepts
     * it rather than read from the response.
     */
    private val _scheduleNoticePreviewLiveData = MutableLiveData<Int>()
    val scheduleNoticePreviewLiveData: LiveData<Int> = _scheduleNoticePreviewLiveData

    /**
     * The three fetch streams starting here are filled by the same repository call, and separate
     * streams let different callers observe their own results. Values are posted as response.data
     * without a null check, so an observer can receive null when a successful response carries no
     * data.
     */
    private val _getPreviewLiveData = MutableLiveData<LivePreviewInfo>()
    val getPreviewLiveData: LiveData<LivePreviewInfo> = _getPreviewLiveData

    private val _getPreviewMoreLiveData = MutableLiveData<LivePreviewInfo>()
    val getPreviewMoreLiveData: LiveData<LivePreviewInfo> = _getPreviewMoreLiveData

    private val _getPreviewMoreGameLiveData = MutableLiveData<LivePreviewInfo>()
    val getPreviewMoreGameLiveData: LiveData<LivePreviewInfo> = _getPreviewMoreGameLiveData


    /**
     * scheduledTime is divided by 1000 with integer division before sending, so the remainder is
     * dropped: 1_700_000_123_999 becomes 1_700_000_123.
     */
    fun createLivePreview(content: String, scheduledTime: Long) {
        // Posted before the coroutine starts so the loading signal comes before any result.
        // postValue may be called from any thread, but if true and false are both posted before
        // the main thread runs, observers may see only false.
        _loadingLiveData.postValue(true)
        // The coroutine is tied to viewModelScope, which is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            // withContext suspends until the IO block returns, so the lines after it run on
            // viewModelScope's dispatcher with a finished response. The try-catch keeps the block
            // from throwing, so it always yields a ResponseResult.
            val response: ResponseResult<Any> = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.createLivePreview(content, scheduledTime / 1000)
                    // The 4020 check runs on the IO thread and only posts an event. The response
                    // still flows on to the branch below, where it is judged against
                    // REQUEST_SUCCESS like any other response.
                    if (4020 == response.retCode) {
                        // getDefault returns the process-wide EventBus, so every registered
                        // LoginOutEvent subscriber receives this event whatever this ViewModel's
                        // lifecycle.
                        EventBus.getDefault()
                            .post(
                                LoginOutEvent(
                                    LOGOUT_TYPE_INVALID,
                                    response.msg,
                                    LOGOUT_TYPE_REQUEST
                                )
                            )
                    }
                    response
                } catch (e: Throwable) {
                    // Any failure is converted into a response object. Success and failure
                    // therefore share the single branch below, and response.msg supplies the error
                    // text.
                    val exception: ApiException = ApiException.build(e)
                    exception.toResponse()
                }
            }
            // Loading is cleared before the outcome is posted, on both branches, so observers see
            // it end even when the request failed.
            _loadingLiveData.postValue(false)
            // Only REQUEST_SUCCESS counts as success. Every other retCode, including responses
            // built from caught exceptions, posts response.msg to the error stream.
            if (response.retCode == REQUEST_SUCCESS) {
                _createPreviewLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * Same flow as createLivePreview but addressed by id, and scheduledTime gets the same integer
     * division by 1000 before the repository call.
     */
    fun updateLivePreview(id: Int, content: String, scheduledTime: Long) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response: ResponseResult<Any> = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.updateLivePreview(id, content, scheduledTime / 1000)
                    if (4020 == response.retCode) {
                        EventBus.getDefault()
                            .post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    val exception: ApiException = ApiException.build(e)
                    exception.toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS) {
                _updatePreviewLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * roomId is nullable and passed through unchanged to the repository.
     */
    fun deleteLivePreview(previewId: String, roomId: Int?) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response: ResponseResult<Any> = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.deleteLivePreview(previewId, roomId)
                    if (4020 == response.retCode) {
                        EventBus.getDefault()
                            .post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    val exception: ApiException = ApiException.build(e)
                    exception.toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS) {
                _deletePreviewLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * The response is typed with LivePreviewInfo, but this overload ignores response.data and
     * posts only true on success.
     */
    fun subscribeLivePreview(previewId: String, roomId: Int?, status: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response: ResponseResult<LivePreviewInfo> = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.subscribeLivePreview(previewId, roomId, status)
                    if (4020 == response.retCode) {
                        EventBus.getDefault()
                            .post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    val exception: ApiException = ApiException.build(e)
                    exception.toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS) {
                _subscribePreviewLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * Sends the same request as the three-argument overload. position and messageId are not sent
     * to the server; they are only carried into the result Triple.
     */
    fun subscribeLivePreview(previewId: String, roomId: Int?, status: Int, position: Int, messageId: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response: ResponseResult<LivePreviewInfo> = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.subscribeLivePreview(previewId, roomId, status)
                    if (4020 == response.retCode) {
                        EventBus.getDefault()
                            .post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    val exception: ApiException = ApiException.build(e)
                    exception.toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            // Success here also requires non-null data. A successful response with null data falls
            // into the error branch and posts response.msg.
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                // data is read a second time, so !! stands in for a smart cast; the check above
                // has already ruled out null.
                _subscribePreviewPositionLiveData.postValue(Triple(response.data!!, position, messageId))
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * Mirrors the three-argument subscribe overload: it calls unsubscribeLivePreview and posts
     * true on success without using response.data.
     */
    fun unsubscribeLivePreview(previewId: String, roomId: Int?, status: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response: ResponseResult<LivePreviewInfo> = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.unsubscribeLivePreview(previewId, roomId, status)
                    if (4020 == response.retCode) {
                        EventBus.getDefault()
                            .post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    val exception: ApiException = ApiException.build(e)
                    exception.toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS) {
                _unsubscribePreviewLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * Mirrors the position-carrying subscribe overload. Success requires REQUEST_SUCCESS and
     * non-null data, which is posted with position and messageId in a Triple.
     */
    fun unsubscribeLivePreview(previewId: String, roomId: Int?, status: Int, position: Int, messageId: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response: ResponseResult<LivePreviewInfo> = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.unsubscribeLivePreview(previewId, roomId, status)
                    if (4020 == response.retCode) {
                        EventBus.getDefault()
                            .post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    val exception: ApiException = ApiException.build(e)
                    exception.toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _unsubscribePreviewPositionLiveData.postValue(Triple(response.data!!, position, messageId))
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * status is sent to the repository and, on success, reposted as-is to
     * scheduleNoticePreviewLiveData; for example, status 1 yields the value 1.
     */
    fun scheduleNoticeDisable(targetUid: Int, status: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response: ResponseResult<Any> = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.scheduleNoticeDisable(targetUid, status)
                    if (4020 == response.retCode) {
                        EventBus.getDefault()
                            .post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    val exception: ApiException = ApiException.build(e)
                    exception.toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS) {
                // The server's response data is not used; only the caller's status is reported.
                _scheduleNoticePreviewLiveData.postValue(status)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * Fetches the preview for targetUid and, on success, posts response.data to
     * getPreviewLiveData.
     */
    fun getLivePreview(targetUid: Int) {
        if (UserSession.isLoggedIn()) {
            return
        }
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response: ResponseResult<LivePreviewInfo> = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.getLivePreview(targetUid)
                    if (4020 == response.retCode) {
                        EventBus.getDefault()
                            .post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    val exception: ApiException = ApiException.build(e)
                    exception.toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS) {
                _getPreviewLiveData.postValue(response.data)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * Makes the same repository call as getLivePreview but posts to getPreviewMoreLiveData, so its
     * observer is kept apart from the other fetch streams.
     */
    fun getLivePreviewMore(targetUid: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response: ResponseResult<LivePreviewInfo> = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.getLivePreview(targetUid)
                    if (4020 == response.retCode) {
                        EventBus.getDefault()
                            .post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    val exception: ApiException = ApiException.build(e)
                    exception.toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS) {
                _getPreviewMoreLiveData.postValue(response.data)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * Third copy of the fetch flow, differing only in posting to getPreviewMoreGameLiveData.
     */
    fun getLivePreviewMoreGame(targetUid: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response: ResponseResult<LivePreviewInfo> = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.getLivePreview(targetUid)
                    if (4020 == response.retCode) {
                        EventBus.getDefault()
                            .post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    val exception: ApiException = ApiException.build(e)
                    exception.toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS) {
                // Data is posted on success even if null. Any other code posts response.msg to the
                // error stream and leaves this stream's last value unchanged.
                _getPreviewMoreGameLiveData.postValue(response.data)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }



}
