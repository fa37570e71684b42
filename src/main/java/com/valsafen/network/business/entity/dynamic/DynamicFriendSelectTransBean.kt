/*
 * Serializable holder of a user's uid, avatar and nickname; all fields default.
 */
package com.valsafen.network.business.entity.dynamic

import java.io.Serializable

data class DynamicFriendSelectTransBean(
    var uid : Int = 0,
    var avatar : String? = null,
    var nickName: String? = null,
) : Serializable
