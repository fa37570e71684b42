/*
 * Runs the live room's red packet requests and publishes their outcomes to observers through
 * LiveData. Each public method launches a coroutine in viewModelScope, calls the matching
 * LiveRoomRepository method on Dispatchers.IO, then checks the response back in the launched
 * coroutine. All of them share the same handling: a retCode of 4020 posts a LoginOutEvent on the
 * default EventBus, a thrown exception is turned into a response by ApiException, and the msg of
 * any failed response goes to the inherited _errorLiveData. The requests keep no shared state
 * between calls, so any order works, and concurrent calls of one method post in the order they
 * finish.
 */
package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import com.valsafen.network.business.entity.liveroom.RedPkgConfigInfo
import com.valsafen.network.business.entity.liveroom.RedPkgDetailInfo
import com.valsafen.network.business.entity.liveroom.RedPkgDetailStatus
import com.valsafen.network.business.entity.liveroom.RedPkgHistoryRecordInfo
import com.valsafen.network.business.repository.LiveRoomRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Each request has a MutableLiveData paired with a read-only LiveData view over the same object,
 * so observers of the view see every postValue made here.
 */
class RedPacketViewModel(private val redPkgRepository: LiveRoomRepository) : BaseViewModel() {

    val _redPkgBaseConfigLiveData = MutableLiveData<RedPkgConfigInfo>()
    val redPkgBaseConfigLiveData: LiveData<RedPkgConfigInfo> = _redPkgBaseConfigLiveData

    val _redPkgDetailLiveData = MutableLiveData<RedPkgDetailInfo>()
    val redPkgDetailLiveData: LiveData<RedPkgDetailInfo> = _redPkgDetailLiveData

    /**
     * Filled only by redPkgStatusMessage, while _redPkgStatusLiveData is filled only by
     * redPkgStatus; both carry the same repository result, so the field that changes tells an
     * observer which method asked.
     */
    val _redPkgStatusMessageLiveData = MutableLiveData<RedPkgDetailStatus>()
    val redPkgStatusMessageLiveData: LiveData<RedPkgDetailStatus> = _redPkgStatusMessageLiveData

    val _redPkgStatusLiveData = MutableLiveData<RedPkgDetailStatus>()
    val redPkgStatusLiveData: LiveData<RedPkgDetailStatus> = _redPkgStatusLiveData

    /**
     * Only ever receives true; a failed add is reported through _errorLiveData instead.
     */
    val _addRedPkgLiveData = MutableLiveData<Boolean>()
    val addRedPkgLiveData: LiveData<Boolean> = _addRedPkgLiveData

    /**
     * Only ever receives true, and only when the add request returns retCode 700.
     */
    val _addRedPkgRechargeLiveData = MutableLiveData<Boolean>()
    val addRedPkgRechargeLiveData: LiveData<Boolean> = _addRedPkgRechargeLiveData

    /**
     * Receives true on success and false on failure, so an observer learns the outcome either way.
     */
    val _getRedPkgLiveData = MutableLiveData<Boolean>()
    val getRedPkgLiveData: LiveData<Boolean> = _getRedPkgLiveData

    val _redPkgHistoryRecordLiveData = MutableLiveData<RedPkgHistoryRecordInfo>()
    val redPkgHistoryRecordLiveData: LiveData<RedPkgHistoryRecordInfo> = _redPkgHistoryRecordLiveData

    /**
     * All arguments go to the repository unchanged, including the two text values as strings and a
     * possibly null liveUserInfo.
     */
    fun redPkgAdd(roomId: Int, redPkgType: Int, sendType: Int, etSelection: String, etDiamond: String, liveUserInfo: LiveRoomUser?) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    redPkgRepository.redPkgAdd(roomId,redPkgType,sendType,etSelection,etDiamond,liveUserInfo).also {
                        // The check runs inside also, so the same response is still returned and
                        // goes through the success test below as well.
                        if (it.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,it.msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    // Turning the exception into a response lets the single retCode check below
                    // handle network errors and server errors alike.
                    ApiException.build(e).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS) {
                _addRedPkgLiveData.postValue(true)
            } else {
                // For example, a retCode of 700 posts true to _addRedPkgRechargeLiveData and then
                // the msg to _errorLiveData, so both observers fire while _addRedPkgLiveData stays
                // untouched.
                if (response.retCode == 700) {
                    _addRedPkgRechargeLiveData.postValue(true)
                }
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    fun redPkgBaseConfig(roomId: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    redPkgRepository.redPkgBaseConfig(roomId).also {
                        if (it.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,it.msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // A success whose data is null is handled as a failure, and its msg is posted as the
            // error.
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                // The null check in the condition above is what keeps this !! from throwing.
                _redPkgBaseConfigLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    fun redPkgDetail(redPkgId: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    redPkgRepository.redPkgDetail(redPkgId).also {
                        if (it.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,it.msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _redPkgDetailLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * Success needs no response data here; only the retCode decides which Boolean is posted.
     */
    fun redPkgGet(roomId: Int, redPkgId: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    redPkgRepository.redPkgGet(roomId, redPkgId).also {
                        if (it.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,it.msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS) {
                _getRedPkgLiveData.postValue(true)
            } else {
                // False is posted before the message, so an observer of getRedPkgLiveData can
                // reset its state even if it ignores errors.
                _getRedPkgLiveData.postValue(false)
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * The paging values are passed through as given; the caller must track currentPage itself,
     * because nothing here counts pages or merges the results.
     */
    fun redPkgHistoryRecord(extraType: Int, currentPage: Int, size: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    redPkgRepository.redPkgHistoryRecord(extraType, currentPage, size).also {
                        if (it.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,it.msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _redPkgHistoryRecordLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * Makes the same repository call as redPkgStatusMessage and differs only in posting to
     * _redPkgStatusLiveData.
     */
    fun redPkgStatus(redPkgId: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    redPkgRepository.redPkgStatus(redPkgId).also {
                        if (it.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,it.msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _redPkgStatusLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    fun redPkgStatusMessage(redPkgId: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    // Calls redPkgStatus as well; only the LiveData receiving the result differs.
                    redPkgRepository.redPkgStatus(redPkgId).also {
                        if (it.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,it.msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _redPkgStatusMessageLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }
}
