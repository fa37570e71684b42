/*
 * Loads one page of hot rooms and pushes it to the room list LiveData, or pushes the reply message
 * to the error LiveData. Successful pages are stored in cachedRooms, but only page 1 is served
 * from there.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.hotRoomsLoader(pageNo: Int) {
    // A cached first page is posted at once with no network call, then updateHotRoomCache is
    // called for it.
    if (pageNo == 1 && cachedRooms.containsKey(pageNo)) {
        _roomListLiveData.postValue(cachedRooms[pageNo]!!)
        updateHotRoomCache(pageNo)
        return
    }

    val response = withContext(Dispatchers.IO) {
        try {
            val result = mainRepository.getHotRoomList(pageNo, 30)
            // retCode 4020 posts a logout event
            if (result.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
            }
            result
        } catch (e: Throwable) {
            ApiException.build(e).toResponse()
        }
    }

    // A success code alone is not enough: success with null data is reported through the error
    // LiveData.
    if (response.retCode == REQUEST_SUCCESS && response.data != null) {
        cachedRooms[pageNo] = response.data!!
        _roomListLiveData.postValue(response.data!!)
    } else {
        _errorLiveData.postValue(response.msg)
    }
}
