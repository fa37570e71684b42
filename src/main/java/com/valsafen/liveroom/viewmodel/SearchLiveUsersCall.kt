/*
 * Runs a paged search for live room users by keyword within one room, passing keyword, roomId,
 * pageNo and pageSize straight to selectLiveUserList.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * Paging values are forwarded unchecked, so an empty keyword or a zero page size is left to the
 * repository to handle.
 */
internal class SearchLiveUsersCall(
    private val viewModel: LiveRoomViewModel,
    private val keyword: String,
    private val roomId: Int,
    private val pageNo: Int,
    private val pageSize: Int
) { suspend operator fun invoke(): ResponseResult<List<LiveRoomUser>> = try {
    val r = viewModel.liveRoomRepository.selectLiveUserList(keyword, roomId, pageNo, pageSize)
    // A 4020 retCode posts a LoginOutEvent yet still returns the page response.
    try { if (r.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, r.msg, LOGOUT_TYPE_REQUEST)); r } catch (t: Throwable) { ApiException.build(t).toResponse() }
} catch (t: Throwable) { ApiException.build(t).toResponse() } }
