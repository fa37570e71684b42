package com.valsafen.liveroom.entity

/**
 * <p>Description:房间发公告激活点击事件 </p>
 */
data class ActivityAnnounceMsgClickEvent(
    //公告类型
    val type: Int,
    /**
     * 公告ID
     */
    val id: Int,
    /**
     * 活动标题
     */
    var title:String?=null,
    /**
     * 活动内容
     */
    var content:String?=null,

    /**
     * 封面地址
     */
    var picUrl:String?=null,

    /**
     * 活动开始时间(时间戳)
     */
    var effectiveStartTime:Long=0,

    /**
     * 活动结束时间（时间戳）
     */
    var effectiveEndTime:Long=0,

    /**
     * 发布时间（时间戳）
     */
    var dateline:Long=0,

    /**
     * 关注数量
     */
    var subscribeNum:Int=0,

    /**
     * 分享数量
     */
    var shareNum:Int=0,
    /**
     * 喜欢数量
     */
    var unlikeNum:Int=0,
    /**
     * 是否已经关注
     */
    var haveSubscribe:Boolean=false,
    /**
     * 是否已经点赞
     */
    var beUnlike:Boolean=false,

    /**
     *  未看评论数量
     */
    var unReadNum:Int=0,
    //默认折叠
    var openContent:Boolean = false,
    //广播下标
    var position: Int

)
