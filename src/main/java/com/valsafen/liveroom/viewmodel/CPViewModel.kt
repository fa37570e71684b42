/*
 * Fetches a user's CP detail list from MineRepository on the IO dispatcher and reports the result
 * through LiveData. On success it posts the list, otherwise it posts a message to the error
 * LiveData. Loading is switched off after every request, whatever the outcome.
 */
package com.valsafen.liveroom.viewmodel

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
class CPViewModel(private val mineRepository: MineRepository) : BaseViewModel() {

    /**
     * cpDetail writes here, and observers read the read-only cpDetailLiveData.
     */
    val _cpDetailLiveData = MutableLiveData<List<CPDetailInfo>>()
    val cpDetailLiveData: LiveData<List<CPDetailInfo>> = _cpDetailLiveData

    fun cpDetail(userId: String) {
        viewModelScope.launch {
            val feedBack = withContext(Dispatchers.IO) {
                // Any Throwable becomes an error response through ApiException, so feedBack always
                // has a retCode and msg.
                try {
                    val response = mineRepository.cpDetail(userId)
                    // 登录失效时通知退出登录
                    if (response.retCode == 4020) {
                        // The response is still returned, so it goes through the checks below.
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse<List<CPDetailInfo>>()
                }
            }
            _loadingLiveData.postValue(false)
            // A success code with null data also goes to the error branch.
            if (feedBack.retCode == REQUEST_SUCCESS && feedBack.data != null) {
                _cpDetailLiveData.postValue(feedBack.data!!)
            } else {
                _errorLiveData.postValue(feedBack.msg)
            }
        }
    }
}
