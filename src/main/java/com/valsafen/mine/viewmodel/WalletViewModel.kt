/*
 * Serves the wallet screen with two independent requests to MineRepository: the current balance
 * and a paged, filtered history list. Each request has its own LiveData, but both share the
 * inherited loading and error LiveData. A failure in either one posts to the same error stream,
 * and each completion sets loading to false. Both methods follow the same sequence: flag loading,
 * fetch on the IO dispatcher with exceptions turned into responses, unflag, then publish the data
 * or the message.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.UserWalletHistoryInfo
import com.valsafen.network.business.entity.mine.UserWalletInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class WalletViewModel(private val mineRepository: MineRepository): BaseViewModel() {

    /**
     * Holds the balance last posted by getBalance and stays unset until a response with the
     * success code and non-null data arrives.
     */
    private val _walletBalanceLiveData = MutableLiveData<UserWalletInfo>()
    val walletBalanceLiveData: LiveData<UserWalletInfo> = _walletBalanceLiveData

    /**
     * Receives one page at a time, and each successful call replaces the previous value rather
     * than adding to it.
     */
    private val _walletHistoryListLiveData = MutableLiveData<List<UserWalletHistoryInfo>>()
    val walletHistoryListLiveData: LiveData<List<UserWalletHistoryInfo>> = _walletHistoryListLiveData

    fun getBalance() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                return@withContext try {
                    val response = mineRepository.getBalance()
                    // When retCode is 4020, a LoginOutEvent is posted to EventBus, and the
                    // response still continues to the checks below.
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (throwable: Throwable) {
                    ApiException.build(throwable).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            val data = response.data
            if (response.retCode == REQUEST_SUCCESS && data != null) {
                _walletBalanceLiveData.postValue(data)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    fun getWalletHistoryList(assetsType: Int, filterId: Int, page: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                return@withContext try {
                    // assetsType, filterId and page go straight to the repository with a fixed
                    // page size of 15.
                    val response = mineRepository.getWalletHistoryList(assetsType, filterId, page, 15)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (throwable: Throwable) {
                    // Converting the Throwable into a response means the loading flag below is
                    // cleared even when the request throws.
                    ApiException.build(throwable).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            val data = response.data
            // Null data with a success code is reported through the error LiveData, not posted as
            // an empty list.
            if (response.retCode == REQUEST_SUCCESS && data != null) {
                _walletHistoryListLiveData.postValue(data)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }
}
