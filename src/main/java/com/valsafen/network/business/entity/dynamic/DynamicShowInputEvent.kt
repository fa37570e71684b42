package com.valsafen.network.business.entity.dynamic

/**
 * 弹出评论输入框广播
 * @param commentId 父评论/动态ID
 * @param userInfo 评论人信息
 * @param position 父评论位置
 * @param childPosition 子评论位置
 * @param replyId 0父评论/动态 1子评论
 */
data class DynamicShowInputEvent(var commentId: String? = null,var userInfo: DynamicFriendSelectTransBean? = null,var position: Int = 0,var childPosition: Int = 0,var replyId:Int = 0)
