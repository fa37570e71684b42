/*
 * Sends a report against a user through MineRepository and signals the outcome through a Boolean
 * LiveData. reportUser posts loading true, calls the repository on Dispatchers.IO with the fixed
 * scene value, turns thrown errors into a response, clears loading, then posts true on success or
 * the response message on the error LiveData. A retCode of 4020 also posts a LoginOutEvent on the
 * default EventBus.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class ReportViewModel(
    private val mineRepository: MineRepository
) : BaseViewModel() {

    private val REPORT_SCENE_USER = 3// 举报场景：3-用户

    /**
     * Only true is ever posted, so observers see success events here, and failures arrive through
     * the error LiveData instead.
     */
    private val _reportLiveData = MutableLiveData<Boolean>()
    val reportLiveData: LiveData<Boolean> = _reportLiveData

    fun reportUser(uid: Int, reportType: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    mineRepository.reportUser(uid, reportType,REPORT_SCENE_USER)
                        .also {
                            if (it.retCode == 4020) {
                                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, it.msg, LOGOUT_TYPE_REQUEST))
                            }
                        }
                } catch (t: Throwable) {
                    ApiException.build(t).toResponse()
                }
            }
            _loadingLiveData.postValue(false)

            // Success depends only on retCode, because no response data is used for a report.
            if (response.retCode == REQUEST_SUCCESS) {
                _reportLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

}
