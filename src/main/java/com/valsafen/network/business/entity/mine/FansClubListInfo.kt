/*
 * One fan club row, holding club data plus the list's edit and selection flags.
 */
package com.valsafen.network.business.entity.mine

/**
 * Every field has a default except voiceVideoType, which callers must always pass.
 */
data class FansClubListInfo(
    var isEdit: Boolean = false, // 是否是编辑状态
    var isCheck: Boolean = false, // 是否选中
    var uid: Int = 0,
    var avatar: String = "",
    var fansClubName: String = "",
    var fansTagUrl: String = "",
    var boolLive: Boolean = false,
    var joinTime: Long = 0,
    var fanLevelMaxNum: Int = 0,
    var fanLevelNum: Int = 0,
    var streamId: String = "",
    var roomId: Int = 0,
    var roomType: Int = 0,
    var voiceVideoType: Int
)
