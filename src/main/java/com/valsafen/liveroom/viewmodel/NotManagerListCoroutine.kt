/*
 * Fetches a paged, searchable list of users for a room through the view model's chatRoomRepository
 * and returns the repository's ResponseResult unchanged. When that result carries retCode 4020, a
 * LoginOutEvent built from its msg is first posted on the default EventBus, and a thrown error
 * becomes a ResponseResult through ApiException.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.chatroom.SearchUserEntity
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun NewChatRoomViewModel.NotManagerListCoroutine(
    roomId: Int,
    searchKey: String,
    location: Int,
    page: Int,
    size: Int
): ResponseResult<List<SearchUserEntity>> {
    return try {
        val notManagerList =
            chatRoomRepository.getNotManagerList(roomId, searchKey, location, page, size)
        // The 4020 result is still returned below, so the caller receives it as well as any
        // EventBus subscriber.
        if (notManagerList.retCode == 4020) {
            EventBus.getDefault().post(
                LoginOutEvent(
                    LOGOUT_TYPE_INVALID,
                    notManagerList.msg, LOGOUT_TYPE_REQUEST
                )
            )
        }
        notManagerList
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
