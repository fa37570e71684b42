/*
 * Backs a privacy settings screen with three requests to MineRepository: load a
 * MysteryManDetailInfo, request a new mystery ID, and flip one privacy setting. Each request sets
 * the inherited loading flag true, runs the repository call on Dispatchers.IO inside
 * viewModelScope, clears the flag, and then posts either the data or an error on a LiveData.
 * Exceptions are turned into a ResponseResult through ApiException, so failures and server errors
 * take the same branch. A retCode of 4020 also posts a LoginOutEvent on the default EventBus
 * before the result is returned.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.MysteryManDetailInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
class PrivacySetViewModel(
    private val mineRepository: MineRepository
): BaseViewModel() {

    /**
     * Holds (type, newValue) after a successful update, so observers receive the value now stored
     * rather than the one that was sent in.
     */
    private val _privacyResultLiveData = MutableLiveData<Pair<Int ,Int>>()
    val privacyResultLiveData: LiveData<Pair<Int, Int>> = _privacyResultLiveData

    /**
     * Holds (type, oldValue, server message) after a failed update; the message is null when the
     * response carries none.
     */
    private val _errorLiveData3 = MutableLiveData<Triple<Int, Int, String?>>()
    val errorLiveData3: LiveData<Triple<Int, Int, String?>> = _errorLiveData3

    private val _refreshMysteryIdLiveData = MutableLiveData<String>()
    val refreshMysteryIdLiveData: LiveData<String> = _refreshMysteryIdLiveData

    /**
     * Both getMysteryManDetail and refreshMysteryId post here, so this stream alone does not show
     * which request failed.
     */
    private val _refreshErrorLiveData = MutableLiveData<String>()
    val refreshErrorLiveData: LiveData<String> = _refreshErrorLiveData

    private val _mysteryManDetailLiveData = MutableLiveData<MysteryManDetailInfo>()
    val mysteryManDetailLiveData: LiveData<MysteryManDetailInfo> = _mysteryManDetailLiveData

    /**
     * 获取神秘人信息
     */
    fun getMysteryManDetail() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // withContext suspends until the IO block returns, so the loading flag is cleared only
            // after the request has finished or failed.
            val responseResult: ResponseResult<MysteryManDetailInfo> = withContext(context = Dispatchers.IO) {
                try {
                    val result = mineRepository.getMysteryManDetail()
                    // 4020 时通知退出登录
                    if (result.retCode == 4020) {
                        // Posting the event does not stop the flow: the same result is still
                        // returned and handled by the branch below.
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (throwable: Throwable) {
                    // Any Throwable is converted, so the retCode check below also handles thrown
                    // failures instead of letting them escape the coroutine.
                    val apiException: ApiException = ApiException.build(throwable)
                    apiException.toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (responseResult.retCode == REQUEST_SUCCESS){
                val mysteryManDetailInfo: MysteryManDetailInfo? = responseResult.data
                // On success with null data nothing is posted, and observers see only the loading
                // flag drop.
                mysteryManDetailInfo?.let {
                    _mysteryManDetailLiveData.postValue(it)
                }
            } else {
                // The local text is used only when the response's msg is null.
                val errMsg = responseResult.msg ?: "获取神秘人信息失败"
                _refreshErrorLiveData.postValue(errMsg)
            }
        }
    }

    /**
     * 重置神秘人ID
     */
    fun refreshMysteryId() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val responseResult: ResponseResult<String> = withContext(context = Dispatchers.IO) {
                try {
                    val result = mineRepository.refreshMysteryId()
                    // 4020 时通知退出登录
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (throwable: Throwable) {
                    val apiException: ApiException = ApiException.build(throwable)
                    apiException.toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (responseResult.retCode == REQUEST_SUCCESS) {
                val mysteryId: String? = responseResult.data
                // A null ID on success is dropped without posting an error.
                mysteryId?.let {
                    _refreshMysteryIdLiveData.postValue(it)
                }
            } else {
                val errMsg = responseResult.msg ?: "刷新失败"
                _refreshErrorLiveData.postValue(errMsg)
            }
        }
    }

    /**
     * 修改隐私设置
     * @param type 设置项
     * @param oldValue 当前值，提交时取反（0 变 1，其余变 0）
     */
    fun updatePrivacySet(type: Int, oldValue: Int) {
        _loadingLiveData.postValue(true)
        // The new value is computed before launching, so it is fixed for this call; e.g. oldValue
        // 0 gives 1, while 1 or 2 gives 0.
        val newValue = if (oldValue == 0) {
            1
        } else {
            0
        }
        viewModelScope.launch {
            val responseResult: ResponseResult<*> = withContext(context = Dispatchers.IO) {
                try {
                    val result = mineRepository.updatePrivacySet(type, newValue)
                    // 4020 时通知退出登录
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (throwable: Throwable) {
                    val apiException: ApiException = ApiException.build(throwable)
                    apiException.toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (responseResult.retCode == REQUEST_SUCCESS) {
                // For example, type 3 with oldValue 1 posts Pair(3, 0).
                _privacyResultLiveData.postValue(Pair(type, newValue))
            } else {
                // The error reports oldValue, the value before the attempted change, not newValue.
                _errorLiveData3.postValue(
                    Triple(
                        type,
                        oldValue,
                        responseResult.msg
                    )
                )
            }
        }
    }

}
