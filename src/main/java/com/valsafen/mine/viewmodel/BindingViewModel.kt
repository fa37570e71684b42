/*
 * Binds a third-party account to the current user through MineRepository and reports the outcome.
 * bindThird raises the inherited loading flag and runs the request on the IO dispatcher. It then
 * lowers the flag and posts a success pair to bindingThirdLiveData, or a code-and-message pair to
 * errorLiveData2.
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

/**
 * 第三方绑定ViewModel
 */
class BindingViewModel(private val mineRepository: MineRepository) : BaseViewModel() {

    /**
     * Only true is ever posted here, so the Int carries the account type that was bound.
     */
    private val _bindingThirdLiveData = MutableLiveData<Pair<Boolean, Int>>()
    val bindingThirdLiveData: LiveData<Pair<Boolean, Int>> = _bindingThirdLiveData

    fun bindThird(openId: String, accessToken: String, type: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    try {
                        val bindThird = mineRepository.bindThird(openId, accessToken, type)
                        // A retCode of 4020 also posts a LoginOutEvent on the default EventBus,
                        // and the response is still returned for the check below.
                        if (bindThird.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, bindThird.msg, LOGOUT_TYPE_REQUEST))
                        }
                        bindThird
                    } catch (e: Throwable) {
                        // Any thrown error is turned into a response by ApiException, so the code
                        // after withContext always has a retCode to test.
                        ApiException.build(e).toResponse()
                    }
                }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                _bindingThirdLiveData.postValue(Pair(true, type))
            } else {
                // A null message becomes an empty string, so observers always receive a non-null
                // pair such as (code, "").
                _errorLiveData2.postValue(Pair(result.retCode, result.msg ?: ""))
            }
        }
    }

}
