/*
 * Asks the repository to change the password of one chat room and returns its
 * ResponseResult<String>, turning any thrown error into a result.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class EditChatRoomPwdCall(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val pwd: String
) { suspend operator fun invoke(): ResponseResult<String> = try {
    val r = viewModel.liveRoomRepository.chatRoomEditPwd(roomId, pwd)
    // A 4020 retCode posts a LoginOutEvent before the unchanged response returns, so the caller
    // still sees 4020 in retCode and must handle it too.
    try { if (r.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, r.msg, LOGOUT_TYPE_REQUEST)); r } catch (t: Throwable) { ApiException.build(t).toResponse() }
} catch (t: Throwable) { ApiException.build(t).toResponse() } }
