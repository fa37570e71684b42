/*
 * Loads one page of the hot room list, 30 rooms per page, from the view model's repository; any
 * exception thrown by the call becomes a response built by ApiException.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus

suspend fun loadHotRoomListCoroutine(viewModel: MainViewModel, pageNo: Int) = runCatching {
    val result = viewModel.mainRepository.getHotRoomList(pageNo, 30)
    // Return code 4020 posts a logout event
    if (result.retCode == 4020) {
        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
    }
    // The result is returned even after a 4020 logout event, so callers still see that code.
    return@runCatching result
}.getOrElse {
    ApiException.build(it).toResponse()
}
