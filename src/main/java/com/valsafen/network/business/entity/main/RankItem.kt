/*
 * Carries one ranking row: profile, live state, diamond count and follow flag, plus family fields
 * and an optional list of top members.
 */
package com.valsafen.network.business.entity.main

import com.valsafen.network.business.entity.mine.FamilyNewMemberInfo

/**
 * Only boolFollow is mutable, so follow state can change in place without copying the row.
 */
data class RankItem(
    val uid: Int,
    val nickName: String,
    val nationFlag: String,
    val avatar: String,
    val boolLive: Boolean,
    val diamondNum: Int,
    val levelIcon: String,
    var boolFollow: Boolean,
    val streamId: String,
    val roomId: Int,
    val roomType: Int = 0,
    val vipLevel: String?,
    val rechargeAgentLabel: String?,
    val agentLabelText: String?,
    val headFrameUrl: String?,
    val labelList: List<String>?,
    val familyId: Int = 0,
    val voiceVideoType: Int = 0,
    val familyName: String,
    val familyIcon: String,
    val familyLabelIcon: String,
    val familyFirepowerAllNum:Long = 0,
    val topThreeVoList: List<FamilyNewMemberInfo>?
)
