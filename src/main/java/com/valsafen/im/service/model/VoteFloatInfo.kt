package com.valsafen.im.service.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Vote result shown by VoteFloatLayout; num is the vote count.
 */
@Parcelize
data class VoteFloatInfo(
    val avatar: String,
    val headFrame: String?,
    val bgIcon: String,
    val num: Int,
    val roomId: Int,
    val streamId: String
) : BaseFloat(), Parcelable
