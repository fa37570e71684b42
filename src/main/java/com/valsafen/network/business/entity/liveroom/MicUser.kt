/*
 * Plain record of a user on a mic seat; not Parcelable, and mysteryManSimpleInfo defaults to null.
 */
package com.valsafen.network.business.entity.liveroom

import com.valsafen.common.model.MysteryManSimpleInfo

data class MicUser(
    val uid: Int,
    val nickName: String,
    val avatar: String,
    val labels: List<String>,
    var micSeat: Int,
    var manager: Int,
    val gender: Int,
    val id: Int,
    val mysteryManSimpleInfo: MysteryManSimpleInfo? = null,
)
