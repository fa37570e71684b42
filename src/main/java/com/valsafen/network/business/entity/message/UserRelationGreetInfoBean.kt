/*
 * Holds relation and greeting state between two users; every field but targetNotFollow and
 * targetNotPrivate has a default.
 */
package com.valsafen.network.business.entity.message

data class UserRelationGreetInfoBean(
    var flow: Int = 0,
    var tFlow: Int = 0,
    var isBlack: Int = 0,
    var isTBlack: Int = 0,
    val num: Int = 0,
    val targetNotFollow: Int,
    val targetNotPrivate: Int,
    var msgNum: Int = 0,
    var boolLogOff: Boolean = false,
    var coverImage: String? = null,
    var tarCoverImage: String? = null
)
