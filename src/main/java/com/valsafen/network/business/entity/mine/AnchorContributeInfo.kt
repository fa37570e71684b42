/*
 * Describes one contributor entry, with diamondNum held as text, not a number.
 */
package com.valsafen.network.business.entity.mine

data class AnchorContributeInfo(
    val nickName: String,
    val uid: String,
    val avatar: String,
    val diamondNum: String
)
