package com.valsafen.common.model

import java.io.Serializable

// fansRuleUrl 之后的地址可能为null
data class H5Management(
    val unionManageUrl: String,//公会
    val cpUrl: String, //cp
    val pkRankUrl: String, //pk排行
    val fansRuleUrl: String, //房间粉丝团规则

    val liveStreaming: String?, // 讲解直播
    val personal: String?, //个人信息
    val dynamicState: String?,//个人动态
    val familyUrl: String?, // 家族
    val familyInfoUrl: String?, // 家族信息
    val storyShareUrl: String?,
    val anchorTransfer: String?,//主播转会搜索条件填写
    val associationAudit: String?,
    val weekRankingUrl: String?,//主播周星
    val bdOrBdAdminUrl: String?,//成为BD、BA入口

    val activityCenterUrl: String?, //活动中心地址
    val endpointUrl: String?, //生效区域地址
    val famousGiftUrl: String?,//知名主播礼物地址
    val unionAppFormUrl: String?, // 公会申请表单
    val vipUrl: String?, // 主播vip信息
    val anchorAppFormUrl: String?, // 主播申请表单
) : Serializable
