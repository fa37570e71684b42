/*
 * Pairs a fixed uid with a nickname that can be changed.
 */
package com.valsafen.common.model

data class InterActiveUserInfo(
    var nickName: String,
    val uid: Int,
)
