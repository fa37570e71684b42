/*
 * Sends the account-settings requests: binding or changing a phone number, verifying, setting or
 * changing a password, and closing an account or cancelling the closure. Every public method
 * follows one pattern: post loading true, call one MineRepository function on Dispatchers.IO,
 * convert any thrown error into a response through ApiException, then post loading false and
 * either a result value or the response message. The loading and error streams come from
 * BaseViewModel and are shared by all methods, so overlapping calls write to them in turn. A
 * retCode of 4020 from any request also broadcasts a LoginOutEvent on the default EventBus.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 账户 设置 viewmodel
 */
class AccountViewModel(private val mineRepository: MineRepository) : BaseViewModel() {

    /**
     * Each result stream is a private MutableLiveData exposed read-only, so only this class posts
     * to it. The Boolean streams are only ever posted true, and failures go to the error stream
     * instead. As LiveData, each keeps its last value and delivers it again to a newly attached
     * observer.
     */
    private val _bindingPhoneLiveData = MutableLiveData<Boolean>()
    val bindingPhoneLiveData: LiveData<Boolean> = _bindingPhoneLiveData

    private val _updatePhoneLiveData = MutableLiveData<Boolean>()
    val updatePhoneLiveData: LiveData<Boolean> = _updatePhoneLiveData

    private val _verifyPasswordLiveData = MutableLiveData<Boolean>()
    val verifyPasswordLiveData: LiveData<Boolean> = _verifyPasswordLiveData

    private val _updatePasswordLiveData = MutableLiveData<Boolean>()
    val updatePasswordLiveData: LiveData<Boolean> = _updatePasswordLiveData

    /**
     * Carries the type passed to closeAccount rather than a Boolean, so one observer can tell a
     * closure from a cancellation.
     */
    private val _closeAccountLiveData = MutableLiveData<Int>()
    val closeAccountLiveData: LiveData<Int> = _closeAccountLiveData

    /**
     * Binds a phone without a password; the four-argument overload below posts to the same stream,
     * so an observer cannot tell which one succeeded.
     */
    fun bindingPhone(phone: String, nationCode: String, verifyCode: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // The repository call and its error handling both run on the IO dispatcher; the
            // coroutine resumes on viewModelScope's dispatcher with a response in every case.
            val response = withContext(Dispatchers.IO) {
                try {
                    val result =
                        mineRepository.bindingPhone(phone = phone, nationCode = nationCode, verifyCode = verifyCode)
                    // The event is posted from the IO thread before the response is returned, so
                    // logout handling can start before the loading and error values below are
                    // posted.
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    // A thrown error becomes a response object, so network and parsing failures
                    // reach the same retCode check as server-side failures.
                    ApiException.build(e).toResponse()
                }
            }
            // Loading is cleared before the outcome on both paths, so observers see loading end
            // and then the result or the error message.
            _loadingLiveData.postValue(false)

            // Only 200 counts as success. Every other code, including 4020, posts response.msg
            // to the shared error stream.
            if (response.retCode == REQUEST_SUCCESS) {
                _bindingPhoneLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }

        }
    }

    /**
     * Sends the new password together with a phone through updatePassword; the one-argument
     * overload below uses setOrChangePassword instead, and both post to updatePasswordLiveData.
     */
    fun updatePassword(passWord: String, phone: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val result =
                        mineRepository.updatePassword(passWord, phone)
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)

            if (response.retCode == REQUEST_SUCCESS) {
                _updatePasswordLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }

        }
    }

    /**
     * Changes the bound phone; success posts to updatePhoneLiveData, not to the binding stream.
     */
    fun updatePhone(phone: String, nationCode: String, verifyCode: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val result =
                        mineRepository.updatePhone(
                            phone = phone,
                            nationCode = nationCode,
                            verifyCode = verifyCode
                        )
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)

            if (response.retCode == REQUEST_SUCCESS) {
                _updatePhoneLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }

        }
    }

    /**
     * Checks the current password only; nothing is stored here, so a following call such as
     * updatePhone must be made by the caller.
     */
    fun verifyPassword(passWord: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val result =
                        mineRepository.verifyPassword(passWord)
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)

            if (response.retCode == REQUEST_SUCCESS) {
                _verifyPasswordLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }

        }
    }

    /**
     * Binding variant that also sends a password; the repository is called with named arguments,
     * which choose its four-argument bindingPhone.
     */
    fun bindingPhone(password: String, phone: String, nationCode: String, verifyCode: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val result = mineRepository.bindingPhone(
                        password = password,
                        phone = phone,
                        nationCode = nationCode,
                        verifyCode = verifyCode
                    )
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)

            if (response.retCode == REQUEST_SUCCESS) {
                _bindingPhoneLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }

        }
    }

    /**
     * Calls setOrChangePassword with only the password, so no phone or verification code is sent.
     */
    fun updatePassword(passWord: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val result =
                        mineRepository.setOrChangePassword(passWord = passWord)
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)

            if (response.retCode == REQUEST_SUCCESS) {
                _updatePasswordLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }

        }
    }

    //注销账户（type 为 1），否则取消注销
    fun closeAccount(type: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val result =
                        if (type == 1) mineRepository.closeAccount() else mineRepository.cancelCloseAccount()
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)

            if (response.retCode == REQUEST_SUCCESS) {
                // The same type is echoed back on success: closeAccount(2) that succeeds posts 2,
                // so the observer knows a cancellation finished.
                _closeAccountLiveData.postValue(type)
            } else {
                _errorLiveData.postValue(response.msg)
            }

        }
    }


}
