/*
 * Data holder for one gift-wall entry; only giftImg and name lack defaults, and topOne may be
 * null.
 */
package com.valsafen.network.business.entity.liveroom

data class GiftWallListInfo(
    var id: Int = 0,
    var giftImg: String,
    var name: String,
    var worth: Int = 0,
    var receiveNum: Int = 0,
    var setNum: Int = 0,
    var upToStandard: Boolean? = false,
    var sort: Int = 0,
    var topOne: GiftTopOne? = null,
)
