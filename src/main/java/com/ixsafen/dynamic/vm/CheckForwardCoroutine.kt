/*
 * Asks the model's dynamic source, through checkFroward, for forward information on one dynamic
 * and returns it as a DynamicForwardInfoBean inside a ResponseResult. It applies the same 4020
 * logout broadcast as the sibling calls and turns thrown errors into a response.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.dynamic.DynamicForwardInfoBean
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
internal class CheckForwardCoroutine(
    private val model: DynamicViewModel,
    private val type: Int,
    private val forwardId: DynamicListBean
) {
    suspend operator fun invoke(): ResponseResult<DynamicForwardInfoBean> {
        return try {
            // Although named forwardId, the parameter holds a whole DynamicListBean, and only its
            // dynamicId is sent along with type.
            model.dynamic.checkFroward(
                type, forwardId.dynamicId
            ).apply {
                // Code 4020 triggers a logout event
                if (retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,msg,LOGOUT_TYPE_REQUEST))
                }
            }
        }catch (t: Throwable) {
            // Errors come back as a result value, so the caller checks retCode instead of
            // catching.
            ApiException.build(t).toResponse()
        }
    }
}
