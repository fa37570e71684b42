/*
 * Parcelable game task record used as a BaseFloat. Only jumpUrl is a var, so it is the one field
 * that can change after construction.
 */
package com.valsafen.im.service.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameTaskInfo(
    val taskDetail: String,
    val uid: Int,
    val taskId: Int,
    val taskIcon: String,
    val taskDesc: String,
    val gameType: String,
    var jumpUrl: String
) : BaseFloat(), Parcelable
