/*
 * Immutable record of one past PK with profile fields, pkTime, live and in-PK flags, labels and
 * result type; only nickName, avatar and uid have defaults.
 */
package com.valsafen.network.business.entity.liveroom

data class PKHistoryItem (
    val nickName: String = "",
    val avatar: String = "",
    val gender: Int,
    val nationFlag: String,
    val uid: Int = 0,
    val pkTime:Long,
    val boolPkNow:Boolean,
    val boolLive:Boolean,
    val labelList: List<String>,
    val pkResultType:Int
)
