/*
 * Family ranking entry: numeric fields default to zero, but familyName, familyIcon and
 * familyLabelIcon must be supplied.
 */
package com.valsafen.network.business.entity.main

data class FamilyRankingInfoVo(
    val uid: Int = 0,
    val familyId: Int = 0,
    val familyName: String ,
    val familyIcon: String,
    val onRank: Int = 0,
    val familyFirepowerAllNum: Long = 0,
    val familyLabelIcon: String
)
