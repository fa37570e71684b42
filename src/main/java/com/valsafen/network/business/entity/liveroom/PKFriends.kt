/*
 * Immutable friend entry with profile fields, uid, flags for being live and in a PK now, and label
 * strings.
 */
package com.valsafen.network.business.entity.liveroom

data class PKFriends (
    val nickName:String,
    val avatar:String,
    val gender: Int,
    val nationFlag:String,
    val uid:Int,
    val boolLive: Boolean,
    val boolPkNow: Boolean,
    val labelList: List<String>
)
