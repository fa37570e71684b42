/*
 * Runs three CP requests against MineRepository, each launched in viewModelScope with the
 * repository call on Dispatchers.IO, and turns the outcome into LiveData posts. A thrown error is
 * converted into a response by ApiException.build(e).toResponse(), so every path ends in one
 * retCode check. After each request the loading flag is set to false. Success posts the caller's
 * position, or a status triple, to the matching result LiveData. Failure posts the response
 * message to _errorLiveData.
 */
package com.valsafen.message.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.CPAgreeStatus
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class CPViewModel(private val repository: MineRepository) : BaseViewModel() {
    /**
     * Carries back the position argument unchanged on success; the mutable field is public
     * alongside its read-only view.
     */
    val primaryResult = MutableLiveData<Int>()
    val primaryResultData: LiveData<Int> = primaryResult

    val secondaryResult = MutableLiveData<Int>()
    val secondaryResultData: LiveData<Int> = secondaryResult

    /**
     * Holds the returned status, the userId that was queried, and the caller's position, so an
     * observer can match the status to its row.
     */
    val cpStatusResult = MutableLiveData<Triple<CPAgreeStatus, String, Int>>()
    val cpStatusResultData: LiveData<Triple<CPAgreeStatus, String, Int>> = cpStatusResult

    // type 1 reports to primaryResult, any other type to secondaryResult
    fun cpAgreeBreakUp(userId: String, type: Int, position: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = repository.cpAgreeBreakUp(userId, type)
                    // 4020: session is no longer valid
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    // The 4020 response is still returned; its code is not 200, so its msg also
                    // reaches _errorLiveData.
                    response
                } catch (e: Throwable) {
                    // Catching Throwable means network or parse failures also become a response
                    // with a non-success retCode and reach the error branch.
                    ApiException.build(e).toResponse()
                }
            }
            // Set before the branch, so loading ends on both success and failure.
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                if (type == 1) primaryResult.postValue(position) else secondaryResult.postValue(position)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    // type 2 reports to secondaryResult, any other type to primaryResult
    fun cpAgreeApply(userId: String, type: Int, position: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = repository.cpAgreeApply(userId, type)
                    // 4020: session is no longer valid
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // The routing differs from cpAgreeBreakUp. With type 3, cpAgreeBreakUp posts to
                // secondaryResult, while this method posts to primaryResult.
                if (type == 2) secondaryResult.postValue(position) else primaryResult.postValue(position)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun cpAgreeStatus(userId: String, position: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = repository.cpAgreeStatus(userId)
                    // 4020: session is no longer valid
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            // Copied to a local so the null check smart-casts it. A success code with null data
            // still takes the error branch and posts msg.
            val data = result.data
            if (result.retCode == REQUEST_SUCCESS && data != null) {
                cpStatusResult.postValue(Triple(data, userId, position))
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
}
