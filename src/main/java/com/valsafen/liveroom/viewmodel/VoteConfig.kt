/*
 * Fetches the vote configuration, which takes no room or page argument, and returns the
 * repository's VoteConfigInfo result as is, posting a LoginOutEvent to EventBus when retCode is
 * 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.VoteConfigInfo
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.ChatRoomRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * 获取投票配置数据
 */
suspend fun getVoteConfig(
    chatRoomRepository: ChatRoomRepository
): ResponseResult<VoteConfigInfo> {
    return try {
        val resp = chatRoomRepository.getVoteConfig()
        if (resp.retCode == 4020) {// 4020: 通知登出
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, resp.msg, LOGOUT_TYPE_REQUEST))
        }
        resp
    } catch (throwable: Throwable) {
        // Whatever the call throws is wrapped by ApiException and returned, so failure reaches the
        // caller as a value.
        ApiException.build(throwable).toResponse()
    }
}
