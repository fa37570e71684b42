/*
 * Sends a prop as a gift to another user through MineRepository and reports the result through
 * LiveData. giveProp follows the purchase flow: it sets the inherited loading flag, runs the call
 * on the IO dispatcher, converts thrown errors into a response, broadcasts a logout event on code
 * 4020, then clears loading and dispatches on retCode.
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
class PropGiveViewModel(private val mineRepository: MineRepository): BaseViewModel() {
    // 赠送成功
    private val _givePropLiveData = MutableLiveData<Boolean>()
    val givePropLiveData: LiveData<Boolean> = _givePropLiveData

    // 余额不足
    private val _rechargeLiveData = MutableLiveData<Boolean>()
    val rechargeLiveData: LiveData<Boolean> = _rechargeLiveData

    fun giveProp(
        propId: Int,
        days: Int,
        totalPrice: String,
        targetUid: Int,
        type: Int
    ) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    // The repository takes targetUid second, ahead of days and totalPrice, so the
                    // arguments are reordered relative to this method's own parameters.
                    val response = mineRepository.giveProp(propId,targetUid,days,totalPrice,type)
                    if (response.retCode == 4020){
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            when(result.retCode) {
                REQUEST_SUCCESS -> _givePropLiveData.postValue(true)
                // Only the literal code 700 triggers the insufficient-balance signal here.
                700-> _rechargeLiveData.postValue(true)
                else -> {
                    // No separate failure LiveData exists for gifting; every other code, including
                    // 4020, only posts its message.
                    _errorLiveData.postValue(result.msg)
                }
            }
        }
    }
}
