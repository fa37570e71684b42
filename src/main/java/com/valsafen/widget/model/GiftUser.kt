/*
 * Holds a user's id, optional avatar, team role and selection state; @Parcelize generates the
 * Parcelable code.
 */
package com.valsafen.widget.model

import android.os.Parcelable

import com.valsafen.common.model.MysteryManSimpleInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftUser(
    val uid: Int, val avatar: String?,
    val teamId: Int = -1, val isCaptain: Boolean = false,
    var isSelected: Boolean = false,
    var mysteryManSimpleInfo: MysteryManSimpleInfo? = null
) : Parcelable
