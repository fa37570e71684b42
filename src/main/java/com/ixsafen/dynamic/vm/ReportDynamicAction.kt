/*
 * Submits a report built from the user id, report type, scene type, dynamic id, text and an
 * optional picture list. A 4020 code triggers a logout broadcast, and exceptions are returned as
 * results.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * 举报
 * @param uid 用户id
 * @param reportType 举报类型
 * @param sceneType 业务场景
 * @param dynamicId 动态id
 * @param content 文本内容
 * @param picUrlList 图片列表
 */
class ReportDynamicAction(private val viewModel: DynamicViewModel, private val uid:Int,
                          private val reportType:Int, private val sceneType:Int, private val dynamicId:Int,
                          private val content:String, private val picUrlList:List<String>?){
    operator suspend fun invoke(): ResponseResult<Any> = try {
        // Four of these arguments are Int and sit next to each other, so a swap in this order
        // would still compile. They must match dynamicReport's parameter order. A null picUrlList
        // is passed on as it is.
        val result = viewModel.dynamic.dynamicReport(uid, reportType, sceneType, dynamicId, content, picUrlList)
        if (result.retCode == 4020) {// 4020 通知登出
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
    } catch (e: Throwable) {
        // Any error while building or sending the report comes back here as a failed
        // ResponseResult.
        ApiException.build(e).toResponse()
    }
}
