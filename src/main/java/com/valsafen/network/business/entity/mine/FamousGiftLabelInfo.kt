/*
 * Pairs a gift ID with a label; Parcelize generates its Parcel serialization.
 */
package com.valsafen.network.business.entity.mine

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FamousGiftLabelInfo(
    val giftId: String,
    val label: String
) : Parcelable
