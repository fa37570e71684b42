/*
 * Fetches one page of user relation entries for a given path and keyword. It returns them as a
 * ResponseResult of a DynamicFriendSelectBean list. invoke makes a single getUserRelationInfoList
 * call with a fixed 15 as the third argument. It posts a LoginOutEvent when retCode is 4020, and
 * converts any thrown Throwable into an error response.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectBean
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class UserRelationListRequest {

    constructor(
        viewModel: DynamicViewModel,
        urlPathString: String,
        pageNo: Int,
        keyword: String
    ) {
        this.viewModel = viewModel
        this.urlPathString = urlPathString
        this.pageNo = pageNo
        this.keyword = keyword
    }

    private lateinit var viewModel: DynamicViewModel
    /**
     * Passed first to getUserRelationInfoList, which selects the relation list by this path
     * string.
     */
    private var urlPathString : String=""
    private var pageNo : Int = 1
    /**
     * Forwarded unchanged; the default empty string is always replaced by the constructor
     * argument.
     */
    private var keyword : String=""

    suspend operator fun invoke(): ResponseResult<List<DynamicFriendSelectBean>> {
        return try {
            // pageNo comes from the caller while the value 15 stays the same on every call.
            val result = viewModel.dynamic.getUserRelationInfoList(urlPathString,pageNo, 15,keyword)
            //获取到的数据进行处理
            if(result.retCode== 4020){
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg,LOGOUT_TYPE_REQUEST))
            }
            result
        } catch (t: Throwable) {
            // Failures are returned as a ResponseResult rather than thrown, so the caller sees one
            // result type.
            val ex = ApiException.build(t)
            ex.toResponse()
        }
    }
}
