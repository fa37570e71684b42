/*
 * Immutable user record with twelve non-null fields; gender is a String here, unlike the Int in
 * CallData.
 */
package com.valsafen.network.business.entity.call

data class CallTabUserInfo(
    val uid: Int,
    val nickName: String,
    val nationFlag: String,
    val avatar: String,
    val gender: String,
    val age: Int,
    val headFrameUrl: String,
    val birthDay: String,
    val labelList: List<String>,
    val curStatus: Int,
    val isTopThree: Int,
    val dynamicEffect: String)
