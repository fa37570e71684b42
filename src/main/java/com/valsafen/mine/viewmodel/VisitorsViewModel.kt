/*
 * Loads one page of visitor records through MineRepository and exposes it to observers as
 * LiveData. getVisitorsInfoList raises the inherited loading flag, runs the request on the IO
 * dispatcher, and turns any thrown error into a response through ApiException. It then clears the
 * loading flag and posts either the list or the response message to the inherited error LiveData.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.VisitorInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class VisitorsViewModel(private val mineRepository: MineRepository): BaseViewModel() {
    /**
     * Written only by getVisitorsInfoList; observers get the read-only view declared below.
     */
    private val _visitorsListLiveData = MutableLiveData<List<VisitorInfo>>()
    val visitorsListLiveData: LiveData<List<VisitorInfo>> = _visitorsListLiveData

    fun getVisitorsInfoList(type: Int, pageNo: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                return@withContext try {
                    // The page size is fixed at 15, while type and pageNo are passed through
                    // unchanged.
                    val response = mineRepository.getVisitorsInfoList(type, pageNo, 15)
                    // A 4020 code posts a LoginOutEvent on EventBus from the IO thread, but the
                    // response is still returned and handled below like any other.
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
            // A success code with null data still counts as a failure and reports msg.
            if (response.retCode == REQUEST_SUCCESS && data != null) {
                _visitorsListLiveData.postValue(data)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }
}
