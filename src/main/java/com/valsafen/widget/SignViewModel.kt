/*
 * Drives daily sign-in: it loads sign-in info, submits a sign-in for a date id and sends the
 * reminder switch. Each call runs its repository request on the IO dispatcher inside
 * viewModelScope and converts any thrown error into a response through ApiException. Before that
 * response is handled, it posts a logout event when the code is 4020. Results go to the info or
 * sign-in observable on success and to the inherited error observable otherwise. Apart from that
 * error observable the calls share no state and need no set order.
 */
package com.valsafen.widget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.SignInfoRes
import com.valsafen.network.business.repository.MainRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class SignViewModel(private val mainRepository: MainRepository) : BaseViewModel() {

    /**
     * Set only when the server reports success and the response carries data.
     */
    private val _signInfoLiveData = MutableLiveData<SignInfoRes>()
    val signInfoLiveData: LiveData<SignInfoRes> = _signInfoLiveData

    /**
     * Only true is ever posted; a failed sign-in shows up on the error observable instead, so
     * observers can treat any emission as success.
     */
    private val _signInLiveData = MutableLiveData<Boolean>()
    val signInLiveData: LiveData<Boolean> = _signInLiveData

    /**
     * dateId is passed to the repository unchanged, and the observable does not carry it, so an
     * observer cannot tell which of two concurrent sign-ins succeeded.
     */
    fun dailySignIn(dateId: Int) {
        viewModelScope.launch() {
            val responseResult = withContext(Dispatchers.IO) {
                try {
                    val result = mainRepository.dailySignIn(dateId)
                    // Server code 4020: broadcast a logout event
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(
                            LoginOutEvent(
                                LOGOUT_TYPE_INVALID,
                                result.msg,
                                LOGOUT_TYPE_REQUEST
                            )
                        )
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (responseResult.retCode == REQUEST_SUCCESS) {
                _signInLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    fun getSignInfo() {
        viewModelScope.launch() {
            val responseResult: ResponseResult<SignInfoRes> = withContext(Dispatchers.IO) {
                try {
                    val result: ResponseResult<SignInfoRes> = mainRepository.getSignInfo()
                    // Server code 4020: broadcast a logout event
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(
                            LoginOutEvent(
                                LOGOUT_TYPE_INVALID,
                                result.msg,
                                LOGOUT_TYPE_REQUEST
                            )
                        )
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            val signInfoRes: SignInfoRes? = responseResult.data
            // A success code without a body still counts as failure: with retCode equal to
            // REQUEST_SUCCESS but data null, the else branch posts msg to the error observable.
            if (responseResult.retCode == REQUEST_SUCCESS && signInfoRes != null) {
                _signInfoLiveData.postValue(signInfoRes)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    fun setSignRemind(remindSwitch: Int) {
        viewModelScope.launch() {
            // The returned response is never read, so neither observable is updated; apart from
            // the logout broadcast, a caller gets no signal of success or failure.
            withContext(Dispatchers.IO) {
                try {
                    val result = mainRepository.setSignRemind(remindSwitch)
                    // Server code 4020: broadcast a logout event
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(
                            LoginOutEvent(
                                LOGOUT_TYPE_INVALID,
                                result.msg,
                                LOGOUT_TYPE_REQUEST
                            )
                        )
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
        }
    }
}
