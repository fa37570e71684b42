/*
 * Fetches the sign-in check result through MainRepository and publishes it on a LiveData. A busy
 * flag drops any call to signCheck made while a request is still running, and the flag is cleared
 * after the response has been handled. No loading or error LiveData is posted, so a failed or
 * empty response leaves observers unchanged. A retCode of 4020 posts a LoginOutEvent on the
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
import com.valsafen.network.business.entity.SignCheck
import com.valsafen.network.business.repository.MainRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class SignViewModel(
    private val mainRepository: MainRepository
)  : BaseViewModel() {

    private val _signCheckLiveData = MutableLiveData<SignCheck>()
    val signCheckLiveData: LiveData<SignCheck> = _signCheckLiveData

    /**
     * Set before the launch and reset only after the IO block returns and the result is handled,
     * so a second call made during the request returns at once.
     */
    private var isProgress = false

    fun signCheck() {
        if(isProgress) return
        isProgress = true

        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    mainRepository.signCheck()
                        .also {
                            if (it.retCode == 4020) {
                                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, it.msg, LOGOUT_TYPE_REQUEST))
                            }
                        }
                } catch (t: Throwable) {
                    ApiException.build(t).toResponse()
                }
            }
            val data = response.data
            if(response.retCode == REQUEST_SUCCESS && data != null) {
                _signCheckLiveData.postValue(data)
            }
            isProgress = false
        }
    }

}
