/*
 * Holds level and score data, where Gson reads goldCoinNum from upMonthBalance or thisMonthBalance
 * and upgradeGoldCoinNum from upgradeGold, and rewardList defaults to null.
 */
package com.valsafen.network.business.entity.mine

import com.google.gson.annotations.SerializedName

data class ScoreRewards(
    val level: Int,
    //本月积分
    @field:SerializedName(value = "upMonthBalance", alternate = ["thisMonthBalance"])
    val goldCoinNum: Double,
    //升级所需积分
    @field:SerializedName("upgradeGold")
    val upgradeGoldCoinNum: Double,
    val rewardList: List<Rewards>? = null
)
