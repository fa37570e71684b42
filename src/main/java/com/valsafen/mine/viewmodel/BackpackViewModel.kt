/*
 * Loads a user's backpack items, expired items, prop categories and the expired-prop list through
 * MineRepository, and switches a prop between used and unused. Every public method follows the
 * same path: it posts true to the shared loading flag and launches in viewModelScope. It then
 * calls the repository on the IO dispatcher, posting a LoginOutEvent when the response code is
 * 4020. Thrown errors become a response. Finally it clears the loading flag and posts either the
 * data to its own LiveData or the message to the shared error LiveData, so concurrent calls share
 * one loading flag.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.BackpackExpireInfo
import com.valsafen.network.business.entity.mine.BackpackInfo
import com.valsafen.network.business.entity.mine.PROP_NOT_USE
import com.valsafen.network.business.entity.mine.PROP_USED
import com.valsafen.network.business.entity.mine.PropTypeInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 背包
 */
class BackpackViewModel(
    private val mineRepository: MineRepository
) : BaseViewModel() {
    private val _backpackListLiveData = MutableLiveData<List<BackpackInfo>>()
    val backpackListLiveData: LiveData<List<BackpackInfo>> = _backpackListLiveData //背包数据

    private val _backpackExpireListLiveData = MutableLiveData<List<BackpackExpireInfo>>()
    val backpackExpireListLiveData:LiveData<List<BackpackExpireInfo>> = _backpackExpireListLiveData //已过期的

    // (position, propId, otType)
    private val _propStatusLiveData = MutableLiveData<Triple<Int, Int, Int>>()
    /**
     * The third value is the code sent to the server, 1 or 0, not the status passed in to
     * updatePropStatus.
     */
    val propStatusLiveData: LiveData<Triple<Int, Int, Int>> =_propStatusLiveData //道具状态操作成功

    private val _propTypeListInfoLiveData = MutableLiveData<List<PropTypeInfo>>()
    val propTypeListInfo:LiveData<List<PropTypeInfo>> = _propTypeListInfoLiveData //道具分类列表

    private val _propExpireListInfoLiveData = MutableLiveData<List<PropTypeInfo>>()
    val propExpireListInfoLiveData:LiveData<List<PropTypeInfo>> = _propExpireListInfoLiveData

    /**
     * The page size is fixed at 15. Unlike getBackpackInfoList, the whole data object is posted,
     * not a records field.
     */
    fun getBackpackExpireInfoList(type:Int,pageNo:Int){
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.getBackpackExpireInfoList(type, pageNo, 15)
                    // 4020: 登录失效
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    // Turns any thrown error into a response, so a failed request reaches the
                    // result check and posts a message rather than ending the coroutine.
                    ApiException.build(e).toResponse()
                }
            }
            // This is cleared before either branch, so the loading flag goes back to false on
            // success and on failure alike.
            _loadingLiveData.postValue(false)
            // Both the success code and non-null data are required. A success code with null data
            // falls to the error branch and posts its msg.
            if(result.retCode == REQUEST_SUCCESS && result.data !=null) {
                _backpackExpireListLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getBackpackInfoList(type:Int,pageNo:Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.getBackpackInfoList(type, pageNo, 15)
                    // 4020: 登录失效
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if(result.retCode == REQUEST_SUCCESS && result.data !=null) {
                // Only the page's records are posted. Each call replaces the previous value, and
                // nothing here merges pages, so page 2 does not include page 1's items.
                _backpackListLiveData.postValue(result.data!!.records)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getBackpackTypeList(){
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.getPropTypeList()
                    // 4020: 登录失效
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // This is the same result handling as the other list loaders; the category list is
            // posted as returned.
            _loadingLiveData.postValue(false)
            if(result.retCode == REQUEST_SUCCESS && result.data !=null) {
                _propTypeListInfoLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getPropExpireListInfo(){
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.getPropExpireListInfo()
                    // 4020: 登录失效
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if(result.retCode == REQUEST_SUCCESS && result.data !=null) {
                _propExpireListInfoLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
    /**
     * The current status is flipped into the code sent to the server. For example, status
     * PROP_NOT_USE sends 1 and PROP_USED sends 0. The id and propId go to the repository
     * unchanged.
     */
    fun updatePropStatus(status:Int,propId:Int,position:Int,id:Int) {
        var propType:Int? = null
        when(status) {
            PROP_NOT_USE -> {
                propType = 1
            }
            PROP_USED -> {
                propType = 0
            }
        }
        // Any other status returns here, before the loading flag is set, so no request, loading or
        // error is posted.
        if (propType == null) return
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.updatePropStatus(propId,propType,id)
                    // 4020: 登录失效
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            // Only the response code is checked, and any data is ignored. On success the position
            // and propId are posted back with the code that was sent, so an observer can tell
            // which row changed.
            if(result.retCode == REQUEST_SUCCESS) {
                _propStatusLiveData.postValue(Triple(position,propId,propType))
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
}
