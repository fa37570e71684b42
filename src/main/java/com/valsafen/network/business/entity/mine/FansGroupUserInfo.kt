/*
 * One fans group member, as an avatar and uid.
 */
package com.valsafen.network.business.entity.mine

/**
 * avatar has no default and must be given.
 */
data class FansGroupUserInfo(
    var avatar: String,
    var uid: Int = 0
)
