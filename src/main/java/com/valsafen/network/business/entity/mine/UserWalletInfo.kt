/*
 * Groups the diamond and gold balance objects that Gson reads from the JSON keys assetsDiamond and
 * assetsGold.
 */
package com.valsafen.network.business.entity.mine

import com.google.gson.annotations.SerializedName

data class UserWalletInfo(
    /**
     * 钻石总数
     */
    @SerializedName(value = "assetsDiamond")
    val diamondBalanceInfo: UserDiamondBalanceInfo,
    /**
     * 金币总数
     */
    @SerializedName(value = "assetsGold")
    val goldBalanceInfo: UserGoldBalanceInfo
)
