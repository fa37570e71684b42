package com.valsafen.network.business.entity.dynamic

/**
 * 评论列表Bean
 */
data class StoryCommentBean(
    var commentId:Int = 0,
    var commentContent:String? = null,
    var addTime:Int = 0,
    var like:Boolean = false,
    var personInfo: DynamicUserInfoBean,
    var superPersonInfo: DynamicUserInfoBean? = null
)
