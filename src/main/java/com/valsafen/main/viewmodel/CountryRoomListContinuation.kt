/*
 * Loads one page of live rooms filtered by room type and country; the constructor fixes all four
 * query values, so each page needs a new instance.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class CountryRoomListContinuation(
    private val model: MainViewModel,
    private val roomType: String,
    private val countryId: String,
    private val pageNo: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke(): ResponseResult<List<com.valsafen.network.business.entity.main.LiveRoom>> {
        return try {
            model.mainRepository.getCountryRoomList(roomType, countryId, pageNo, pageSize).apply {
                // On 4020 a LoginOutEvent goes out, and the page is still returned.
                if (retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
                }
            }
        } catch (e: Throwable) {
            // Thrown errors are mapped to a response instead of propagating.
            ApiException.build(e).toResponse()
        }
    }
}
