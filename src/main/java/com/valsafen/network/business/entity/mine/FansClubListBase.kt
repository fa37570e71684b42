package com.valsafen.network.business.entity.mine

// 粉丝团列表
data class FansClubListBase(
    var joinedClubList: MutableList<FansClubListInfo>
)
