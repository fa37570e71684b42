/*
 * Immutable data class of avatar, uid and head-frame URL, compared by value.
 */
package com.valsafen.network.business.entity.mine

data class TopOneUser constructor(val avatar:String, val uid:Int, val headFrameUrl:String)
