/*
 * Asks the repository to remove userId from a room's black list and returns its
 * ResponseResult<Any> as is. A retCode of 4020 also posts a LoginOutEvent on the default EventBus,
 * and a thrown error is turned into a ResponseResult rather than rethrown.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun NewChatRoomViewModel.RoomBlackListRemoveCoroutine(
roomId: Int,
userId: String
): ResponseResult<Any> {
    return try {
        val roomBlackListRemove = chatRoomRepository.roomBlackListRemove(roomId, userId)
        if (roomBlackListRemove.retCode == 4020) {
            EventBus.getDefault().post(
            LoginOutEvent(
            LOGOUT_TYPE_INVALID,
            roomBlackListRemove.msg, LOGOUT_TYPE_REQUEST
            )
            )
        }
        roomBlackListRemove
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
