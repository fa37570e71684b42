package com.valsafen.network.business.entity.dynamic

//Dynamic list of comments
data class DynamicCommentListBean(
    var commentId:String? = null,//Comment ID
    var dynamicId:String? = null,//Dynamic ID
    var commentContent:String? = null,//Comment content
    var commentLikeNum:Int = 0,//Comment number of likes
    var commentReplyNum:Int = 0,//Reply number
    var like:Boolean = false,//Have you given a like
    var delete:Boolean = false,//Deletion flag
    var addTime:Long = 0,//Comment time
    var commentUserInfo: DynamicUserInfoBean? = null,//Comment User Information
    var atUidList: List<DynamicFriendSelectTransBean>? = null,//@ list users
    var replyList: ArrayList<DynamicCommentListChildBean>? = null,//Replies to the comment
    var hindComment:Boolean = false,//Whether the comment content is hidden
)
