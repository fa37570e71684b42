/*
 * Fetches one user's game list by target id and publishes it to observers, alongside the loading
 * and error streams that come from BaseViewModel. A call marks loading, runs the repository
 * request on the IO dispatcher, and turns any thrown error into a response object so one result
 * type always comes back. It then clears loading and sends either the list or the message to the
 * matching LiveData. The coroutine lives in viewModelScope, so it is cancelled when the ViewModel
 * is cleared.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.UserBadgeInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class UserBadgeViewModel(private val mineRepository: MineRepository): BaseViewModel() {

    // 用户勋章列表数据
    private val _userBadgeListLiveData = MutableLiveData<List<UserBadgeInfo>>()
    val userBadgeListLiveData: LiveData<List<UserBadgeInfo>> = _userBadgeListLiveData

    /**
     * 获取用户勋章信息
     */
    fun getUserBadgeInfoList(targetId: Int) {
        // Every call launches a fresh coroutine and none cancels an earlier one, so overlapping
        // calls may deliver results in either order.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val msg = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.getUserBadgeInfoList(targetId)
                    // 4020: the session was taken over elsewhere, force a logout
                    if (response.retCode == 4020) {
                        // The event is posted from the IO thread, and the same response still
                        // returns and is routed by the check below.
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // Runs on both paths, because the catch returns a response rather than rethrowing.
            _loadingLiveData.postValue(false)

            // A success code with null data still falls into the error branch.
            if (msg.retCode == REQUEST_SUCCESS && msg.data != null) {
                _userBadgeListLiveData.postValue(msg.data)
            } else {
                _errorLiveData.postValue(msg.msg)
            }
        }
    }
}
