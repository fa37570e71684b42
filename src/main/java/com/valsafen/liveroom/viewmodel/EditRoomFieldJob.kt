/*
 * Sends one room field change to the server off the main thread and reports the outcome through
 * the view model's LiveData. Success, meaning REQUEST_SUCCESS with non-null data, also broadcasts
 * a RoomEditEvent, while any other result, including a thrown error converted by ApiException,
 * posts its message to the error LiveData.
 */
package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.viewModelScope
import com.valsafen.liveroom.entity.event.RoomEditEvent
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

fun LiveRoomViewModel.EditRoomFieldJob(roomId: Int, keyInfo: String, valueInfo: String) {
    viewModelScope.launch {
        val response = withContext(Dispatchers.IO) {
            try {
                val result = liveRoomRepository.editValsaFenRoom(roomId, keyInfo, valueInfo)
                // Return code 4020 triggers a logout event
                if (result.retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                }
                return@withContext result
            } catch (throwable: Throwable) {
                return@withContext ApiException.build(throwable).toResponse<String>()
            }
        }
        // Both conditions are needed because the non-null assertion below relies on data being
        // present.
        if (response.retCode == REQUEST_SUCCESS && response.data != null) {
            // Only the matching slot is filled: keyInfo "title" with valueInfo "Night chat" gives
            // RoomEditEvent(roomId, "Night chat", "", 0), and any other key leaves both strings
            // empty.
            EventBus.getDefault().post(
                RoomEditEvent(
                roomId,
                if (keyInfo == "title") valueInfo else "",
                if (keyInfo == "background") valueInfo else "",
                0))
            _editValsaFenRoomLiveData.postValue(response.data!!)
        } else {
            _errorLiveData.postValue(response.msg)
        }
    }
}
