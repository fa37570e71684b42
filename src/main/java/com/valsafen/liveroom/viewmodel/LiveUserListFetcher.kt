/*
 * Requests one page of a room's user list from the live room repository, using the room id, page
 * number and page size fixed at construction. The server response is returned as received, and any
 * thrown error is converted to a response. A 4020 ret code also posts a LoginOutEvent.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class LiveUserListFetcher(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val pageNo: Int,
    private val pageSize: Int,
) {
    /**
     * Paging values are not checked or advanced here, so each further page needs a new instance.
     */
    suspend operator fun invoke(): ResponseResult<List<LiveRoomUser>> {
        return try {
            val result = viewModel.liveRoomRepository.getLiveUserList(roomId, pageNo, pageSize)
            // Ret code 4020 posts a logout event
            if (result.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
            }
            result
        } catch (throwable: Throwable) {
            ApiException.build(throwable).toResponse()
        }
    }
}
