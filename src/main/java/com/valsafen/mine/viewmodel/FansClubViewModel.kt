/*
 * Sends fan-group requests through MineRepository on the IO dispatcher and publishes each outcome
 * through LiveData for the UI to observe. Every public method follows the same path: post true to
 * the inherited loading LiveData, call the repository inside a try block, post a LoginOutEvent on
 * EventBus when the response code is 4020, turn any thrown error into a response through
 * ApiException, then post false to loading and send the result either to that request's own
 * LiveData or to the inherited error LiveData. Loading and error are shared by all requests, so
 * the first request to finish posts false to loading even if another is still running.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.FansClubListBase
import com.valsafen.network.business.entity.mine.FansGroupDetailInfo
import com.valsafen.network.business.entity.mine.FansListInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Each request runs in viewModelScope, so any call still pending is cancelled when the ViewModel
 * is cleared.
 */
class FansClubViewModel(private val mineRepository: MineRepository) : BaseViewModel(){

    /**
     * Filled only by groupFansDetail when it succeeds with non-null data.
     */
    val _fansClubDetailLiveData = MutableLiveData<FansClubListBase>()
    val fansClubDetailLiveData: LiveData<FansClubListBase> = _fansClubDetailLiveData

    /**
     * Filled only by groupFansList; each page replaces the previous value, so an observer that
     * shows several pages has to add them up itself.
     */
    val _fansListLiveData = MutableLiveData<List<FansListInfo>>()
    val fansListLiveData: LiveData<List<FansListInfo>> = _fansListLiveData

    /**
     * Only ever receives true, and only after a successful groupCreate; failures go to the error
     * LiveData.
     */
    val _groupCreateLiveData = MutableLiveData<Boolean>()
    val groupCreateLiveData: LiveData<Boolean> = _groupCreateLiveData

    /**
     * Written by both groupDetail and groupDetailFans, so an observer cannot tell which of the two
     * calls produced the current value.
     */
    val _groupDetailLiveData = MutableLiveData<FansGroupDetailInfo>()
    val groupDetailLiveData: LiveData<FansGroupDetailInfo> = _groupDetailLiveData

    /**
     * Only ever receives true, and only after a successful groupQuit.
     */
    val _groupQuitLiveData = MutableLiveData<Boolean>()
    val groupQuitLiveData: LiveData<Boolean> = _groupQuitLiveData

    fun groupCreate(name: String, price: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // The catch block turns any exception into a response value, so the code after
            // withContext always runs and the loading flag is always cleared.
            var result = withContext(Dispatchers.IO){
                try {
                    val response = mineRepository.groupCreate(name, price)
                    // The event is posted as a side effect and the response is still returned, so
                    // a 4020 reply also goes to the error branch below with its msg.
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    return@withContext response

                }catch (e: Throwable){
                    return@withContext ApiException.build(e).toResponse()
                }
            }
            // postValue can be called from any thread, and it only delivers the latest value, so
            // rapid repeated posts may reach observers as one.
            _loadingLiveData.postValue(false)
            // Only retCode is checked here, because a successful create publishes just a flag and
            // does not read data.
            if (result.retCode == REQUEST_SUCCESS) {
                _groupCreateLiveData.postValue(true)
            }else{
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun groupDetail() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            var result = withContext(Dispatchers.IO){
                try {
                    val response = mineRepository.groupDetail()
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    return@withContext response

                }catch (e: Throwable){
                    return@withContext ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            // A success reply with null data is still treated as a failure, and its msg is posted
            // as the error.
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _groupDetailLiveData.postValue(result.data!!)
            }else{
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Same flow as groupDetail, but it sends uId to the repository.
     */
    fun groupDetailFans(uId: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            var result = withContext(Dispatchers.IO){
                try {
                    val response = mineRepository.groupDetailFans(uId)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    return@withContext response

                }catch (e: Throwable){
                    return@withContext ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _groupDetailLiveData.postValue(result.data!!)
            }else{
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun groupFansDetail(pageNo: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            var result = withContext(Dispatchers.IO){
                try {
                    // The page size is fixed at 15, and pageNo is passed through unchanged.
                    val response = mineRepository.groupFansDetail(pageNo, 15)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    return@withContext response

                }catch (e: Throwable){
                    return@withContext ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _fansClubDetailLiveData.postValue(result.data!!)
            }else{
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun groupFansList(groupId: String, pageNo: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            var result = withContext(Dispatchers.IO){
                try {
                    // Uses the same fixed page size of 15, scoped to groupId.
                    val response = mineRepository.groupFansList(groupId, pageNo, 15)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    return@withContext response

                }catch (e: Throwable){
                    return@withContext ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _fansListLiveData.postValue(result.data!!)
            }else{
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Unlike the list requests, success is judged by retCode alone, so the reply's data is never
     * read.
     */
    fun groupQuit(targetUid: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            var result = withContext(Dispatchers.IO){
                try {
                    val response = mineRepository.groupQuit(targetUid)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    return@withContext response

                }catch (e: Throwable){
                    return@withContext ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                _groupQuitLiveData.postValue(true)
            }else{
                _errorLiveData.postValue(result.msg)
            }
        }
    }
}
