package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.PkInfoListFetch(pageNo: Int,pageSize:Int) = try {
    val data = mainRepository.getPKInfoList(pageNo,pageSize)
    // On retCode 4020 a LoginOutEvent is handed off, and data is still returned.
    if (data.retCode==4020) EventBus.getDefault().post(LoginOutEvent(2, data.msg, 1))
    data
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
