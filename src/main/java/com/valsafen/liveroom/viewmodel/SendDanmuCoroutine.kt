/*
 * Runs sendDanmuApiCall from the view model scope, with the call itself on Dispatchers.IO. It then
 * publishes either the danmu response or the error message through LiveData.
 */
package com.valsafen.liveroom.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun LiveRoomViewModel.sendDanmuCoroutine(
    roomId: Int,
    content: String,
    type: Int
) {
    viewModelScopeOf().launch {
        val result = withContext(Dispatchers.IO) {
            sendDanmuApiCall(roomId, content, type)
        }
        if (result.retCode == 200 && result.data != null) {
            // The request's type is written onto the response before posting, so observers of
            // sendDanmuOf get the type that was sent.
            result.data!!.type = type
            sendDanmuOf().postValue(result.data)
        } else {
            errorOf().postValue(result.msg)
        }
    }
}
