@file:JvmName("DynamicServiceKt")

package com.valsafen.network.business.service

//故事列表页
const val API_STORY_USER_LIST = "api/user/story/userStory"

//故事预览页
const val API_STORY_USER_DETAIL = "api/user/story/userStoryList"

//故事点赞
const val API_STORY_LIKE = "api/user/story/likeStory"

//故事评论列表
const val API_STORY_COMMENT_LIST = "api/user/story/commentList"

//故事点赞列表
const val API_STORY_LIKE_LIST = "api/user/story/likeList"

//故事评论发布
const val API_STORY_ADD_COMMENT = "api/user/story/commentPublish"

//判断用户是否有故事
const val API_STORY_EXIST = "api/user/story/existStory"

//故事发布
const val API_STORY_ADD = "api/user/story/storyPublish"


//动态隐藏列表
const val API_DYNAMIC_BLOCKED_LIST = "api/user/dynamic/blockedDynamicList/{page}/{size}"

//家族动态列表
const val API_FAMILY_DYNAMIC_LIST = "api/user/dynamic/familyMomentList"

//用户动态列表
const val API_USER_DYNAMIC_LIST = "api/user/dynamic/userInfoDynamicList"

//动态获取动态打赏礼物列表
const val API_DYNAMIC_GIFT_LIST = "api/user/dynamic/dynamicRewardGiftList"

//动态打赏礼物
const val API_DYNAMIC_SEND_GIFT = "api/user/dynamic/dynamicReward"

//动态浏览量
const val API_RECORD_BROWSE = "api/user/dynamic/recordBrowse"

//动态获取某个动态的投票选项信息
const val API_DYNAMIC_VOTE_INFO = "api/user/eventDynamic/voteInfo"

//动态投票操作
const val API_DYNAMIC_SEND_VOTE = "api/user/eventDynamic/voteEvent"

//举报
const val API_DYNAMIC_REPORT = "api/chat/report/commonReport"

//关注用户
const val API_DYNAMIC_USER_FOLLOW = "api/user/userRelation/followUser"

//动态事件更新
const val API_DYNAMIC_EVENT_EDIT = "api/user/eventDynamic/eventUpdate"

//动态分享+1
const val API_DYNAMIC_SHARE_COUNT = "api/user/dynamic/dynamicShare"

//动态点赞
const val API_DYNAMIC_LIKE = "api/user/dynamic/likeDynamic"

//动态隐藏
const val API_DYNAMIC_HIDE = "api/user/dynamic/blockDynamic"

//动态是否可转发
const val API_DYNAMIC_CHECK_FORWARD = "api/user/dynamic/checkForward"

//动态列表
const val API_DYNAMIC_LIST = "api/user/dynamic/home/dynamicList"

//动态发布
const val API_DYNAMIC_ADD = "api/user/dynamic/dynamicPublish"

//动态是否允许评论
const val API_DYNAMIC_COMMENT = "api/user/dynamic/changeDynamicComment"

//动态可见性设置
const val API_DYNAMIC_VISIBLE = "api/user/dynamic/changeDynamicVisible"

//动态置顶
const val API_DYNAMIC_TOP = "api/user/dynamic/topDynamic"

//动态视频下载地址
const val API_DYNAMIC_VIDEO_DOWNLOAD = "api/user/dynamic/download"

//动态评论区评论
const val API_DYNAMIC_COMMENT_ADD = "api/user/comment/commentPublish"


//动态评论区评论点赞
const val API_DYNAMIC_COMMENT_LIKE = "api/user/comment/likeComment"

//动态评论区评论子评论
const val API_DYNAMIC_COMMENT_REPLY = "api/user/commentReply/replyCommentPublish"

//动态评论区评论子评论点赞
const val API_DYNAMIC_COMMENT_CHILD_LIKE = "api/user/commentReply/likeReply"

//动态配置
const val API_DYNAMIC_CONFIG = "api/user/dynamic/dynamicConfig"
