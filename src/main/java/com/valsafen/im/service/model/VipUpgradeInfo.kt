package com.valsafen.im.service.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * VIP upgrade notice shown by VipUpgradeFloatLayout; a roomId of 0 means the user is in no room.
 */
@Parcelize
data class VipUpgradeInfo(
    val uid: Int,
    val nickName: String,
    val avatar: String,
    val levelPic: String,
    val upgradeScreenUrl: String,
    val roomId: Int,
    val roomType: Int,
    val streamId: String
) : BaseFloat(), Parcelable
