/*
 * Runs SendDanmuCall on Dispatchers.IO and routes the outcome into the view model's LiveData.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.liveroom.SendDanmuResponse
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 发送弹幕 */
internal class SendDanmuHandler(
    private val type: Int,
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val content: String
) { suspend fun run() {
    val resp = withContext(Dispatchers.IO) { SendDanmuCall(viewModel, roomId, content, type)() }
    val dat = resp.data
    // Success with null data still falls to the else branch, so observers get resp.msg as an
    // error.
    if (resp.retCode == REQUEST_SUCCESS && dat != null) {
        val res = dat as SendDanmuResponse
        // Copies the requested type onto the response so observers of the danmu LiveData know
        // which type was sent.
        res.type = type
        viewModel._sendDanmuLiveData.postValue(res)
    } else {
        viewModel._errorLiveData.postValue(resp.msg)
    }
} }
