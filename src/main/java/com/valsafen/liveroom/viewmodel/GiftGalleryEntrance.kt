/*
 * Loads the gift gallery entrance data for uid through the repository held by LiveRoomViewModel
 * and passes the result back untouched.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.GiftGalleryEntranceVo
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class GiftGalleryEntrance(
    private val viewModel: LiveRoomViewModel,
    private val uid: Int
) {
    /**
     * Each call makes one repository request. When retCode is 4020, a LoginOutEvent with the
     * server msg is posted before the result is returned. A thrown Throwable yields a response
     * built by ApiException instead.
     */
    suspend operator fun invoke(): ResponseResult<GiftGalleryEntranceVo> {
        return try {
            viewModel.liveRoomRepository.getGiftGalleryEntrance(uid).also { result ->
                if (result.retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                }
            }
        } catch (e: Throwable) {
            // Failures become an error response instead of propagating
            ApiException.build(e).toResponse()
        }
    }
}
