/*
 * Requests one page of a target user's gift list and posts it to a LiveData observed by the UI,
 * with loading and error state kept in BaseViewModel. The request runs on the IO dispatcher, and
 * failures are converted into a response object rather than thrown. Once the request is done,
 * loading is turned off and the page goes to the list stream, or its message goes to the error
 * stream. Each posted value holds only the page just fetched.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.UserGiftInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class UserGiftViewModel(private val mineRepository: MineRepository): BaseViewModel() {

    // 用户礼物列表数据
    private val _userGiftListLiveData = MutableLiveData<List<UserGiftInfo>>()
    val userGiftListLiveData: LiveData<List<UserGiftInfo>> = _userGiftListLiveData

    /**
     * 获取用户礼物信息
     */
    fun getUserGiftInfoList(pageNo: Int, targetId: Int) {
        // Calls are not serialised, so requesting pages 1 and 2 quickly can post page 2 before
        // page 1.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val msg = withContext(Dispatchers.IO) {
                try {
                    // pageNo and targetId pass straight through, with a fixed 15 between them on
                    // every request.
                    val response = mineRepository.getUserGiftInfoList(pageNo, 15, targetId)
                    // 4020: the session was taken over elsewhere, force a logout
                    if (response.retCode == 4020) {
                        // A 4020 code still returns normally afterwards, so the message also
                        // reaches the error branch unless that code equals REQUEST_SUCCESS.
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)

            if (msg.retCode == REQUEST_SUCCESS && msg.data != null) {
                // This replaces the previous value instead of appending to it, so keeping earlier
                // pages is up to the observer.
                _userGiftListLiveData.postValue(msg.data)
            } else {
                _errorLiveData.postValue(msg.msg)
            }
        }
    }
}
