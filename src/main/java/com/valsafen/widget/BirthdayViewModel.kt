/*
 * Exposes three read-only LiveData streams, each fed by its own repository call. Each call is
 * launched in viewModelScope, runs on the IO dispatcher and is wrapped in runCatching, so a thrown
 * exception becomes a response through ApiException instead of escaping. Any returned response
 * with retCode 4020 also posts a LoginOutEvent on the default EventBus. A failed call posts its
 * response message to the inherited error LiveData.
 */
package com.valsafen.widget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.BirthdayConfigEntity
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.MainRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

class BirthdayViewModel(private val mainRepository: MainRepository): BaseViewModel() {

    /**
     * 生日福利信息Live Data
     */
    private val _birthdayConfigLiveData: MutableLiveData<BirthdayConfigEntity> = MutableLiveData()
    /**
     * Public read-only view; only this class posts to the backing field.
     */
    val birthdayConfigLiveData: LiveData<BirthdayConfigEntity> = _birthdayConfigLiveData

    /**
     * 生日福利价值奖励Live Data
     */
    private val _birthdayRewardLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val birthdayRewardLiveData: LiveData<Boolean> = _birthdayRewardLiveData

    /**
     * 关注状态Live Data
     */
    private val _userRelationStatusLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val userRelationStatusLiveData: LiveData<Boolean> = _userRelationStatusLiveData

    /**
     * 获取生日特权
     */
    fun fetchBirthdayConfigInfo() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    mainRepository.getBirthdayConfig().also {
                        // This check sees only responses that were returned, not thrown errors,
                        // and the response still goes on to the success check below.
                        if (it.retCode == 4020) {
                            // 4020 发送退出登录事件
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, it.msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                }.getOrElse {
                    // Turns the thrown error into a response, so the code after withContext
                    // handles exceptions and server error codes the same way.
                    ApiException.build(it).toResponse()
                }
            }
            val data = result.data
            // Success needs both the success code and non-null data, so a success code with null
            // data is still reported as an error with its msg.
            if (result.retCode == REQUEST_SUCCESS && data != null) {
                // 请求成功
                _birthdayConfigLiveData.postValue(data)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 获取生日奖励
     */
    fun claimBirthdayPrize() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    mainRepository.getBirthdayReward().also {
                        if (it.retCode == 4020) {
                            // 4020 发送退出登录事件
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, it.msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }
            }
            // Only the code is checked here: any reward payload is ignored, and observers receive
            // true.
            if (result.retCode == REQUEST_SUCCESS) {
                // 请求成功
                _birthdayRewardLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 关注/取关
     */
    fun updateUserRetention(uid: String, follow: Boolean) {
        // Loading is raised before the launch and cleared once the request returns. Because
        // runCatching absorbs exceptions, it is cleared on both the success and the failure paths.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // Maps the flag to the request value: follow=true sends 0, and follow=false sends 1.
            val mStatus = if (follow) 0 else 1
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    mainRepository.updateUserRetention(uid, mStatus).also {
                        if (it.retCode == 4020) {
                            // 4020 发送退出登录事件
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, it.msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // 请求成功
                _userRelationStatusLiveData.postValue(!follow)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
}
