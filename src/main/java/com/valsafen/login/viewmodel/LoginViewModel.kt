/*
 * Exposes the login and account network calls to the UI as observable LiveData streams. Most
 * methods follow the same sequence: post loading true, launch in viewModelScope, call the
 * LoginRepository on the IO dispatcher, and turn any thrown error into a response with
 * ApiException. Then they post loading false and send the result to a success LiveData, to the
 * forbid-login LiveData, or to the inherited error LiveData. A response with retCode 4020 also
 * posts a LoginOutEvent on the default EventBus before this routing, and the response is still
 * routed as usual. The private mutable fields are written only by these methods, and observers see
 * them through the read-only LiveData views.
 */
package com.valsafen.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alibaba.fastjson.JSON
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.login.LoginResponse
import com.valsafen.network.business.repository.LoginRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

//内层API接口调用
class LoginViewModel (private val loginRepository: LoginRepository) : BaseViewModel() {
    //登录
    private val _phoneLoginLiveData = MutableLiveData<LoginResponse>()
    /**
     * Receives successful responses from thirdLogin, IDLogin, phoneLogin and completeUserInfo
     * alike, so an observer cannot tell from the value alone which call produced it.
     */
    val phoneLoginLiveData: LiveData<LoginResponse> = _phoneLoginLiveData

    //禁止登录
    private val _forbidLoginLiveDada = MutableLiveData<LoginResponse>()
    /**
     * Receives the response data of a refused login, with codeType set to the retCode (340, 361 or
     * 362) so the observer can tell the cases apart.
     */
    val forbidLoginLiveDada: LiveData<LoginResponse> = _forbidLoginLiveDada

    //更新密码
    private val _updatePsdLiveData = MutableLiveData<Boolean>()
    val updatePsdLiveData: LiveData<Boolean> = _updatePsdLiveData

    //图片包含色情信息
    private val _imagePornographicLiveData = MutableLiveData<Boolean>()
    /**
     * Only ever set to true, by completeUserInfo on retCode 1020; the message is posted to the
     * error LiveData at the same time.
     */
    val imagePornographicLiveData: LiveData<Boolean> = _imagePornographicLiveData

    //验证码获取
    private val _verifyCodeLiveData = MutableLiveData<Boolean>()
    val verifyCodeLiveData: LiveData<Boolean> = _verifyCodeLiveData

    //验证码检查
    private val _checkCodeLiveData = MutableLiveData<Boolean>()
    val checkCodeLiveData: LiveData<Boolean> = _checkCodeLiveData

    //设备信息检查
    private val _checkDeviceInfoLiveData = MutableLiveData<String>()
    /**
     * Carries the whole successful result serialized to a JSON string, not just its data field.
     */
    val checkDeviceInfoLiveData: LiveData<String> = _checkDeviceInfoLiveData

    //游客登录
    private val _guestLoginLiveData = MutableLiveData<LoginResponse>()
    /**
     * Only guestLogin posts here; other login paths use phoneLoginLiveData.
     */
    val guestLoginLiveData: LiveData<LoginResponse> = _guestLoginLiveData

