/*
 * Mutable holder whose properties all have defaults, so a no-argument constructor gives unionId 0
 * and null strings.
 */
package com.valsafen.network.business.entity.mine

class UnionSearchInfo(
    var unionId: Int = 0,
    var unionName: String? = null,
    var logo: String? = null,
    var uid: String? = null,
    var nickName: String? = null,
    var avatar: String? = null
)
