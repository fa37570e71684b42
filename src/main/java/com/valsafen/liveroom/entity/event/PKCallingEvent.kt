/*
 * All fields have defaults, so with no arguments show is true and uid is 0.
 */
package com.valsafen.liveroom.entity.event

data class PKCallingEvent(
    val nickName: String? = null,
    val avatar: String? = null,
    val uid: Int = 0,
    val show: Boolean = true,
    var isRandom: Boolean = false
)
