/*
 * Plain mutable record in which every field has a default, so it can be built with no arguments.
 */
package com.valsafen.network.business.entity.chatroom

data class MusicTagInfo(
    var type : Int = 0,
    var value : String = "",
    var checked : Boolean = false,
    var startColor : String = "",
    var endColor : String = "",
    var count : Int = 0
)
