/*
 * Loads the game list for a target user and exposes it as LiveData next to the loading and error
 * streams from BaseViewModel. The repository call runs on the IO dispatcher. Any Throwable becomes
 * a response through ApiException, so the main flow always gets a code, a message and possibly
 * data. Loading is switched off once that result is in hand. The outcome is then posted to the
 * list or to the error stream.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.UserGameInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class UserGameViewModel(private val mineRepository: MineRepository): BaseViewModel() {

    // 用户游戏列表数据
    private val _userGameListLiveData = MutableLiveData<List<UserGameInfo>>()
    val userGameListLiveData: LiveData<List<UserGameInfo>> = _userGameListLiveData

    /**
     * 获取用户游戏信息
     */
    fun getUserGameInfoList(targetId: Int) {
        // Loading is set before launch and reset inside it; a second call made before the first
        // finishes can clear it early.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val msg = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.getUserGameInfoList(targetId)
                    // 4020: the session was taken over elsewhere, force a logout
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    // Catching Throwable means network and parsing failures surface as an error
                    // message instead of crashing the coroutine.
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)

            // Both conditions must hold; otherwise msg.msg is shown as an error, even when it is
            // null.
            if (msg.retCode == REQUEST_SUCCESS && msg.data != null) {
                _userGameListLiveData.postValue(msg.data)
            } else {
                _errorLiveData.postValue(msg.msg)
            }
        }
    }
}
