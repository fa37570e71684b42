/*
 * Holds one user's display fields; every property has a default, and only headFrameUrl may be
 * null.
 */
package com.valsafen.network.business.entity.mine

data class CPUserInfo(
    var avatar: String = "",
    var nickName: String = "",
    var headFrameUrl: String? = null,
    var nationFlag: String = "",
    var level: String = "",
    var uid: Int = 0,
)
