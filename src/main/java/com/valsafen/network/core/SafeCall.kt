/*
 * apiExecute runs a service call on the IO dispatcher. When the response code is 4020 it posts a
 * LoginOutEvent on EventBus, yet still returns that response. Any thrown Throwable is turned into
 * a ResponseResult through ApiException.
 */
package com.valsafen.network.core

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend inline fun <T> apiExecute(crossinline block: suspend CoroutineScope.() -> ResponseResult<T>): ResponseResult<T> {
    return withContext(Dispatchers.IO) {
        try {
            block.invoke(this).also {
                if (it.retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, it.msg, LOGOUT_TYPE_REQUEST))
                }
            }
        } catch (e: Throwable) {
            ApiException.build(e).toResponse()
        }
    }
}

/**
 * REQUEST_SUCCESS also backs ResponseResult.SUCCESS_200.
 */
const val REQUEST_SUCCESS = 200
const val RECHARGE_LIMITED_AMOUNT = 383
private const val LOGIN_INVALID = 403 //失效
const val RECHARGE_POST_ORDER_EXIST = 4022
const val RECHARGE = 700       // 充值
const val BUY_VIP = 998 //开通VIP
