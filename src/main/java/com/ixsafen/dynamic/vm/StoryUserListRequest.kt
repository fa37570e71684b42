/*
 * Loads one page of story users and returns the response as a ResponseResult of
 * StoryUserListBaseInfo. invoke calls getStoryUserList with the stored conditionTime and page
 * number and a fixed 15. It posts a LoginOutEvent when retCode is 4020. Thrown errors are turned
 * into an error response instead of propagating.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.dynamic.StoryUserListBaseInfo
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class StoryUserListRequest {

    constructor(
        viewModel: DynamicViewModel,
        conditionTime: Int,
        pageNo: Int
    ) {
        this.viewModel = viewModel
        this.conditionTime = conditionTime
        this.pageNo = pageNo
    }

    private lateinit var viewModel: DynamicViewModel
    private var conditionTime : Int=0
    /**
     * The default of 1 is always replaced by the constructor argument.
     */
    private var pageNo : Int = 1

    suspend operator fun invoke(): ResponseResult<StoryUserListBaseInfo> {
        return try {
            // The third argument is the constant 15 on every call and cannot be changed through
            // the constructor.
            val result = viewModel.dynamic.getStoryUserList(conditionTime,pageNo, 15)
            //获取到的数据进行处理
            if(result.retCode== 4020){
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg,LOGOUT_TYPE_REQUEST))
            }
            result
        } catch (t: Throwable) {
            // Converting the Throwable keeps the return type the same on success and failure.
            val ex = ApiException.build(t)
            ex.toResponse()
        }
    }
}
