package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class UserOnlineContinuation(private val model: MainViewModel) {
    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            model.mainRepository.userOnline().apply {
                // retCode 4020 triggers a LoginOutEvent before the result goes back to the caller.
                if (retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(2, msg, 1))
                }
            }
        } catch (e: Throwable) {
            // Catching Throwable means invoke never throws, and errors return as a ResponseResult.
            ApiException.build(e).toResponse()
        }
    }
}
