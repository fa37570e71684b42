/*
 * Loads a page of a family's live rooms through the repository and returns a LiveRoomBase
 * ResponseResult.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class FamilyLiveRoomContinuation(
    private val model: MainViewModel,
    private val familyId: Int,
    private val pageNo: Int
) {
    suspend operator fun invoke(): ResponseResult<com.valsafen.network.business.entity.main.LiveRoomBase> {
        return try {
            // Page size is fixed at 30 here; only familyId and pageNo come from the constructor.
            model.mainRepository.getFamilyLiveRoom(familyId, pageNo, 30).apply {
                if (retCode == 4020) {
                    // A 4020 retCode posts a LoginOutEvent, and the response is returned either
                    // way.
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
                }
            }
        } catch (e: Throwable) {
            ApiException.build(e).toResponse()
        }
    }
}
