/*
 * Sends a prop purchase through MineRepository and turns the server's return code into LiveData
 * signals for the UI. buyProp raises the inherited loading flag, runs the request on the IO
 * dispatcher, and turns thrown errors into a response, so one dispatch handles every outcome. A
 * 4020 code also broadcasts a logout event on EventBus.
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
import com.valsafen.network.core.BUY_VIP
import com.valsafen.network.core.RECHARGE
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
class PropBuyViewModel(private val mineRepository: MineRepository) : BaseViewModel() {

    // 购买成功
    private val _buyPropLiveData = MutableLiveData<Boolean>()
    val buyPropLiveData: LiveData<Boolean> = _buyPropLiveData

    // 余额不足
    private val _rechargeLiveData = MutableLiveData<Boolean>()
    val rechargeLiveData: LiveData<Boolean> = _rechargeLiveData

    // 错误提示
    private val _errorBuyLiveData = MutableLiveData<Boolean>()
    val errorBuyLiveData: LiveData<Boolean> = _errorBuyLiveData

    // 返回码 998 时的提示信息
    private val _buyVipLiveData = MutableLiveData<String>()
    val buyVipLiveData: LiveData<String> = _buyVipLiveData

    fun buyProp(propId: Int,days: Int,totalPrice:String,autoWear:Boolean) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.buyProp(propId,days,totalPrice,autoWear)
                    // The 4020 check only adds the logout broadcast; the response is still
                    // returned and goes through the when below like any other code.
                    if (response.retCode == 4020){
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    // Thrown errors become a response here, so they reach the same retCode
                    // dispatch instead of escaping the coroutine.
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            when(result.retCode) {
                REQUEST_SUCCESS -> _buyPropLiveData.postValue(true)
                RECHARGE-> _rechargeLiveData.postValue(true)
                // A null message becomes an empty string, so observers of this LiveData never
                // receive null.
                BUY_VIP -> _buyVipLiveData.postValue(result.msg ?: "")
                else -> {
                    _errorLiveData.postValue(result.msg)
                    // Failure posts false here, while success uses a separate LiveData, so
                    // observers tell outcomes apart by which LiveData fires.
                    _errorBuyLiveData.postValue(false)
                }
            }
        }
    }

}
