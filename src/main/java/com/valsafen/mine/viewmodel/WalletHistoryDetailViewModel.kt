/*
 * Fetches the detail entries of one wallet history record by id and publishes them as a LiveData
 * list. getWalletHistoryDetailInfo runs in a fixed order: set the inherited loading flag, then
 * call MineRepository on the IO dispatcher. Once a response exists it clears the flag and sends
 * the result to either the detail LiveData or the inherited error LiveData.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.UserWalletHistoryDetailInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class WalletHistoryDetailViewModel(private val mineRepository: MineRepository): BaseViewModel() {
    private val _walletHistoryDetailLiveData = MutableLiveData<List<UserWalletHistoryDetailInfo>>()
    val walletHistoryDetailLiveData: LiveData<List<UserWalletHistoryDetailInfo>> = _walletHistoryDetailLiveData

    fun getWalletHistoryDetailInfo(id: Int) {
        // postValue is used so this call works from any thread, and the true value is queued
        // before the coroutine starts.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                return@withContext try {
                    val response = mineRepository.getWalletHistoryDetailInfo(id)
                    // When retCode is 4020, a LoginOutEvent is posted to EventBus before the
                    // response is returned.
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (throwable: Throwable) {
                    // Any Throwable from the repository becomes a response, so the code after
                    // withContext always has a retCode and msg to check and always clears the
                    // loading flag.
                    ApiException.build(throwable).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            val data = response.data
            // A success code alone is not enough, because null data is sent to the error path.
            if (response.retCode == REQUEST_SUCCESS && data != null) {
                _walletHistoryDetailLiveData.postValue(data)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }
}
