/*
 * Loads CP detail entries for one user through MineRepository on the IO dispatcher and publishes
 * them to cpDetailLiveData. When the call fails or returns no data, the server message goes to
 * errorLiveData. Thrown errors become a response through ApiException. A retCode of 4020
 * additionally posts a LoginOutEvent on the default EventBus.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.CPDetailInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * cp详情
 */
class CPViewModel(private val mineRepository: MineRepository) : BaseViewModel() {

    /**
     * This holds the latest list of entries; each successful call replaces it.
     */
    val _cpDetailLiveData = MutableLiveData<List<CPDetailInfo>>()
    val cpDetailLiveData: LiveData<List<CPDetailInfo>> = _cpDetailLiveData

    fun cpDetail(userId: String) {
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    try {
                        val cpDetail = mineRepository.cpDetail(userId)
                        if (cpDetail.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, cpDetail.msg, LOGOUT_TYPE_REQUEST))
                        }
                        cpDetail
                    } catch (e: Throwable) {
                        // Catching Throwable keeps the coroutine from failing, and the built
                        // response supplies the retCode and msg used below.
                        ApiException.build(e).toResponse()
                    }
                }
            _loadingLiveData.postValue(false)
            val data = result.data
            // Both conditions must hold. A success code with null data takes the error branch,
            // where the posted message may be null.
            if (result.retCode == REQUEST_SUCCESS && (data != null)) {
                _cpDetailLiveData.postValue(data)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }


}
