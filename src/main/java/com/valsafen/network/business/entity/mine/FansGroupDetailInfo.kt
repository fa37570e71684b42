/*
 * Details of one fans group, with its members, join price and level progress.
 */
package com.valsafen.network.business.entity.mine

/**
 * The nullable strings default to empty, and each instance gets its own fansList.
 */
data class FansGroupDetailInfo(
    var fansClubName: String? = "",
    var fansNum: Int = 0,
    var fansList: MutableList<FansGroupUserInfo> = ArrayList<FansGroupUserInfo>(),
    var boolHasJoined: Boolean = false,
    var joinPrice: Int = 0,
    var fanLevelMaxNum: Int = 0,
    var fanLevelNum: Int = 0,
    var fansLevelProgress: Int = 0,
    var fansTagUrl: String? = "",
    var avatar: String? = "",
    var uid: Int = 0
)
