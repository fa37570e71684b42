/*
 * Immutable game result record used as a BaseFloat. Parcelize generates its Parcelable code from
 * the constructor properties, so it can travel in Bundles and Intents.
 */
package com.valsafen.im.service.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameResultFloatInfo(
    val uid: Int,
    val gameIdentifier: String,
    val fromUserAvatar: String,
    val roomId: Int,
    val num: String,
    val bgIcon: String,
    val roomType: Int,
    val streamId: String
) : BaseFloat(), Parcelable
