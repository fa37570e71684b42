/*
 * A card entry whose icon must be a drawable resource id; icon and name can be reassigned, but
 * type and status are fixed.
 */
package com.valsafen.liveroom.entity

import androidx.annotation.DrawableRes

data class PersonalCardItem(
    val type: Int,
    @DrawableRes
    var icon: Int,
    var name: String,
    val status: Int
)
