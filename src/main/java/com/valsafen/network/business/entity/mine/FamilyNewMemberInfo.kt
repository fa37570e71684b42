/*
 * Carries one member's profile display fields, application time, role and a checked flag.
 */
package com.valsafen.network.business.entity.mine

/**
 * labelList has no default, so every construction must pass it.
 */
data class FamilyNewMemberInfo(
    var uid: Int = 0,
    var nickName: String = "",
    var username: String = "",
    var avatar: String = "",
    var firePowerNum: Long = 0,
    var avatarFrame: String = "",
    var nationFlag: String = "",
    var gender: Int = 0,
    var age: Int = 0,
    var nationPic: String = "",
    var labelList: MutableList<String>,
    var applyTime: String = "",
    var checked: Boolean = false,
    var userRole: Int = 0,
    var addTime: Long = 0
)
