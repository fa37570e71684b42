/*
 * Saves a room's title, cover image and label in one request on the IO dispatcher, then either
 * broadcasts the new values and publishes the returned data or posts the error message.
 */
package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.viewModelScope
import com.valsafen.liveroom.entity.event.RoomEditEvent
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

fun LiveRoomViewModel.EditRoomInfoJob(roomId: Int, title: String, coverImage: String, labelId: Int) {
    viewModelScope.launch {
        val response = withContext(Dispatchers.IO) {
            // EditLiveRoomCall takes labelId before title and coverImage, unlike this function's
            // own parameter order.
            EditLiveRoomCall(this@EditRoomInfoJob, roomId, labelId, title, coverImage).call()
        }
        if (response.retCode == REQUEST_SUCCESS && response.data != null) {
            // 更新缓存数据, 通知界面
            EventBus.getDefault().post(RoomEditEvent(roomId, title, coverImage, labelId))
            _editValsaFenRoomLiveData.postValue(response.data!!)
        } else {
            _errorLiveData.postValue(response.msg)
        }
    }
}
