/*
 * Immutable value holding one team member's captain flag, uid, nickname, avatar and charm tag URL.
 */
package com.valsafen.network.business.entity.liveroom

data class MyMemberInfo (
    val boolCaptain:Boolean,
    val uid:Int,
    val nickName:String,
    val avatar:String,
    val charmTagUrl: String
)
