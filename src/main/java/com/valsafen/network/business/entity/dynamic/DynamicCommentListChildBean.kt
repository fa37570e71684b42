/*
 * Holds one reply under a comment in a dynamic's comment list, with the replying user, the user
 * being replied to and the @-mentioned users.
 */
package com.valsafen.network.business.entity.dynamic

/**
 * Every parameter has a default, so an instance can be built with no arguments and filled in field
 * by field.
 */
data class DynamicCommentListChildBean(var replyId: Int = 0,//回复Id
                                       var commentId: String? = null,//评论Id
                                       var replyContent: String? = null,//内容
                                       var like: Boolean = false,//获取当前用户是否点赞，true表示已点赞，false表示未点赞
                                       var delete: Boolean = false,//删除标记：true表示删除，false表示未删除
                                       var addTime: Long = 0,//添加时间
                                       var superiorReplyUserInfo: DynamicUserInfoBean? = null,//上级回复用户信息
                                       var replyUserInfo: DynamicUserInfoBean? = null,//用户信息
                                       var atUidList: MutableList<DynamicFriendSelectTransBean>? = null)//@用户Ids
