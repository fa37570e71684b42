/*
 * Holds the uid and display name of a mentioned user.
 */
package com.valsafen.liveroom.entity

data class AtInfo(
    val uid:Int , //被艾特者uid
    val name:String //被艾特者名字
)
