/*
 * Carries mystery-man state as a Parcelable so it can travel in an Android Parcel; all four fields
 * default to 0.
 */
package com.valsafen.network.business.entity.mine

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MysteryManDetailInfo(
    val mysteryManEnabled: Int = 0,
    val mysteryStatus: Int = 0,
    val remainTime: Long = 0,
    val mysteryId: Int = 0
) : Parcelable