    /**
     * A guest login takes one of three routes. Success with non-null data goes to
     * guestLoginLiveData. Codes 340, 361 and 362 go to the forbid stream. Any other failure goes
     * to _errorLiveData2 as a (retCode, message) pair.
     */
    fun guestLogin() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // withContext suspends the coroutine until the repository call returns, so the routing
            // below always runs after the request finishes or fails.
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = loginRepository.guestLogin()
                    // This EventBus post runs on the IO thread, so subscribers must choose their
                    // own thread mode if they touch the UI.
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    // Converting the throwable into a response lets network failures reach the
                    // same retCode routing as server errors.
                    ApiException.build(e).toResponse()
                }
            }
            // Loading is cleared before routing, on every outcome, so a spinner stops even when
            // nothing else is posted.
            _loadingLiveData.postValue(false)
            // Both conditions are needed. For example, REQUEST_SUCCESS with null data does not
            // match 340, 361 or 362, so it ends up in the error pair with the message, or "error"
            // when that is null.
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _guestLoginLiveData.postValue(result.data!!)
            } else {
                // For these codes the data is cast to LoginResponse and stamped with the retCode
                // before it is posted, so observers read the reason from codeType.
                if(result.retCode == 340 || result.retCode == 361
                    || result.retCode == 362) {
                    (result.data!! as LoginResponse).codeType = result.retCode
                    _forbidLoginLiveDada.postValue(result.data!!)
                } else {
                    // Guest errors keep the retCode together with the message; a null message
                    // becomes "error".
                    _errorLiveData2.postValue(Pair(result.retCode,result.msg ?: "error"))
                }
            }
        }
    }

    /**
     * Same flow as guestLogin, but a success is posted to phoneLoginLiveData and the pair's
     * message fallback is an empty string.
     */
    fun thirdLogin(thirdId: String, token: String, third: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = loginRepository.thirdLogin(thirdId, token, third)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _phoneLoginLiveData.postValue(result.data!!)
            } else {
                if(result.retCode == 340 || result.retCode == 361
                    || result.retCode == 362) {
                    (result.data!! as LoginResponse).codeType =  result.retCode
                    _forbidLoginLiveDada.postValue(result.data!!)
                } else {
                    // Unlike guestLogin, a missing message here becomes an empty string.
                    _errorLiveData2.postValue(Pair(result.retCode,result.msg ?: ""))
                }
            }
        }
    }

    /**
     * Same flow as thirdLogin, except other failures post only the message to _errorLiveData, with
     * no retCode and no fallback for a null message.
     */
    fun IDLogin(uid: String, password: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = loginRepository.IDLogin(uid, password)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _phoneLoginLiveData.postValue(result.data!!)
            } else {
                if(result.retCode == 340 || result.retCode == 361
                    || result.retCode == 362) {
                    (result.data!! as LoginResponse).codeType =  result.retCode
                    _forbidLoginLiveDada.postValue(result.data!!)
                } else {
                    _errorLiveData.postValue(result.msg)
                }
            }
        }
    }

    /**
     * psd and verifyCode both default to null and are passed to the repository unchanged. Results
     * are routed the same way as IDLogin.
     */
    fun phoneLogin(nationCode : String, mobile : String, psd: String? = null, verifyCode : String? = null) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = loginRepository.phoneLogin(nationCode, mobile, psd,verifyCode)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }

            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _phoneLoginLiveData.postValue(result.data!!)
            } else {
                if(result.retCode == 340 || result.retCode == 361
                    || result.retCode == 362) {
                    (result.data!! as LoginResponse).codeType = result.retCode
                    _forbidLoginLiveDada.postValue(result.data!!)
                } else {
                    _errorLiveData.postValue(result.msg)
                }
            }
        }
    }

    //完善用户信息
    /*
    1020 : 圖片包含色情信息
    */
    fun completeUserInfo(
        uid: Int,
        password: String,
        gender: Int,
        nickName: String,
        birthDay: String,
        avatar: String?,
        currentDate:String
    ) {
        // No loading-true is posted before the request here, although loading-false is posted
        // afterwards.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    // avatar may be null and is forwarded as is, together with currentDate
                    // supplied by the caller.
                    val response = loginRepository.completeUserInfo(uid, password, gender, nickName, birthDay, avatar,currentDate)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _phoneLoginLiveData.postValue(result.data!!)
            } else {
                // Retcode 1020 sets the image flag, and the message still goes to _errorLiveData,
                // so observers of both streams are notified. This method has no forbid-login
                // branch.
                if (result.retCode == 1020) {
                    _imagePornographicLiveData.postValue(true)
                }
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    //修改密码
    /**
     * @param passWord  密碼
     * @param phone
     * @param verifyCode    手機或郵箱的驗證碼
     */
    fun updatePsd(passWord: String, phone: String?, verifyCode: String?) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    // A null phone or verifyCode is sent as an empty string rather than null.
                    val response = loginRepository.updatePsd(passWord, phone.orEmpty(), verifyCode.orEmpty())
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            // Only the retCode is checked here; the response data is ignored and observers just
            // get true.
            if (result.retCode == REQUEST_SUCCESS) {
                _updatePsdLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    //获取验证码
    fun getVerifyCode(smsType: Int,
                      regionCode: String,
                      phone: String,
                      type: Int = 1
    ) {
        // type defaults to 1 and is forwarded with the other arguments unchanged.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = loginRepository.getVerifyCode(smsType,regionCode, phone,type)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            // Each success posts true again, and LiveData notifies observers even when the value
            // is unchanged, so every request can trigger the next step.
            if (result.retCode == REQUEST_SUCCESS) {
                _verifyCodeLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun checkVerifyCode(smsType: Int, regionCode : String, phone : String, verifyCode : String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = loginRepository.checkVerifyCode(smsType, regionCode, phone, verifyCode)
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
                // Only success is signalled on this stream; a wrong or expired code reaches
                // observers through _errorLiveData.
                _checkCodeLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Runs without the loading indicator and ignores failures. Apart from the 4020 logout event, a
     * failed check posts nothing.
     */
    fun checkDeviceInfo(detectInfo : String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = loginRepository.checkDeviceInfo(detectInfo)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (result.retCode == REQUEST_SUCCESS) {
                // fastjson serializes the whole result object, so the string includes the status
                // fields as well as the data.
                _checkDeviceInfoLiveData.postValue(JSON.toJSONString(result))
            }
        }
    }
}
