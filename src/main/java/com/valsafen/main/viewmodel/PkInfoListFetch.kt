/*
 * Requests one page of PK info, passing pageNo and pageSize straight to mainRepository. A retCode
 * of 4020 posts a LoginOutEvent, and thrown errors come back as built responses.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.PkInfoListFetch(pageNo: Int,pageSize:Int) = try {
    val data = mainRepository.getPKInfoList(pageNo,pageSize)
    if (data.retCode==4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, data.msg, LOGOUT_TYPE_REQUEST))
    data
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
