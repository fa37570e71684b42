/*
 * Sends one danmu with the given content and type to a room through the repository;
 * SendDanmuHandler invokes it on Dispatchers.IO and reads its SendDanmuResponse.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.SendDanmuResponse
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class SendDanmuCall(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val content: String,
    private val type: Int
) { suspend operator fun invoke(): ResponseResult<SendDanmuResponse> = try {
    val r = viewModel.liveRoomRepository.sendDanmu(roomId, content, type)
    // When retCode is 4020 the LoginOutEvent is posted first and the handler then receives that
    // same response to check.
    try { if (r.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, r.msg, LOGOUT_TYPE_REQUEST)); r } catch (t: Throwable) { ApiException.build(t).toResponse() }
} catch (t: Throwable) { ApiException.build(t).toResponse() } }
