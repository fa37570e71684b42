/*
 * Fetches user info, user-off info and the log-off tip through MineRepository, and exposes each
 * result as read-only LiveData alongside the loading and error LiveData inherited from
 * BaseViewModel. Each fetch first posts loading true, then runs the repository call on the IO
 * dispatcher inside runCatching and converts any thrown exception into a response with
 * ApiException. It then posts loading false and either the data or the response message. A retCode
 * of 4020 also posts a LoginOutEvent on the default EventBus.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.model.UserOffInfo
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * mineRepository is the only data source, and each public LiveData only exposes its private
 * MutableLiveData, so only this class posts to them.
 */
class UserViewModel(private val mineRepository: MineRepository): BaseViewModel() {

    private val _userInfoLiveData = MutableLiveData<MineUserInfo>()
    val userInfoLiveData: LiveData<MineUserInfo> = _userInfoLiveData

    private val _userOffInfoLiveData = MutableLiveData<UserOffInfo>()
    val userOffInfoLiveData: LiveData<UserOffInfo> = _userOffInfoLiveData

    private val _logOffTipLiveData = MutableLiveData<UserOffInfo>()
    val logOffTipLiveData: LiveData<UserOffInfo> = _logOffTipLiveData

    /**
     * Unlike the other fetches, this publishes only the nested userInfo, not the whole data
     * object.
     */
    fun getUserInfo() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // runCatching stops an exception from the repository call from escaping the
                // coroutine, and getOrElse turns it into a response, so the success check below
                // handles thrown and returned failures alike.
                runCatching {
                    val response = mineRepository.getUserInfo()
                    // 4020: session expired, force logout
                    if (response.retCode == 4020) {
                        // The response is still returned after the event is posted, so it passes
                        // through the same success check below.
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }
            }
            // Loading is cleared before the branch, so it resets on both outcomes; postValue
            // delivers on the main thread, and if several values are posted before delivery,
            // observers get only the last.
            _loadingLiveData.postValue(false)
            // Data is published only if retCode equals REQUEST_SUCCESS and data is non-null; a
            // success code with null data takes the error branch and posts result.msg.
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _userInfoLiveData.postValue(result.data!!.userInfo)
            } else {
                // 失败事件
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Same flow as getUserInfo, but the whole data object goes to userOffInfoLiveData.
     */
    fun getUserOffInfo() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    val response = mineRepository.getUserOffInfo()
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _userOffInfoLiveData.postValue(result.data!!)
            } else {
                // 失败事件
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Same flow, with the whole data object going to logOffTipLiveData.
     */
    fun logOffTip() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    val response = mineRepository.logOffTip()
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _logOffTipLiveData.postValue(result.data!!)
            } else {
                // 失败事件
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * No loading flag is posted and the result is discarded, so callers get neither a success nor
     * an error signal; only the 4020 logout event has an effect beyond the repository call.
     */
    fun readNewOperation(type: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    val response = mineRepository.readNewOperation(type)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }
            }
        }
    }
}
