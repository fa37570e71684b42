/*
 * Sends the device's FCM token to the server off the main thread. When the server answers with
 * retCode 4020, it posts a LoginOutEvent on the default EventBus so subscribers can handle the
 * logout.
 */
package com.valsafen.push

import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.PushRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 推送相关 ViewModel
 */
class PushViewModel(
    private val pushRepository: PushRepository
) : BaseViewModel() {

    /**
     * 同步设备 token
     */
    fun syncDeviceToken(deviceToken: String) {
        // The request runs on Dispatchers.IO inside viewModelScope, so it is tied to this
        // ViewModel's lifetime.
        viewModelScope.launch {
            val response: ResponseResult<Any> = withContext(Dispatchers.IO) {
                try {
                    val response = pushRepository.syncDeviceToken(deviceToken)
                    // The event is posted from the IO thread, and its content comes from the
                    // server's msg.
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (ex: Throwable) {
                    // Any Throwable is converted into a ResponseResult through ApiException
                    // instead of escaping the coroutine.
                    ApiException.build(ex).toResponse()
                }
            }

        }
    }
}
