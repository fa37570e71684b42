package com.valsafen.network.business.entity.dynamic

/**
 * 赞/评论/键/关注 有改变广播
 * @param dynamicId 动态ID
 * @param status true/false
 * @param type 1 喜欢 2 评论 3 加毯子 4关注
 */
data class DynamicUpdateStatusEvent(var type: Int,var dynamicId:String,var number:Int,var status: Boolean? = null)
