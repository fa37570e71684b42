/*
 * Loads the wallet balance and the recharge product list, and runs a check before payment, each
 * exposed as read-only LiveData. Every call follows the same path: it posts loading true, calls a
 * repository on the IO dispatcher, and posts a logout event when retCode is 4020. Any thrown error
 * is turned into a response through ApiException, so a single branch handles both server and
 * network failures. Loading is then cleared, and the result goes either to its own LiveData or to
 * the shared error LiveData.
 */
package com.valsafen.pay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.RechargeInfo
import com.valsafen.network.business.entity.mine.RechargeProductInfo
import com.valsafen.network.business.entity.mine.UserWalletInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.business.repository.PayRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.RECHARGE_LIMITED_AMOUNT
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
class RechargeViewModel constructor(
    private val mineRepository: MineRepository,
    private val payRepository: PayRepository) : BaseViewModel() {

    // 产品列表查询参数
    private val type = 2
    /**
     * Both values are fixed and passed unchanged to every getProductList call.
     */
    private val category = 6

    private val _productListLiveData = MutableLiveData<RechargeInfo>()
    val productListLiveData: LiveData<RechargeInfo> = _productListLiveData

    private val _verifyPayLiveData = MutableLiveData<RechargeProductInfo>()
    val verifyPayLiveData: LiveData<RechargeProductInfo> = _verifyPayLiveData

    /**
     * Only ever set to true, when the check returns RECHARGE_LIMITED_AMOUNT.
     */
    private val _verifyPayLimitAmountLiveData = MutableLiveData<Boolean>()
    val verifyPayLimitAmountLiveData: LiveData<Boolean> = _verifyPayLimitAmountLiveData

    private val _walletBalanceLiveData = MutableLiveData<UserWalletInfo>()
    val walletBalanceLiveData: LiveData<UserWalletInfo> = _walletBalanceLiveData

    /**
     * 获取钱包余额
     */
    fun getBalance() {
        // postValue is used because these flags are set from more than one thread.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                runCatching {
                    mineRepository.getBalance().also { r ->
                        if (r.retCode == 4020){
                            // Only posts the event; the 4020 response still goes through the
                            // success or error checks below.
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, r.msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                }.getOrElse {
                    // A thrown error becomes an ordinary response, so the code below never sees an
                    // exception.
                    ApiException.build(it).toResponse()
                }
            }
            // Cleared before the result is posted, on both the success and the failure path.
            _loadingLiveData.postValue(false)
            // A success code with null data is still treated as an error; the !! restates the null
            // check already made here.
            if (resp.retCode == REQUEST_SUCCESS && resp.data != null) {
                _walletBalanceLiveData.postValue(resp.data!!)
            } else {
                _errorLiveData.postValue(resp.msg)
            }
        }
    }
    /**
     * 获取充值产品列表数据
     */
    fun getProductList() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                runCatching {
                    mineRepository.getProductList(type, category).also { r ->
                        if (r.retCode == 4020){
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, r.msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            // Same rule as getBalance: both the success code and non-null data are required.
            if (resp.retCode == REQUEST_SUCCESS && resp.data != null) {
                _productListLiveData.postValue(resp.data!!)
            } else {
                _errorLiveData.postValue(resp.msg)
            }
        }
    }

    /**
     * 支付前置校验
     */
    fun verifyPayRestrict(productInfo: RechargeProductInfo){
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                runCatching {
                    // Only productId is sent; the caller's productInfo is kept so it can be handed
                    // back on success.
                    payRepository.verifyPayRestrict(productInfo.productId).also { r ->
                        if (r.retCode == 4020){
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, r.msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            when (resp.retCode) {
                REQUEST_SUCCESS -> {
                    // Posts the product the caller passed in, not data from the response.
                    _verifyPayLiveData.postValue(productInfo)
                }
                RECHARGE_LIMITED_AMOUNT -> {
                    // The server's message is not forwarded here; observers only get the flag.
                    _verifyPayLimitAmountLiveData.postValue(true)
                }
                else -> {
                    // Covers error codes, 4020 responses and caught errors, so the message may
                    // come from ApiException.
                    _errorLiveData.postValue(resp.msg)
                }
            }
        }
    }
}
