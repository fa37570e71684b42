/*
 * Adds users to or removes them from a blacklist, and loads the list page by page. Both requests
 * follow the same path. They raise the inherited loading flag and call MineRepository on the IO
 * dispatcher. Exceptions become a response, and a retCode of 4020 also posts a LoginOutEvent.
 * Finally the flag is lowered and the result is published, or the message goes to errorLiveData.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.BlackInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 黑名单相关ViewModel
 */
class BlackViewModel(private val mineRepository: MineRepository) : BaseViewModel() {

    /**
     * This is the status value sent when blackUser is called with black == true; black == false
     * sends BLACK_USER_STATUS.
     */
    private var CANCEL_BLACK_USER_STATUS = 0
    private val BLACK_USER_STATUS = 1

    /**
     * After a successful change this holds Pair(targetUid, position), so a list screen can locate
     * the affected row.
     */
    private val _blackLiveData = MutableLiveData<Pair<Int, Int>>()
    val blackLiveData: LiveData<Pair<Int, Int>> = _blackLiveData

    private val _blacklistLiveData = MutableLiveData<List<BlackInfo>>()
    val blacklistLiveData: LiveData<List<BlackInfo>> = _blacklistLiveData


    /**
     * position defaults to -1 when the caller has no row. For example, blackUser(7, true, 3) sends
     * status 0 and on success posts Pair(7, 3).
     */
    fun blackUser(targetUid: Int, black: Boolean, position: Int = -1) {
        _loadingLiveData.postValue(true)
        val status = if (black) CANCEL_BLACK_USER_STATUS else BLACK_USER_STATUS
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    try {
                        val blackUser = mineRepository.blackUser(targetUid, status)
                        if (blackUser.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, blackUser.msg, LOGOUT_TYPE_REQUEST))
                        }
                        blackUser
                    } catch (e: Throwable) {
                        // Catching Throwable keeps the launched coroutine from failing; the built
                        // response carries the retCode and msg checked below.
                        ApiException.build(e).toResponse()
                    }
                }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                _blackLiveData.postValue(Pair(targetUid, position))
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getBlacklist(page: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    try {
                        // The page size is fixed at 15, and page is passed through unchanged.
                        val blacklist = mineRepository.getBlacklist(page, 15)
                        if (blacklist.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, blacklist.msg, LOGOUT_TYPE_REQUEST))
                        }
                        blacklist
                    } catch (e: Throwable) {
                        ApiException.build(e).toResponse()
                    }
                }
            _loadingLiveData.postValue(false)
            val data = result.data
            // Both conditions must hold. A success code with null data is reported through
            // errorLiveData like a failure, and result.msg may itself be null there.
            if (result.retCode == REQUEST_SUCCESS && (data != null)) {
                _blacklistLiveData.postValue(data)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }


}
