package com.valsafen.network.business.entity.main

/**
 * 排行榜响应数据
 */
data class RankingListResponse(
    val nickName: String,
    val avatar: String,
    val nationFlag: String,
    val diamondNum: Int,
    val levelIcon: String,
    val rank: Int,
    val diffValue: Int,
    val vipLevel: String?,
    val headFrameUrl: String?,
    val rechargeAgentLabel: String?,
    val agentLabelText: String?,
    val labelList: List<String>?,
    val rankList: MutableList<RankItem>,
    val familyRankingList: MutableList<RankItem>,
    /**
     * 用户在该家族排行榜中的信息
     */
    val userFamilyRankingInfoVo: FamilyRankingInfoVo? = null
)
