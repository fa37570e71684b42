package com.valsafen.network.business.entity.dynamic

/**
 * 分享页接口获取的数据
 */
data class StoryShareInfo(
     var dynamicAdmin:Boolean = false,
     var myself:Boolean = false,
     var storyList:StoryInfo,
     var personInfo:StoryUserListInfo,
    var listComment:MutableList<StoryCommentBean>
)
