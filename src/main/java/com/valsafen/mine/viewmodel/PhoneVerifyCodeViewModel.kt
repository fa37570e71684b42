/*
 * Runs the SMS verification-code steps for a phone number: getVerifyCode asks for a code and
 * checkVerifyCode checks the one entered, each reporting through LiveData. Both set loading on,
 * call LoginRepository on the IO dispatcher, turn any thrown error into a response via
 * ApiException, set loading off, then post either true to their own LiveData or the response msg
 * to the error LiveData. A retCode of 4020 also posts a LoginOutEvent to the default EventBus.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.LoginRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
class PhoneVerifyCodeViewModel(private val loginRepository: LoginRepository) : BaseViewModel() {

    /**
     * Posted only true, after getVerifyCode succeeds; failures go to _errorLiveData, so this never
     * carries false.
     */
    private val _verifyCodeLiveData = MutableLiveData<Boolean>()
    val verifyCodeLiveData: LiveData<Boolean> = _verifyCodeLiveData

    /**
     * Same rule for checkVerifyCode: true on success, never false.
     */
    private val _checkCodeLiveData = MutableLiveData<Boolean>()
    val checkCodeLiveData: LiveData<Boolean> = _checkCodeLiveData

    /**
     * 验证校验码
     */
    fun checkVerifyCode(smsType: Int, regionCode: String, phone: String, verifyCode: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // Catching inside withContext makes every failure a ResponseResult, so the coroutine
            // does not fail and loading is always cleared below.
            val responseData: ResponseResult<Any?> = withContext(Dispatchers.IO) {
                try {
                    val responseResult =
                        loginRepository.checkVerifyCode(smsType,regionCode, phone, verifyCode)
                    // 4020: the session is no longer valid, broadcast a logout event
                    if (responseResult.retCode == 4020){
                        // The 4020 result is still returned, so it also reaches the error branch
                        // with its msg.
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, responseResult.msg, LOGOUT_TYPE_REQUEST))
                    }
                    responseResult
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (responseData.retCode == REQUEST_SUCCESS) {
                _checkCodeLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(responseData.msg)
            }
        }
    }

    /**
     * 获取验证码，type 默认为 1
     */
    fun getVerifyCode( smsType: Int, regionCode: String, phone: String, type: Int = 1) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val responseData: ResponseResult<Any?> = withContext(Dispatchers.IO) {
                try {
                    // type is forwarded unchanged; callers that omit it send 1.
                    val responseResult = loginRepository.getVerifyCode(smsType,regionCode, phone, type)
                    // 4020: the session is no longer valid, broadcast a logout event
                    if (responseResult.retCode == 4020){
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, responseResult.msg, LOGOUT_TYPE_REQUEST))
                    }
                    responseResult
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            // Any retCode other than REQUEST_SUCCESS, including 4020, posts the message instead.
            if (responseData.retCode == REQUEST_SUCCESS) {
                _verifyCodeLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(responseData.msg)
            }
        }
    }
}
