/*
 * Holds one snapshot of an anchor's coin and diamond balances, day and month work hours with their
 * limits, expected salary, withdrawal state, union, monthly score rewards and top contributors, as
 * a data class with value equality and copy().
 */
package com.valsafen.network.business.entity.mine

/**
 * withdrawUrl, monthScore, canRewards, unionId and unionName are nullable and may be absent; every
 * other field is declared non-null.
 */
data class AnchorCenterInfo(
    val goldCoinNum: Double,
    val diamondNum: Int,
    val duration: String,
    val dayWorkHour: Float,
    val dayWorkHourLimit: Int,
    val monthWorkHour: Float,
    val monthWorkHourLimit: Int,
    val expectedSalary: Float,
    val boolWithdraw: Boolean,
    val withdrawUrl: String?,
    val topContributeList: List<AnchorContributeInfo>,
    val monthScore:Int?,
    val canRewards:Boolean?,
    val unionId:Int?,
    val unionName: String?,
    val upMonthTwigInfo:ScoreRewards,
    val thisMonthTwigInfo:ScoreRewards,
    val price:Int,
    val callDuration:Int,
    val diamondRankUrl:String,
    val anchorTask:String,
    val nowSeconds:Long,
    val debt:Float
)
