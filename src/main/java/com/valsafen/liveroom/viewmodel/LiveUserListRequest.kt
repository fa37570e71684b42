/*
 * Loads one page of a room's user list through liveRoomRepository.getLiveUserList and returns the
 * server's ResponseResult<List<LiveRoomUser>> as received.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * 获取直播房间用户列表
 */
suspend fun LiveRoomViewModel.LiveUserListRequest(
    roomId: Int,
    pageNo: Int,
    pageSize: Int
): ResponseResult<List<LiveRoomUser>> {
    return try {
        // pageNo and pageSize go to the repository unchanged, with no range check here, so the
        // paging rules are whatever the repository and server apply.
        val response =
            liveRoomRepository.getLiveUserList(roomId, pageNo, pageSize)
        // 返回码 4020 时发送退出登录事件
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
