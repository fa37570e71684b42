/*
 * Fetches vote information for a dynamic as a DynamicVoteInfoBean, using the same steps as the
 * other actions in this package: send the request, broadcast a logout on 4020, then return the
 * result.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.business.entity.dynamic.DynamicVoteInfoBean
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * 获取投票信息
 */
class GetDynamicVoteAction(private val viewModel: DynamicViewModel, private val dynamicId:Int){
    operator suspend fun invoke(): ResponseResult<DynamicVoteInfoBean> = try {
        val result = viewModel.dynamic.dynamicGetVote(dynamicId)
        if (result.retCode == 4020) {// 4020 通知登出
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
    } catch (e: Throwable) {
        // The catch builds a ResponseResult<DynamicVoteInfoBean> from the exception, which keeps
        // the declared return type for callers.
        ApiException.build(e).toResponse()
    }
}
